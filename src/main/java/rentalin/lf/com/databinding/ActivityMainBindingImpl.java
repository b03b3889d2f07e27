/*
 * Maps the main screen with mapBindings into ten slots: the tagged root DrawerLayout at 0 and nine
 * ids at 1 to 9 from sViewsWithIds. All ten slots go to the base constructor, so drawerLayout and
 * the binding root are the same view. No included layouts and zero local fields are declared.
 */
package rentalin.lf.com.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import rentalin.lf.com.R;
import rentalin.lf.com.ui.custom.CustomBanner;
import rentalin.lf.com.ui.custom.CustomSplashscreenRelativeLayout;

/**
 * Maps the views of layout/activity_main by id (index 0 is the tagged root).
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The root is not listed here; mapBindings finds it by its layout tag and puts it at slot
        // 0.
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbarTitle, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
        sViewsWithIds.put(R.id.customBanner, 6);
        sViewsWithIds.put(R.id.splash, 7);
        sViewsWithIds.put(R.id.splashIcon, 8);
        sViewsWithIds.put(R.id.navView, 9);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count is one more than the nine listed ids, to make room for the root. A count
        // of 9 would leave no slot for navView at index 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (DrawerLayout) bindings[0],
                (AppBarLayout) bindings[1],
                (Toolbar) bindings[2],
                (AppCompatTextView) bindings[3],
                (TabLayout) bindings[4],
                (ViewPager) bindings[5],
                (CustomBanner) bindings[6],
                (CustomSplashscreenRelativeLayout) bindings[7],
                (AppCompatImageView) bindings[8],
                (NavigationView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        // This runs after the root's layout tag is cleared, and invalidateAll stays last, once
        // every field is set.
        setRootTag(root);
        invalidateAll();
    }
}
