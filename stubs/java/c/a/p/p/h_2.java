package c.a.p.p;

import app.transport.r2;
import c.a.p.s.r;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) VPN state listener: h1 gets each new state,
 * i1 an error of the running session. Registered with y7.a, removed with y7.s.
 */
public interface h_2 {
    void h1(r2 state);

    void i1(r e);
}
