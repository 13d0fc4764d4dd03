/*
 * Checks a product-details cache: adding details whose product id is already present replaces the
 * old entry in its original slot, and the list handed out is separate from the cache, so clearing
 * it leaves the cache's two entries.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class SkuDetailsCacheTest {

    static SkuDetails sku(String productId, String price) {
        return new SkuDetails("{}", productId, "subs", "", "", "", price, 0, "", "", "", 0, "", 0);
    }

    @Test
    public void keepsFirstInsertionOrderAndReplacesById() {
        SkuDetailsCache cache = new SkuDetailsCache();
        SkuDetails month = sku("month", "1");
        SkuDetails year = sku("year", "10");
        SkuDetails newMonth = sku("month", "2");
        cache.addSkuDetails(month);
        cache.addSkuDetails(year);
        cache.addSkuDetails(newMonth);

        assertEquals(2, cache.size());
        // The new month details come first because month was first added before year.
        assertEquals(Arrays.asList(newMonth, year), cache.getAllSkuDetails());
        assertSame(newMonth, cache.getSkuDetails("month"));

        List<SkuDetails> copy = cache.getAllSkuDetails();
        copy.clear();
        assertEquals(2, cache.getAllSkuDetails().size());
    }
}
