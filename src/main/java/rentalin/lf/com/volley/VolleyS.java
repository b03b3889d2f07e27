/*
 * Holds a single RequestQueue for the app, created on first use; callers reach it with
 * getInstance(context).getRequestQueue(). The queue uses a HurlStack whose UrlRewriter runs each
 * URL through RetrofitClient.toServerUrl before sending.
 */
package rentalin.lf.com.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import rentalin.lf.com.utils.RetrofitClient;

/**
 * One Volley request queue for the whole app.
 */
public class VolleyS {

    private static VolleyS mInstance;
    private RequestQueue mRequestQueue;

    private VolleyS(Context context) {
        // Every URL goes through the same server setting as the Retrofit clients.
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext(),
                new HurlStack(new HurlStack.UrlRewriter() {
                    @Override
                    public String rewriteUrl(String originalUrl) {
                        return RetrofitClient.toServerUrl(originalUrl);
                    }
                }));
    }

    /**
     * Synchronized so that concurrent first calls cannot build two queues. Only the first caller's
     * context is used, and only its application context, so no activity is kept alive.
     */
    public static synchronized VolleyS getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new VolleyS(context);
        }
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }
}
