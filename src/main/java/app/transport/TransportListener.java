package app.transport;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.vpn.core.common.TransportStatus;

/**
 * Interface which can be implemented to receive updates from
 * {@link Transport}.
 **/

public interface TransportListener {
	/**
	 * rx is received bytes and tx is transmitted bytes, in that order.
	 */
	void onTraffic(long rx, long tx);
	void onExtra(@NonNull Parcelable extra);
	void onStopped();
	void onStatus(@NonNull TransportStatus status);
}
