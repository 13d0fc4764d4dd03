package c.a.p.s;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) error: the user revoked the VPN permission.
 */
public class u extends r {
    public u() {
        super("VPN permission revoked");
    }
}
