package common.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Objects;

/**
 * Simple static methods to be called at the start of your own methods to verify correct arguments
 * and state.
 */
public final class Preconditions {

    /**
     * This is a static holder, never instantiated.
     */
    private Preconditions() {
    }

    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @throws IllegalArgumentException if {@code expression} is false
     */
    public static void checkArgument(boolean expression, @NonNull String errorMessage) {
        // The message is built by the caller even when the check passes, so it should stay cheap
        // to compute.
        if (!expression) {
            // The caller's message is the exception's entire message, with no prefix added.
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * Ensures that a string passed as a parameter to the calling method is neither null nor empty.
     * Otherwise throws an {@link IllegalArgumentException}.
     *
     * @param reference a string reference
     * @return the non-null reference that was validated
     * @throws IllegalArgumentException if {@code reference} is null or empty
     */
    public static @NonNull
    String checkNotEmpty(@Nullable String reference) {
        // Both null and "" are rejected here. A string of only spaces is accepted.
        if (TextUtils.isEmpty(reference)) {
            // This message is fixed and never names the offending argument. Use checkArgument
            // where that matters.
            throw new IllegalArgumentException("Must not be null or empty");
        }
        // The same reference comes back, so validation and assignment fit in one expression.
        return reference;
    }

    /**
     * Ensures that a Collection passed as a parameter to the calling method is not empty.
     * If empty throw an {@link IllegalArgumentException}.
     *
     * @param collection an object reference
     * @return the non-null {@link Collection} that was validated
     * @throws IllegalArgumentException if {@code reference} is empty
     */
    public static <T extends Collection<Y>, Y> @NonNull
    T checkNotEmpty(@NonNull T collection) {
        // A null collection throws NullPointerException from isEmpty, not
        // IllegalArgumentException.
        if (collection.isEmpty()) {
            // This message ends with a period, unlike the string overload's, so the two failures
            // read differently.
            throw new IllegalArgumentException("Must not be empty.");
        }
        // The same object comes back typed as T, so a List argument stays a List for the caller.
        return collection;
    }


    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     * If null throw an {@link NullPointerException}.
     *
     * @param reference an object reference
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is null
     */
    public static @NonNull
    <T> T checkNotNull(@Nullable T reference) {
        // This delegates with a fixed message, so every failure through this method reads the
        // same.
        return checkNotNull(reference, "Argument must not be null");
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     * If null throw an {@link NullPointerException}.
     *
     * @param reference    an object reference
     * @param errorMessage an error message to include with the exception
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is null
     */
    public static @NonNull
    <T> T checkNotNull(@Nullable T reference, @NonNull String errorMessage) {
        // The reference comes back as passed, so callers can validate and assign in one
        // expression.
        return Objects.requireNonNull(reference, errorMessage);
    }
}
