/*
 * Checks a transport that picks a concrete transport per connect from a factory, using the params
 * the parser resolves from the options. Built transports are kept and reused, and a null from the
 * factory throws InvalidTransportException and leaves none active. restoreState rebuilds the
 * stored transport whose id the parser reads from the bundle, and listeners follow whichever
 * transport is active. Fakes for the factory, parser and session store write into fields the tests
 * inspect.
 */
package app.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcelable;

import com.anchorfree.sdk.exceptions.InvalidTransportException;
import com.vpn.core.TransportFactory;
import com.vpn.core.api.data.Scheduler;
import com.vpn.core.common.TransportStatus;
import com.vpn.core.transport.connection.ConnectionParams;
import com.vpn.core.transport.config.TunnelOptions;
import com.vpn.sdk.ParamsParser;
import com.vpn.sdk.RedirectParams;
import com.vpn.sdk.SessionStore;
import com.vpn.sdk.TransportParams;
import bolts.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwitchableTransportTest {

    /** A transport that records what reaches it. */
    static class FakeTransport extends Transport {
        final String type;
        /**
         * Counts connect calls, so a test can tell reuse from a new connection on the same object.
         */
        int connects;
        /**
         * The last bundle passed to restoreState, to show the state reached the rebuilt transport.
         */
        Bundle restored;

        FakeTransport(String type) {
            this.type = type;
        }

        @Override public void prepare() {}
        @Override public String getName() { return type; }
        @Override public TransportInfo getInfo() { return TransportInfo.empty(); }
        @Override public String getHost() { return ""; }
        @Override public void connect(TunnelOptions options, TunnelFactory tunnelFactory) { connects++; }
        @Override public void restoreState(Bundle state) { restored = state; }
    }

    /** Options that carry the params the parser resolves them to. */
    static class Options implements TunnelOptions {
        final TransportParams params;

        Options(String id, String type) {
            params = new TransportParams(id, new TransportParams.Config(type));
        }
    }

    /**
     * Every transport the factory builds, in build order; tests index into it by creation.
     */
    final List<FakeTransport> created = new ArrayList<>();
    final List<TransportParams> stored = new ArrayList<>();
    /**
     * The id the fake parser returns for any bundle; tests set it before restoreState.
     */
    String savedTransport = "";

    // Builds a transport for every type except "none"
    final TransportFactory factory = (type, io, callback, connectionParams) -> {
        // Returning null here is what drives the InvalidTransportException case.
        if (type.equals("none")) {
            return null;
        }
        FakeTransport transport = new FakeTransport(type);
        created.add(transport);
        return transport;
    };

    final ParamsParser parser = new ParamsParser() {
        @Override
        public RedirectParams parse(Bundle state) {
            return new RedirectParams(new RedirectParams.Settings(savedTransport));
        }

        @Override
        public TransportParams resolve(TunnelOptions options) {
            // The cast means only Options may be passed to connect in these tests.
            return ((Options) options).params;
        }
    };

    /**
     * Returns a completed task over the live list, so entries a test adds before restoreState are
     * seen.
     */
    final SessionStore store = () -> Task.forResult(stored);

    final SwitchableTransport transport = new SwitchableTransport(factory, parser, store, new ConnectionParams() {},
            new Scheduler() {}, new Scheduler() {});

    @Test
    public void connectSelectsPerConnectAndReusesCachedTransport() throws Exception {
        // The tunnel factory is null; FakeTransport.connect ignores it.
        transport.connect(new Options("hydra", "hydra-type"), null);
        FakeTransport hydra = created.get(0);
        transport.connect(new Options("openvpn", "openvpn-type"), null);
        FakeTransport openvpn = created.get(1);
        // The field is read directly, as the test shares the package.
        assertSame(openvpn, transport.activeTransport);

        transport.connect(new Options("hydra", "hydra-type"), null);
        assertSame(hydra, transport.activeTransport);
        // The third connect reuses the first hydra transport: no third one is built and hydra's
        // count reaches 2.
        assertEquals(2, created.size());
        assertEquals(2, hydra.connects);
        assertEquals(1, openvpn.connects);
        // The name reported is the active transport's, which the fake sets to its type.
        assertEquals("hydra-type", transport.getName());
    }

    @Test
    public void connectThrowsWhenFactoryGivesNoTransport() throws Exception {
        transport.connect(new Options("hydra", "hydra-type"), null);
        try {
            transport.connect(new Options("broken", "none"), null);
            fail();
        } catch (InvalidTransportException expected) {
            // the failed selection leaves no transport active
        }
        assertNull(transport.activeTransport);
        // With no transport active the name is empty, and hydra's single connect shows the failed
        // call did not reach it.
        assertEquals("", transport.getName());
        assertEquals(1, created.get(0).connects);
    }

    @Test
    public void restoreStateRestoresTheMatchingStoredTransport() {
        stored.addAll(Arrays.asList(
                new TransportParams("hydra", new TransportParams.Config("hydra-type")),
                new TransportParams("openvpn", new TransportParams.Config("openvpn-type"))));
        Bundle state = new Bundle();

        // No stored params have id "wireguard", so nothing is built and nothing becomes active.
        savedTransport = "wireguard";
        transport.restoreState(state);
        assertEquals(0, created.size());
        assertNull(transport.activeTransport);

        savedTransport = "openvpn";
        // "openvpn" matches the second stored entry, so the factory gets its type and the new
        // transport receives the same bundle.
        transport.restoreState(state);
        assertEquals(1, created.size());
        assertEquals("openvpn-type", created.get(0).type);
        assertSame(created.get(0), transport.activeTransport);
        assertSame(state, created.get(0).restored);
    }

    @Test
    public void listenersFollowTheActiveTransport() throws Exception {
        List<String> heard = new ArrayList<>();
        TransportListener listener = new TransportListener() {
            @Override public void onTraffic(long rx, long tx) { heard.add(rx + "/" + tx); }
            @Override public void onExtra(Parcelable extra) {}
            @Override public void onStopped() {}
            @Override public void onStatus(TransportStatus status) {}
        };
        transport.addListener(listener);
        transport.connect(new Options("hydra", "hydra-type"), null);
        created.get(0).notifyTraffic(1, 2);
        transport.connect(new Options("openvpn", "openvpn-type"), null);
        created.get(0).notifyTraffic(3, 4);
        created.get(1).notifyTraffic(5, 6);
        transport.removeListener(listener);
        created.get(1).notifyTraffic(7, 8);
        assertEquals(Arrays.asList("1/2", "5/6"), heard);
    }
}
