// The backend stand-in's welfare, sign-in, withdraw-account and help endpoints.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class WelfareRoutes {
    private record Sign(LocalDate last, int streak) {}

    private final JsonObject welfare;
    private final Map<Integer, Sign> signs = new ConcurrentHashMap<>();
    private final Map<Integer, String> alipayCodes = new ConcurrentHashMap<>();
    private final Set<String> usedCodes = ConcurrentHashMap.newKeySet();

    private WelfareRoutes(State state) {
        welfare = state.seed.getAsJsonObject("welfare");
    }

    static void register(BackendServer s) {
        WelfareRoutes r = new WelfareRoutes(s.state);
        JsonArray help = s.state.seed.getAsJsonArray("help");
        // The switch is read from the seed each time, so a test may turn it off on the server.
        s.route("api/config/switch", false, (p, u) -> BackendServer.obj("welfareEnabled", r.welfare.get("enabled").getAsBoolean()));
        s.route("api/sign/list", true, (p, u) -> r.days(u));
        s.route("api/sign/in", true, (p, u) -> r.signIn(u));
        s.route("api/cash/info", true, (p, u) -> BackendServer.obj("coin", u.goldBalance, "alipayBound", r.alipayCodes.containsKey(u.id)));
        s.route("api/cash/bindAlipay", true, (p, u) -> r.bindAlipay(p.get("authCode"), u));
        s.route("api/help/list", false, (p, u) -> BackendServer.obj("helpList", help));
    }

    private int coin(int day) {
        return welfare.getAsJsonArray("signInCoins").get(day - 1).getAsInt();
    }

    /** Days signed in a row: the run counts while its last day is today or yesterday. */
    private int streak(State.User u, LocalDate today) {
        Sign s = signs.get(u.id);
        return s == null || s.last.isBefore(today.minusDays(1)) ? 0 : s.streak;
    }

    /** The week of seven days, each with its coins and whether it is signed; a run of seven starts a new week. */
    private Object days(State.User u) {
        LocalDate today = LocalDate.now();
        Sign s = signs.get(u.id);
        boolean todaySigned = s != null && s.last.equals(today);
        int streak = streak(u, today);
        int done = todaySigned ? (streak - 1) % 7 + 1 : streak % 7;
        List<Object> days = new ArrayList<>();
        for (int day = 1; day <= 7; day++) {
            days.add(BackendServer.obj("day", day, "coin", coin(day), "signed", day <= done));
        }
        return BackendServer.obj("days", days, "todaySigned", todaySigned);
    }

    private synchronized Object signIn(State.User u) {
        LocalDate today = LocalDate.now();
        Sign s = signs.get(u.id);
        if (s != null && s.last.equals(today)) {
            throw new BackendServer.Fail(409, "今日已签到");
        }
        int streak = streak(u, today) + 1;
        int coin = coin((streak - 1) % 7 + 1);
        signs.put(u.id, new Sign(today, streak));
        u.goldBalance += coin;
        return new BackendServer.Reply(200, "签到成功，金币+" + coin, BackendServer.obj("coin", coin, "goldBalance", u.goldBalance));
    }

    /** Binds the Alipay account behind an auth code that the auth stand-in handed out and that is not used yet. */
    private Object bindAlipay(String code, State.User u) {
        if (code == null || !code.matches("alipay-auth-[0-9a-f]{32}") || !usedCodes.add(code)) {
            throw new BackendServer.Fail(400, "授权码无效");
        }
        alipayCodes.put(u.id, code);
        return new BackendServer.Reply(200, "绑定成功", BackendServer.obj("alipayBound", true));
    }
}
