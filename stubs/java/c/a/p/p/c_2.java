package c.a.p.p;

import c.a.p.s.r;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) completion callback: complete on success, a on
 * error. The stand-in calls it on the main looper.
 */
public interface c_2 {
    /**
     * A callback that ignores both outcomes.
     */
    c_2 a = new c_2() {
        @Override
        public void complete() {
        }

        @Override
        public void a(r e) {
        }
    };

    void complete();

    void a(r e);
}
