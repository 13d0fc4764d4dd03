package com.vpn.core.api.data;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) server entry a transport lists; handed in by
 * the SDK.
 */
public interface ServerInfo {}
