package com.anchorfree.sdk.exceptions;

import c.a.p.s.r;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) error answered by its backend; the content is
 * the backend's result code (NOT_AUTHORIZED, TRAFFIC_EXCEED, ...), which is also the message.
 */
public class PartnerApiException extends r {
    private final String content;

    public PartnerApiException(String content) {
        super(content);
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
