/*
 * Holds a domain name and the addresses resolved for it, and can travel in a Parcel. Both
 * constructors copy the addresses into the object's own list. Equality and hashing use the domain
 * and the address list in order. writeToParcel and the Parcel constructor must keep the same field
 * order: the domain string first, then the string list.
 */
package app.transport;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ConnectionInfo implements Parcelable {
    @NonNull
    private final String domain;
    @NonNull
    private final List<String> ips = new ArrayList<>();

    public ConnectionInfo(@NonNull String domain, @NonNull List<String> ips) {
        this.domain = domain;
        this.ips.addAll(ips);
    }

    @NonNull
    public String getDomain() {
        return domain;
    }

    @NonNull
    public String getFirstIp() {
        // An empty address list gives the empty string, not null.
        if (ips.isEmpty()) {
            return "";
        } else {
            return ips.get(0);
        }
    }

    @NonNull
    public List<String> getIps() {
        // Returns the internal list itself, so changes made through it change this object, its
        // equals result and its hashCode.
        return ips;
    }

    @NonNull
    public List<IpDomainPair > getEntries() {
        List<IpDomainPair > pairs = new ArrayList<>(ips.size());

        for (int i = 0; i < ips.size(); i++) {
            pairs.add(new IpDomainPair(ips.get(i), domain));
        }
        // A domain with no addresses still gives one entry with an empty IP. Domain "example.com"
        // with no IPs yields one pair ("", "example.com"), while an empty domain with no IPs
        // yields an empty list.
        if (pairs.isEmpty() && domain.length() != 0) {
            pairs.add(new IpDomainPair("", domain));
        }
        return pairs;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ConnectionInfo that = (ConnectionInfo) o;

        if (!domain.equals(that.domain)) return false;
        return ips.equals(that.ips);
    }

    @Override
    public int hashCode() {
        int result = domain.hashCode();
        result = 31 * result + ips.hashCode();
        return result;
    }

    public static final Creator<ConnectionInfo> CREATOR = new Creator<ConnectionInfo>() {
        @Override
        @NonNull
        public ConnectionInfo createFromParcel(@NonNull Parcel in) {
            return new ConnectionInfo(in);
        }

        @Override
        @NonNull
        public ConnectionInfo[] newArray(int size) {
            return new ConnectionInfo[size];
        }
    };

    @NonNull
    @Override
    public String toString() {
        return "ConnectionInfo{" +
                "domain='" + domain + '\'' +
                ", ips=" + ips +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(domain);
        dest.writeStringList(ips);
    }

    public ConnectionInfo(@NonNull Parcel in) {
        domain = in.readString();
        ips.addAll(in.createStringArrayList());
    }
}
