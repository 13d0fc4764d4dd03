package common.util.pool;

/**
 * Tracing hooks; in this build every call does nothing.
 */
public final class b_2 {
    private static final boolean a = false;
    private static final int b = 127;

    private b_2() {
    }


    private static String f(String tag) {
        if (tag.length() > b) {
            tag = tag.substring(0, b - 1);
        }
        return tag;

    }

    /**
     * Every hook body is empty, but callers still evaluate the arguments they pass.
     */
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
