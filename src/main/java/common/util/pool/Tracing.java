/*
 * Provides tracing entry points that all do nothing, plus a private helper that shortens tags
 * longer than 127 characters.
 */
package common.util.pool;

/**
 * Tracing hooks; in this build every call does nothing.
 */
public final class Tracing {
    private static final boolean a = false;
    private static final int MAX_LENGTH = 127;

    private Tracing() {
    }


    /**
     * A tag longer than 127 characters is cut to its first 126, e.g. a tag of length 200 becomes
     * 126 characters long.
     */
    private static String truncateTag(String tag) {
        if (tag.length() > MAX_LENGTH) {
            tag = tag.substring(0, MAX_LENGTH - 1);
        }
        return tag;

    }

    public static void a(String message) {
    }

    public static void b(String message, Object arg) {
    }

    public static void c(String message, Object arg1, Object arg2) {
    }

    public static void d(String message, Object arg1, Object arg2, Object arg3) {
    }

    public static void e() {
    }
}
