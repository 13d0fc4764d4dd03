package app.transport;

import com.app.tasks.Session;
import com.vpn.tasks.ResultCallback;
import bolts.Task;

/**
 * Owner of the VPN session that the connect, finish and config tasks call back into.
 */
public interface SessionController {
    /**
     * listener and renewer are both Session, so swapped arguments still compile. Keep the declared
     * order.
     */
    Object connect(boolean force, Exception exception, Session listener, boolean enabled, String reason, Session renewer);

    void finish(Session session);

    void handleResult(ResultCallback callback, Task task);
}
