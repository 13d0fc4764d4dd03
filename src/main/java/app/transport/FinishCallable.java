package app.transport;

import com.app.tasks.Session;
import com.app.tasks.Task;

// Вызов finish целевого объекта как задача
public final class FinishCallable implements Task {

    public final SessionController owner;                    // Целевой объект

    // Конструктор с параметрами
    public FinishCallable(SessionController owner) {
        this.owner = owner;
    }

    // Вызываем у целевого объекта метод finish
    @Override
    public final Object run(Session me) {
        // Runs finish with the session supplied by the task runner, then returns that same session
        // as the task result.
        owner.finish(me);
        return me;
    }
}
