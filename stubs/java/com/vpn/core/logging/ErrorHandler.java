package com.vpn.core.logging;

import android.util.Log;

import androidx.annotation.NonNull;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) logger: writes errors to the Android log under
 * its tag.
 */
public class ErrorHandler {
    @NonNull
    private final String tag;

    private ErrorHandler(@NonNull String tag) {
        this.tag = tag;
    }

    @NonNull
    public static ErrorHandler create(@NonNull String tag) {
        return new ErrorHandler(tag);
    }

    public void error(@NonNull Throwable throwable) {
        Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
    }
}
