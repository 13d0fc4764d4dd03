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
     * This is the default capacity for list pools made by threadSafeList, which is 20.
     */
    private static final int DEFAULT_POOL_SIZE = 20;
    private static final String TAG = "FactoryPools";

    /**
     * One shared resetter that ignores its argument, so it can serve pools of any type.
     */
    private static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object object) {
            // Do nothing.
        }
    };

    /**
     * An interface that can be used to create poolable resources.
     *
     * @param <T> The type of resource that can be created.
     */
    public interface Factory<T> {
        /**
         * Returns a new instance of the resource the implementing class is responsible for creating.
         */
        T create();
    }

    /**
     * An interface for objects that should be reset when released back into a resource pool.
     */
    public interface Resetter<T> {
        /**
         * Resets the given object to a clean state so that it can be used again.
         *
         * @param object The reusable object that should be reset.
         */
        void reset(@NonNull T object);
    }

    /**
     * An interface for pooled objects that track whether they have been released.
     */
    public interface Poolable {
        /**
         * Returns the helper that records whether this object is currently released to the pool.
         */
        @NonNull
        StateVerifier getVerifier();
    }

    /**
     * An implementation of {@link Pools.Pool} that creates new objects with a {@link Factory} when the
     * delegate pool is empty and resets objects with a {@link Resetter} when they are released.
     *
     * @param <T> The type of resource this pool allows.
     */
    public static final class FactoryPool<T> implements Pools.Pool<T> {
        private final Pools.Pool<T> pool;
        private final Factory<T> factory;
        private final Resetter<T> resetter;

        /**
         * @param pool     A pool to delegate reads to.
         * @param factory  A non-null factory used when the pool returns null in {@link FactoryPool#acquire()}.
         * @param resetter Resets objects before they are released to the pool.
         */
        public FactoryPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // A null result means the delegate had nothing to hand out, so the factory makes a new
            // instance.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                // The check is made first, so the message string is only built when verbose
                // logging is on.
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "Created new " + result.getClass());
                }
            }
            // The instance is marked in use, so its tracker's throwIfReleased() passes until it is released
            // again.
            if (result instanceof Poolable) {
                ((Poolable) result).getVerifier().setReleased(false);
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            // The released flag is set and the reset runs before the delegate gets the instance,
            // whatever the delegate then returns.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getVerifier().setReleased(true);
            }
            resetter.reset(instance);
            return pool.release(instance);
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
     * @param <T> The type of {@link Poolable} to produce.
     */
    public static @NonNull <T extends Poolable> Pools.Pool<T>
    simple(int size, @NonNull Factory<T> factory) {
        // Pools from here only toggle the released flag. They never reset the object's state.
        return build(new Pools.SimplePool<T>(size), factory);
    }

    /**
     * Returns a pool of bounded size backed by {@link Pools.SynchronizedPool} that uses a factory to create new
     * instances when there are no instances left in the pool.
     *
     * @param size The maximum pool size.
     * @param factory A factory to create new instances once there are not enough instances left in
     *                the pool.
     * @param <T> The type of {@link Poolable} to produce.
     */
    public static @NonNull <T extends Poolable> Pools.Pool<T>
    threadSafe(int size, @NonNull Factory<T> factory) {
        return build(new Pools.SynchronizedPool<T>(size), factory);
    }

    /**
     * Returns a pool of {@link List} objects with the default maximum size of 20.
     *
     * <p>The returned lists must not be referenced outside of the pool once they are released.
     *
     * @param <T> The type of element in the returned list.
     */
    public static <T> @NonNull Pools.Pool<List<T>> threadSafeList() {
        return threadSafeList(DEFAULT_POOL_SIZE);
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
    public static <T> @NonNull Pools.Pool<List<T>> threadSafeList(int maxPoolSize) {
        // Lists are emptied on release, so a list handed back keeps no references to its elements.
        // A caller still holding it would see it cleared and reused.
        return build(new Pools.SynchronizedPool<List<T>>(maxPoolSize),
                new Factory<List<T>>() {
                    @Override
                    public @NonNull List<T> create() {
                        return new ArrayList<>();
                    }
                },
                new Resetter<List<T>>() {
                    @Override
                    public void reset(@NonNull List<T> object) {
                        object.clear();
                    }
                });
    }

    private static <T extends Poolable> Pools.Pool<T> build(
                                                                     @NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory) {
        // The shared no-op resetter is used, so Poolable objects rely only on their tracker.
        return build(pool, factory, FactoryPools.<T>emptyResetter());
    }

    private static <T> Pools.Pool<T> build(
                                                                @NonNull Pools.Pool<T> pool,
                                                                @NonNull Factory<T> factory,
                                                                @NonNull Resetter<T> resetter) {
        return new FactoryPool<>(pool, factory, resetter);
    }

    private static <T> Resetter<T> emptyResetter() {
        // This unchecked cast holds for any T because the resetter never touches the object.
        return (Resetter<T>) EMPTY_RESETTER;
    }
}
