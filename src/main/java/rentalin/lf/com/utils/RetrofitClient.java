package rentalin.lf.com.utils;

import android.os.Handler;
import android.os.Looper;

import rentalin.lf.com.BuildConfig;
import rentalin.lf.com.interfaces.LivescoreServerApi;
import rentalin.lf.com.interfaces.ServerApi;

import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Builds the Retrofit clients of the backend, the live scores, the news search and the video
 * search. Bodies typed Object are decoded by Gson into Maps and Lists.
 */
public class RetrofitClient {

    /**
     * JVM system property that points every request at another server, as
     * {@code <rentalin.server>/HOST/PATH?QUERY}. Unset, the requests go to their own hosts.
     */
    public static final String SERVER_PROPERTY = "rentalin.server";

    public interface NewsapiApi {
        @GET("v2/everything")
        Call<Object> getNews(@Query("apiKey") String apiKey, @Query("q") String q,
                             @Query("language") String language, @Query("sources") String sources);
    }

    public interface YoutubeApi {
        @GET("youtube/v3/search")
        Call<Object> search(@Query("key") String key, @Query("channelId") String channelId,
                            @Query("part") String part, @Query("order") String order,
                            @Query("maxResults") String maxResults);
    }

    private static OkHttpClient okHttpClient;

    public static ServerApi getApiClientServer() {
        return getClient(BuildConfig.BASE_URL).create(ServerApi.class);
    }

    public static LivescoreServerApi getApiClientLivescore() {
        return getClient(BuildConfig.BASE_URL_LIVESCORE).create(LivescoreServerApi.class);
    }

    public static NewsapiApi getApiClientNewsapi() {
        return getClient(BuildConfig.BASE_URL_NEWSAPI).create(NewsapiApi.class);
    }

    public static YoutubeApi getApiClientYoutube() {
        return getClient(BuildConfig.BASE_URL_YOUTUBE).create(YoutubeApi.class);
    }

    /**
     * Rewrites a finished request URL to the server set in {@link #SERVER_PROPERTY}; returns it
     * unchanged when the property is unset.
     */
    public static String toServerUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (server == null || server.isEmpty() || httpUrl == null) {
            return url;
        }
        String query = httpUrl.encodedQuery();
        return server.replaceAll("/+$", "") + "/" + httpUrl.host() + httpUrl.encodedPath()
                + (query == null ? "" : "?" + query);
    }

    private static Retrofit getClient(String baseUrl) {
        // Callbacks are delivered on the main thread, as Retrofit does on Android, because they
        // touch views.
        final Handler handler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpClient())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .url(toServerUrl(chain.request().url().toString())).build()))
                    .build();
        }
        return okHttpClient;
    }
}
