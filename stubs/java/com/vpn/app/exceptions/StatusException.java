package com.vpn.app.exceptions;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) error of a tunnel status that could not be read.
 */
public class StatusException extends Exception {
}
