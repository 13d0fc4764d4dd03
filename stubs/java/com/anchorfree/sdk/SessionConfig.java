package com.anchorfree.sdk;

import c.a.l.u8;

import java.util.List;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) settings of one VPN session: the country (F),
 * built by r(). The reason (B), transports (E and D) and traffic rules (o) are taken and not kept,
 * as no tunnel is built.
 */
public class SessionConfig {
    private final String country;

    private SessionConfig(b_2 builder) {
        this.country = builder.country;
    }

    public String getCountry() {
        return country;
    }

    public static class b_2 {
        private String country;

        public b_2 B(String reason) {
            return this;
        }

        public b_2 E(List<String> transports) {
            return this;
        }

        public b_2 F(String country) {
            this.country = country;
            return this;
        }

        public b_2 D(String transport) {
            return this;
        }

        public b_2 o(u8 rule) {
            return this;
        }

        public SessionConfig r() {
            return new SessionConfig(this);
        }
    }
}
