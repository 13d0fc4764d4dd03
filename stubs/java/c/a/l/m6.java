package c.a.l;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) Hydra transport; a() is its registration.
 */
public class m6 {
    public static x7 a() {
        return new x7();
    }
}
