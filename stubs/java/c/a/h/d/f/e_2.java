package c.a.h.d.f;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) country entry of the backend's country list:
 * a() is the country code.
 */
public class e_2 {
    private final String country;

    public e_2(String country) {
        this.country = country;
    }

    public String a() {
        return country;
    }
}
