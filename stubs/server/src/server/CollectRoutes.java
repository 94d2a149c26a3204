// The backend stand-in's favourites, likes and watch history: each user's own lists, which the detail pages' collects,
// likes and watches fill, paged, and removing a favourite.
package server;

import com.google.gson.JsonObject;
import java.util.List;
import java.util.Map;

public final class CollectRoutes {
    private CollectRoutes() {
    }

    static void register(BackendServer s) {
        s.route("api/collect/list", true, (p, u) -> page(u.favourites, p));
        s.route("api/like/list", true, (p, u) -> page(u.likes, p));
        s.route("api/history/list", true, (p, u) -> page(u.history, p));
        s.route("api/collect/cancel", true, (p, u) -> {
            int movieId = BackendServer.intParam(p, "movieId");
            if (!u.favourites.removeIf(v -> v.get("movieId").equals(movieId))) {
                throw new BackendServer.Fail(404, "未收藏");
            }
            return null;
        });
    }

    /** Whether the catalog's item movieId is in a user's list. */
    static boolean has(List<Map<String, Object>> rows, int movieId) {
        return rows.stream().anyMatch(v -> v.get("movieId").equals(movieId));
    }

    /**
     * Puts the catalog's item movieId at the top of a user's list (on), or takes it out; false when it was already
     * there, or not there to take out. A detail page's collect, like and watch land here.
     */
    static synchronized boolean mark(JsonObject seed, List<Map<String, Object>> rows, int movieId, boolean on) {
        JsonObject v = on ? RecommendRoutes.video(seed, movieId) : null;
        boolean had = rows.removeIf(r -> r.get("movieId").equals(movieId));
        if (on) {
            rows.add(0, BackendServer.obj("movieId", movieId, "name", v.get("name").getAsString(), "cover", v.get("cover").getAsString(),
                    "typeId", v.get("typeId").getAsString(), "source", v.get("source").getAsString()));
        }
        return had != on;
    }

    private static Object page(List<Map<String, Object>> rows, Map<String, String> p) {
        return RecommendRoutes.page(List.copyOf(rows), BackendServer.intParam(p, "pageNum"), BackendServer.intParam(p, "pageSize"));
    }
}
