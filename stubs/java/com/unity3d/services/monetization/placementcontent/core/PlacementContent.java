package com.unity3d.services.monetization.placementcontent.core;

/**
 * Stand-in for Unity Ads' PlacementContent: the content of one placement.
 */
public class PlacementContent {
    protected final String placementId;

    public PlacementContent(String placementId) {
        this.placementId = placementId;
    }
}
