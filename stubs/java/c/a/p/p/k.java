package c.a.p.p;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) traffic listener: O gets the session's
 * transmitted and received byte counts. Registered with y7.c, removed with y7.q.
 */
public interface k {
    void O(long txBytes, long rxBytes);
}
