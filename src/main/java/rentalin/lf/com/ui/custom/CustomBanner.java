package rentalin.lf.com.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import rentalin.lf.com.R;
import rentalin.lf.com.model.banner.AdsProvider;
import rentalin.lf.com.utils.OrderAdsRequest;
import rentalin.lf.com.utils.Utils;

/**
 * The banner ad at the bottom of the main screen. The host forwards its lifecycle to it.
 * Providers come in the order from OrderAdsRequest.getBanners; the first one that can be shown is
 * added; with none, no ad view is added and the lifecycle calls do nothing.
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
        for (AdsProvider provider : OrderAdsRequest.getBanners(context)) {
            switch (provider) {
                case ADMOB:
                    initAdmob(context);
                    return;
                case TAPPX:
                    // No SDK here for this provider.
                    break;
            }
        }
    }

    private void initAdmob(Context context) {
        adView = new AdView(context);
        adView.setAdUnitId(context.getString(R.string.banner_id));
        addView(adView, new LayoutParams(LayoutParams.MATCH_PARENT, Utils.dpToPx(50)));
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void onStart() {
    }

    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
    }

    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
    }

    public void onStop() {
    }

    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
    }
}
