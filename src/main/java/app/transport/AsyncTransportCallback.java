/*
 * Wraps another TransportCallback so that each request, event and message is handed to the
 * executor instead of being delivered on the calling thread. The delegate then gets the same
 * arguments on whatever thread the executor uses. Each call returns once the task is queued, so
 * delivery order and timing depend on the executor.
 */
package app.transport;

import androidx.annotation.NonNull;

import com.vpn.core.transport.callbacks.TransportCallback;
import com.vpn.core.transport.config.TransportMessage;
import com.vpn.core.ApiRequest;
import com.vpn.core.api.data.ApiResponse;
import com.vpn.core.events.Event;

import java.util.concurrent.Executor;

/**
 * Implementation of {@link TransportCallback} which defers callbacks to
 * a client-specified Executor.
 */
public class AsyncTransportCallback implements TransportCallback {
	@NonNull
	private final Executor executor;
	@NonNull
	private final TransportCallback delegate;

	public AsyncTransportCallback(@NonNull Executor executor, @NonNull TransportCallback delegate) {
		this.executor = executor;
		this.delegate = delegate;
	}

	private void deliverMessage(TransportMessage message) {
		delegate.onMessage(message);
	}

	private void deliverEvent(Event event) {
		delegate.onEvent(event);
	}

	private void deliverRequest(ApiRequest request, ApiResponse response) {
		delegate.onRequest(request, response);
	}

	@Override
	public void onRequest(@NonNull ApiRequest request, @NonNull ApiResponse response) {
		// The lambda captures both arguments, so the delegate sees exactly this request and
		// response pair even when delivery happens later.
		executor.execute(() -> deliverRequest(request, response));
	}

	@Override
	public void onEvent(@NonNull Event event) {
		executor.execute(() -> deliverEvent(event));
	}

	@Override
	public void onMessage(@NonNull TransportMessage message) {
		executor.execute(() -> deliverMessage(message));
	}
}
