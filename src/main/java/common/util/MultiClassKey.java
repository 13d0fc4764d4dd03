package common.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.Util;

/**
 * A key for a map that lets two or three classes be used jointly as a single key.
 */
public class MultiClassKey {
  /**
   * The first and second classes must be non-null before the key is hashed or compared. The third
   * class may be null.
   */
  private Class<?> first;
  private Class<?> second;
  private Class<?> third;

  /**
   * Constructor for an empty key.
   * All {@link MultiClassKey} objects <em>should</em> have non-null first and second classes. If any are null and
   * you retrieve the {@link MultiClassKey} from a Map, you will encounter a NullPointerException when computing the
   * hashCode as {@link #hashCode()} delegates hashing to both classes.
   */
  public MultiClassKey() {
  }

  /**
   * Creates an object for use as a key in a map that is made up of two classes together.
   */
  public MultiClassKey(@NonNull Class<?> first, @NonNull Class<?> second) {
    set(first, second);
  }

  /**
   * Creates an object for use as a key in a map that is made up of two or three classes together.
   */
  public MultiClassKey(@NonNull Class<?> first, @NonNull Class<?> second, @Nullable Class<?> third) {
    set(first, second, third);
  }

  /**
   * Sets the two classes represented by this object.
   */
  public void set(@NonNull Class<?> first, @NonNull Class<?>  second) {
    // The third class is set to null, so this key equals only keys whose third class is also null.
    set(first, second, null);
  }

  /**
   * Sets the two or three classes represented by this object.
   */
  public void set(@NonNull Class<?> first, @NonNull Class<?>  second, @Nullable Class<?> third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MultiClassKey that = (MultiClassKey)o;
    // Both first fields are dereferenced here. A key with a null first or second class throws
    // NullPointerException instead of returning false.
    return first.equals(that.first) && second.equals(that.second) &&
                                        Util.bothNullOrEqual(third, that.third);
  }

  /**
   * Returns a hash code based on all classes of this key.
   *******************************************************************************
   ******* All {@link MultiClassKey} objects should have a non-null
   first and second class for this method to work! If there is a null field
   and you try to use this key in a Map, you will encounter NullPointerExceptions.
   *******************************************************************************
   */
  @Override
  public int hashCode() {
    int result = first.hashCode();
    result = 31 * result + second.hashCode();
    // A null third class adds 0, so (A, B) and (A, B, null) always hash alike.
    result = 31 * result + (third != null ? third.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The third class is left out, so keys that differ only in it print the same.
    return "MultiClassKey{"
                  + "first=" + first
                  + ", second=" + second
                  + '}';
  }
}
