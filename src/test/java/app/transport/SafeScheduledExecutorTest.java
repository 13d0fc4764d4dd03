/*
 * Checks an executor wrapper that hands any throwable from a task to a handler. A failing one-off
 * task does not stop the next task on the same single thread, and a failing periodic task keeps
 * being rescheduled.
 */
package app.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class SafeScheduledExecutorTest {

    @Test
    public void executeHandsThrowableToHandlerAndKeepsRunning() throws Exception {
        // Copy-on-write because the handler adds from the executor thread while the test thread
        // reads.
        List<Throwable> handled = new CopyOnWriteArrayList<>();
        SafeScheduledExecutor executor = new SafeScheduledExecutor(Executors.newSingleThreadScheduledExecutor(), handled::add);
        // An Error, not an Exception, so the handler is expected to receive throwables of either
        // kind.
        Error error = new AssertionError("boom");
        CountDownLatch next = new CountDownLatch(1);

        executor.execute(() -> {
            throw error;
        });
        executor.execute(next::countDown);

        assertTrue(next.await(5, TimeUnit.SECONDS));
        assertEquals(List.of(error), handled);
        executor.shutdown();
    }

    @Test
    public void periodicTasksHandThrowableToHandlerAndRunAgain() throws Exception {
        List<Throwable> handled = new CopyOnWriteArrayList<>();
        SafeScheduledExecutor executor = new SafeScheduledExecutor(Executors.newSingleThreadScheduledExecutor(), handled::add);
        RuntimeException error = new IllegalStateException("boom");
        // A plain scheduled executor stops a periodic task after it throws, so each count reaching
        // zero needs at least one run after a failure.
        CountDownLatch rate = new CountDownLatch(2);
        CountDownLatch delay = new CountDownLatch(2);

        executor.scheduleAtFixedRate(() -> {
            rate.countDown();
            throw error;
        }, 0, 10, TimeUnit.MILLISECONDS);
        executor.scheduleWithFixedDelay(() -> {
            delay.countDown();
            throw error;
        }, 0, 10, TimeUnit.MILLISECONDS);

        assertTrue(rate.await(5, TimeUnit.SECONDS));
        assertTrue(delay.await(5, TimeUnit.SECONDS));
        assertTrue(handled.size() >= 2 && handled.stream().allMatch(t -> t == error));
        executor.shutdownNow();
    }
}
