/*
 * Checks three wrappers that pass calls on to a delegate through an executor: a transport
 * listener, a transport callback and a string dispatcher. Each test queues calls on a holding
 * executor, asserts the delegate saw nothing, then drains the queue and asserts the delegate got
 * every call in the order made.
 */
package app.transport;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import com.app.vpn.callbacks.Forwarder;
import com.vpn.core.ApiRequest;
import com.vpn.core.api.data.ApiResponse;
import com.vpn.core.common.TransportStatus;
import com.vpn.core.events.Event;
import com.vpn.core.transport.callbacks.TransportCallback;
import com.vpn.core.transport.config.TransportMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** The async wrappers hand each call to their executor and reach the delegate only when it runs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AsyncDeliveryTest {

    /** Holds tasks until run() is called. */
    static class QueueExecutor implements Executor {
        final List<Runnable> queued = new ArrayList<>();

        @Override
        public void execute(Runnable command) {
            // Only stores the task; nothing runs on the calling thread.
            queued.add(command);
        }

        void run() {
            // Runs tasks in the order queued; a task that queued another during this loop would
            // make it throw ConcurrentModificationException, so tasks here must not submit more.
            for (Runnable runnable : queued) {
                runnable.run();
            }
            // Clearing after the loop lets run() be called again without repeating old tasks.
            queued.clear();
        }
    }

    /**
     * JUnit builds a new test instance per test method, so each test starts with an empty queue.
     */
    final QueueExecutor executor = new QueueExecutor();

    @Test
    public void listenerDeliversOnExecutor() {
        TransportTest.RecordingListener delegate = new TransportTest.RecordingListener();
        AsyncTransportListener listener = new AsyncTransportListener(delegate, executor);
        Bundle extra = new Bundle();
        extra.putString("k", "v");

        listener.onTraffic(10, 20);
        listener.onStatus(new TransportStatus() {});
        listener.onExtra(extra);
        listener.onStopped();
        assertEquals(List.of(), delegate.calls);

        executor.run();
        // Each expected line is how RecordingListener writes the call; "extra v" comes from key
        // "k" in the bundle.
        assertEquals(List.of("traffic rx=10 tx=20", "status", "extra v", "stopped"), delegate.calls);
    }

    @Test
    public void callbackDeliversOnExecutor() {
        List<Object> received = new ArrayList<>();
        TransportCallback delegate = new TransportCallback() {
            // The request and its response are added as two entries, request first.
            @Override public void onRequest(ApiRequest request, ApiResponse response) { received.add(request); received.add(response); }
            @Override public void onEvent(Event event) { received.add(event); }
            @Override public void onMessage(TransportMessage message) { received.add(message); }
        };
        AsyncTransportCallback callback = new AsyncTransportCallback(executor, delegate);
        ApiRequest request = new ApiRequest() {};
        ApiResponse response = new ApiResponse() {};
        Event event = new Event() {};
        TransportMessage message = new TransportMessage() {};

        callback.onRequest(request, response);
        callback.onEvent(event);
        callback.onMessage(message);
        assertEquals(List.of(), received);

        executor.run();
        assertEquals(List.of(request, response, event, message), received);
    }

    @Test
    public void dispatcherDeliversOnExecutor() {
        List<String> received = new ArrayList<>();
        // The method reference makes each delivered string land in the list.
        Forwarder delegate = received::add;
        ExecutorDispatcher dispatcher = new ExecutorDispatcher(delegate, executor);

        dispatcher.deliver("a");
        dispatcher.deliver("b");
        assertEquals(List.of(), received);

        executor.run();
        assertEquals(List.of("a", "b"), received);
    }
}
