package common.util.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides factories for {@link Pools.Pool}.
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
        public void a(@NonNull Object object) {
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
        void a(@NonNull T object);
    }

    /**
     * An interface for pooled objects that track whether they have been released.
     */
    public interface f_2 {
        /**
         * Returns the helper that records whether this object is currently released to the pool.
         */
        @NonNull
        c_2 n();
    }

    /**
     * An implementation of {@link Pools.Pool} that creates new objects with a {@link d_2} when the
     * delegate pool is empty and resets objects with a {@link g_2} when they are released.
     *
     * @param <T> The type of resource this pool allows.
     */
    public static final class e_2<T> implements Pools.Pool<T> {
        private final Pools.Pool<T> c;
        private final d_2<T> a;
        private final g_2<T> b;

        /**
         * @param pool     A pool to delegate reads to.
         * @param factory  A non-null factory used when the pool returns null in {@link e_2#acquire()}.
         * @param resetter Resets objects before they are released to the pool.
         */
        public e_2(@NonNull Pools.Pool<T> pool, @NonNull d_2<T> factory, @NonNull g_2<T> resetter) {
            this.c = pool;
            this.a = factory;
            this.b = resetter;
        }

        @Override
        public T acquire() {
            // A null result means the delegate had nothing to hand out, so the factory makes a new
            // instance.
            T result = c.acquire();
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
        public boolean release(@NonNull T instance) {
            // The released flag is set and the reset runs before the delegate gets the instance,
            // whatever the delegate then returns.
            if (instance instanceof f_2) {
                ((f_2) instance).n().b(true);
            }
            b.a(instance);
            return c.release(instance);
        }
    }

    /**
     * This is a static holder, never instantiated.
     */
    private FactoryPools() {
    }

    /**
     * Returns a pool of bounded size backed by {@link Pools.SimplePool} that uses a factory to create new
     * instances when there are no instances left in the pool.
     *
     * @param size The maximum pool size.
     * @param factory A factory to create new instances once there are not enough instances left in
     *                the pool.
     * @param <T> The type of {@link f_2} to produce.
     */
    public static @NonNull <T extends f_2> Pools.Pool<T>
    d(int size, @NonNull d_2<T> factory) {
        // Pools from here only toggle the released flag. They never reset the object's state.
        return a(new Pools.SimplePool<T>(size), factory);
    }

    /**
     * Returns a pool of bounded size backed by {@link Pools.SynchronizedPool} that uses a factory to create new
     * instances when there are no instances left in the pool.
     *
     * @param size The maximum pool size.
     * @param factory A factory to create new instances once there are not enough instances left in
     *                the pool.
     * @param <T> The type of {@link f_2} to produce.
     */
    public static @NonNull <T extends f_2> Pools.Pool<T>
    e(int size, @NonNull d_2<T> factory) {
        return a(new Pools.SynchronizedPool<T>(size), factory);
    }

    /**
     * Returns a pool of {@link List} objects with the default maximum size of 20.
     *
     * <p>The returned lists must not be referenced outside of the pool once they are released.
     *
     * @param <T> The type of element in the returned list.
     */
    public static <T> @NonNull Pools.Pool<List<T>> f() {
        return g(b);
    }

    /**
     * Returns a {@link Pools.SynchronizedPool} of {@link List} objects of the given maximum size.
     *
     * <p>The returned lists must not be referenced outside of the pool once they are released.
     * Lists are cleared when they are released.
     *
     * @param <T> The type of element in the returned list.
     * @param maxPoolSize The maximum number of {@link List} objects that will be stored in the pool.
     */
    public static <T> @NonNull Pools.Pool<List<T>> g(int maxPoolSize) {
        // Lists are emptied on release, so a list handed back keeps no references to its elements.
        // A caller still holding it would see it cleared and reused.
        return b(new Pools.SynchronizedPool<List<T>>(maxPoolSize),
                new d_2<List<T>>() {
                    @Override
                    public @NonNull List<T> a() {
                        return new ArrayList<>();
                    }
                },
                new g_2<List<T>>() {
                    @Override
                    public void a(@NonNull List<T> object) {
                        object.clear();
                    }
                });
    }

    private static <T extends f_2> Pools.Pool<T> a(
                                                                     @NonNull Pools.Pool<T> pool, @NonNull d_2<T> factory) {
        // The shared no-op resetter is used, so f_2 objects rely only on their tracker.
        return b(pool, factory, FactoryPools.<T>c());
    }

    private static <T> Pools.Pool<T> b(
                                                                @NonNull Pools.Pool<T> pool,
                                                                @NonNull d_2<T> factory,
                                                                @NonNull g_2<T> resetter) {
        return new e_2<>(pool, factory, resetter);
    }

    private static <T> g_2<T> c() {
        // This unchecked cast holds for any T because the resetter never touches the object.
        return (g_2<T>) c;
    }
}
