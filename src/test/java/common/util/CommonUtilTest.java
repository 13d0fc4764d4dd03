/*
 * Robolectric tests for common utilities: a reusable map key built from classes, argument checks,
 * a preload size provider fed by a laid-out view, and factory-backed pools whose items carry a
 * release tracker. Each test builds its own objects, so the tests share no state. The pool tests
 * check both what the pool returns and the release mark on each item's verifier.
 */
package common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.core.util.Pools;

import common.util.pool.FactoryPools;
import common.util.pool.StateVerifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Robolectric with a plain Application supplies the context that the View in the size test is
 * built with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonUtilTest {

    @Test
    public void multiClassKeyMatchesOnAllThreeClasses() {
        Map<MultiClassKey, String> map = new HashMap<>();
        map.put(new MultiClassKey(String.class, Integer.class), "two");
        map.put(new MultiClassKey(String.class, Integer.class, Long.class), "three");

        // one lookup key, reset for each lookup
        MultiClassKey lookup = new MultiClassKey();
        lookup.set(String.class, Integer.class, Long.class);
        assertEquals("three", map.get(lookup));
        lookup.set(String.class, Integer.class);
        assertEquals("two", map.get(lookup));
        assertEquals(new MultiClassKey(String.class, Integer.class, null), lookup);
        // Order counts: the same two classes swapped match neither stored key.
        lookup.set(Integer.class, String.class);
        assertNull(map.get(lookup));
    }

    @Test
    public void argumentChecksRejectWhatTheyName() {
        Preconditions.checkArgument(true, "unused");
        // The given text comes back unchanged as the exception message.
        assertEquals("bad size", assertThrows(IllegalArgumentException.class, () -> Preconditions.checkArgument(false, "bad size")).getMessage());

        // A blank string passes; only empty and null strings are rejected.
        assertEquals(" ", Preconditions.checkNotEmpty(" "));
        assertThrows(IllegalArgumentException.class, () -> Preconditions.checkNotEmpty(""));
        assertThrows(IllegalArgumentException.class, () -> Preconditions.checkNotEmpty((String) null));

        List<String> one = Collections.singletonList("x");
        // A non-empty collection is returned as the same instance.
        assertSame(one, Preconditions.checkNotEmpty(one));
        assertThrows(IllegalArgumentException.class, () -> Preconditions.checkNotEmpty(new ArrayList<String>()));

        Object o = new Object();
        assertSame(o, Preconditions.checkNotNull(o));
        // With no message given, a default message is used.
        assertEquals("Argument must not be null", assertThrows(NullPointerException.class, () -> Preconditions.checkNotNull(null)).getMessage());
        assertEquals("no view", assertThrows(NullPointerException.class, () -> Preconditions.checkNotNull(null, "no view")).getMessage());
    }

    @Test
    public void sizeProviderReportsTheFirstViewSizeAsACopy() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 120, 80);
        ViewPreloadSizeProvider<String> sizes = new ViewPreloadSizeProvider<>();
        // Until a view is set, the provider has no size and answers null.
        assertNull(sizes.getPreloadSize("item", 0, 0));

        sizes.setView(view);
        int[] size = sizes.getPreloadSize("item", 0, 0);
        assertArrayEquals(new int[]{120, 80}, size);
        // Writing into the returned array leaves later answers at 120 by 80, so each call hands
        // out its own array.
        size[0] = 1;
        assertArrayEquals(new int[]{120, 80}, sizes.getPreloadSize("other", 0, 0));

        // a later view does not replace the known size
        View other = new View(RuntimeEnvironment.getApplication());
        other.layout(0, 0, 10, 10);
        sizes.setView(other);
        assertArrayEquals(new int[]{120, 80}, sizes.getPreloadSize("item", 0, 0));
    }

    /** A pooled object that tracks its release. */
    static final class Item implements FactoryPools.Poolable {
        /**
         * Each item owns its verifier, which the pool marks on release and clears on acquire.
         */
        final StateVerifier tracker = StateVerifier.newInstance();

        @Override
        public StateVerifier getVerifier() {
            return tracker;
        }
    }

    @Test
    public void factoryPoolRecyclesAndMarksReleasedItems() {
        // A one-element array lets the factory lambda count its calls.
        int[] made = {0};
        Pools.Pool<Item> pool = FactoryPools.simple(1, () -> {
            made[0]++;
            return new Item();
        });
        // The pool starts empty, so both acquires go to the factory, giving a count of two.
        Item first = pool.acquire();
        Item second = pool.acquire();
        assertEquals(2, made[0]);
        first.getVerifier().throwIfReleased();

        // Releasing into free room returns true and marks the item released, so its check now
        // throws.
        assertTrue(pool.release(first));
        assertThrows(IllegalStateException.class, () -> first.getVerifier().throwIfReleased());
        assertFalse(pool.release(second)); // the pool holds one
        // The held item comes back with its mark cleared and without a new factory call.
        assertSame(first, pool.acquire());
        first.getVerifier().throwIfReleased();
        assertEquals(2, made[0]);
    }

    @Test
    public void listPoolClearsReleasedLists() {
        Pools.Pool<List<String>> pool = FactoryPools.threadSafeList(2);
        List<String> list = pool.acquire();
        list.add("a");
        // Release empties the list before keeping it, so the next acquirer gets an empty list.
        pool.release(list);
        assertTrue(list.isEmpty());
        assertSame(list, pool.acquire());
    }

    @Test
    public void stackTraceTrackerNamesTheRelease() {
        // The debug verifier keeps a stack trace of the release, which becomes the cause, with
        // message "Released", of the thrown exception.
        StateVerifier tracker = new StateVerifier.DebugStateVerifier();
        tracker.throwIfReleased();
        tracker.setReleased(true);
        IllegalStateException e = assertThrows(IllegalStateException.class, tracker::throwIfReleased);
        assertEquals("Released", e.getCause().getMessage());
        // Clearing the flag makes the check pass again.
        tracker.setReleased(false);
        tracker.throwIfReleased();
    }
}
