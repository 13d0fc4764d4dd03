package c.a.h.d.i;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) remaining traffic of the logged-in user, in
 * bytes: a() the limit, d() the used traffic, e() what remains.
 */
public class e_2 {
    private final boolean unlimited;
    private final long limit;
    private final long used;
    private final long remaining;

    public e_2(boolean unlimited, long limit, long used, long remaining) {
        this.unlimited = unlimited;
        this.limit = limit;
        this.used = used;
        this.remaining = remaining;
    }

    public boolean isUnlimited() {
        return unlimited;
    }

    public long a() {
        return limit;
    }

    public long d() {
        return used;
    }

    public long e() {
        return remaining;
    }

    @Override
    public String toString() {
        return "RemainingTraffic{unlimited=" + unlimited + ", limit=" + limit + ", used=" + used
                + ", remaining=" + remaining + '}';
    }
}
