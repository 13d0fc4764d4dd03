package com.vpn.core.transport.connection;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) connection parameters handed to a new
 * transport; handed in by the SDK.
 */
public interface ConnectionParams {}
