/*
 * Shows a rewarded video ad from an ordered list of providers (AdMob and Unity), moving on to the
 * next provider when one cannot show. It reports the outcome through two runnables that the caller
 * sets. The constructor initializes the AdMob SDK and reads the provider order; init then creates
 * and loads the AdMob ad and initializes Unity, and the host's pause, resume and destroy calls
 * reach only the AdMob ad. Each failure advances posVideoToShow and retries show. Running out of
 * providers resets the position, logs the collected errors and runs the failure runnable.
 */
package rentalin.lf.com.ui.custom;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.IShowAdListener;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

import rentalin.lf.com.R;
import rentalin.lf.com.model.banner.AdsProvider;
import rentalin.lf.com.utils.OrderAdsRequest;
import rentalin.lf.com.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomRewardedVideo {
    /**
     * Error details collected across failed attempts. AdMob load failures write to it under a
     * single key, so only the latest code is kept. A started video clears it, and it is logged
     * when every provider has failed.
     */
    private Map<String, String> mapErrors;
    private Activity activity;
    private String placementId;

    // Variables Runnables
    private Runnable runnableCompleteRewarded;
    private Runnable runnableCompleteFailed;

    // Variables cola provider video
    private List<AdsProvider> video;
    /**
     * Index into video of the provider to try. It is not reset on success, so the next show starts
     * with the provider that last worked, and it returns to 0 only after all providers fail.
     */
    private int posVideoToShow;
    /**
     * Set once the video being shown has rewarded, so a provider that reports both a partial and a
     * complete reward for one video runs the reward runnable once.
     */
    private boolean rewarded;

    // Admob
    private RewardedVideoAd admobRewardedVideo;

    public CustomRewardedVideo(Activity activity, String placementId) {
        this.activity = activity;
        this.posVideoToShow = 0;
        MobileAds.initialize(activity, activity.getString(R.string.app_id));
        this.video = OrderAdsRequest.getRewardedVideo(activity);
        this.mapErrors = new HashMap<>();
        this.placementId = placementId;
    }


    // Asignaciones
    public void setRunnableCompleteRewarded(Runnable completeRewarded) {
        runnableCompleteRewarded = completeRewarded;
    }

    public void setRunnableCompleteFailed(Runnable completeFailed) {
        runnableCompleteFailed = completeFailed;
    }

    public void init(){
        initAdmob();
        initUnity();
    }

    public void onPause() {
        admobPause();
    }

    public void onResume() {
        admobResume();
    }

    public void onDestroy() {
        admobDestroy();
    }

    public void onStop(){

    }


    /**
     * True when either provider has an ad ready. It does not check the provider at posVideoToShow,
     * so show can still fail if the ready provider comes earlier in the list.
     */
    public boolean isLoaded() {
        return isAdmobLoaded() || isUnityLoaded();
    }

    public void show() {
        // Cleared on every show so the reward guard covers only this video. A retry after a
        // failure clears it again before any video has started.
        rewarded = false;
        switch (video.get(posVideoToShow)){
            case ADMOB:
                showAdmob();
                break;
            case UNITY:
                showUnity();
                break;
        }
    }

    private void showed(AdsProvider type) {
        Map<String, String> map = new HashMap<>();
        map.put("REWARDED_VIDEO", type.getName());
        Utils.trackEvent("YES_SHOW_VIDEO_BONIFICADO", map);
        mapErrors = new HashMap<>();
    }

    /**
     * E.g. with providers [ADMOB, UNITY] and neither ready: ADMOB fails, the position becomes 1
     * and UNITY is tried. When UNITY fails too, the position becomes 2, is reset to 0, and the
     * failure runnable runs.
     */
    private void failed() {
        posVideoToShow++;
        if (posVideoToShow < video.size()){
            show();
        }else{
            posVideoToShow = 0;
            Utils.trackEvent("NOT_SHOW_VIDEO_BONIFICADO", mapErrors);
            if (runnableCompleteFailed != null){
                runnableCompleteFailed.run();
            }
        }
    }

    /**
     * Partial and complete rewards run the same runnable, at most once for each video shown.
     */
    private void partialRewarded(){
        if (runnableCompleteRewarded != null && !rewarded){
            rewarded = true;
            runnableCompleteRewarded.run();
        }
    }

    private void completeRewarded(){
        if (runnableCompleteRewarded != null && !rewarded){
            rewarded = true;
            runnableCompleteRewarded.run();
        }
    }

    /***************************************************************
     Admob
     ****************************************************************/

    private void initAdmob() {
        admobRewardedVideo = MobileAds.getRewardedVideoAdInstance(activity);
        admobRewardedVideo.setRewardedVideoAdListener(getAdmobListener());
        loadAdmob();
    }

    private RewardedVideoAdListener getAdmobListener() {
        return new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() { }

            @Override
            public void onRewardedVideoAdOpened() { }

            @Override
            public void onRewardedVideoStarted() {
                showed(AdsProvider.ADMOB);
            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Reloads as soon as the ad closes so a later show can find an AdMob ad ready.
                loadAdmob();
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                Utils.trackEvent("PARTIAL_REWARDED_VIDEO", null);
                partialRewarded();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() { }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                // A load failure asks for a new load right away and records the translated error
                // code for the failure log.
                loadAdmob();
                mapErrors.put("CODE_ERROR", Utils.translateCodeError(i));
            }

            @Override
            public void onRewardedVideoCompleted() {
                Utils.trackEvent("COMPLETE_REWARDED_VIDEO", null);
                completeRewarded();
                loadAdmob();
            }
        };
    }

    private void loadAdmob() {
        // If init has not run yet, initAdmob creates the ad and its listener and then calls back
        // here to load.
        if (admobRewardedVideo == null){
            initAdmob();
        }else{
            admobRewardedVideo.loadAd(activity.getString(R.string.videoBonificado), new AdRequest.Builder().build());
        }
    }

    private void admobResume(){
        if (admobRewardedVideo != null){
            admobRewardedVideo.resume(activity);
        }
    }

    private void admobPause(){
        if (admobRewardedVideo != null){
            admobRewardedVideo.pause(activity);
        }
    }

    private void admobDestroy(){
        if (admobRewardedVideo != null){
            admobRewardedVideo.destroy(activity);
        }
    }

    private boolean isAdmobLoaded() {
        if (admobRewardedVideo != null){
            return admobRewardedVideo.isLoaded();
        }
        return false;
    }

    private void showAdmob() {
        // A missing or unready AdMob ad counts as a failure, which moves on to the next provider.
        if (admobRewardedVideo != null && isAdmobLoaded()){
            admobRewardedVideo.show();
        }else{
            failed();
        }
    }


    /***************************************************************
     Unity
     ****************************************************************/
    private void initUnity() {
        UnityMonetization.initialize(activity, activity.getString(R.string.unity_game_id), null);
    }

    private void loadUnity() {
        initUnity();
    }

    private boolean isUnityLoaded() {
        return UnityMonetization.isReady(placementId);
    }



    private void showUnity() {
        if (isUnityLoaded()) {
            PlacementContent placementContent = UnityMonetization.getPlacementContent(placementId);
            // Only placement content of type SHOW_AD is shown as an ad; any other type is treated
            // as a failure.
            if (placementContent.getType().equalsIgnoreCase("SHOW_AD")) {
                ((ShowAdPlacementContent) placementContent).show(activity, getUnityListener());
            }else{
                failedUnity();
            }
        }else{
            failedUnity();
        }
    }

    /**
     * Initializes Unity again, then moves on to the next provider.
     */
    private void failedUnity() {
        loadUnity();
        failed();
    }

    private IShowAdListener getUnityListener() {
        return new IShowAdListener() {

            @Override
            public void onAdFinished(String placementId, UnityAds.FinishState state) {
                // ERROR moves on to the next provider. COMPLETED rewards only when the finished
                // placement is this object's placement. SKIPPED gives neither a reward nor a
                // failure.
                if (state == UnityAds.FinishState.ERROR) {
                    failedUnity();
                } else if (state == UnityAds.FinishState.COMPLETED) {
                    if (placementId.equals(CustomRewardedVideo.this.placementId)){
                        completeRewarded();
                        loadUnity();
                    }
                }
            }

            @Override
            public void onAdStarted(String s) {
                showed(AdsProvider.UNITY);
            }
        };
    }

}
