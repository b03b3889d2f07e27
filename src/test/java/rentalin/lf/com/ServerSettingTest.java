/*
 * Checks that the server setting sends both the Retrofit client and the Volley queue to the local
 * server, and how RetrofitClient.toServerUrl rewrites a URL with and without that setting. Before
 * each test the rule starts the server on TestApp.DATA, and TestApp.startServer stores the
 * server's address in the RetrofitClient.SERVER_PROPERTY system property. After each test that
 * property is cleared.
 */
package rentalin.lf.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.Request;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rentalin.lf.com.model.VersionResponse;
import rentalin.lf.com.standin.StandInServer;
import rentalin.lf.com.utils.RetrofitClient;
import rentalin.lf.com.volley.CustomStringObjectRequest;
import rentalin.lf.com.volley.VolleyS;

@RunWith(RobolectricTestRunner.class)
public class ServerSettingTest {

    @Rule
    public final TestApp.StandIn server = new TestApp.StandIn();

    @Before
    public void startServer() throws Exception {
        server.start(TestApp.DATA);
    }

    @After
    public void clearSetting() {
        // System properties are process-wide, so without this the address of a stopped server
        // would carry over into the next test in the same JVM.
        System.clearProperty(RetrofitClient.SERVER_PROPERTY);
    }

    @Test
    public void retrofitAndVolleyRequestsReachTheStandInServer() throws Exception {
        VersionResponse version = RetrofitClient.getApiClientServer()
                .getversionCode("rentalin.lf.com.nhl.lightningnews").execute().body();
        // The version string comes from the local data files, so this passes only if the call
        // really went to the local server.
        assertEquals("2.2.0", version.getVersion());

        AtomicReference<String> feed = new AtomicReference<>();
        // Volley delivers its callbacks through the main looper, so the reference is filled only
        // while idleUntil runs that looper. The error listener also fills it, which ends the wait
        // early and puts the error text into the next assertion's message.
        VolleyS.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue().add(
                new CustomStringObjectRequest(Request.Method.GET, "https://sports.yahoo.com/nhl/teams/tam/rss.xml",
                        feed::set, error -> feed.set("error " + error)));
        assertTrue(TestApp.idleUntil(() -> feed.get() != null));
        assertTrue(feed.get(), feed.get().contains("<title>Captain returns to practice</title>"));
    }

    @Test
    public void unsetSettingLeavesUrlsUnchanged() {
        System.clearProperty(RetrofitClient.SERVER_PROPERTY);
        // With the property unset the input is returned as is.
        assertEquals("https://newsapi.org/v2/everything?q=a%20b",
                RetrofitClient.toServerUrl("https://newsapi.org/v2/everything?q=a%20b"));
        System.setProperty(RetrofitClient.SERVER_PROPERTY, "http://127.0.0.1:9/");
        assertEquals("http://127.0.0.1:9/newsapi.org/v2/everything?q=a%20b",
                RetrofitClient.toServerUrl("https://newsapi.org/v2/everything?q=a%20b"));
    }
}
