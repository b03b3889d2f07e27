// Plain stand-in for the Unity Ads SDK (not the SDK): only the members the app calls.
package com.unity3d.ads;

public class UnityAds {

    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }
}
