// Plain stand-in for the Unity Ads SDK (not the SDK): only the members the app calls.
package com.unity3d.services.monetization.placementcontent.core;

public class PlacementContent {

    private final String type;

    public PlacementContent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
