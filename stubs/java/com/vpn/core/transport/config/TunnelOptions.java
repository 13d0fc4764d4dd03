package com.vpn.core.transport.config;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) tunnel options a transport connects with;
 * handed in by the SDK.
 */
public interface TunnelOptions {}
