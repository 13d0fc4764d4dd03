package c.a.p.p;

import c.a.p.s.r;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) result callback: b delivers the result, a the
 * error. The stand-in calls it on the main looper.
 */
public interface b_2<T> {
    void b(T result);

    void a(r e);
}
