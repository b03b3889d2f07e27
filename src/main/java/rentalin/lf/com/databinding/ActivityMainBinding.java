/*
 * Exposes the main screen's views as public final fields. These are the drawer, app bar, toolbar
 * and its title, tabs and pager, the custom banner, the splash layout and its icon, and the
 * navigation view. ActivityMainBindingImpl maps them from the layout and passes them in this
 * constructor's order, root first. The local field count goes to the superclass unchanged.
 */
package rentalin.lf.com.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import rentalin.lf.com.ui.custom.CustomBanner;
import rentalin.lf.com.ui.custom.CustomSplashscreenRelativeLayout;

/**
 * Binding of layout activity_main, in the shape the data binding compiler generates.
 */
public abstract class ActivityMainBinding extends ViewOnlyBinding {
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView toolbarTitle;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager viewpager;
    @NonNull
    public final CustomBanner customBanner;
    @NonNull
    public final CustomSplashscreenRelativeLayout splash;
    @NonNull
    public final AppCompatImageView splashIcon;
    @NonNull
    public final NavigationView navView;

    /**
     * Ten views arrive by position. Inserting or moving a parameter means changing the matching
     * slot cast in ActivityMainBindingImpl too.
     */
    protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, DrawerLayout drawerLayout, AppBarLayout appBarLayout, Toolbar toolbar, AppCompatTextView toolbarTitle, TabLayout tabs, ViewPager viewpager, CustomBanner customBanner, CustomSplashscreenRelativeLayout splash, AppCompatImageView splashIcon, NavigationView navView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.tabs = tabs;
        this.viewpager = viewpager;
        this.customBanner = customBanner;
        this.splash = splash;
        this.splashIcon = splashIcon;
        this.navView = navView;
    }
}
