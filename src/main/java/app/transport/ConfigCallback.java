/*
 * Serves as a bolts Task continuation: when the task finishes, the stored callback and the
 * finished task go to the owner's handleResult, and the task itself is returned as the
 * continuation's result.
 */
package app.transport;

import com.vpn.tasks.ResultCallback;
import bolts.Continuation;
import bolts.Task;

public final class ConfigCallback implements Continuation {
    public final SessionController owner;
    public final ResultCallback callback;

    public ConfigCallback(SessionController owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Object then(Task task) {
        owner.handleResult(callback, task);
        return task;
    }
}
