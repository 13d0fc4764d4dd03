package com.vpn.tasks;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) continuation run with a finished task; returns
 * the next result.
 */
public interface Continuation {
    Object then(Task task);
}
