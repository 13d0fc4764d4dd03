/*
 * Wraps a ScheduledExecutorService so that tasks given to execute, scheduleAtFixedRate and
 * scheduleWithFixedDelay run inside runSafely, which catches any Throwable and hands it to the
 * ErrorHandler. All other methods, including submit, schedule, invokeAll and invokeAny, pass
 * straight to the delegate, where a task's throwable ends up in the returned Future. Lifecycle
 * calls such as shutdown and awaitTermination also go to the delegate, so the wrapper holds no
 * state beyond its two final fields.
 */
package app.transport;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vpn.app.errors.ErrorHandler;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Executor wrapper that passes throwables from executed runnables to the error handler
 */
@SuppressLint("LambdaLast")
public class SafeScheduledExecutor implements ScheduledExecutorService {
    /**
     * Runs every task; this wrapper only adds error routing and shares the delegate's threads,
     * queue and shutdown state.
     */
    @NonNull
    private final ScheduledExecutorService delegate;
    /**
     * Receives each Throwable caught by runSafely, called on whichever delegate thread ran the
     * failing task.
     */
    @NonNull
    private final ErrorHandler errorHandler;

    public SafeScheduledExecutor(@NonNull ScheduledExecutorService delegate, @NonNull ErrorHandler errorHandler) {
        this.delegate = delegate;
        this.errorHandler = errorHandler;
    }

    /**
     * Catches Throwable rather than Exception, so Errors from the task reach the handler too, and
     * does not rethrow, so the wrapping lambda returns normally to the delegate.
     */
    private void runSafely(Runnable runnable) {
        try {
            runnable.run();
        } catch (Throwable throwable) {
            // If the handler itself throws, that throwable leaves runSafely and the delegate
            // treats it as the task's own failure.
            errorHandler.handle(throwable);
        }
    }

    @Override
    public boolean awaitTermination(long timeout, @NonNull TimeUnit timeUnit) throws InterruptedException {
        return delegate.awaitTermination(timeout, timeUnit);
    }

    @Override
    public void execute(@NonNull Runnable runnable) {
        // This entry point and the periodic ones wrap the task in runSafely. A task passed to
        // execute has no Future, so without the wrapper its throwable would go to the thread's
        // uncaught-exception handling instead of the error handler.
        delegate.execute(() -> runSafely(runnable));
    }

    @NonNull
    @Override
    public <T> List<Future<T>> invokeAll(@NonNull Collection<? extends Callable<T>> collection) throws InterruptedException {
        // Callables go to the delegate unchanged; a failure comes back through the matching Future
        // as ExecutionException on get.
        return delegate.invokeAll(collection);
    }

    @NonNull
    @Override
    public <T> List<Future<T>> invokeAll(@NonNull Collection<? extends Callable<T>> collection, long timeout, @NonNull TimeUnit timeUnit) throws InterruptedException {
        return delegate.invokeAll(collection, timeout, timeUnit);
    }

    @NonNull
    @Override
    public <T> T invokeAny(@NonNull Collection<? extends Callable<T>> collection) throws ExecutionException, InterruptedException {
        return delegate.invokeAny(collection);
    }

    @NonNull
    @Override
    public <T> T invokeAny(@NonNull Collection<? extends Callable<T>> collection, long timeout, @NonNull TimeUnit timeUnit) throws ExecutionException, InterruptedException, TimeoutException {
        return delegate.invokeAny(collection, timeout, timeUnit);
    }

    @Override
    public boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return delegate.isTerminated();
    }

    @NonNull
    @Override
    public ScheduledFuture<?> schedule(@NonNull Runnable runnable, long delay, @NonNull TimeUnit timeUnit) {
        // Passed through unwrapped: a throwable from the task is kept in the returned
        // ScheduledFuture and seen only through get, as ExecutionException, not by the error
        // handler.
        return delegate.schedule(runnable, delay, timeUnit);
    }

    @NonNull
    @Override
    public <V> ScheduledFuture<V> schedule(@NonNull Callable<V> callable, long delay, @NonNull TimeUnit timeUnit) {
        return delegate.schedule(callable, delay, timeUnit);
    }

    /**
     * Periodic tasks run through runSafely too, so a run that throws reaches the error handler and
     * the executor keeps the later runs.
     */
    @NonNull
    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(@NonNull Runnable runnable, long initialDelay, long period, @NonNull TimeUnit timeUnit) {
        return delegate.scheduleAtFixedRate(() -> runSafely(runnable), initialDelay, period, timeUnit);
    }

    @NonNull
    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(@NonNull Runnable runnable, long initialDelay, long delay, @NonNull TimeUnit timeUnit) {
        // The delay counts from the end of one run to the start of the next, so a run whose
        // throwable runSafely caught still starts the next delay as usual.
        return delegate.scheduleWithFixedDelay(() -> runSafely(runnable), initialDelay, delay, timeUnit);
    }

    @Override
    public void shutdown() {
        delegate.shutdown();
    }

    @NonNull
    @Override
    public List<Runnable> shutdownNow() {
        // The returned runnables are not the ones passed to execute or the periodic methods,
        // because the delegate only ever received the runSafely lambdas.
        return delegate.shutdownNow();
    }

    @NonNull
    @Override
    public <T> Future<T> submit(@NonNull Callable<T> callable) {
        return delegate.submit(callable);
    }

    @NonNull
    @Override
    public <T> Future<T> submit(@NonNull Runnable runnable, @Nullable T t) {
        return delegate.submit(runnable, t);
    }

    @NonNull
    @Override
    public Future<?> submit(@NonNull Runnable runnable) {
        // Not wrapped either; the throwable is captured in the returned Future and the error
        // handler is not called.
        return delegate.submit(runnable);
    }
}
