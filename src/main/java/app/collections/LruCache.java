package app.collections;

import W5.t_2;

import java.util.LinkedHashMap;
import java.util.Set;

public final class LruCache {
    private final LinkedHashMap map;

    public LruCache(int initialCapacity, float loadFactor) {
        // true selects access order: get moves an entry to the end, so entries() iterates from
        // least to most recently used.
        this.map = new LinkedHashMap(initialCapacity, loadFactor, true);
    }

    public final Object get(Object key) {
        t_2.e(key, "key");
        return this.map.get(key);
    }

    /**
     * This is a live view of the map. A get during iteration reorders entries and causes a
     * ConcurrentModificationException.
     */
    public final Set entries() {
        Set setEntrySet = this.map.entrySet();
        t_2.d(setEntrySet, "map.entries");
        return setEntrySet;
    }

    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    public final Object put(Object key, Object value) {
        t_2.e(key, "key");
        t_2.e(value, "value");
        return this.map.put(key, value);
    }

    public final Object remove(Object key) {
        t_2.e(key, "key");
        return this.map.remove(key);
    }
}
