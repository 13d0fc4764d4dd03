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
import common.util.pool.c_2;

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
        lookup.b(String.class, Integer.class, Long.class);
        assertEquals("three", map.get(lookup));
        lookup.a(String.class, Integer.class);
        assertEquals("two", map.get(lookup));
        assertEquals(new MultiClassKey(String.class, Integer.class, null), lookup);
        lookup.a(Integer.class, String.class);
        assertNull(map.get(lookup));
    }

    @Test
    public void argumentChecksRejectWhatTheyName() {
        l.a(true, "unused");
        assertEquals("bad size", assertThrows(IllegalArgumentException.class, () -> l.a(false, "bad size")).getMessage());

        assertEquals(" ", l.b(" "));
        assertThrows(IllegalArgumentException.class, () -> l.b(""));
        assertThrows(IllegalArgumentException.class, () -> l.b(null));

        List<String> one = Collections.singletonList("x");
        assertSame(one, l.c(one));
        assertThrows(IllegalArgumentException.class, () -> l.c(new ArrayList<String>()));

        Object o = new Object();
        assertSame(o, l.d(o));
        assertEquals("Argument must not be null", assertThrows(NullPointerException.class, () -> l.d(null)).getMessage());
        assertEquals("no view", assertThrows(NullPointerException.class, () -> l.e(null, "no view")).getMessage());
    }

    @Test
    public void sizeProviderReportsTheFirstViewSizeAsACopy() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 120, 80);
        o<String> sizes = new o<>();
        assertNull(sizes.getPreloadSize("item", 0, 0));

        sizes.b(view);
        int[] size = sizes.getPreloadSize("item", 0, 0);
        assertArrayEquals(new int[]{120, 80}, size);
        size[0] = 1;
        assertArrayEquals(new int[]{120, 80}, sizes.getPreloadSize("other", 0, 0));

        // a later view does not replace the known size
        View other = new View(RuntimeEnvironment.getApplication());
        other.layout(0, 0, 10, 10);
        sizes.b(other);
        assertArrayEquals(new int[]{120, 80}, sizes.getPreloadSize("item", 0, 0));
    }

    /** A pooled object that tracks its release. */
    static final class Item implements FactoryPools.f_2 {
        final c_2 tracker = c_2.a();

        @Override
        public c_2 n() {
            return tracker;
        }
    }

    @Test
    public void factoryPoolRecyclesAndMarksReleasedItems() {
        int[] made = {0};
        Pools.Pool<Item> pool = FactoryPools.d(1, () -> {
            made[0]++;
            return new Item();
        });
        Item first = pool.acquire();
        Item second = pool.acquire();
        assertEquals(2, made[0]);
        first.n().c();

        assertTrue(pool.release(first));
        assertThrows(IllegalStateException.class, () -> first.n().c());
        assertFalse(pool.release(second)); // the pool holds one
        assertSame(first, pool.acquire());
        first.n().c();
        assertEquals(2, made[0]);
    }

    @Test
    public void listPoolClearsReleasedLists() {
        Pools.Pool<List<String>> pool = FactoryPools.g(2);
        List<String> list = pool.acquire();
        list.add("a");
        pool.release(list);
        assertTrue(list.isEmpty());
        assertSame(list, pool.acquire());
    }

    @Test
    public void stackTraceTrackerNamesTheRelease() {
        c_2 tracker = new c_2.b_2();
        tracker.c();
        tracker.b(true);
        IllegalStateException e = assertThrows(IllegalStateException.class, tracker::c);
        assertEquals("Released", e.getCause().getMessage());
        tracker.b(false);
        tracker.c();
    }
}
