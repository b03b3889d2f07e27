/*
 * Fetches the server's ad-provider order for banners, interstitials and rewarded videos, stores
 * each order as a string preference, and turns those strings back into AdsProvider lists.
 * getOrderBanners enqueues an asynchronous Retrofit call, kept in callOrderAds so that
 * cancelRequest can stop it; the callback writes three keys through
 * Utils.guardarPreferenciaString. The static getters read the same keys with a built-in default
 * order. They strip the brackets and hand the comma-separated text to strToList, so they work
 * before any response has arrived.
 */
package rentalin.lf.com.utils;

import android.app.Activity;
import android.content.Context;

import rentalin.lf.com.BuildConfig;
import rentalin.lf.com.model.OrderAds;
import rentalin.lf.com.model.banner.AdsProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderAdsRequest {

    /**
     * Holds the last call that was started, so that cancelRequest and the callback's isCanceled
     * check refer to the same request.
     */
    private Call<OrderAds> callOrderAds;

    public void getOrderBanners(final Activity context) {
        // When the league id build constant is null, an empty string is sent instead of calling
        // leagueIdToString.
        callOrderAds = RetrofitClient.getApiClientServer().getOrderAds(2, BuildConfig.LUNOSOFTWARE_LEAGUE_ID == null ? "" : Utils.leagueIdToString(BuildConfig.LUNOSOFTWARE_LEAGUE_ID), "TB");
        callOrderAds.enqueue(new Callback<OrderAds>() {
            @Override
            public void onResponse(Call<OrderAds> call, Response<OrderAds> response) {
                // A response that arrives after cancelRequest is dropped. A 200 with a null body
                // matches neither branch, so it is neither saved nor tracked.
                if (response.code() == 200 && context != null && response.body() != null && callOrderAds != null && !callOrderAds.isCanceled()) {
                    OrderAds orderAds = response.body();
                    // Values are stored through toString; the getters below remove "[" and "]" and
                    // split on commas, so each stored value must be in that bracketed comma form.
                    Utils.guardarPreferenciaString(context, "ORDER_BANNER", orderAds.getBanner().toString());
                    Utils.guardarPreferenciaString(context, "ORDER_INTERTITIAL", orderAds.getInterstitial().toString());
                    Utils.guardarPreferenciaString(context, "ORDER_REWARDED_VIDEO", orderAds.getRewardedVideo().toString());
                }else if(response.code() != 200){
                    Map<String, String> attributes = new HashMap<String, String>();
                    attributes.put("CODE", String.valueOf(response.code()));
                    Utils.trackEvent("GET_ORDER_BANNERS_ERROR", attributes);
                }
            }

            @Override
            public void onFailure(Call<OrderAds> call, Throwable t) {
                // Network or parsing failures are tracked under the same event name as non-200
                // codes, but with no attributes.
                Utils.trackEvent("GET_ORDER_BANNERS_ERROR", null);
            }
        });
    }

    public void cancelRequest() {
        if (callOrderAds != null) {
            callOrderAds.cancel();
        }
    }

    /**
     * The default list is converted with the same toString, so a missing key goes through the same
     * parsing path as a stored value.
     */
    public static List<AdsProvider> getBanners(Context context) {
        List<AdsProvider> banners = new ArrayList<>();
        banners.add(AdsProvider.ADMOB);
        banners.add(AdsProvider.TAPPX);
        return strToList(Utils.obtenerPreferenciaString(context,
                "ORDER_BANNER", banners.toString()).replace("[", "").replace("]", ""));
    }

    public static List<AdsProvider> getInterstitial(Context context) {
        List<AdsProvider> interstitial = new ArrayList<>();
        interstitial.add(AdsProvider.ADMOB);
        interstitial.add(AdsProvider.TAPPX);
        interstitial.add(AdsProvider.UNITY);
        return strToList(Utils.obtenerPreferenciaString(context,
                "ORDER_INTERTITIAL", interstitial.toString()).replace("[", "").replace("]", ""));
    }

    public static List<AdsProvider> getRewardedVideo(Context context) {
        List<AdsProvider> video = new ArrayList<>();
        video.add(AdsProvider.ADMOB);
        video.add(AdsProvider.UNITY);
        return strToList(Utils.obtenerPreferenciaString(context,
                "ORDER_REWARDED_VIDEO", video.toString()).replace("[", "").replace("]", ""));
    }

    /**
     * Splits on commas, trims each piece and keeps only pieces equal to the name of ADMOB, TAPPX
     * or UNITY. Order and duplicates are preserved, and unknown pieces are dropped. For example,
     * TAPPX's name, an unknown word and UNITY's name yield [TAPPX, UNITY]. An empty string yields
     * an empty list.
     */
    public static List<AdsProvider> strToList(String list) {
        String[] temp = list.split(",");
        List<AdsProvider> listArray = new ArrayList<>();
        for (String value : temp) {
            if (value.trim().equals(AdsProvider.ADMOB.getName())) {
                listArray.add(AdsProvider.ADMOB);
            } else if (value.trim().equals(AdsProvider.TAPPX.getName())) {
                listArray.add(AdsProvider.TAPPX);
            } else if (value.trim().equals(AdsProvider.UNITY.getName())) {
                listArray.add(AdsProvider.UNITY);
            }
        }
        return listArray;
    }
}
