package c.a.l;

import android.os.Handler;
import android.os.Looper;

import app.transport.r2;
import c.a.p.p.b_2;
import c.a.p.p.c_2;
import c.a.p.p.h_2;
import c.a.p.p.k;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.UnifiedSDKConfig;

import java.util.List;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) entry point. i builds the client (a8) that g
 * returns; z completes once the transports are registered; w (notification settings) and u (log
 * level) have nothing to act on here;
 * a and s add and remove VPN state listeners, c and q traffic listeners; n reads the VPN state.
 */
public class y7 {
    private static a8 client;

    /**
     * Replaces the client, so each application start begins logged out, idle and without
     * listeners.
     */
    public static a8 i(ClientInfo clientInfo, UnifiedSDKConfig config) {
        if (client != null) {
            client.release();
        }
        client = new a8(clientInfo);
        return client;
    }

    public static a8 g() {
        return client;
    }

    public static void z(List<x7> capabilities, c_2 callback) {
        new Handler(Looper.getMainLooper()).post(callback::complete);
    }

    public static void w(NotificationConfig config) {
    }

    public static void u(int level) {
    }

    /**
     * Answers at once, on the caller's thread (the main one), with the state the client holds.
     */
    public static void n(b_2<r2> callback) {
        callback.b(client.state);
    }

    public static void a(h_2 listener) {
        client.stateListeners.add(listener);
    }

    public static void s(h_2 listener) {
        client.stateListeners.remove(listener);
    }

    public static void c(k listener) {
        client.trafficListeners.add(listener);
    }

    public static void q(k listener) {
        client.trafficListeners.remove(listener);
    }
}
