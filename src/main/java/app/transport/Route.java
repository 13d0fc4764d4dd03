/*
 * Immutable route entry, an address string with an integer mask, that can be parceled between
 * processes and used in hash-based collections.
 */
package app.transport;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

// Маршрут: адрес и маска
public class Route implements Parcelable {

    @NonNull
    private final String route;                         // Адрес маршрута

    private final int mask;                             // Маска

    /**
     * Reads the address, then the mask, the same order in which writeToParcel writes them.
     */
    public Route(@NonNull Parcel src) {
        route = src.readString();
        mask = src.readInt();
    }

    public int getMask() {
        return mask;
    }

    @NonNull
    public String getRoute() {
        return route;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        Route route1 = (Route) obj;

        // Routes are equal only when both mask and address match; the cheap int comparison runs
        // first.
        if (mask != route1.mask) {
            return false;
        }

        return route.equals(route1.route);
    }

    @Override
    public int hashCode() {
        int result = route.hashCode();
        // Uses the same fields as equals: an address hash of 10 and a mask of 24 give 31*10+24 =
        // 334.
        return 31 * result + mask;
    }

    @NonNull
    @Override
    public String toString() {
        return "Route{" +
                "route='" + route + '\'' +
                ", mask=" + mask +
                '}';
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // This write order must stay in step with the Parcel constructor, or the fields are read
        // back wrongly.
        dest.writeString(route);
        dest.writeInt(mask);
    }

    public Route(@NonNull String route, int mask) {
        this.route = route;
        this.mask = mask;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Route> CREATOR = new Creator<Route>() {
        @NonNull
        @Override
        public Route createFromParcel(@NonNull Parcel src) {
            return new Route(src);
        }

        @NonNull
        @Override
        public Route[] newArray(int size) {
            return new Route[size];
        }
    };
}
