/*
 * Immutable pair of received and transmitted byte counts that can be passed in a Parcel.
 */
package app.transport;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class TrafficStats implements Parcelable {

    private final long bytesRx;
    private final long bytesTx;

    public long getBytesRx() {
        return bytesRx;
    }

    public long getBytesTx() {
        return bytesTx;
    }

    public static final Creator<TrafficStats> CREATOR = new Creator<TrafficStats>() {
        @Override
        public TrafficStats createFromParcel(@NonNull Parcel in) {
            return new TrafficStats(in);
        }

        @Override
        public TrafficStats[] newArray(int size) {
            return new TrafficStats[size];
        }
    };

    /**
     * Transmitted bytes come first, then received bytes: new TrafficStats(10, 20) gives
     * getBytesTx() 10 and getBytesRx() 20.
     */
    public TrafficStats(long bytesTx, long bytesRx) {
        this.bytesRx = bytesRx;
        this.bytesTx = bytesTx;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    @Override
    public String toString() {
        return "TrafficStats{" +
                "bytesRx=" + bytesRx +
                ", bytesTx=" + bytesTx +
                '}';
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Writes received bytes, then transmitted bytes. The Parcel constructor reads them back in
        // that same order, so the two must change together.
        dest.writeLong(bytesRx);
        dest.writeLong(bytesTx);
    }

    public TrafficStats(@NonNull Parcel in) {
        bytesRx = in.readLong();
        bytesTx = in.readLong();
    }
}
