package com.unity3d.services;

/**
 * Stand-in for Unity Ads' UnityServices: the errors reported to the initialization listener.
 */
public class UnityServices {

    /**
     * The SDK has more errors.
     */
    public enum UnityServicesError {
        INVALID_ARGUMENT
    }
}
