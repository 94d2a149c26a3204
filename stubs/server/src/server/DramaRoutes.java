// The backend stand-in's drama endpoints: detail, introduction (with its filing), episodes, the like,
// collect and share counts with the user's toggles (kept in the user's likes and favourites), the unlocked episodes
// and the watch records (the user's history and State's watch records); the dramas are the catalog's source "1" short dramas.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class DramaRoutes {
    public static class Drama {
        @SerializedName("movieId")
        public int id;
        public String name;
        public String classify;
        public String cover;
        public String introduce;
        public String filings;
        public int totalEpisode;
        public int freeEpisode;
        public int likes;
        public int collects;
        public int shares;
    }

    private static final Map<BackendServer, DramaRoutes> ALL = new WeakHashMap<>();
    public final Map<Integer, Drama> dramas = new ConcurrentHashMap<>();
    public final Map<String, Set<Integer>> unlocked = new ConcurrentHashMap<>();
    private JsonObject seed;

    /** The drama state of server s. */
    public static synchronized DramaRoutes of(BackendServer s) {
        return ALL.get(s);
    }

    static synchronized void register(BackendServer s) {
        DramaRoutes r = new DramaRoutes();
        ALL.put(s, r);
        r.seed = s.state.seed;
        for (JsonObject v : RecommendRoutes.items(r.seed, "S1")) {
            Drama d = new Gson().fromJson(v, Drama.class);
            r.dramas.put(d.id, d);
        }
        s.route("api/drama/detail", false, (p, u) -> {
            Drama d = r.drama(p);
            return BackendServer.obj("id", d.id, "totalEpisode", d.totalEpisode);
        });
        s.route("api/drama/introduce", false, (p, u) -> {
            Drama d = r.drama(p);
            return BackendServer.obj("classify", d.classify, "name", d.name, "introduce", d.introduce,
                    "cover", d.cover, "filings", d.filings);
        });
        s.route("api/drama/episodes", false, (p, u) -> {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < r.drama(p).totalEpisode; i++) {
                list.add(BackendServer.obj("index", i, "title", "第" + (i + 1) + "集"));
            }
            return list;
        });
        s.route("api/drama/praise", true, (p, u) -> {
            Drama d = r.drama(p);
            return BackendServer.obj("isPraise", CollectRoutes.has(u.likes, d.id), "isCollect", CollectRoutes.has(u.favourites, d.id),
                    "total", d.likes, "collectNum", d.collects, "shareNum", d.shares);
        });
        s.route("api/drama/like", true, (p, u) -> r.toggle(p, u, u.likes, true));
        s.route("api/drama/collect", true, (p, u) -> r.toggle(p, u, u.favourites, false));
        s.route("api/drama/unlocked", true, (p, u) -> r.unlockedTo(r.drama(p), u));
        s.route("api/drama/unlock", true, (p, u) -> {
            Drama d = r.drama(p);
            int index = BackendServer.intParam(p, "index");
            if (index < 1 || index > d.totalEpisode) {
                throw new BackendServer.Fail(400, "参数错误: index");
            }
            r.unlocked.computeIfAbsent(u.id + ":" + d.id, k -> ConcurrentHashMap.newKeySet()).add(index);
            return r.unlockedTo(d, u);
        });
        s.route("api/drama/record", true, (p, u) -> {
            Drama d = r.drama(p);
            s.state.watchRecords.add(new State.WatchRecord(u.id, d.id, BackendServer.intParam(p, "index"), Long.parseLong(p.get("position"))));
            return null;
        });
        s.route("api/drama/history", true, (p, u) -> {
            CollectRoutes.mark(r.seed, u.history, r.drama(p).id, true);
            return null;
        });
    }

    private Drama drama(Map<String, String> p) {
        Drama d = dramas.get(BackendServer.intParam(p, "movieId"));
        if (d == null) {
            throw new BackendServer.Fail(404, "短剧不存在");
        }
        return d;
    }

    /** The last episode of the unbroken run from 1 that the user may watch: the free ones, then the unlocked. */
    private int unlockedTo(Drama d, State.User u) {
        Set<Integer> set = unlocked.getOrDefault(u.id + ":" + d.id, Set.of());
        int to = d.freeEpisode;
        while (set.contains(to + 1)) {
            to++;
        }
        return to;
    }

    /** type 1 puts the drama in the user's list, 0 takes it out; the drama's count follows. */
    private synchronized Object toggle(Map<String, String> p, State.User u, List<Map<String, Object>> list, boolean like) {
        Drama d = drama(p);
        int type = BackendServer.intParam(p, "type");
        boolean changed = CollectRoutes.mark(seed, list, d.id, type == 1);
        if (!changed) {
            throw new BackendServer.Fail(409, type == 1 ? (like ? "已点赞" : "已收藏") : (like ? "未点赞" : "未收藏"));
        }
        int delta = type == 1 ? 1 : -1;
        if (like) {
            d.likes += delta;
        } else {
            d.collects += delta;
        }
        return true;
    }
}
