package rentalin.lf.com.ui.activity;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * Base of the app's screens. The theme has no action bar, so each screen sets its own Toolbar as
 * the action bar in setToolbar.
 */
public abstract class ToolbarActivity extends AppCompatActivity {

    protected abstract void setToolbar(boolean isHomeEnable);

    /**
     * Sets toolbar as the action bar with the given title. With isHomeEnable the up arrow shows and
     * closes the screen.
     */
    protected void setToolbar(Toolbar toolbar, String title, boolean isHomeEnable) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(isHomeEnable);
            getSupportActionBar().setDisplayShowHomeEnabled(isHomeEnable);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
