/*
 * Checks the news page, which is page 1 of the main pager. A fetch round reads every source listed
 * in feeds.json, stores the items in the database and lists them, while timestamps control the
 * order and a repeated round must not duplicate anything. A source that fails still lets the round
 * finish, and a malformed feed is reported to Answers without storing anything. TestApp.reset runs
 * before each test.
 */
package rentalin.lf.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.crashlytics.android.answers.Answers;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rentalin.lf.com.database.DBWrapper;
import rentalin.lf.com.model.Item;
import rentalin.lf.com.strategy.StrategyParseRentaLinNHL;
import rentalin.lf.com.ui.activity.MainActivity;
import rentalin.lf.com.ui.activity.WebViewActivity;
import rentalin.lf.com.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Rule
    public final TestApp.StandIn server = new TestApp.StandIn();

    @Before
    public void reset() {
        TestApp.reset();
    }

    @Test
    public void roundStoresAllSourcesNewestFirstAndOpensArticles() throws Exception {
        server.start(TestApp.DATA);
        MainActivity activity = TestApp.launch().get();
        Fragment news = TestApp.page(activity, 1);
        RecyclerView list = news.getView().findViewById(R.id.recyclerview);
        SwipeRefreshLayout spinner = news.getView().findViewById(R.id.swipeRefreshLayout);
        // The round is over only when the list shows 5 rows and the spinner has stopped; polling
        // for both covers all sources being fetched.
        assertTrue(TestApp.idleUntil(() -> TestApp.rows(list) == 5 && !spinner.isRefreshing()));

        List<String> titles = new ArrayList<>();
        for (Item item : DBWrapper.getEntradas(activity)) {
            titles.add(item.getTitulo());
        }
        // Two feed items, the news search, then the older feed items; the item without a link is not stored.
        assertEquals(List.of("Lightning beat Bruins 3-2 & climb the standings",
                "Tampa Bay Lightning edge Bruins in overtime thriller",
                "Lightning's 3 keys to the playoff race",
                "Captain returns to practice",
                "Prospect report: \"Syracuse\" standouts"), titles);
        // The time of the last fetch is stored once the round ends.
        assertTrue(Utils.obtenerPreferenciaLong(activity, "TAG_LAST_OBTENER_NEWS", 0) > 0);

        // A pull-to-refresh a second later fetches the same articles and stores none of them twice.
        Thread.sleep(1100);
        TestApp.refresh(spinner);
        assertTrue(TestApp.idleUntil(() -> !spinner.isRefreshing()));
        // Comparing the whole title list shows that the second round added no duplicates and kept
        // the same order.
        assertEquals(titles, DBWrapper.getEntradas(activity).stream().map(Item::getTitulo).collect(Collectors.toList()));
        assertEquals(5, TestApp.rows(list));

        // Layout creates the view holders that the position lookup needs.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals(titles.get(0), ((TextView) first.itemView.findViewById(R.id.title)).getText().toString());
        first.itemView.performClick();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
        // A tap opens WebViewActivity with the first item's link under "URL".
        assertEquals("https://sports.yahoo.com/lightning-beat-bruins.html", article.getStringExtra("URL"));

        ((CheckBox) first.itemView.findViewById(R.id.favourite)).setChecked(true);
        assertEquals(titles.get(0), DBWrapper.getItemFavoritos(activity).get(0).getTitulo());
    }

    @Test
    public void failingSourceStillEndsTheRound() throws Exception {
        // The hockey feed is no longer served: its request fails with 404.
        server.start(TestApp.dataWith("feeds.json", Files.readString(TestApp.DATA.resolve("feeds.json"))
                .replace("thehockeywriters.com/category", "elsewhere.example/category")));
        MainActivity activity = TestApp.launch().get();
        Fragment news = TestApp.page(activity, 1);
        RecyclerView list = news.getView().findViewById(R.id.recyclerview);
        SwipeRefreshLayout spinner = news.getView().findViewById(R.id.swipeRefreshLayout);
        // With one source failing, three rows still come from the others and the spinner still
        // stops.
        assertTrue(TestApp.idleUntil(() -> TestApp.rows(list) == 3 && !spinner.isRefreshing()));
        // The fetch time is still stored, so the round counts as finished despite the failure.
        assertTrue(Utils.obtenerPreferenciaLong(activity, "TAG_LAST_OBTENER_NEWS", 0) > 0);
    }

    @Test
    public void malformedFeedIsTrackedAndStoresNothing() {
        Context context = RuntimeEnvironment.getApplication();
        // The XML stops before its closing channel and rss tags, so parsing fails.
        new StrategyParseRentaLinNHL().processXml(context, "<rss><channel><item><title>Cut</title>"
                + "<link>https://thehockeywriters.com/cut/</link><pubDate>Mon, 05 Mar 2018 20:30:00 +0000</pubDate></item>");
        assertTrue(DBWrapper.getEntradas(context).isEmpty());
        // The failed parse stores nothing and logs exactly one Answers event, named
        // FAILED_PARSE_NHL_NEWS.
        assertEquals(1, Answers.getInstance().getEvents().size());
        assertTrue(Answers.getInstance().getEvents().get(0).startsWith("FAILED_PARSE_NHL_NEWS"));
    }
}
