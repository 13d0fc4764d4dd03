package com.app.core.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) string helper.
 */
public class StringUtils {
    // Returns the string, or an empty one for null
    @NonNull
    public static String ensure(@Nullable String value) {
        return value == null ? "" : value;
    }
}
