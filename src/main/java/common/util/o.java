package common.util;

import android.graphics.drawable.Drawable;
import android.view.View;

import b.b.j0;
import b.b.k0;

import java.util.Arrays;

/**
 * Reports the size of a view once it is known; each request gets its own copy of that size.
 */
public class o<T> implements c.c.a.f_2.b_2<T>, c.c.a.v.m.o {
    /**
     * b is the target waiting for the size. It is set to null once the size arrives.
     */
    private a_2 b;
    private int[] a;

    public o() {
    }

    public o(@j0 View view) {
        b = new a_2(view);
        b.q(this);
    }

    public void b(@j0 View view) {
        // This attaches only once. It does nothing if a size is already known or a target is
        // already waiting.
        if (a != null || b != null) {
            return;
        }
        b = new a_2(view);
        b.q(this);
    }

    @k0
    @Override
    public int[] a(@j0 T item, int width, int height) {
        // This returns null until e has reported a size.
        if (a == null) {
            return null;
        }
        // A copy is returned, so a caller editing the array cannot change the stored size.
        return Arrays.copyOf(a, a.length);
    }

    @Override
    public void e(int width, int height) {
        a = new int[]{width, height};
        // The target is dropped once the size is known. Later calls to b(View) return early
        // because a is set.
        b = null;
    }

    /**
     * A view target that ignores every resource and is only used to wait for the view's size.
     */
    public static final class a_2 extends c.c.a.v.m.f_2<View, Object> {
        public a_2(@j0 View view) {
            super(view);
        }

        @Override
        public void c(@j0 Object resource, @k0 c.c.a.v.n.f_2<? super Object> transition) {

        }

        @Override
        public void h(@k0 Drawable drawable) {

        }

        @Override
        public void k(@k0 Drawable drawable) {

        }
    }
}
