package common.util;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

import java.util.Arrays;

/**
 * Reports the size of a view once it is known; each request gets its own copy of that size.
 */
public class ViewPreloadSizeProvider<T> implements ListPreloader.PreloadSizeProvider<T>, SizeReadyCallback {
    /**
     * viewTarget is the target waiting for the size. It is set to null once the size arrives.
     */
    private SizeViewTarget viewTarget;
    /**
     * Holds width then height once known, and null before that. It is never handed out directly.
     */
    private int[] size;

    /**
     * With no view yet, getPreloadSize returns null until setView attaches one and its size
     * arrives.
     */
    public ViewPreloadSizeProvider() {
    }

    public ViewPreloadSizeProvider(@NonNull View view) {
        // Assigned before getSize because Glide may report a known size inside that call. The
        // callback's reset of viewTarget must land after this assignment.
        viewTarget = new SizeViewTarget(view);
        viewTarget.getSize(this);
    }

    public void setView(@NonNull View view) {
        // This attaches only once. It does nothing if a size is already known or a target is
        // already waiting.
        if (size != null || viewTarget != null) {
            return;
        }
        viewTarget = new SizeViewTarget(view);
        viewTarget.getSize(this);
    }

    /**
     * The item, width and height arguments are ignored, so every item gets the one view's size.
     */
    @Nullable
    @Override
    public int[] getPreloadSize(@NonNull T item, int width, int height) {
        // This returns null until onSizeReady has reported a size.
        if (size == null) {
            return null;
        }
        // A copy is returned, so a caller editing the array cannot change the stored size.
        return Arrays.copyOf(size, size.length);
    }

    @Override
    public void onSizeReady(int width, int height) {
        // For example, a 540 by 960 view stores {540, 960}.
        size = new int[]{width, height};
        // The target is dropped once the size is known. Later calls to setView(View) return early
        // because size is set.
        viewTarget = null;
    }

    /**
     * A view target that ignores every resource and is only used to wait for the view's size.
     */
    public static final class SizeViewTarget extends CustomViewTarget<View, Object> {
        /**
         * Used only for its size callback. Nothing loads into it, so the resource callbacks stay
         * empty.
         */
        public SizeViewTarget(@NonNull View view) {
            super(view);
        }

        @Override
        public void onResourceReady(@NonNull Object resource, @Nullable Transition<? super Object> transition) {

        }

        @Override
        public void onLoadFailed(@Nullable Drawable drawable) {

        }

        @Override
        protected void onResourceCleared(@Nullable Drawable drawable) {

        }
    }
}
