package com.vpn.core.events;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) event a transport reports; handed in by the
 * SDK.
 */
public interface Event {}
