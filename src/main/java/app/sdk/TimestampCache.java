package app.sdk;

import android.text.TextUtils;

import androidx.collection.LruCache;

import o8.KeyValueStore;

public final class TimestampCache extends KeyValueStore {
    public static final LruCache<Integer, Long> cache = new LruCache<>(100);

    @Override
    public final void put(long timestamp, String key) {
        if (TextUtils.isEmpty(key)) return;
        // Entries are keyed by hash code, so two keys with the same hash share one slot.
        int id = key.hashCode();
        // A zero timestamp removes the entry instead of storing it.
        if (timestamp == 0) {
            cache.remove(id);
        } else {
            cache.put(id, timestamp);
        }
    }
}
