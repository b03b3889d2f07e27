// Plain stand-in for the Unity Ads SDK (not the SDK): only the members the app calls.
package com.unity3d.services.monetization.placementcontent.ads;

import com.unity3d.ads.UnityAds;

public interface IShowAdListener {

    void onAdFinished(String placementId, UnityAds.FinishState state);

    void onAdStarted(String placementId);
}
