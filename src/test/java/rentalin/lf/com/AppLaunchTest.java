/*
 * Robolectric tests of MainActivity's launch, with the TestApp.StandIn rule started on
 * TestApp.DATA before each test. One test checks that the drawer is locked while the activity is
 * only created, then expects three tabs, the toolbar title and an unlocked drawer once it is
 * visible. The other sets BuildConfig's league id to null and expects only the news and videos
 * tabs. assertTabs checks that each tab's custom view has the given text and an icon drawable.
 */
package rentalin.lf.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import rentalin.lf.com.ui.activity.MainActivity;
import rentalin.lf.com.ui.fragment.NewsFragment;
import rentalin.lf.com.ui.fragment.VideosFragment;

@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest {

    @Rule
    public final TestApp.StandIn server = new TestApp.StandIn();

    @Before
    public void startServer() throws Exception {
        server.start(TestApp.DATA);
    }

    @Test
    public void launcherIntentShowsTabsAndUnlocksDrawerAfterSplash() {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, TestApp.launcherIntent()).create();
        DrawerLayout drawer = controller.get().findViewById(R.id.drawerLayout);
        // After create alone the drawer must still be locked closed, so it cannot be opened before
        // the splash ends.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(Gravity.START));

        // visible() runs the looper clock through the 4.6 s splash animation.
        MainActivity activity = controller.start().resume().visible().get();

        assertTabs(activity, "LIVESCORE", "NEWS", "VIDEOS");
        assertEquals("Tampa Bay Lightning", ((AppCompatTextView) activity.findViewById(R.id.toolbarTitle)).getText().toString());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(Gravity.START));
    }

    @Test
    @Config(instrumentedPackages = "rentalin.lf.com.BuildConfig")
    public void buildWithNoLeagueIdShowsNewsAndVideosTabs() {
        // An instrumented BuildConfig has settable fields: this run stands for a build with no id.
        ReflectionHelpers.setStaticField(BuildConfig.class, "LUNOSOFTWARE_LEAGUE_ID", null);
        try {
            MainActivity activity = TestApp.launch().get();
            assertTabs(activity, "NEWS", "VIDEOS");
            // With no league id, the pager holds news at page 0 and videos at page 1, with no
            // live-score page.
            assertTrue(TestApp.page(activity, 0) instanceof NewsFragment);
            assertTrue(TestApp.page(activity, 1) instanceof VideosFragment);
        } finally {
            // The finally block sets the field back to 6 even when an assertion fails, so later
            // tests do not run with a null league id.
            ReflectionHelpers.setStaticField(BuildConfig.class, "LUNOSOFTWARE_LEAGUE_ID", 6);
        }
    }

    private static void assertTabs(MainActivity activity, String... titles) {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // The count is checked before indexing, so a missing tab fails on the count instead of on
        // a null from getTabAt.
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((AppCompatTextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.text)).getText().toString());
            assertNotNull(((AppCompatImageView) tabs.getTabAt(i).getCustomView().findViewById(R.id.icon)).getDrawable());
        }
    }
}
