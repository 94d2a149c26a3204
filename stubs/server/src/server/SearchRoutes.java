// The backend stand-in's search by keyword, the hot list (most searched), search records, rank
// types and their lists, and the signed-in user's charge records; answered from the seed's own keys.
package server;

import static server.BackendServer.intParam;
import static server.BackendServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

final class SearchRoutes {
    private SearchRoutes() {
    }

    static void register(BackendServer s) {
        JsonObject seed = s.state.seed;
        s.route("api/search", false, (p, u) -> {
            String keyword = p.getOrDefault("keyword", "").trim();
            if (keyword.isEmpty()) {
                throw new BackendServer.Fail(400, "请输入关键词");
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement v : seed.getAsJsonArray("catalogVideos")) {
                if (v.getAsJsonObject().get("name").getAsString().contains(keyword)) {
                    found.add(v.getAsJsonObject());
                }
            }
            return RecommendRoutes.page(found, intParam(p, "pageNum"), intParam(p, "pageSize"));
        });
        s.route("api/search/hot", false, (p, u) -> RecommendRoutes.page(RecommendRoutes.ranked(RecommendRoutes.items(seed), "searchCount"), 1, 10));
        s.route("api/search/record", false, (p, u) -> {
            synchronized (seed) {
                JsonObject video = RecommendRoutes.video(seed, intParam(p, "movieId"));
                video.addProperty("searchCount", video.get("searchCount").getAsInt() + 1);
                if (!seed.has("searchRecords")) {
                    seed.add("searchRecords", new JsonArray());
                }
                JsonObject record = new JsonObject();
                record.addProperty("userId", u == null ? 0 : u.id);
                record.addProperty("movieId", intParam(p, "movieId"));
                record.addProperty("movieName", p.get("movieName"));
                record.addProperty("typeId", p.get("typeId"));
                seed.getAsJsonArray("searchRecords").add(record);
                return null;
            }
        });
        s.route("api/rank/types", false, (p, u) -> seed.get("rankTypes"));
        s.route("api/rank/list", false, (p, u) -> {
            for (JsonElement t : seed.getAsJsonArray("rankTypes")) {
                if (t.getAsJsonObject().get("id").getAsString().equals(p.get("typeId"))) {
                    return RecommendRoutes.page(RecommendRoutes.ranked(RecommendRoutes.items(seed), t.getAsJsonObject().get("field").getAsString()),
                            intParam(p, "pageNum"), intParam(p, "pageSize"));
                }
            }
            throw new BackendServer.Fail(404, "榜单不存在");
        });
        s.route("api/charge/records", true, (p, u) -> {
            List<JsonObject> records = new ArrayList<>();
            for (JsonElement r : seed.getAsJsonArray("chargeRecords")) {
                if (r.getAsJsonObject().get("userId").getAsInt() == u.id) {
                    records.add(0, r.getAsJsonObject());
                }
            }
            return RecommendRoutes.page(records, intParam(p, "pageNum"), intParam(p, "pageSize"));
        });
    }
}
