package c.a.p.s;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) base error, handed to every error callback.
 */
public class r extends RuntimeException {
    public r(String message) {
        super(message);
    }

    public r(String message, Throwable cause) {
        super(message, cause);
    }
}
