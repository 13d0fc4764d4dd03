/*
 * Presents several concrete transports as one. Each connect turns the tunnel options into
 * transport parameters, picks or creates the matching transport, caches it by transport id and
 * forwards the call to it. The chosen transport is kept in activeTransport, and every other
 * operation delegates to it. When none is selected, each operation gives a neutral value or does
 * nothing, where the base class would throw for several of them. Listeners registered here follow
 * whichever transport is active, and restoreState rebuilds the selection from a saved Bundle using
 * the stored transport list.
 */
package app.transport;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bolts.Task;
import com.vpn.sdk.SessionStore;
import com.vpn.sdk.RedirectParams;
import com.vpn.sdk.ParamsParser;
import com.vpn.sdk.TransportParams;
import com.vpn.core.logging.ErrorHandler;
import com.vpn.core.transport.config.TunnelOptions;
import com.vpn.core.transport.connection.ConnectionParams;
import com.vpn.core.TransportFactory;
import com.vpn.core.common.TunnelException;
import com.vpn.core.api.data.ServerInfo;
import com.vpn.core.api.data.Scheduler;

import com.anchorfree.sdk.exceptions.InvalidTransportException;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SwitchableTransport extends Transport {
    @Nullable
    public Transport activeTransport = null;
    @NonNull
    private final TransportFactory factory;
    @NonNull
    private final SessionStore sessionStore;
    @NonNull
    private final ConnectionParams connectionParams;
    @NonNull
    private final Scheduler ioExecutor;
    @NonNull
    private final Scheduler callbackExecutor;

    @NonNull
    private Map<String, Transport> transports = new HashMap<>();

    @NonNull
    private static final ErrorHandler LOG = ErrorHandler.create("SwitchableTransport");

    @NonNull
    private ParamsParser paramsParser;

    public SwitchableTransport(@NonNull TransportFactory factory,
                               @NonNull ParamsParser paramsParser,
                               @NonNull SessionStore sessionStore,
                               @NonNull ConnectionParams connectionParams,
                               @NonNull Scheduler ioExecutor,
                               @NonNull Scheduler callbackExecutor) {
        this.factory = factory;
        this.paramsParser = paramsParser;
        this.connectionParams = connectionParams;
        this.sessionStore = sessionStore;
        this.ioExecutor = ioExecutor;
        this.callbackExecutor = callbackExecutor;
    }

    /**
     * Reuses the cached transport for this id; only creates one through the factory on a miss. A
     * null factory result is not cached, so the next call tries to create it again, and
     * activeTransport stays null. The listeners move from the previous transport to the new one.
     */
    private void selectTransport(@NonNull TransportParams params) {
        Transport previous = activeTransport;
        activeTransport = transports.get(params.getTransportId());

        if (activeTransport == null) {
            activeTransport = factory.create(params.getConfig().getType(), ioExecutor, callbackExecutor, connectionParams);
            if (activeTransport != null) {
                transports.put(params.getTransportId(), activeTransport);
            }
        }
        // Listeners move only when the selected instance changes; selecting the same instance
        // again would otherwise register each listener on it a second time. When the new selection
        // is null, the listeners are only detached from the previous transport.
        if (previous != activeTransport) {
            for (TransportListener listener : listeners) {
                if (previous != null) {
                    previous.removeListener(listener);
                }
                if (activeTransport != null) {
                    activeTransport.addListener(listener);
                }
            }
        }
    }

    @Override
    public void restoreState(@NonNull Bundle state) {
        try {
            final RedirectParams redirectParams = paramsParser.parse(state);
            final Task<List<TransportParams>> task = sessionStore.loadTransports();
            // Blocks the calling thread until the stored transport list has loaded, so
            // restoreState does not return before that load finishes.
            task.waitForCompletion();
            final List<TransportParams> values = task.getResult();
            if (values != null) {
                for (TransportParams params : values) {
                    // Matches on the transport id named in the parsed redirect settings. Only the
                    // first match is selected and restored; with no match, or a null list, the
                    // current selection stays as it was.
                    if (params.getTransportId().equals(redirectParams.getSettings().getTransport())) {
                        selectTransport(params);
                        if (activeTransport != null) {
                            activeTransport.restoreState(state);
                        }
                        return;
                    }
                }
            }
        } catch (Throwable t) {
            LOG.error(t);
        }
    }

    @Override
    public int getPriority() {
        // This getter and the ones below answer from the active transport, or give 0, an empty
        // string, an empty list or TransportInfo.empty() when none is selected.
        return activeTransport != null ? activeTransport.getPriority() : 0;
    }

    @Override
    public int getIndex(@NonNull String transportName) {
        return activeTransport != null ? activeTransport.getIndex(transportName) : 0;
    }

    @Override
    public void connect(@NonNull TunnelOptions options, @NonNull TunnelFactory tunnelFactory) throws TunnelException {
        // Selection runs on every connect, so the options pick the transport each time. If the
        // factory cannot build the resolved type, InvalidTransportException is thrown before any
        // connect attempt.
        TransportParams params = paramsParser.resolve(options);
        selectTransport(params);

        if (activeTransport == null) {
            throw new InvalidTransportException();
        }

        activeTransport.connect(options, tunnelFactory);
    }

    @Override
    public void setConnectionState(@NonNull TunnelOptions transportOptions) {
        if (activeTransport != null) {
            activeTransport.setConnectionState(transportOptions);
        }
    }

    @Override
    public void prepare() {
        if (activeTransport != null) {
            activeTransport.prepare();
        }
    }

    @NonNull
    @Override
    public String getName() {
        return activeTransport != null ? activeTransport.getName() : "";
    }

    @NonNull
    @Override
    public List<ServerInfo> getServers() {
        return activeTransport != null ? activeTransport.getServers() : Collections.emptyList();
    }

    @Override
    public void setOption(@NonNull String key, @NonNull String value) {
        if (activeTransport != null) {
            activeTransport.setOption(key, value);
        }
    }

    @NonNull
    @Override
    public String getHost() {
        return activeTransport != null ? activeTransport.getHost() : "";
    }

    @NonNull
    @Override
    public TransportInfo getInfo() {
        return activeTransport != null ? activeTransport.getInfo() : TransportInfo.empty();
    }

    /**
     * Listeners are kept in the base list and registered on the active transport, also on one
     * selected later.
     */
    @Override
    public void addListener(@NonNull TransportListener listener) {
        super.addListener(listener);
        if (activeTransport != null) {
            activeTransport.addListener(listener);
        }
    }

    @Override
    public void removeListener(@NonNull TransportListener listener) {
        // Removing the listener from the base list as well keeps later selections from attaching
        // it to a newly chosen transport.
        super.removeListener(listener);
        if (activeTransport != null) {
            activeTransport.removeListener(listener);
        }
    }


    @Override
    public void disconnect() {
        // With no active transport this does nothing, whereas the base implementation throws
        // UnsupportedOperationException.
        if (activeTransport != null) {
            activeTransport.disconnect();
        }
    }

    @Override
    public void onResume() {
        if (activeTransport != null) {
            activeTransport.onResume();
        }
    }

    @Override
    public void handleCommand(int command, @NonNull Bundle data) {
        if (activeTransport != null) {
            activeTransport.handleCommand(command, data);
        }
    }
}
