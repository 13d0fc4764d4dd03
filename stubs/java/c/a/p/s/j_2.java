package c.a.p.s;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) network error: the SDK's backend could not be
 * reached.
 */
public class j_2 extends r {
    public j_2(Throwable cause) {
        super("Network error: " + cause.getMessage(), cause);
    }
}
