/*
 * Looks up an ad slot id in a TaskIdsBack, whose ids map groups to key-to-id maps; a null bean,
 * null ids, missing group or missing key gives null.
 */
package adconfig;

import com.library.net.bean.TaskIdsBack;

import java.util.Map;

/** Reads an ad slot id. */
public final class AdConfigReader {
    private AdConfigReader() {
    }

    public static String read(String group, String key, TaskIdsBack taskIds) {
        Map<String, String> values = taskIds == null || taskIds.ids == null ? null : taskIds.ids.get(group);
        return values == null ? null : values.get(key);
    }
}
