package com.vpn.core.api.data;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) scheduler a transport runs its work on; handed
 * in by the SDK.
 */
public interface Scheduler {}
