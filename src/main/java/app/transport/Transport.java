/*
 * Base for a tunnel transport: subclasses supply preparing, connecting, the name, the host and the
 * info, while the base keeps the listener list. The base sends status, traffic, extra and stop
 * notices to every registered listener. Disconnect, priority, index, command handling and
 * setConnectionState throw UnsupportedOperationException unless a subclass overrides them, so
 * callers must expect that from a subclass that leaves them as they are.
 */
package app.transport;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.vpn.core.transport.config.TunnelOptions;
import com.vpn.core.common.TunnelException;
import com.vpn.core.common.TransportStatus;
import com.vpn.core.api.data.ServerInfo;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class Transport {

    /**
     * Applies new tunnel options to the transport.
     *
     * Transports that do not support this throw {@link UnsupportedOperationException},
     * which this method does by default.
     *
     * @param options new tunnel options
     */
    public void setConnectionState(@NonNull TunnelOptions options) {
        throw new UnsupportedOperationException();
    }

    /**
     * The notify loops iterate over a snapshot of this copy-on-write list, so a listener may add
     * or remove listeners during a callback without a ConcurrentModificationException. The list
     * also accepts the same listener twice, and that listener is then notified twice.
     */
    @NonNull
    protected List<TransportListener> listeners = new CopyOnWriteArrayList<>();

    public abstract void prepare();

    public void addListener(@NonNull TransportListener listener) {
        listeners.add(listener);
    }

    public void removeListener(@NonNull TransportListener listener) {
        listeners.remove(listener);
    }

    public void onResume() {}

    @NonNull
    public abstract String getName();

    public void restoreState(@NonNull Bundle state) {}

    @NonNull
    public abstract TransportInfo getInfo();

    public int getPriority() {
        throw new UnsupportedOperationException();
    }

    public int getIndex(@NonNull String transportName) {
        throw new UnsupportedOperationException();
    }

    public boolean isConnectable() {
        return true;
    }

    public void disconnect() {throw new UnsupportedOperationException();}

    public abstract void connect(@NonNull TunnelOptions options, @NonNull TunnelFactory tunnelFactory) throws TunnelException;

    public void setOption(@NonNull String key,@NonNull String value) {
        // Default no-op implementation
    }

    @NonNull
    public List<ServerInfo> getServers() {
        return Collections.emptyList();
    }

    public void handleCommand(int command, @NonNull Bundle data) {
        throw new UnsupportedOperationException();
    }

    @NonNull
    public abstract String getHost();

    /**
     * Unlike the other notify methods this one is not final, so subclasses may change how stop
     * notices are sent.
     */
    public void notifyStopped() {
        for(TransportListener listener : listeners) {
            listener.onStopped();
        }
    }

    public final void notifyStatus(@NonNull TransportStatus status) {
        for(TransportListener listener : listeners) {
            listener.onStatus(status);
        }
    }

    public final void notifyExtra(@NonNull Parcelable extra) {
        for(TransportListener listener : listeners) {
            listener.onExtra(extra);
        }
    }

    public final void notifyTraffic(long rx, long tx) {
        for(TransportListener listener : listeners) {
            listener.onTraffic(rx, tx);
        }
    }
}
