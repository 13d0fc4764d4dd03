package c.a.h.d.f;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) country entry of the backend's country list:
 * a() is the country code.
 */
public class e_2 {
    private final String country;
    private final int servers;

    public e_2(String country, int servers) {
        this.country = country;
        this.servers = servers;
    }

    public String a() {
        return country;
    }
}
