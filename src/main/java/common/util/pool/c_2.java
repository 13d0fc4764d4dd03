package common.util.pool;

import androidx.annotation.NonNull;

/**
 * Tracks whether a pooled object has been released.
 *
 * @see FactoryPools.f_2#n()
 */
public abstract class c_2 {

  /**
   * The constructor is private, so only the nested classes can extend this type.
   */
  private c_2() {
  }

  /**
   * Returns a new {@link c_3}, which only provides a simple {@link #c()} check.
   *
   * @see FactoryPools.f_2
   * @see FactoryPools.g_2
   */
  public static @NonNull c_2 a() {
    // This always returns the flag-only tracker, never the one that records a stack trace.
    return new c_3();
  }

  private static final boolean a = false;

  /**
   * Used to indicate whether a specific resource is released and available for re-use via
   * {@link #c()}.
   */
  public abstract void b(boolean isReleased);

  /**
   * Throws an exception if the resource is already released.
   */
  public abstract void c();

  /**
   * An implementation that throws an exception from {@link #c()} carrying the stack trace of the
   * release if the resource is in a released state.
   */
  public static class b_2 extends c_2 {
    /**
     * This holds an exception made at release time so c() can show where the release happened. It
     * is null while in use.
     */
    private volatile RuntimeException b;

    @Override
    public void b(boolean isReleased) {
      if (isReleased) {
        // The exception is created only to capture the stack trace. It is attached as the cause
        // later and never thrown here.
        b = new RuntimeException("Released");
      } else {
        b = null;
      }
    }

    @Override
    public void c() {
      if (b != null) {
        throw new IllegalStateException("Already released", b);
      }
    }
  }

  /**
   * An implementation that throws an exception from {@link #c()} when its released flag is set.
   */
  public static class c_3 extends c_2 {
    /**
     * This is volatile, so a release on one thread is seen by c() on another.
     */
    private volatile boolean b;

    @Override
    public void b(boolean isReleased) {
      this.b = isReleased;
    }

    @Override
    public void c() {
      if (b) {
        throw new IllegalStateException("Already released");
      }
    }
  }
}
