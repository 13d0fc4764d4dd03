package com.vpn.core.common;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) transport status a transport reports; handed
 * in by the SDK.
 */
public interface TransportStatus {}
