package c.a.h.d.i;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) login result: b() the subscriber, whose i() is
 * the user id.
 */
public class g_2 {
    private final a_3 subscriber;

    public g_2(long id) {
        this.subscriber = new a_3(id);
    }

    public a_3 b() {
        return subscriber;
    }

    @Override
    public String toString() {
        return "User{id=" + subscriber.i() + '}';
    }

    /**
     * The subscriber of the login result.
     */
    public static class a_3 {
        private final long id;

        public a_3(long id) {
            this.id = id;
        }

        public long i() {
            return id;
        }
    }
}
