package c.a.p.z;

import c.a.p.s.v;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) transport error (code 181: connection lost,
 * 191: traffic exceeded).
 */
public class l extends v {
    public l(int code, String message) {
        super(code, message);
    }
}
