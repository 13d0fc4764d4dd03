/*
 * Forwarder decorator that hands each delivered text to the wrapped Forwarder on the given
 * Executor, so delivery runs on the executor's thread.
 */
package app.transport;

import com.app.vpn.callbacks.Forwarder;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public class ExecutorDispatcher implements Forwarder {

    @NonNull
    private final Forwarder delegate;

    @NonNull
    private final Executor executor;

    public ExecutorDispatcher(@NonNull Forwarder delegate, @NonNull Executor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    private void forward(String text) {
        delegate.deliver(text);
    }

    // Передаёт текст делегату через исполнитель
    @Override
    public void deliver(@NonNull String text) {
        // Returns at once; the delegate gets the text only when the executor runs the task.
        executor.execute(() -> forward(text));
    }
}
