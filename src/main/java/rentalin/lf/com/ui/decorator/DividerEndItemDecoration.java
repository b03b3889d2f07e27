package rentalin.lf.com.ui.decorator;

import android.graphics.drawable.Drawable;

/**
 * Draws the divider under the last row only.
 */
public class DividerEndItemDecoration extends DividerItemDecoration {

    public DividerEndItemDecoration(Drawable divider) {
        super(divider);
    }

    @Override
    protected boolean hasDivider(int position, int itemCount) {
        return itemCount > 0 && position == itemCount - 1;
    }
}
