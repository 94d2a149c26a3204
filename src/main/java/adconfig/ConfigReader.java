package adconfig;

import com.library.net.bean.TaskConfigBean;
import com.library.net.bean.UserInfoBean;

import java.util.Map;

/** Reads one value of the app's base configuration; the same for every user. */
public final class ConfigReader {
    private ConfigReader() {
    }

    public static String read(UserInfoBean user, String group, String key, TaskConfigBean config) {
        Map<String, String> values = config == null || config.config == null ? null : config.config.get(group);
        return values == null ? null : values.get(key);
    }
}
