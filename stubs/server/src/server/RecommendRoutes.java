// The backend stand-in's home banners and topics, the user's latest watch record, video types, the
// type and rank lists, and the share data; banners, topics and watch records name the catalog's items by id.
package server;

import static server.BackendServer.intParam;
import static server.BackendServer.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class RecommendRoutes {
    private RecommendRoutes() {
    }

    static void register(BackendServer s) {
        JsonObject seed = s.state.seed;
        s.route("api/recommend/banner", false, (p, u) -> {
            List<JsonObject> banners = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("homeBanners")) {
                JsonObject banner = e.getAsJsonObject().deepCopy();
                if (banner.has("targetId")) {
                    JsonObject video = video(seed, banner.get("targetId").getAsInt());
                    banner.add("name", video.get("name"));
                    banner.add("typeId", video.get("typeId"));
                }
                banners.add(banner);
            }
            return banners;
        });
        s.route("api/recommend/list", false, (p, u) -> {
            List<Object> topics = new ArrayList<>();
            for (JsonElement t : seed.getAsJsonArray("homeTopics")) {
                JsonObject topic = t.getAsJsonObject();
                List<JsonObject> videos = topicVideos(seed, topic.get("id").getAsInt());
                topics.add(obj("id", topic.get("id"), "title", topic.get("title"), "cover", topic.get("cover"),
                        "desc", topic.get("desc"), "recommendSubList", videos.subList(0, Math.min(3, videos.size()))));
            }
            return topics;
        });
        s.route("api/recommend/topic", false, (p, u) -> topicVideos(seed, intParam(p, "id")));
        s.route("api/recommend/watch", false, (p, u) -> {
            State.WatchRecord last = null;
            for (State.WatchRecord r : s.state.watchRecords) {
                last = u != null && r.userId() == u.id ? r : last;
            }
            if (last == null) {
                return null;
            }
            JsonObject video = video(seed, last.movieId());
            return obj("name", video.get("name"), "cover", video.get("cover"), "watchEpisode", "第" + last.index(),
                    "totalEpisode", video.get(video.has("totalEpisode") ? "totalEpisode" : "episodes"));
        });
        s.route("api/video/info", false, (p, u) -> video(seed, intParam(p, "id")));
        s.route("api/video/types", false, (p, u) -> seed.get("videoTypes"));
        s.route("api/share/info", false, (p, u) -> seed.get("shareInfo"));
        s.route("api/video/check", false, (p, u) -> page(seed, p, null));
        String[][] ranks = {{"realHot", "hot"}, {"wordMouth", "score"}, {"hotSearch", "searchCount"},
            {"dramaList", "collectNum"}, {"newDrama", "createTime"}};
        for (String[] rank : ranks) {
            s.route("api/rank/" + rank[0], false, (p, u) -> page(seed, p, rank[1]));
        }
    }

    /** The catalog's video whose movieId is id. */
    static JsonObject video(JsonObject seed, int id) {
        return item(seed, id, "视频不存在");
    }

    /** The catalog's item id when it is of one of kinds (of any kind when none are given), else fails with missing. */
    static JsonObject item(JsonObject seed, int id, String missing, String... kinds) {
        for (JsonObject v : items(seed, kinds)) {
            if (v.get("movieId").getAsInt() == id) {
                return v;
            }
        }
        throw new BackendServer.Fail(404, missing);
    }

    /**
     * The catalog's items of kinds (all when none are given): S0 short videos (typeId S, source "0"), S1 the drama
     * SDK's dramas (S, another source), N novels, C comics, M long videos (any other typeId). Every list names
     * these, and each detail route reads its own kind from them.
     */
    static List<JsonObject> items(JsonObject seed, String... kinds) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("catalogVideos")) {
            JsonObject v = e.getAsJsonObject();
            String t = v.get("typeId").getAsString();
            String kind = t.startsWith("S") ? ("0".equals(v.get("source").getAsString()) ? "S0" : "S1")
                    : t.startsWith("N") || t.startsWith("C") ? t.substring(0, 1) : "M";
            if (kinds.length == 0 || List.of(kinds).contains(kind)) {
                items.add(v);
            }
        }
        return items;
    }

    private static List<JsonObject> topicVideos(JsonObject seed, int id) {
        for (JsonElement t : seed.getAsJsonArray("homeTopics")) {
            if (t.getAsJsonObject().get("id").getAsInt() == id) {
                List<JsonObject> videos = new ArrayList<>();
                t.getAsJsonObject().getAsJsonArray("videoIds").forEach(v -> videos.add(video(seed, v.getAsInt())));
                return videos;
            }
        }
        throw new BackendServer.Fail(404, "专题不存在");
    }

    /** A page of the catalog's videos of typeId and classify (each when given), by field from the highest if set. */
    static Object page(JsonObject seed, Map<String, String> p, String field) {
        List<JsonObject> videos = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("catalogVideos")) {
            if (matches(e.getAsJsonObject(), p, "typeId") && matches(e.getAsJsonObject(), p, "classify")) {
                videos.add(e.getAsJsonObject());
            }
        }
        return page(field == null ? videos : ranked(videos, field), intParam(p, "pageNum"), intParam(p, "pageSize"));
    }

    /** The videos by field, the highest first. */
    static List<JsonObject> ranked(List<JsonObject> videos, String field) {
        videos.sort(Comparator.comparing((JsonObject v) -> v.get(field).getAsJsonPrimitive(), RecommendRoutes::compare).reversed());
        return videos;
    }

    /** Rows pageNum (from 1) of pageSize, with the count of all. */
    static Object page(List<?> rows, int pageNum, int pageSize) {
        if (pageNum < 1 || pageSize < 1) {
            throw new BackendServer.Fail(400, "参数错误: pageNum");
        }
        int from = Math.min(rows.size(), (pageNum - 1) * pageSize);
        return obj("records", rows.subList(from, Math.min(rows.size(), from + pageSize)), "total", rows.size());
    }

    private static boolean matches(JsonObject video, Map<String, String> p, String key) {
        String wanted = p.get(key);
        return wanted == null || wanted.isEmpty() || wanted.equals(video.get(key).getAsString());
    }

    static int compare(JsonPrimitive a, JsonPrimitive b) {
        return a.isNumber() ? Double.compare(a.getAsDouble(), b.getAsDouble()) : a.getAsString().compareTo(b.getAsString());
    }
}
