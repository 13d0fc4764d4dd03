package common.util.pool;

import androidx.annotation.NonNull;

/**
 * Tracks whether a pooled object has been released.
 *
 * @see FactoryPools.Poolable#getVerifier()
 */
public abstract class StateVerifier {

  /**
   * The constructor is private, so only the nested classes can extend this type.
   */
  private StateVerifier() {
  }

  /**
   * Returns a new {@link DefaultStateVerifier}, which only provides a simple
   * {@link #throwIfReleased()} check.
   *
   * @see FactoryPools.Poolable
   * @see FactoryPools.Resetter
   */
  public static @NonNull StateVerifier newInstance() {
    // This always returns the flag-only tracker, never the one that records a stack trace.
    return new DefaultStateVerifier();
  }

  private static final boolean a = false;

  /**
   * Used to indicate whether a specific resource is released and available for re-use via
   * {@link #throwIfReleased()}.
   */
  public abstract void setReleased(boolean isReleased);

  /**
   * Throws an exception if the resource is already released.
   */
  public abstract void throwIfReleased();

  /**
   * An implementation that throws an exception from {@link #throwIfReleased()} carrying the stack trace of the
   * release if the resource is in a released state.
   */
  public static class DebugStateVerifier extends StateVerifier {
    /**
     * This holds an exception made at release time so throwIfReleased() can show where the release
     * happened. It is null while in use.
     */
    private volatile RuntimeException releasedAtStackTrace;

    /**
     * Calling with true again replaces the recorded trace with that of the later release.
     */
    @Override
    public void setReleased(boolean isReleased) {
      if (isReleased) {
        // The exception is created only to capture the stack trace. It is attached as the cause
        // later and never thrown here.
        releasedAtStackTrace = new RuntimeException("Released");
      } else {
        // Clearing the exception marks the object in use again, so a pooled object can be reused
        // after setReleased(false).
        releasedAtStackTrace = null;
      }
    }

    @Override
    public void throwIfReleased() {
      if (releasedAtStackTrace != null) {
        // The release-time exception becomes the cause, so one trace shows both the misuse and the
        // earlier release.
        throw new IllegalStateException("Already released", releasedAtStackTrace);
      }
    }
  }

  /**
   * An implementation that throws an exception from {@link #throwIfReleased()} when its released flag is set.
   */
  public static class DefaultStateVerifier extends StateVerifier {
    /**
     * This is volatile, so a release on one thread is seen by throwIfReleased() on another.
     */
    private volatile boolean isReleased;

    @Override
    public void setReleased(boolean isReleased) {
      // Only the flag is kept, which is cheaper than capturing a stack trace on every release.
      this.isReleased = isReleased;
    }

    @Override
    public void throwIfReleased() {
      if (isReleased) {
        // No cause is attached, because this form keeps no record of where the release happened.
        throw new IllegalStateException("Already released");
      }
    }
  }
}
