package c.a.l;

import java.util.List;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) traffic rule: domains routed outside the
 * tunnel, built by u8.a_2.c_2.b().d(domains).
 */
public class u8 {
    /**
     * The rule builders.
     */
    public static class a_2 {
        /**
         * Builds a bypass rule.
         */
        public static class c_2 {
            public static c_2 b() {
                return new c_2();
            }

            public u8 d(List<String> domains) {
                return new u8();
            }
        }
    }
}
