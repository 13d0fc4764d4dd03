/*
 * Posts each traffic count, extra, stop notice and status change to the executor, which then
 * forwards it unchanged to the delegate listener. Callers never wait on the delegate's work. The
 * order in which notifications arrive is whatever the executor gives.
 */
package app.transport;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.vpn.core.common.TransportStatus;

import java.util.concurrent.Executor;

public class AsyncTransportListener implements TransportListener {
    @NonNull
    private final TransportListener delegate;
    @NonNull
    private final Executor executor;


    public AsyncTransportListener(@NonNull TransportListener delegate, @NonNull Executor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public void onTraffic(long rx, long tx) {
        executor.execute(() -> deliverTraffic(rx, tx));
    }

    private void deliverTraffic(long rx, long tx) {
        delegate.onTraffic(rx, tx);
    }

    @Override
    public void onExtra(@NonNull Parcelable extra) {
        executor.execute(() -> deliverExtra(extra));
    }

    private void deliverExtra(Parcelable msg) {
        delegate.onExtra(msg);
    }

    @Override
    public void onStopped() {
        // A method reference is enough here because onStopped has no arguments to capture.
        executor.execute(delegate::onStopped);
    }

    @Override
    public void onStatus(@NonNull TransportStatus status) {
        executor.execute(() -> deliverStatus(status));
    }

    private void deliverStatus(TransportStatus status) {
        delegate.onStatus(status);
    }
}
