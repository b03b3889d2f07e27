package rentalin.lf.com.model;

import rentalin.lf.com.model.banner.AdsProvider;

import java.util.List;

/**
 * Answer of orderBanners: the ad providers to try, in order, for each ad kind.
 */
public class OrderAds {

    private List<AdsProvider> banner;
    private List<AdsProvider> interstitial;
    private List<AdsProvider> rewardedVideo;

    public List<AdsProvider> getBanner() {
        return banner;
    }

    public List<AdsProvider> getInterstitial() {
        return interstitial;
    }

    public List<AdsProvider> getRewardedVideo() {
        return rewardedVideo;
    }
}
