package c.a.p.s;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) error that carries a numeric code.
 */
public class v extends r {
    private final int code;

    public v(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
