package com.app.tasks;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) task that a task runner runs with its session.
 */
public interface Task {
    Object run(Session session);
}
