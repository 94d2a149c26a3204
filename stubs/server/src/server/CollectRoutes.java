// The backend stand-in's favourites, likes and watch history: each user's own lists, paged, and removing a favourite.
package server;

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

    /** Page pageNum (from 1) of pageSize rows, and the count of all rows. */
    private static Object page(List<Map<String, Object>> rows, Map<String, String> p) {
        int pageNum = BackendServer.intParam(p, "pageNum");
        int pageSize = BackendServer.intParam(p, "pageSize");
        if (pageNum < 1 || pageSize < 1) {
            throw new BackendServer.Fail(400, "参数错误");
        }
        List<Map<String, Object>> all = List.copyOf(rows);
        long from = Math.min((long) (pageNum - 1) * pageSize, all.size());
        return BackendServer.obj("records", all.subList((int) from, (int) Math.min(from + pageSize, all.size())),
                "total", all.size());
    }
}
