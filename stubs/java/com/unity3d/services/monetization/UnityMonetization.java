// Plain stand-in for the Unity Ads SDK (not the SDK): only the members the app calls.
// No placement is ever ready, so callers fall back to their next ad provider.
package com.unity3d.services.monetization;

import android.app.Activity;

import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class UnityMonetization {

    public static void initialize(Activity activity, String gameId, Object listener) {
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static PlacementContent getPlacementContent(String placementId) {
        return null;
    }
}
