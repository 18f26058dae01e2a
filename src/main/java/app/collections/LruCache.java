/*
 * Wraps a LinkedHashMap kept in access order, so each get or put of an existing key moves that
 * entry to the end, and entries() runs from least to most recently used. Nothing here evicts
 * entries, and keys and values must be non-null.
 */
package app.collections;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Set;

public final class LruCache {
    private final LinkedHashMap map;

    public LruCache(int initialCapacity, float loadFactor) {
        // The third argument, true, selects access order instead of insertion order.
        this.map = new LinkedHashMap(initialCapacity, loadFactor, true);
    }

    public final Object get(Object key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.map.get(key);
    }

    /**
     * Returns the map's live entry view, so changes made through it reach the cache.
     */
    public final Set entries() {
        Set setEntrySet = this.map.entrySet();
        Intrinsics.checkNotNullExpressionValue(setEntrySet, "map.entries");
        return setEntrySet;
    }

    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    public final Object put(Object key, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        return this.map.put(key, value);
    }

    public final Object remove(Object key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.map.remove(key);
    }
}
