package com.app.tasks;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) session that a task runner hands to its tasks.
 */
public interface Session {}
