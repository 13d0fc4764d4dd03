package com.vpn.tasks;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) callback that receives a finished call's
 * result; handed in by the caller.
 */
public interface ResultCallback {}
