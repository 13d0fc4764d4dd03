package c.a.h.d.d;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) login method; a() is the anonymous login by
 * device id.
 */
public class a_2 {
    private a_2() {
    }

    public static a_2 a() {
        return new a_2();
    }
}
