// The backend stand-in's login: SMS codes (kept for tests to read; nothing is sent), login by phone and code,
// the one-tap SDK's auth tokens and its login token "<auth token>:<number>", login by a WeChat auth code (each code
// once, for a new user without a phone: WeChat's servers that would name the account are not here), and a WeChat
// user's phone bind.
package server;

import com.google.gson.JsonObject;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

public class LoginRoutes {
    /** The last server's codes not used yet: phone to code and the time it expires. */
    public static final Map<String, String[]> codes = new ConcurrentHashMap<>();
    private final State state;
    private final JsonObject seed;
    private final Map<String, Long> authTokens = new ConcurrentHashMap<>();
    private final Set<String> wxCodes = ConcurrentHashMap.newKeySet();

    private LoginRoutes(State state) {
        this.state = state;
        seed = state.seed.getAsJsonObject("login");
    }

    static void register(BackendServer s) {
        LoginRoutes r = new LoginRoutes(s.state);
        codes.clear();
        s.route("api/login/sendCode", false, (p, u) -> r.sendCode(phone(p.get("phone"))));
        s.route("api/login/phone", false, (p, u) -> r.login(r.checkCode(p.get("phone"), p.get("code"))));
        s.route("api/login/authToken", false, (p, u) -> r.authToken());
        s.route("api/login/oneTap", false, (p, u) -> r.oneTap(String.valueOf(p.get("token"))));
        s.route("api/login/wx", false, (p, u) -> r.wxLogin(p.get("code")));
        s.route("api/login/wxBind", true, (p, u) -> r.bind(u, r.checkCode(p.get("phone"), p.get("code"))));
        s.route("api/config/agreement", false, (p, u) -> {
            JsonObject pages = r.seed.getAsJsonObject("agreements");
            if (!pages.has(String.valueOf(p.get("type")))) {
                throw new BackendServer.Fail(404, "协议不存在");
            }
            return pages.get(p.get("type")).getAsString();
        });
    }

    private static String phone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new BackendServer.Fail(400, "手机号格式错误");
        }
        return phone;
    }

    private Object sendCode(String phone) {
        long expires = System.currentTimeMillis() + seed.get("codeSeconds").getAsLong() * 1000;
        codes.put(phone, new String[] {String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000)), "" + expires});
        return new BackendServer.Reply(200, "验证码已发送", null);
    }

    /** A code is good once, until it expires; returns the phone. */
    private String checkCode(String phone, String code) {
        String[] sent = codes.get(String.valueOf(phone));
        if (sent == null || !sent[0].equals(code)) {
            throw new BackendServer.Fail(400, "验证码错误");
        }
        codes.remove(phone);
        if (System.currentTimeMillis() > Long.parseLong(sent[1])) {
            throw new BackendServer.Fail(400, "验证码已过期，请重新获取");
        }
        return phone;
    }

    /** Logs in the user with that phone, a new one if none has it, under a fresh token. */
    private Object login(String phone) {
        synchronized (state) {
            State.User user = state.users.values().stream().filter(x -> phone.equals(x.phone)).findFirst().orElse(null);
            if (user == null) {
                user = state.newVisitor();
                user.phone = phone;
            }
            user.token = UUID.randomUUID().toString();
            return BackendServer.obj("token", user.token);
        }
    }

    private Object authToken() {
        String token = UUID.randomUUID().toString();
        int seconds = seed.get("authTokenSeconds").getAsInt();
        authTokens.put(token, System.currentTimeMillis() + seconds * 1000L);
        return BackendServer.obj("token", token, "expiresIn", seconds);
    }

    private Object oneTap(String token) {
        int colon = token.lastIndexOf(':');
        Long expires = colon < 0 ? null : authTokens.get(token.substring(0, colon));
        if (expires == null || System.currentTimeMillis() > expires) {
            throw new BackendServer.Fail(401, "一键登录已失效，请重试");
        }
        return login(phone(token.substring(colon + 1)));
    }

    private Object wxLogin(String code) {
        if (code == null || code.isEmpty() || !wxCodes.add(code)) {
            throw new BackendServer.Fail(401, "微信登录已失效，请重试");
        }
        return BackendServer.obj("token", state.newVisitor().token);
    }

    private Object bind(State.User user, String phone) {
        user.phone = phone;
        return new BackendServer.Reply(200, "绑定成功", null);
    }
}
