package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's LoadAdError: why an ad request failed. The stand-in
 * fails a request only when it names no ad unit id, as the real SDK does (invalid request).
 */
public class LoadAdError extends AdError {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The error for a request with no ad unit id, or null when the id is set. */
    public static LoadAdError check(String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid request: missing ad unit id");
        }
        return null;
    }

    @Override
    public String toString() {
        return "LoadAdError(" + getCode() + ", " + getMessage() + ")";
    }
}
