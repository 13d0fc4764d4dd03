package com.anchorfree.sdk;

import c.a.l.u8;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) settings of one VPN session: the reason (B),
 * the transports to try (E), the country (F), the preferred transport (D) and the traffic rules
 * (o), built by r().
 */
public class SessionConfig {
    private final String reason;
    private final List<String> transports;
    private final String country;
    private final String transport;
    private final List<u8> rules;

    private SessionConfig(b_2 builder) {
        this.reason = builder.reason;
        this.transports = builder.transports;
        this.country = builder.country;
        this.transport = builder.transport;
        this.rules = builder.rules;
    }

    public String getCountry() {
        return country;
    }

    public static class b_2 {
        private String reason;
        private List<String> transports = new ArrayList<>();
        private String country;
        private String transport;
        private final List<u8> rules = new ArrayList<>();

        public b_2 B(String reason) {
            this.reason = reason;
            return this;
        }

        public b_2 E(List<String> transports) {
            this.transports = transports;
            return this;
        }

        public b_2 F(String country) {
            this.country = country;
            return this;
        }

        public b_2 D(String transport) {
            this.transport = transport;
            return this;
        }

        public b_2 o(u8 rule) {
            rules.add(rule);
            return this;
        }

        public SessionConfig r() {
            return new SessionConfig(this);
        }
    }
}
