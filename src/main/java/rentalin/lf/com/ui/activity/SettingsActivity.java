/*
 * A single switch backed by the TAG_ENABLED_NOTIFICATIONS boolean preference. It shows the stored
 * value, true when unset, and writes each change straight back, so nothing needs saving when the
 * screen closes.
 */
package rentalin.lf.com.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.CompoundButton;

import rentalin.lf.com.R;
import rentalin.lf.com.databinding.ActivitySettingsBinding;
import rentalin.lf.com.utils.Constants;
import rentalin.lf.com.utils.Utils;

/**
 * The notifications switch. NotificationsUtils reads the same preference, true when unset.
 */
public class SettingsActivity extends ToolbarActivity {

    private ActivitySettingsBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        setToolbar(true);

        // The listener is set after the stored value, so showing it writes nothing.
        mBinding.notificationsSwitch.setChecked(Utils.obtenerPreferenciaBoolean(this, Constants.TAG_ENABLED_NOTIFICATIONS, true));
        mBinding.notificationsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Written on every toggle with no confirm step, so the stored value is the last
                // position the user set.
                Utils.guardarPreferenciaBoolean(SettingsActivity.this, Constants.TAG_ENABLED_NOTIFICATIONS, isChecked);
            }
        });
    }

    @Override
    protected void setToolbar(boolean isHomeEnable) {
        setToolbar(mBinding.toolbar, getString(R.string.drawerSettings), isHomeEnable);
    }
}
