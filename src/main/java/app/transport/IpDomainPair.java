/*
 * Immutable value that pairs a server IP with its domain. It can be used as a map key, sent
 * between processes as a Parcel and exported as JSON. Equality, hashing and parcel order all use
 * the two fields, IP first.
 */
package app.transport;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.core.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

// Пара IP-адрес / домен
public class IpDomainPair implements Parcelable {

    @NonNull
    public static final String DURATION_KEY = "duration";

    @NonNull
    private final String ip;                            // IP-адрес

    @NonNull
    private final String domain;                        // Доменное имя


    // Конструктор по IP-адресу и домену
    public IpDomainPair(@NonNull String ip,
                        @NonNull String domain) {
        this.ip = ip;
        this.domain = domain;
    }

    @NonNull
    public JSONObject toJson() {
        // The domain goes under server_domain and the IP under server_ip; if a put throws, the
        // object is still returned with the keys added so far.
        JSONObject json = new JSONObject();
        try {
            json.put("server_domain", domain);
            json.put("server_ip", getIp());
        }catch (JSONException e){

        }
        return json;
    }

    // Возвращает имя хоста
    @NonNull
    public String getDomain() {
        return domain;
    }

    // Возвращаем IP
    @NonNull
    public String getIp() {
        return ip;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        IpDomainPair that = (IpDomainPair) obj;

        // Pairs are equal only when both IP and domain match; the getClass check keeps subclasses
        // from equalling this class.
        if (!ip.equals(that.ip)) {
            return false;
        }

        return domain.equals(that.domain);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals: an IP hash of 5 and a domain hash of 7 give 31*5+7 =
        // 162.
        int result = ip.hashCode();
        return 31 * result + domain.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "IpDomainPair{" +
                "ip='" + ip + '\'' +
                ", domain='" + domain + '\'' +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // IP is written before domain, and the Parcel constructor reads them in the same order, so
        // changing only one side swaps the fields.
        dest.writeString(ip);
        dest.writeString(domain);
    }

    public static final Creator<IpDomainPair> CREATOR = new Creator<IpDomainPair>() {
        @NonNull
        @Override
        public IpDomainPair createFromParcel(@NonNull Parcel src) {
            return new IpDomainPair(src);
        }

        @NonNull
        @Override
        public IpDomainPair[] newArray(int size) {
            return new IpDomainPair[size];
        }
    };

    public IpDomainPair(@NonNull Parcel src) {
        // Each readString result passes through StringUtils.ensure before it is stored in the
        // non-null fields.
        ip = StringUtils.ensure(src.readString());
        domain = StringUtils.ensure(src.readString());
    }
}
