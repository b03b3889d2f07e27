/*
 * Checks the scores page, which is page 0 of the main pager, its detail screen, the other-league
 * lists opened from the drawer, and how empty and failing refreshes are shown. Tests that edit
 * games.json first get a data directory of their own from TestApp.dataWith, so TestApp.DATA stays
 * unchanged. Edits made after launch reach later requests, which is how a game in progress or a
 * broken service is produced. Loads are asynchronous, so each check waits through
 * TestApp.idleUntil.
 */
package rentalin.lf.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import rentalin.lf.com.model.livescore.Match;
import rentalin.lf.com.ui.activity.LivescoreDetailActivity;
import rentalin.lf.com.ui.activity.MainActivity;
import rentalin.lf.com.ui.activity.OtherSportsActivity;

@RunWith(RobolectricTestRunner.class)
public class LivescoreTest {

    @Rule
    public final TestApp.StandIn server = new TestApp.StandIn();

    @Test
    public void tabListsGamesAndTapShowsRefreshedDetail() throws Exception {
        // A copy of the base games.json is used because this test rewrites it below.
        Path data = TestApp.dataWith("games.json", Files.readString(TestApp.DATA.resolve("games.json")));
        server.start(data);
        MainActivity activity = TestApp.launch().get();
        RecyclerView list = TestApp.page(activity, 0).getView().findViewById(R.id.recyclerview);
        assertTrue(TestApp.idleUntil(() -> TestApp.rows(list) == 3));
        // Layout creates the row view holders that the position lookup below needs.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("BOS @ TB", ((TextView) first.findViewById(R.id.teams)).getText().toString());
        // The score is shown away first: homeScore 2 and awayScore 1 read as "1 - 2", matching the
        // "BOS @ TB" order with TB at home.
        assertEquals("1 - 2", ((TextView) first.findViewById(R.id.score)).getText().toString());

        first.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(LivescoreDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped game travels to the detail screen as a serializable Match under "MATCH".
        assertEquals(60101, ((Match) detail.getSerializableExtra("MATCH")).getGameId());

        // The game goes on: the detail screen refreshes it with getGame.
        Files.writeString(data.resolve("games.json"), Files.readString(data.resolve("games.json"))
                .replace("\"homeScore\": 2, \"awayScore\": 1", "\"homeScore\": 3, \"awayScore\": 1"));
        LivescoreDetailActivity screen = Robolectric.buildActivity(LivescoreDetailActivity.class, detail).setup().get();
        TextView score = screen.findViewById(R.id.score);
        assertEquals("TB", ((TextView) screen.findViewById(R.id.homeTeam)).getText().toString());
        // The detail screen starts from the match in its intent and shows "1 - 3" only after its
        // own request returns the edited homeScore of 3.
        assertTrue(TestApp.idleUntil(() -> score.getText().toString().equals("1 - 3")));
    }

    @Test
    public void drawerOpensOtherLeagueScores() throws Exception {
        server.start(TestApp.DATA);
        MainActivity activity = TestApp.launch().get();
        // The drawer item goes straight to onNavigationItemSelected as a RoboMenuItem, without
        // opening the drawer.
        activity.onNavigationItemSelected(new RoboMenuItem(R.id.nav_mlb));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        OtherSportsActivity mlb = Robolectric.buildActivity(OtherSportsActivity.class, intent).setup().get();
        RecyclerView list = mlb.findViewById(R.id.recyclerview);
        assertTrue(TestApp.idleUntil(() -> TestApp.rows(list) == 2));
    }

    @Test
    public void emptyDayShowsNoContentAndFailedRefreshKeepsTheList() throws Exception {
        // An empty JSON array models a day without games.
        Path data = TestApp.dataWith("games.json", "[]");
        server.start(data);
        MainActivity activity = TestApp.launch().get();
        Fragment scores = TestApp.page(activity, 0);
        RecyclerView list = scores.getView().findViewById(R.id.recyclerview);
        View noContent = scores.getView().findViewById(R.id.noContent);
        SwipeRefreshLayout spinner = scores.getView().findViewById(R.id.swipeRefreshLayout);
        // With no games the no-content view shows, the list is hidden and the refresh spinner
        // stops.
        assertTrue(TestApp.idleUntil(() -> noContent.getVisibility() == View.VISIBLE && !spinner.isRefreshing()));
        assertEquals(View.GONE, list.getVisibility());

        Files.copy(TestApp.DATA.resolve("games.json"), data.resolve("games.json"), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // A pull-to-refresh after restoring the full file brings back 3 rows and hides the
        // no-content view.
        TestApp.refresh(spinner);
        assertTrue(TestApp.idleUntil(() -> TestApp.rows(list) == 3 && !spinner.isRefreshing()));
        assertEquals(View.GONE, noContent.getVisibility());

        // The service fails: the games shown stay.
        Files.writeString(data.resolve("games.json"), "[ broken");
        TestApp.refresh(spinner);
        assertTrue(TestApp.idleUntil(() -> !spinner.isRefreshing()));
        // After the broken response the spinner stops, but the earlier 3 rows stay and the list
        // stays visible.
        assertEquals(3, TestApp.rows(list));
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
