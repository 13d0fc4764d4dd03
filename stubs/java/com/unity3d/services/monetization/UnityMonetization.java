package com.unity3d.services.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.services.UnityServices;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

/**
 * Stand-in for Unity Ads' UnityMonetization. Ads are not served: initialize with a game id makes
 * every placement ready (on the main looper, as the SDK's start is asynchronous); an empty game
 * id reports an error to the listener and readies nothing.
 */
public class UnityMonetization {
    private static String gameId;

    public static void initialize(Activity activity, String gameId, IUnityMonetizationListener listener, boolean testMode) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (gameId == null || gameId.isEmpty()) {
                listener.onUnityServicesError(UnityServices.UnityServicesError.INVALID_ARGUMENT, "Unity Ads game id is empty");
            } else {
                // Unlike the SDK, the listener never gets onPlacementContentReady.
                UnityMonetization.gameId = gameId;
            }
        });
    }

    public static boolean isReady(String placementId) {
        return gameId != null && placementId != null && !placementId.isEmpty();
    }

    public static PlacementContent getPlacementContent(String placementId) {
        return isReady(placementId) ? new ShowAdPlacementContent(placementId) : null;
    }

    public enum PlacementContentState {
    }
}
