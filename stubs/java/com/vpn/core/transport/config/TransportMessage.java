package com.vpn.core.transport.config;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) message a transport reports; handed in by the
 * SDK.
 */
public interface TransportMessage {}
