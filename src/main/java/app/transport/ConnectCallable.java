/*
 * Wraps one SessionController.connect call as a Task: the constructor captures five arguments and
 * run supplies the sixth, the Session it receives.
 */
package app.transport;

import com.app.tasks.Session;
import com.app.tasks.Task;

// Вызов connect целевого объекта как задача
public final class ConnectCallable implements Task {

    /**
     * All fields are final, so every run of one task replays the same arguments.
     */
    public final SessionController owner;                   // Целевой объект
    public final boolean force;
    public final Exception exception;                       // Исключение
    public final Session listener;
    public final boolean enabled;
    public final String reason;

    // Конструктор с параметрами
    public ConnectCallable(SessionController owner,
                           boolean force,
                           Exception exception,
                           Session listener,
                           boolean enabled,
                           String reason) {
        this.owner = owner;
        this.force = force;
        this.exception = exception;
        this.listener = listener;
        this.enabled = enabled;
        this.reason = reason;
    }

    // Вызываем у целевого объекта метод connect
    @Override
    public final Object run(Session renewer) {
        // Passes the captured values in constructor order, with the run-time session last, and
        // returns whatever connect returns.
        return owner.connect(force, exception, listener, enabled, reason, renewer);
    }
}
