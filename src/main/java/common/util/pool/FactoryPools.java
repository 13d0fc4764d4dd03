package common.util.pool;

import android.util.Log;

import b.b.j0;
import b.k.p.h_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides factories for {@link h_2.a_2}.
 */
public final class FactoryPools {
    /**
     * This is the default capacity for list pools made by f, which is 20.
     */
    private static final int b = 20;
    private static final String a = "FactoryPools";

    /**
     * One shared resetter that ignores its argument, so it can serve pools of any type.
     */
    private static final g_2<Object> c = new g_2<Object>() {
        @Override
        public void a(@j0 Object object) {
            // Do nothing.
        }
    };

    /**
     * An interface that can be used to create poolable resources.
     *
     * @param <T> The type of resource that can be created.
     */
    public interface d_2<T> {
        /**
         * Returns a new instance of the resource the implementing class is responsible for creating.
         */
        T a();
    }

    /**
     * An interface for objects that should be reset when released back into a resource pool.
     */
    public interface g_2<T> {
        /**
         * Resets the given object to a clean state so that it can be used again.
         *
         * @param object The reusable object that should be reset.
         */
        void a(@j0 T object);
    }

    /**
     * An interface for pooled objects that track whether they have been released.
     */
    public interface f_2 {
        /**
         * Returns the helper that records whether this object is currently released to the pool.
         */
        @j0
        c_2 n();
    }

    /**
     * An implementation of {@link h_2.a_2} that creates new objects with a {@link d_2} when the
     * delegate pool is empty and resets objects with a {@link g_2} when they are released.
     *
     * @param <T> The type of resource this pool allows.
     */
    public static final class e_2<T> implements h_2.a_2<T> {
        private final h_2.a_2<T> c;
        private final d_2<T> a;
        private final g_2<T> b;

        /**
         * @param pool     A pool to delegate reads to.
         * @param factory  A non-null factory used when the pool returns null in {@link e_2#b()}.
         * @param resetter Resets objects before they are released to the pool.
         */
        public e_2(@j0 h_2.a_2<T> pool, @j0 d_2<T> factory, @j0 g_2<T> resetter) {
            this.c = pool;
            this.a = factory;
            this.b = resetter;
        }

        @Override
        public T b() {
            // A null result means the delegate had nothing to hand out, so the factory makes a new
            // instance.
            T result = c.b();
            if (result == null) {
                result = a.a();
                // The check is made first, so the message string is only built when verbose
                // logging is on.
                if (Log.isLoggable(FactoryPools.a, Log.VERBOSE)) {
                    Log.v(FactoryPools.a, "Created new " + result.getClass());
                }
            }
            // The instance is marked in use, so its tracker's c() passes until it is released
            // again.
            if (result instanceof f_2) {
                ((f_2) result).n().b(false);
            }
            return result;
        }

        @Override
        public boolean a(@j0 T instance) {
            // The released flag is set and the reset runs before the delegate gets the instance,
            // whatever the delegate then returns.
            if (instance instanceof f_2) {
                ((f_2) instance).n().b(true);
            }
            b.a(instance);
            return c.a(instance);
        }
    }

    /**
     * This is a static holder, never instantiated.
     */
    private FactoryPools() {
    }

    /**
     * Returns a pool of bounded size backed by {@link h_2.b_2} that uses a factory to create new
     * instances when there are no instances left in the pool.
     *
     * @param size The maximum pool size.
     * @param factory A factory to create new instances once there are not enough instances left in
     *                the pool.
     * @param <T> The type of {@link f_2} to produce.
     */
    public static @j0 <T extends f_2> h_2.a_2<T>
    d(int size, @j0 d_2<T> factory) {
        // Pools from here only toggle the released flag. They never reset the object's state.
        return a(new h_2.b_2<T>(size), factory);
    }

    /**
     * Returns a pool of bounded size backed by {@link h_2.c_2} that uses a factory to create new
     * instances when there are no instances left in the pool.
     *
     * @param size The maximum pool size.
     * @param factory A factory to create new instances once there are not enough instances left in
     *                the pool.
     * @param <T> The type of {@link f_2} to produce.
     */
    public static @j0 <T extends f_2> h_2.a_2<T>
    e(int size, @j0 d_2<T> factory) {
        return a(new h_2.c_2<T>(size), factory);
    }

    /**
     * Returns a pool of {@link List} objects with the default maximum size of 20.
     *
     * <p>The returned lists must not be referenced outside of the pool once they are released.
     *
     * @param <T> The type of element in the returned list.
     */
    public static <T> @j0 h_2.a_2<List<T>> f() {
        return g(b);
    }

    /**
     * Returns a {@link h_2.c_2} of {@link List} objects of the given maximum size.
     *
     * <p>The returned lists must not be referenced outside of the pool once they are released.
     * Lists are cleared when they are released.
     *
     * @param <T> The type of element in the returned list.
     * @param maxPoolSize The maximum number of {@link List} objects that will be stored in the pool.
     */
    public static <T> @j0 h_2.a_2<List<T>> g(int maxPoolSize) {
        // Lists are emptied on release, so a list handed back keeps no references to its elements.
        // A caller still holding it would see it cleared and reused.
        return b(new h_2.c_2<List<T>>(maxPoolSize),
                new d_2<List<T>>() {
                    @Override
                    public @j0 List<T> a() {
                        return new ArrayList<>();
                    }
                },
                new g_2<List<T>>() {
                    @Override
                    public void a(@j0 List<T> object) {
                        object.clear();
                    }
                });
    }

    private static <T extends f_2> h_2.a_2<T> a(
                                                                     @j0 h_2.a_2<T> pool, @j0 d_2<T> factory) {
        // The shared no-op resetter is used, so f_2 objects rely only on their tracker.
        return b(pool, factory, FactoryPools.<T>c());
    }

    private static <T> h_2.a_2<T> b(
                                                                @j0 h_2.a_2<T> pool,
                                                                @j0 d_2<T> factory,
                                                                @j0 g_2<T> resetter) {
        return new e_2<>(pool, factory, resetter);
    }

    private static <T> g_2<T> c() {
        // This unchecked cast holds for any T because the resetter never touches the object.
        return (g_2<T>) c;
    }
}
