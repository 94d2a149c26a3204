// The backend stand-in's long-video endpoints: detail, sources, other top, recommendations, watch history,
// play URL and collect, answered from the seed's "movies" (read live, so a test may change it) and kept state.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class VideoRoutes {
    private final State state;
    /** "userId:vid" of each collected video. */
    private final Set<String> collects = ConcurrentHashMap.newKeySet();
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
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : movies().getAsJsonArray("videos")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private int id(Map<String, String> p) {
        return BackendServer.intParam(p, "vid");
    }

    private JsonObject video(Map<String, String> p) {
        int id = id(p);
        return videos().stream().filter(v -> v.get("id").getAsInt() == id).findFirst()
                .orElseThrow(() -> new BackendServer.Fail(404, "视频不存在"));
    }

    private Object detail(JsonObject v, State.User u) {
        boolean collected = u != null && collects.contains(u.id + ":" + v.get("id").getAsInt());
        return BackendServer.obj("id", v.get("id").getAsInt(), "name", v.get("name").getAsString(),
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
                .map(o -> BackendServer.obj("id", o.get("id").getAsInt(), "name", o.get("name").getAsString(),
                        "typeId", o.get("typeId").getAsString()))
                .toList();
    }

    private Object playUrl(JsonObject v, int sourceId, State.User u) {
        for (JsonElement e : v.getAsJsonArray("sources")) {
            if (e.getAsJsonObject().get("id").getAsInt() == sourceId) {
                if (u != null) {
                    history.put(u.id + ":" + v.get("id").getAsInt(), sourceId);
                }
                return e.getAsJsonObject().get("url").getAsString();
            }
        }
        throw new BackendServer.Fail(404, "资源不存在");
    }

    private Object collect(JsonObject v, boolean collect, State.User u) {
        String key = u.id + ":" + v.get("id").getAsInt();
        if (collect ? !collects.add(key) : !collects.remove(key)) {
            throw new BackendServer.Fail(409, collect ? "已收藏" : "未收藏");
        }
        return null;
    }
}
