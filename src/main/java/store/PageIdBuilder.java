/*
 * Keeps the token as a plain string and other server values as Gson JSON under fixed preference
 * keys. The typed getters read those values back with one shared Gson and return null when nothing
 * was saved under the key.
 */
package store;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.net.bean.PicParamsBean;
import com.library.net.bean.TaskConfigBean;
import com.library.net.bean.TaskIdsBack;

import java.lang.reflect.Type;
import java.util.List;

/** The session token and the start-up configuration, kept in the app's preferences. */
public final class PageIdBuilder {
    public static final String TOKEN = "token";
    public static final String APP_CONFIG = "app_config";
    public static final String PHOTO_ADS = "photo_ads";
    public static final String TASK_IDS = "task_ids";
    private static final Gson GSON = new Gson();

    private PageIdBuilder() {
    }

    public static void saveToken(SharedPreferences prefs, String token) {
        prefs.edit().putString(TOKEN, token).apply();
    }

    public static String getToken(SharedPreferences prefs) {
        // Returns "" rather than null when no token was saved.
        return prefs.getString(TOKEN, "");
    }

    /** Keeps a value from the server as JSON under key. */
    public static void save(SharedPreferences prefs, String key, Object value) {
        // Overwrites any value under key. The getters below read APP_CONFIG, PHOTO_ADS and
        // TASK_IDS back as fixed types, so what is saved there must match those types.
        prefs.edit().putString(key, GSON.toJson(value)).apply();
    }

    public static TaskConfigBean getAppConfig(SharedPreferences prefs) {
        return read(prefs, APP_CONFIG, TaskConfigBean.class);
    }

    public static List<PicParamsBean> getPhotoAdConfig(SharedPreferences prefs) {
        // The anonymous TypeToken subclass keeps the List's element type, which erasure would
        // lose, so the items come back as PicParamsBean rather than maps.
        return read(prefs, PHOTO_ADS, new TypeToken<List<PicParamsBean>>() { }.getType());
    }

    public static TaskIdsBack getTaskIds(SharedPreferences prefs) {
        return read(prefs, TASK_IDS, TaskIdsBack.class);
    }

    private static <T> T read(SharedPreferences prefs, String key, Type type) {
        String json = prefs.getString(key, null);
        // If the stored text is not valid JSON, fromJson throws JsonSyntaxException instead of
        // returning null.
        return json == null ? null : GSON.fromJson(json, type);
    }
}
