package rentalin.lf.com;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.crashlytics.android.answers.Answers;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import rentalin.lf.com.database.DBHandler;
import rentalin.lf.com.standin.StandInServer;
import rentalin.lf.com.ui.activity.MainActivity;
import rentalin.lf.com.utils.RetrofitClient;
import rentalin.lf.com.volley.VolleyS;

/**
 * Does the host's part for tests and the launcher: the stand-in server, the launch as Android
 * starts the app, and waiting on the main looper for answers that arrive from other threads.
 */
public final class TestApp {

    public static final Path DATA = Paths.get("stubs/server/data");

    private TestApp() {
    }

    /**
     * Starts the stand-in server on a free port with the given data and points the app at it.
     */
    public static StandInServer startServer(Path data) throws Exception {
        reset();
        StandInServer server = new StandInServer(data);
        System.setProperty(RetrofitClient.SERVER_PROPERTY, server.start(0));
        return server;
    }

    /**
     * Rule that starts the stand-in server when a test asks and stops it after the test.
     */
    public static class StandIn extends ExternalResource {

        private StandInServer server;

        public StandInServer start(Path data) throws Exception {
            server = startServer(data);
            return server;
        }

        @Override
        protected void after() {
            if (server != null) {
                server.stop();
            }
        }
    }

    /**
     * Drops the app's process-wide singletons and the recorded analytics: each test runs in a new
     * application.
     */
    public static void reset() {
        ReflectionHelpers.setStaticField(DBHandler.class, "mInstance", null);
        ReflectionHelpers.setStaticField(VolleyS.class, "mInstance", null);
        Answers.getInstance().clear();
    }

    /**
     * A copy of the stand-in data whose file name is replaced by content, or removed when content
     * is null.
     */
    public static Path dataWith(String name, String content) throws Exception {
        Path data = Files.createTempDirectory("data");
        for (Path file : Files.newDirectoryStream(DATA)) {
            Files.copy(file, data.resolve(file.getFileName()));
        }
        if (content == null) {
            Files.delete(data.resolve(name));
        } else {
            Files.writeString(data.resolve(name), content);
        }
        return data;
    }

    public static ActivityController<MainActivity> launch() {
        return launch(launcherIntent());
    }

    public static ActivityController<MainActivity> launch(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    public static Intent launcherIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * The fragment the main pager shows at position (0 live scores, 1 news, 2 videos).
     */
    public static Fragment page(MainActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    /**
     * Pull-to-refresh: the spinner shows and the layout calls its listener.
     */
    public static void refresh(SwipeRefreshLayout spinner) {
        spinner.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(spinner, "mListener").onRefresh();
    }

    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
