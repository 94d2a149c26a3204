// The backend stand-in's short videos (the catalog's source "0" ones): episodes, reward unlocks, bought episodes,
// collects and watches (the user's favourites, history and watch records), play reports, and pay orders that stay unpaid until the
// pay stand-in tells pay/notify.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ShortVideoRoutes {
    /** payType 0 buys one episode, 1 all of them, 2 VIP; channel 0 is WeChat, 1 Alipay. */
    public record Order(String orderId, int userId, int movieId, int payType, int episode, int channel) {}

    private static final Map<BackendServer, ShortVideoRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());
    private JsonObject seed;
    /** These are keyed by userId_movieId; bought holds 0 for the whole video. */
    public final Map<String, List<Object>> unlocks = new ConcurrentHashMap<>();
    public final Map<String, Set<Integer>> bought = new ConcurrentHashMap<>();
    public final Map<Integer, Integer> plays = new ConcurrentHashMap<>();
    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    public final Set<String> paidOrders = ConcurrentHashMap.newKeySet();

    public static ShortVideoRoutes of(BackendServer s) {
        return BY_SERVER.get(s);
    }

    static void register(BackendServer s) {
        ShortVideoRoutes r = new ShortVideoRoutes();
        BY_SERVER.put(s, r);
        r.seed = s.state.seed;
        s.route("api/short/detail", false, (p, u) -> {
            JsonObject v = r.video(p);
            Map<String, Object> detail = new LinkedHashMap<>();
            v.entrySet().forEach(e -> detail.put(e.getKey(), e.getValue()));
            detail.put("episodes", episodes(v));
            return detail;
        });
        s.route("api/short/episodes", false, (p, u) -> episodes(r.video(p)));
        s.route("api/short/feed", false, (p, u) -> {
            List<Object> first = new ArrayList<>();
            RecommendRoutes.items(r.seed, "S0").forEach(v -> {
                Map<String, Object> episode = (Map<String, Object>) episodes(v).get(0);
                episode.putAll(BackendServer.obj("videoId", v.get("movieId"), "typeId", v.get("typeId"), "freeCount", v.get("freeCount")));
                first.add(episode);
            });
            return BackendServer.obj("name", "推荐", "episodes", first);
        });
        s.route("api/short/unlock", true, (p, u) -> r.unlock(r.video(p), BackendServer.intParam(p, "episode"), u));
        s.route("api/short/unlock/list", true, (p, u) -> {
            JsonObject v = r.video(p);
            return BackendServer.obj("videoId", v.get("movieId"), "typeId", v.get("typeId"), "lockList", r.unlocks.getOrDefault(key(u.id, v), List.of()));
        });
        s.route("api/short/bought", true, (p, u) -> r.bought(key(u.id, r.video(p)), u));
        s.route("api/short/collect", true, (p, u) -> {
            int id = r.video(p).get("movieId").getAsInt();
            boolean on = !CollectRoutes.has(u.favourites, id);
            CollectRoutes.mark(s.state.seed, u.favourites, id, on);
            return on;
        });
        s.route("api/short/record", false, (p, u) -> {
            JsonObject v = r.video(p);
            if (u != null) {
                CollectRoutes.mark(s.state.seed, u.history, v.get("movieId").getAsInt(), true);
                s.state.watchRecords.add(new State.WatchRecord(u.id, v.get("movieId").getAsInt(), BackendServer.intParam(p, "episode"), 0));
            }
            return null;
        });
        s.route("api/short/report", false, (p, u) -> r.plays.merge(r.video(p).get("movieId").getAsInt(), 1, Integer::sum));
        s.route("api/short/order", true, (p, u) -> r.order(r.video(p), p, u));
        s.route("api/short/order/check", true, (p, u) -> {
            Order o = r.orders.get(String.valueOf(p.get("orderId")));
            if (o == null || o.userId() != u.id) {
                throw new BackendServer.Fail(404, "订单不存在");
            }
            if (!r.paidOrders.contains(o.orderId())) {
                throw new BackendServer.Fail(402, "订单未支付");
            }
            return r.bought(u.id + "_" + o.movieId(), u);
        });
        s.route("pay/notify", false, (p, u) -> {
            Order o = r.orders.get(String.valueOf(p.get("out_trade_no")));
            if (o == null) {
                throw new BackendServer.Fail(404, "订单不存在");
            }
            if (r.paidOrders.add(o.orderId()) && o.payType() == 2) {
                s.state.users.get(o.userId()).isVip = 1;
            } else if (o.payType() < 2) {
                r.bought.computeIfAbsent(o.userId() + "_" + o.movieId(), k -> ConcurrentHashMap.newKeySet())
                        .add(o.payType() == 1 ? 0 : o.episode());
            }
            return "success";
        });
    }

    private static String key(int userId, JsonObject video) {
        return userId + "_" + video.get("movieId").getAsInt();
    }

    private JsonObject video(Map<String, String> p) {
        return RecommendRoutes.item(seed, BackendServer.intParam(p, "movieId"), "视频不存在", "S0");
    }

    private static List<Object> episodes(JsonObject v) {
        List<Object> list = new ArrayList<>();
        for (int i = 1; i <= v.get("episodes").getAsInt(); i++) {
            list.add(BackendServer.obj("index", i, "title", "第" + i + "集", "url", "{base}/static/short_" + v.get("movieId") + "_" + i + ".mp4"));
        }
        return list;
    }

    /** Unlocks, for a reward, the block of unlockCount episodes after the free ones that holds episode. */
    private Object unlock(JsonObject v, int episode, State.User u) {
        int end = v.get("freeCount").getAsInt();
        int step = v.get("unlockCount").getAsInt();
        if (episode <= end || episode > v.get("episodes").getAsInt() || step <= 0) {
            throw new BackendServer.Fail(400, "该集无需解锁");
        }
        while (end < episode) {
            end += step;
        }
        Object range = BackendServer.obj("from", end - step + 1, "to", end);
        unlocks.computeIfAbsent(key(u.id, v), k -> new CopyOnWriteArrayList<>()).add(range);
        return range;
    }

    private Object bought(String key, State.User u) {
        Set<Integer> episodes = bought.getOrDefault(key, Set.of());
        return BackendServer.obj("all", u.isVip == 1 || episodes.contains(0), "episodes", new ArrayList<>(episodes));
    }

    private Object order(JsonObject v, Map<String, String> p, State.User u) {
        int payType = BackendServer.intParam(p, "payType");
        String[] names = {"unlockOne", "unlockAll", "vipPrice"};
        JsonElement fee = v.get("shortFee");
        if (!fee.isJsonObject() || payType < 0 || payType > 2 || !fee.getAsJsonObject().has(names[payType])) {
            throw new BackendServer.Fail(400, "参数错误: payType");
        }
        Order o = new Order(UUID.randomUUID().toString().replace("-", ""), u.id, v.get("movieId").getAsInt(), payType,
                BackendServer.intParam(p, "episode"), BackendServer.intParam(p, "channel"));
        orders.put(o.orderId(), o);
        return BackendServer.obj("orderId", o.orderId(), "appId", "wx-stand-in", "prepayId", o.orderId(),
                "orderInfo", "out_trade_no=" + o.orderId() + "&total_amount=" + fee.getAsJsonObject().get(names[payType]).getAsString()
                        + "&notify_url={base}/pay/notify");
    }
}
