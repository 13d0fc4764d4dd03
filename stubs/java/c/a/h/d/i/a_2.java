package c.a.h.d.i;

import c.a.h.d.f.e_2;

import java.util.List;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) list of available countries.
 */
public class a_2 {
    private final List<e_2> countries;

    public a_2(List<e_2> countries) {
        this.countries = countries;
    }

    public List<e_2> a() {
        return countries;
    }
}
