/*
 * Wraps an Android VpnService.Builder so configuration calls can be chained: each setter forwards
 * its argument to the same builder and returns this wrapper. The wrapper keeps no values of its
 * own, so the wrapped builder, reachable through getBuilder, holds the whole configuration, and
 * calls made on it directly mix with calls made here.
 */
package app.transport;

import android.app.PendingIntent;
import android.net.VpnService;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.InetAddress;

/**
 * Chainable wrapper around a VpnService.Builder
 */
public class VpnConfigBuilder {
    /**
     * Changed in place by every setter below; getBuilder hands out this same instance.
     */
    private final @NonNull
    VpnService.Builder builder;

    public VpnConfigBuilder(@NonNull VpnService.Builder builder) {
        this.builder = builder;
    }

    /**
     * The String and InetAddress variants reach the matching VpnService.Builder overloads, which
     * throw IllegalArgumentException on an invalid address or prefix, such as a prefix of 33 for
     * an IPv4 address.
     */
    public @NonNull
    VpnConfigBuilder addAddress(@NonNull String address, int prefixLength) {
        builder.addAddress(address, prefixLength);
        return this;
    }

    public @NonNull
    VpnConfigBuilder addAddressByInet(@NonNull InetAddress address, int prefixLength) {
        builder.addAddress(address, prefixLength);
        return this;
    }

    public @NonNull
    VpnConfigBuilder addDnsServer(@NonNull String address) {
        builder.addDnsServer(address);
        return this;
    }

    public @NonNull
    VpnConfigBuilder addDnsServerByInet(@NonNull InetAddress address) {
        builder.addDnsServer(address);
        return this;
    }

    public @NonNull
    VpnConfigBuilder addRoute(@NonNull String address, int prefixLength) {
        builder.addRoute(address, prefixLength);
        return this;
    }

    public @NonNull
    VpnConfigBuilder addRouteByInet(@NonNull InetAddress address, int prefixLength) {
        builder.addRoute(address, prefixLength);
        return this;
    }

    public @NonNull
    VpnConfigBuilder addSearchDomain(@NonNull String domain) {
        builder.addSearchDomain(domain);
        return this;
    }

    /**
     * Gives access to the wrapped builder for calls this wrapper does not forward, such as
     * establish.
     */
    public @NonNull
    VpnService.Builder getBuilder() {
        return builder;
    }

    public @NonNull
    VpnConfigBuilder setConfigureIntent(@Nullable PendingIntent callback) {
        builder.setConfigureIntent(callback);
        return this;
    }

    public @NonNull
    VpnConfigBuilder setMtu(int mtu) {
        builder.setMtu(mtu);
        return this;
    }

    public @NonNull
    VpnConfigBuilder setSession(@NonNull String session) {
        builder.setSession(session);
        return this;
    }
}
