/*
 * Fills the outdated-app screen from preferences: title, text and button label each use their
 * string resource when the key is unset. The button hands the package name stored under
 * TAG_OUTDATED_NEW_PACKAGE to Utils.goToStore.
 */
package rentalin.lf.com.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import rentalin.lf.com.R;
import rentalin.lf.com.databinding.ActivityOutdatedAppBinding;
import rentalin.lf.com.utils.Constants;
import rentalin.lf.com.utils.Utils;

/**
 * Tells that this app is no longer supported, with the title, text and button label the push
 * stored, and opens the store page of the new package.
 */
public class OutdatedAppActivity extends ToolbarActivity {

    private ActivityOutdatedAppBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_outdated_app);
        // false shows no up arrow, so the toolbar offers no way to close this screen.
        setToolbar(false);

        mBinding.title.setText(Utils.obtenerPreferenciaString(this, Constants.TAG_OUTDATED_TITLE, getString(R.string.outdatedTitle)));
        mBinding.text.setText(Utils.obtenerPreferenciaString(this, Constants.TAG_OUTDATED_TEXT, getString(R.string.outdatedText)));
        mBinding.button.setText(Utils.obtenerPreferenciaString(this, Constants.TAG_OUTDATED_BUTTON, getString(R.string.outdatedButton)));
        mBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package is read at click time, so a value stored while the screen is open is
                // used. With nothing stored, goToStore gets an empty string.
                Utils.goToStore(OutdatedAppActivity.this,
                        Utils.obtenerPreferenciaString(OutdatedAppActivity.this, Constants.TAG_OUTDATED_NEW_PACKAGE, ""));
            }
        });
    }

    @Override
    protected void setToolbar(boolean isHomeEnable) {
        setToolbar(mBinding.toolbar, getString(R.string.app_name), isHomeEnable);
    }
}
