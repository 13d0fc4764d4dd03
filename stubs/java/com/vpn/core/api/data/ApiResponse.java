package com.vpn.core.api.data;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) backend response a transport reports; handed
 * in by the SDK.
 */
public interface ApiResponse {}
