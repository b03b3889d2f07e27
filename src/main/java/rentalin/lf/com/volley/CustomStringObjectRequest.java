/*
 * A Volley StringRequest that differs only in how it decodes the body. It uses the charset named
 * in the response headers when there is one, UTF-8 otherwise, and keeps Volley's cache headers on
 * the result.
 */
package rentalin.lf.com.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;

/**
 * A string request that reads a body without a charset as UTF-8, as RSS feeds are written.
 */
public class CustomStringObjectRequest extends StringRequest {

    public CustomStringObjectRequest(int method, String url, Response.Listener<String> listener,
                                     Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            String parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // A charset name the platform does not know falls back to the platform default charset
            // instead of failing the request.
            return Response.success(new String(response.data), HttpHeaderParser.parseCacheHeaders(response));
        }
    }
}
