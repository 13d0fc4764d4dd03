/*
 * Checks that route, IP-domain pair, connection info and traffic count values come back equal
 * after being written to a parcel and read through their creators. It also checks that null
 * strings read back as empty, and how connection info expands into IP-domain pairs.
 */
package app.transport;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParcelRoundTripTest {

    /** Writes the value to a parcel and reads it back through the creator. */
    static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            // Rewinds so the creator reads from the first written byte.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            // Recycled in finally so the parcel returns to its pool even if writing or reading
            // throws.
            parcel.recycle();
        }
    }

    @Test
    public void valuesSurviveParcel() {
        Route route = roundTrip(new Route("10.0.0.0", 8), Route.CREATOR);
        assertEquals("10.0.0.0", route.getRoute());
        assertEquals(8, route.getMask());

        IpDomainPair pair = roundTrip(new IpDomainPair("1.2.3.4", "example.org"), IpDomainPair.CREATOR);
        assertEquals("1.2.3.4", pair.getIp());
        assertEquals("example.org", pair.getDomain());

        ConnectionInfo info = roundTrip(new ConnectionInfo("example.org", Arrays.asList("1.1.1.1", "2.2.2.2")), ConnectionInfo.CREATOR);
        // Compared with a freshly built equal value rather than field by field.
        assertEquals(new ConnectionInfo("example.org", Arrays.asList("1.1.1.1", "2.2.2.2")), info);

        TrafficStats stats = roundTrip(new TrafficStats(5, 7), TrafficStats.CREATOR);
        assertEquals(5, stats.getBytesTx());
        assertEquals(7, stats.getBytesRx());
    }

    @Test
    public void missingPairStringsReadAsEmpty() {
        Parcel parcel = Parcel.obtain();
        // Writes two null strings where the creator expects the pair's two strings; both are read
        // back as empty.
        parcel.writeString(null);
        parcel.writeString(null);
        parcel.setDataPosition(0);
        IpDomainPair pair = IpDomainPair.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(new IpDomainPair("", ""), pair);
    }

    @Test
    public void connectionInfoEntries() {
        // One pair per IP, in list order, each carrying the shared domain.
        List<IpDomainPair> entries = new ConnectionInfo("example.org", Arrays.asList("1.1.1.1", "2.2.2.2")).getEntries();
        assertEquals(Arrays.asList(new IpDomainPair("1.1.1.1", "example.org"), new IpDomainPair("2.2.2.2", "example.org")), entries);

        List<String> noIps = Collections.emptyList();
        // With no IPs but a domain, one pair with an empty IP still results; with neither, the
        // list is empty.
        assertEquals(Collections.singletonList(new IpDomainPair("", "example.org")), new ConnectionInfo("example.org", noIps).getEntries());
        assertEquals(Collections.emptyList(), new ConnectionInfo("", noIps).getEntries());
    }
}
