package com.anchorfree.partner.api;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) client settings: the SDK backend's base URL
 * (e) and the carrier id (g).
 */
public class ClientInfo {
    private final String baseUrl;
    private final String carrierId;

    private ClientInfo(String baseUrl, String carrierId) {
        this.baseUrl = baseUrl;
        this.carrierId = carrierId;
    }

    public static b_2 newBuilder() {
        return new b_2();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public static class b_2 {
        private String baseUrl;
        private String carrierId;

        public b_2 e(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public b_2 g(String carrierId) {
            this.carrierId = carrierId;
            return this;
        }

        public ClientInfo f() {
            return new ClientInfo(baseUrl, carrierId);
        }
    }
}
