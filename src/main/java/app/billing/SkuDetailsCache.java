/*
 * Keeps SkuDetails in memory by product id, preserving the order they were first added. Lookups
 * return null for unknown ids.
 */
package app.billing;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SkuDetailsCache {
    // Keyed by product id, keeps insertion order
    private final Map<String, SkuDetails> skuDetailsById = new LinkedHashMap<>();

    public List<SkuDetails> getAllSkuDetails() {
        // Returns a new list, so changing it does not alter the cache.
        return new ArrayList<>(this.skuDetailsById.values());
    }

    public SkuDetails getSkuDetails(String productId) {
        return this.skuDetailsById.get(productId);
    }

    public int size() {
        return this.skuDetailsById.size();
    }

    public boolean containsSku(String productId) {
        return this.skuDetailsById.containsKey(productId);
    }

    public void addSkuDetails(SkuDetails skuDetails) {
        // A second entry with the same product id replaces the first. It keeps the first entry's
        // position, because LinkedHashMap order ignores re-insertion.
        this.skuDetailsById.put(skuDetails.getProductId(), skuDetails);
    }
}
