package rentalin.lf.com.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import rentalin.lf.com.R;
import rentalin.lf.com.utils.Utils;

/**
 * The banner ad at the bottom of the main screen. The host forwards its lifecycle to it.
 */
public class CustomBanner extends FrameLayout {

    private AdView adView;

    public CustomBanner(Context context) {
        super(context);
        init(context);
    }

    public CustomBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        adView = new AdView(context);
        adView.setAdUnitId(context.getString(R.string.banner_id));
        addView(adView, new LayoutParams(LayoutParams.MATCH_PARENT, Utils.dpToPx(50)));
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void onStart() {
    }

    public void onResume() {
        adView.resume();
    }

    public void onPause() {
        adView.pause();
    }

    public void onStop() {
    }

    public void onDestroy() {
        adView.destroy();
    }
}
