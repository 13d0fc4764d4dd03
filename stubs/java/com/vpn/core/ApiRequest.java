package com.vpn.core;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) backend request a transport reports; handed in
 * by the SDK.
 */
public interface ApiRequest {}
