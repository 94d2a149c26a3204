/*
 * Video progress store that keeps playback positions in a process-wide LRU cache keyed by the
 * string key's hashCode. Entries live only in memory and are shared by all instances.
 */
package app.sdk;

import android.text.TextUtils;

import androidx.collection.LruCache;

import xyz.doikki.videoplayer.player.ProgressManager;

public final class TimestampCache extends ProgressManager {
    /**
     * Capacity counts entries: with the default sizeOf, the 101st distinct key evicts the least
     * recently used one.
     */
    public static final LruCache<Integer, Long> cache = new LruCache<>(100);

    @Override
    public final void saveProgress(String key, long timestamp) {
        if (TextUtils.isEmpty(key)) return;
        // Keys are stored by hash, so two strings with equal hashCode share one slot.
        int id = key.hashCode();
        // Saving 0 removes the entry, which reads back as 0 anyway; this keeps finished or reset
        // positions from using space.
        if (timestamp == 0) {
            cache.remove(id);
        } else {
            cache.put(id, timestamp);
        }
    }

    @Override
    public final long getSavedProgress(String key) {
        // An empty key, null or an absent entry all give 0.
        Long timestamp = TextUtils.isEmpty(key) ? null : cache.get(key.hashCode());
        return timestamp == null ? 0 : timestamp;
    }
}
