package c.a.l;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) transport registration handed to y7.z.
 */
public class x7 {
}
