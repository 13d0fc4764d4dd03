package c.h.a;

import c.a.l.x7;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) OpenVPN transports; a() registers TCP, b() UDP.
 */
public class h_2 {
    public static x7 a() {
        return new x7();
    }

    public static x7 b() {
        return new x7();
    }
}
