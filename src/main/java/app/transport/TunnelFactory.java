package app.transport;

import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vpn.core.transport.config.TunnelOptions;
import com.vpn.core.common.TunnelException;
import com.vpn.app.exceptions.StatusException;

/**
 * Client that performs VPN establish
 */
public interface TunnelFactory {
    /**
     * Creates a config builder for the given tunnel options
     */
    @NonNull
    VpnConfigBuilder newBuilder(@NonNull TunnelOptions options);

    /**
     * Creates a parcel filedescriptor for the tunnel to use
     */
    @Nullable
    ParcelFileDescriptor establish(@NonNull VpnConfigBuilder config) throws TunnelException;

    /**
     * Returns the current status
     */
    int getStatus() throws StatusException;
}
