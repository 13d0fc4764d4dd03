package com.vpn.core.common;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) error of a tunnel that could not be set up.
 */
public class TunnelException extends Exception {
}
