/*
 * Checks the base transport's listener list. Every notify method reaches each registered listener
 * in turn, a removed listener hears nothing, and a listener may remove itself while being notified
 * without disturbing the others.
 */
package app.transport;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcelable;

import com.vpn.core.common.TransportStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransportTest {

    /** Records every call as a line of text. */
    static class RecordingListener implements TransportListener {
        final List<String> calls = new ArrayList<>();

        @Override public void onTraffic(long rx, long tx) { calls.add("traffic rx=" + rx + " tx=" + tx); }
        /**
         * Casts the extra to Bundle and reads key "k", so only Bundles may be passed to onExtra
         * here.
         */
        @Override public void onExtra(Parcelable extra) { calls.add("extra " + ((Bundle) extra).getString("k")); }
        @Override public void onStopped() { calls.add("stopped"); }
        @Override public void onStatus(TransportStatus status) { calls.add("status"); }
    }

    /**
     * A minimal subclass, so the notify and listener methods under test are the base class's own.
     */
    final Transport transport = new SwitchableTransportTest.FakeTransport("t");

    @Test
    public void notifyReachesEveryRegisteredListener() {
        RecordingListener first = new RecordingListener();
        RecordingListener second = new RecordingListener();
        RecordingListener removed = new RecordingListener();
        transport.addListener(first);
        transport.addListener(removed);
        transport.addListener(second);
        // Removing the middle listener of three must leave the first and third registered.
        transport.removeListener(removed);

        Bundle extra = new Bundle();
        extra.putString("k", "v");
        transport.notifyTraffic(10, 20);
        transport.notifyStatus(new TransportStatus() {});
        transport.notifyExtra(extra);
        transport.notifyStopped();

        // All four notify calls arrive in order, one line each.
        List<String> expected = List.of("traffic rx=10 tx=20", "status", "extra v", "stopped");
        assertEquals(expected, first.calls);
        assertEquals(expected, second.calls);
        assertEquals(List.of(), removed.calls);
    }

    @Test
    public void listenerMayRemoveItselfWhileNotified() {
        RecordingListener after = new RecordingListener();
        RecordingListener once = new RecordingListener() {
            @Override
            public void onStopped() {
                super.onStopped();
                // Unregisters itself from inside the callback, while the transport is still going
                // over its listeners.
                transport.removeListener(this);
            }
        };
        transport.addListener(once);
        transport.addListener(after);

        transport.notifyStopped();
        transport.notifyStopped();

        // Trace: the first notify reaches both, and once removes itself; the second reaches only
        // after, which the removal must not skip.
        assertEquals(List.of("stopped"), once.calls);
        assertEquals(List.of("stopped", "stopped"), after.calls);
    }
}
