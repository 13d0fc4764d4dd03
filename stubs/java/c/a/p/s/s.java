package c.a.p.s;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) error: the user did not grant the VPN
 * permission.
 */
public class s extends r {
    public s() {
        super("VPN permission denied");
    }
}
