/*
 * Covers the videos page: the first load fills the list and the database, a click opens the video,
 * and the favourite box stores it. A broken response must stop the spinner without moving the
 * last-fetch time forward, and a launch prunes old videos unless they are favourites. Each test
 * starts the server itself because one of them needs altered data.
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

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rentalin.lf.com.database.DBWrapper;
import rentalin.lf.com.model.Video;
import rentalin.lf.com.ui.activity.MainActivity;
import rentalin.lf.com.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000.
     */
    private static final long DAY = 86400000L;
    @Rule
    public final TestApp.StandIn server = new TestApp.StandIn();

    @Test
    public void tabListsChannelVideosNewestFirstAndPlaysOne() throws Exception {
        server.start(TestApp.DATA);
        MainActivity activity = TestApp.launch().get();
        Fragment videos = TestApp.page(activity, 2);
        RecyclerView list = videos.getView().findViewById(R.id.recyclerview);
        SwipeRefreshLayout spinner = videos.getView().findViewById(R.id.swipeRefreshLayout);
        // Waits for both four rows and a stopped spinner, since rows can appear before the refresh
        // has finished.
        assertTrue(TestApp.idleUntil(() -> TestApp.rows(list) == 4 && !spinner.isRefreshing()));
        List<String> ids = new ArrayList<>();
        // The ids are read back from DBWrapper.getVideos, so the order checked is the one the
        // database returns, not the adapter's.
        for (Video video : DBWrapper.getVideos(activity)) {
            ids.add(video.getVideoId());
        }
        assertEquals(List.of("tbl0000001a", "tbl0000003c", "tbl0000002b", "tbl0000004d"), ids);

        // measure(0, 0) is an UNSPECIFIED spec with size 0. The fixed 1000×2000 px layout that
        // follows creates row views, and without it findViewHolderForAdapterPosition would return
        // null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        first.itemView.performClick();
        Intent watch = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, watch.getAction());
        // The click opens a view intent whose URI is the video id behind a fixed app scheme.
        assertEquals("vnd.youtube:tbl0000001a", watch.getDataString());
        ((CheckBox) first.itemView.findViewById(R.id.favourite)).setChecked(true);
        assertEquals("tbl0000001a", DBWrapper.getVideoFavoritos(activity).get(0).getVideoId());
    }

    @Test
    public void failedSearchStopsSpinnerAndKeepsLastFetchTime() throws Exception {
        // "[ broken" is not valid JSON, so the search fails while reading the response.
        server.start(TestApp.dataWith("videos.json", "[ broken"));
        Context context = RuntimeEnvironment.getApplication();
        // A known time two days back, so the test can check afterwards that the failure left it
        // exactly as it was.
        long lastFetch = System.currentTimeMillis() - 2 * DAY;
        Utils.guardarPreferenciaLong(context, "TAG_LAST_OBTENER_VIDEOS", lastFetch);
        MainActivity activity = TestApp.launch().get();
        SwipeRefreshLayout spinner = TestApp.page(activity, 2).getView().findViewById(R.id.swipeRefreshLayout);
        assertTrue(TestApp.idleUntil(() -> !spinner.isRefreshing()));
        // A failed fetch must not store a new last-fetch time.
        assertEquals(lastFetch, Utils.obtenerPreferenciaLong(context, "TAG_LAST_OBTENER_VIDEOS", 0));
    }

    @Test
    public void startDeletesOldVideosButKeepsFavourites() throws Exception {
        server.start(TestApp.DATA);
        Context context = RuntimeEnvironment.getApplication();
        // Forty days old and not starred.
        DBWrapper.saveVideos(context, video("old", System.currentTimeMillis() - 40 * DAY, 0));
        // Even older and starred (favourite 1), so age alone does not decide what the launch
        // deletes.
        DBWrapper.saveVideos(context, video("oldStarred", System.currentTimeMillis() - 41 * DAY, 1));
        TestApp.launch();
        // Polls because the cleanup can finish after the launch call returns.
        assertTrue(TestApp.idleUntil(() -> DBWrapper.getVideos(context).stream().noneMatch(v -> v.getVideoId().equals("old"))));
        assertEquals("oldStarred", DBWrapper.getVideoFavoritos(context).get(0).getVideoId());
    }

    /**
     * Builds a minimal row: the title equals the id, the image URL is derived from the id, and
     * favourite is 1 for starred and 0 otherwise.
     */
    private static Video video(String id, long time, int favourite) {
        Video video = new Video();
        video.setIdTime(time);
        video.setVideoId(id);
        video.setTitle(id);
        video.setUrlImage("https://i.ytimg.com/" + id + ".jpg");
        video.setFavourite(favourite);
        return video;
    }
}
