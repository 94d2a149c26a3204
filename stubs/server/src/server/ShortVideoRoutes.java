// The backend stand-in's short videos: their episodes, reward unlocks, bought episodes, collects, watch history,
// play reports, and pay orders that stay unpaid until the pay stand-in tells pay/notify.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ShortVideoRoutes {
    public static final class Order {
        public final String orderId;
        public final int userId;
        public final int movieId;
        public final int payType;
        public final int episode;
        public final int channel;
        public volatile boolean paid;

        Order(String orderId, int userId, int movieId, int payType, int episode, int channel) {
            this.orderId = orderId;
            this.userId = userId;
            this.movieId = movieId;
            this.payType = payType;
            this.episode = episode;
            this.channel = channel;
        }
    }

    private static final Map<BackendServer, ShortVideoRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());
    private final State state;
    private final Map<Integer, JsonObject> videos = new ConcurrentHashMap<>();
    /** Keyed by userId_movieId. */
    public final Map<String, List<int[]>> unlocks = new ConcurrentHashMap<>();
    public final Map<String, Set<Integer>> bought = new ConcurrentHashMap<>();
    public final Set<String> collects = ConcurrentHashMap.newKeySet();
    public final Map<String, Integer> history = new ConcurrentHashMap<>();
    public final Map<Integer, AtomicInteger> plays = new ConcurrentHashMap<>();
    public final Map<String, Order> orders = new ConcurrentHashMap<>();

    private ShortVideoRoutes(State state) {
        this.state = state;
        for (JsonElement e : state.seed.getAsJsonArray("shortVideos")) {
            videos.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
    }

    /** The short-video state of a running server. */
    public static ShortVideoRoutes of(BackendServer s) {
        return BY_SERVER.get(s);
    }

    static void register(BackendServer s) {
        ShortVideoRoutes r = new ShortVideoRoutes(s.state);
        BY_SERVER.put(s, r);
        s.route("api/short/detail", false, (p, u) -> r.detail(r.video(p), true));
        s.route("api/short/episodes", false, (p, u) -> r.episodes(r.video(p)));
        s.route("api/short/feed", false, (p, u) -> {
            List<Object> first = new ArrayList<>();
            r.videos.keySet().stream().sorted().forEach(id -> first.add(r.episodes(r.videos.get(id)).get(0)));
            return BackendServer.obj("name", "推荐", "episodes", first);
        });
        s.route("api/short/unlock", true, (p, u) -> r.unlock(r.video(p), BackendServer.intParam(p, "episode"), u));
        s.route("api/short/unlock/list", true, (p, u) -> {
            JsonObject v = r.video(p);
            List<Object> ranges = new ArrayList<>();
            for (int[] range : r.unlocks.getOrDefault(key(u, v), List.of())) {
                ranges.add(BackendServer.obj("from", range[0], "to", range[1]));
            }
            return BackendServer.obj("videoId", v.get("id").getAsInt(), "typeId", v.get("typeId").getAsString(), "lockList", ranges);
        });
        s.route("api/short/bought", true, (p, u) -> r.bought(r.video(p), u));
        s.route("api/short/collect", true, (p, u) -> {
            String key = key(u, r.video(p));
            return r.collects.remove(key) ? Boolean.FALSE : Boolean.valueOf(r.collects.add(key));
        });
        s.route("api/short/record", false, (p, u) -> {
            JsonObject v = r.video(p);
            if (u != null) {
                r.history.put(key(u, v), BackendServer.intParam(p, "episode"));
            }
            return null;
        });
        s.route("api/short/report", false, (p, u) -> {
            r.plays.computeIfAbsent(r.video(p).get("id").getAsInt(), id -> new AtomicInteger()).incrementAndGet();
            return null;
        });
        s.route("api/short/order", true, (p, u) -> r.order(r.video(p), p, u));
        s.route("api/short/order/check", true, (p, u) -> {
            Order o = r.orders.get(String.valueOf(p.get("orderId")));
            if (o == null || o.userId != u.id) {
                throw new BackendServer.Fail(404, "订单不存在");
            }
            if (!o.paid) {
                throw new BackendServer.Fail(402, "订单未支付");
            }
            return r.bought(r.videos.get(o.movieId), u);
        });
        s.route("pay/notify", false, (p, u) -> r.paid(p.get("out_trade_no")));
    }

    private static String key(State.User u, JsonObject video) {
        return u.id + "_" + video.get("id").getAsInt();
    }

    private JsonObject video(Map<String, String> p) {
        JsonObject v = videos.get(BackendServer.intParam(p, "movieId"));
        if (v == null) {
            throw new BackendServer.Fail(404, "视频不存在");
        }
        return v;
    }

    private Map<String, Object> detail(JsonObject v, boolean withEpisodes) {
        Map<String, Object> m = BackendServer.obj("id", v.get("id").getAsInt(), "name", v.get("name").getAsString(),
                "cover", v.get("cover").getAsString(), "desc", v.get("desc").getAsString(),
                "freeCount", v.get("freeCount").getAsInt(), "unlockCount", v.get("unlockCount").getAsInt(),
                "isVip", v.get("isVip").getAsInt(), "shortFee", v.get("shortFee"));
        m.put("episodes", withEpisodes ? episodes(v) : null);
        return m;
    }

    private List<Object> episodes(JsonObject v) {
        List<Object> list = new ArrayList<>();
        for (int i = 1; i <= v.get("episodes").getAsInt(); i++) {
            list.add(BackendServer.obj("index", i, "title", "第" + i + "集",
                    "url", "{base}/static/short_" + v.get("id").getAsInt() + "_" + i + ".mp4"));
        }
        return list;
    }

    /** Unlocks, for a reward, the block of unlockCount episodes after the free ones that holds episode. */
    private Object unlock(JsonObject v, int episode, State.User u) {
        int free = v.get("freeCount").getAsInt();
        int step = v.get("unlockCount").getAsInt();
        if (episode <= free || episode > v.get("episodes").getAsInt() || step <= 0) {
            throw new BackendServer.Fail(400, "该集无需解锁");
        }
        int end = free;
        while (end < episode) {
            end += step;
        }
        int[] range = {end - step + 1, end};
        unlocks.computeIfAbsent(key(u, v), k -> Collections.synchronizedList(new ArrayList<>())).add(range);
        return BackendServer.obj("from", range[0], "to", range[1]);
    }

    private Object bought(JsonObject v, State.User u) {
        Set<Integer> episodes = bought.getOrDefault(key(u, v), Set.of());
        return BackendServer.obj("all", u.isVip == 1 || episodes.contains(0), "episodes", new ArrayList<>(episodes));
    }

    private Object order(JsonObject v, Map<String, String> p, State.User u) {
        int payType = BackendServer.intParam(p, "payType");
        JsonObject fee = v.get("shortFee").isJsonObject() ? v.getAsJsonObject("shortFee") : null;
        String[] names = {"unlockOne", "unlockAll", "vipPrice"};
        if (fee == null || payType < 0 || payType > 2 || !fee.has(names[payType])) {
            throw new BackendServer.Fail(400, "参数错误: payType");
        }
        String price = fee.get(names[payType]).getAsString();
        Order o = new Order(UUID.randomUUID().toString().replace("-", ""), u.id, v.get("id").getAsInt(), payType,
                BackendServer.intParam(p, "episode"), BackendServer.intParam(p, "channel"));
        orders.put(o.orderId, o);
        return BackendServer.obj("orderId", o.orderId, "appId", "wx-stand-in", "partnerId", "stand-in",
                "prepayId", o.orderId, "orderInfo", "out_trade_no=" + o.orderId + "&total_amount=" + price
                        + "&notify_url={base}/pay/notify");
    }

    /** The pay service's word that an order is paid: what it buys becomes the user's. */
    private Object paid(String orderId) {
        Order o = orderId == null ? null : orders.get(orderId);
        if (o == null) {
            throw new BackendServer.Fail(404, "订单不存在");
        }
        if (!o.paid) {
            o.paid = true;
            State.User user = state.users.get(o.userId);
            if (o.payType == 2) {
                user.isVip = 1;
            } else {
                bought.computeIfAbsent(o.userId + "_" + o.movieId, k -> ConcurrentHashMap.newKeySet())
                        .add(o.payType == 1 ? 0 : o.episode);
            }
        }
        return "success";
    }
}
