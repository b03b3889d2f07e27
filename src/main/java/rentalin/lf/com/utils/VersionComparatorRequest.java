/*
 * Compares the installed version string with a published one to decide between a forced update, an
 * optional update or none. It also fetches the latest published version from the server and stores
 * it as the LAST_VERSION string preference. getVersionCode keeps its Retrofit call in a field so
 * that cancelRequest can stop it and the callback can ignore results after cancellation.
 */
package rentalin.lf.com.utils;

import android.app.Activity;

import rentalin.lf.com.model.VersionResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VersionComparatorRequest {

    public enum EnumVersionComparator {
        UPDATE, FORCE_UPDATE, NOT_UPDATE
    }

    public VersionComparatorRequest() {

    }

    /**
     * Changes in the first or second part force an update, and a change only in the third part
     * suggests one. Current "1.9.3" against "1.10.0" gives FORCE_UPDATE, while "1.2.3" against
     * "1.2.4" gives UPDATE. An older published version gives NOT_UPDATE. Both strings need three
     * dot-separated parts unless the first two parts already decide the result; otherwise indexing
     * throws.
     */
    public EnumVersionComparator compare(String currentVersion, String pubVersion) {
        if (currentVersion.equals(pubVersion)) {
            return EnumVersionComparator.NOT_UPDATE;
        }

        String[] vals1 = currentVersion.split("\\.");
        String[] vals2 = pubVersion.split("\\.");

        if (compareVersionPart(vals2[0], vals1[0]) > 0) {
            return EnumVersionComparator.FORCE_UPDATE;
        } else if (compareVersionPart(vals2[0], vals1[0]) == 0 && compareVersionPart(vals2[1], vals1[1]) > 0) {
            return EnumVersionComparator.FORCE_UPDATE;
        } else if (compareVersionPart(vals2[0], vals1[0]) == 0 && compareVersionPart(vals2[1], vals1[1]) == 0 && compareVersionPart(vals2[2], vals1[2]) > 0) {
            return EnumVersionComparator.UPDATE;
        }

        return EnumVersionComparator.NOT_UPDATE;
    }

    // Numeric parts compare by length first so "10" is greater than "9"
    private static int compareVersionPart(String a, String b) {
        if (a.length() != b.length()) {
            return a.length() - b.length();
        }
        // With equal lengths, lexicographic order matches numeric order for plain digits.
        return a.compareTo(b);
    }

    private Call<VersionResponse> callVersionCode;

    public void getVersionCode(final Activity context) {
        callVersionCode = RetrofitClient.getApiClientServer().getversionCode("rentalin.lf.com.nhl.lightningnews");
        callVersionCode.enqueue(new Callback<VersionResponse>() {
            @Override
            public void onResponse(Call<VersionResponse> call, Response<VersionResponse> response) {
                // Results that arrive after cancellation are dropped, and a 200 with a null body
                // is neither saved nor tracked.
                if (response.code() == 200 && context != null && response.body() != null && callVersionCode != null && !callVersionCode.isCanceled()) {
                    VersionResponse versionResponse = response.body();
                    Utils.guardarPreferenciaString(context, "LAST_VERSION", versionResponse.getVersion());
                }else if(response.code() != 200){
                    Map<String, String> attributes = new HashMap<String, String>();
                    attributes.put("CODE", String.valueOf(response.code()));
                    Utils.trackEvent("GET_LAST_VERSION_ERROR", attributes);
                }
            }

            @Override
            public void onFailure(Call<VersionResponse> call, Throwable t) {
                Utils.trackEvent("GET_LAST_VERSION_ERROR", null);
            }
        });
    }

    public void cancelRequest() {
        if (callVersionCode != null) {
            callVersionCode.cancel();
        }
    }
}
