// The backend stand-in's long-video endpoints: detail, sources, other top, recommendations, watch history,
// play URL and collect, answered from the catalog's long videos and the seed's "movies" settings (read live, so a
// test may change them); collects and plays go to the user's favourites and history.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VideoRoutes {
    private final State state;
    /** "userId:vid" to the source the user last played. */
    private final Map<String, Integer> history = new ConcurrentHashMap<>();

    VideoRoutes(State state) {
        this.state = state;
    }

    static void register(BackendServer s) {
        VideoRoutes v = new VideoRoutes(s.state);
        s.route("api/video/detail", false, (p, u) -> v.detail(v.video(p), u));
        s.route("api/video/sources", false, (p, u) -> v.sources(v.video(p)));
        s.route("api/video/otherTop", false, (p, u) -> v.list(v.video(p), true));
        s.route("api/video/recommend", false, (p, u) -> v.list(v.video(p), false));
        s.route("api/video/history", false, (p, u) -> u == null ? null : v.history.get(u.id + ":" + v.id(p)));
        s.route("api/video/playUrl", false, (p, u) -> v.playUrl(v.video(p), BackendServer.intParam(p, "sourceId"), u));
        s.route("api/video/collect", true, (p, u) -> v.collect(v.video(p), BackendServer.intParam(p, "collect") == 1, u));
    }

    private JsonObject movies() {
        return state.seed.getAsJsonObject("movies");
    }

    private List<JsonObject> videos() {
        return RecommendRoutes.items(state.seed, "M");
    }

    private int id(Map<String, String> p) {
        return BackendServer.intParam(p, "vid");
    }

    private JsonObject video(Map<String, String> p) {
        return RecommendRoutes.item(state.seed, id(p), "视频不存在", "M");
    }

    private Object detail(JsonObject v, State.User u) {
        boolean collected = u != null && CollectRoutes.has(u.favourites, v.get("movieId").getAsInt());
        return BackendServer.obj("id", v.get("movieId").getAsInt(), "name", v.get("name").getAsString(),
                "content", v.get("content").getAsString(), "playNum", v.get("playNum").getAsInt(),
                "isCollect", collected ? 1 : 0, "adOpen", movies().get("adOpen").getAsInt(),
                "adMinutes", movies().get("adMinutes").getAsLong());
    }

    private Object sources(JsonObject v) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : v.getAsJsonArray("sources")) {
            list.add(BackendServer.obj("id", e.getAsJsonObject().get("id").getAsInt(), "name", e.getAsJsonObject().get("name").getAsString()));
        }
        return list;
    }

    /** The other videos of the same type by play count (sameType), or those of the other types. */
    private Object list(JsonObject v, boolean sameType) {
        String type = v.get("typeId").getAsString();
        return videos().stream().filter(o -> o != v && o.get("typeId").getAsString().equals(type) == sameType)
                .sorted(Comparator.comparingInt((JsonObject o) -> -o.get("playNum").getAsInt()))
                .map(o -> BackendServer.obj("id", o.get("movieId").getAsInt(), "name", o.get("name").getAsString(),
                        "typeId", o.get("typeId").getAsString()))
                .toList();
    }

    private Object playUrl(JsonObject v, int sourceId, State.User u) {
        for (JsonElement e : v.getAsJsonArray("sources")) {
            if (e.getAsJsonObject().get("id").getAsInt() == sourceId) {
                if (u != null) {
                    history.put(u.id + ":" + v.get("movieId").getAsInt(), sourceId);
                    CollectRoutes.mark(state.seed, u.history, v.get("movieId").getAsInt(), true);
                }
                return e.getAsJsonObject().get("url").getAsString();
            }
        }
        throw new BackendServer.Fail(404, "资源不存在");
    }

    private Object collect(JsonObject v, boolean collect, State.User u) {
        if (!CollectRoutes.mark(state.seed, u.favourites, v.get("movieId").getAsInt(), collect)) {
            throw new BackendServer.Fail(409, collect ? "已收藏" : "未收藏");
        }
        return null;
    }
}
