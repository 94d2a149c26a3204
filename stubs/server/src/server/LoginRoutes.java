// The backend stand-in's login: SMS codes (kept here, readable by tests; nothing is sent), login by phone and
// code, the one-tap SDK's auth tokens and its login token "<auth token>:<number>", and the WeChat user's phone bind.
package server;

import com.google.gson.JsonObject;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

public class LoginRoutes {
    private static final Map<BackendServer, LoginRoutes> ROUTES = new WeakHashMap<>();

    private record Code(String code, long expiresAt) {}

    private final State state;
    private final JsonObject seed;
    private final Map<String, Code> codes = new ConcurrentHashMap<>();
    private final Map<String, Long> authTokens = new ConcurrentHashMap<>();

    private LoginRoutes(BackendServer s) {
        state = s.state;
        seed = s.state.seed.getAsJsonObject("login");
    }

    static void register(BackendServer s) {
        LoginRoutes r = new LoginRoutes(s);
        synchronized (ROUTES) {
            ROUTES.put(s, r);
        }
        s.route("api/login/sendCode", false, (p, u) -> r.sendCode(phone(p.get("phone"))));
        s.route("api/login/phone", false, (p, u) -> {
            r.checkCode(p.get("phone"), p.get("code"));
            return r.login(p.get("phone"));
        });
        s.route("api/login/authToken", false, (p, u) -> r.authToken());
        s.route("api/login/oneTap", false, (p, u) -> r.oneTap(p.get("token")));
        s.route("api/login/wxBind", true, (p, u) -> r.bind(u, p.get("phone"), p.get("code")));
        s.route("api/config/agreement", false, (p, u) -> {
            JsonObject pages = r.seed.getAsJsonObject("agreements");
            if (!pages.has(String.valueOf(p.get("type")))) {
                throw new BackendServer.Fail(404, "协议不存在");
            }
            return pages.get(p.get("type")).getAsString();
        });
    }

    /** The login routes of s, for a test to read the codes they sent. */
    public static LoginRoutes of(BackendServer s) {
        synchronized (ROUTES) {
            return ROUTES.get(s);
        }
    }

    /** The last code sent to phone that is not used yet, or null. */
    public String codeFor(String phone) {
        Code c = codes.get(phone);
        return c == null ? null : c.code;
    }

    private static String phone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new BackendServer.Fail(400, "手机号格式错误");
        }
        return phone;
    }

    private Object sendCode(String phone) {
        String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000));
        codes.put(phone, new Code(code, System.currentTimeMillis() + seed.get("codeSeconds").getAsLong() * 1000));
        return new BackendServer.Reply(200, "验证码已发送", null);
    }

    /** A code is good once, and only until it expires. */
    private void checkCode(String phone, String code) {
        Code c = codes.get(String.valueOf(phone));
        if (c == null || !c.code.equals(code)) {
            throw new BackendServer.Fail(400, "验证码错误");
        }
        codes.remove(phone);
        if (System.currentTimeMillis() > c.expiresAt) {
            throw new BackendServer.Fail(400, "验证码已过期，请重新获取");
        }
    }

    /** Logs in the user with that phone, a new one if none has it, under a fresh token. */
    private Object login(String phone) {
        synchronized (state) {
            State.User user = state.users.values().stream().filter(x -> phone.equals(x.phone)).findFirst().orElse(null);
            if (user == null) {
                user = state.newVisitor();
                user.phone = phone;
                user.nickName = "用户" + phone.substring(7);
            }
            user.token = UUID.randomUUID().toString().replace("-", "");
            return BackendServer.obj("token", user.token);
        }
    }

    private Object authToken() {
        String token = UUID.randomUUID().toString().replace("-", "");
        int seconds = seed.get("authTokenSeconds").getAsInt();
        authTokens.put(token, System.currentTimeMillis() + seconds * 1000L);
        return BackendServer.obj("token", token, "expiresIn", seconds);
    }

    private Object oneTap(String token) {
        int colon = token == null ? -1 : token.lastIndexOf(':');
        Long expiresAt = colon < 0 ? null : authTokens.get(token.substring(0, colon));
        if (expiresAt == null || System.currentTimeMillis() > expiresAt) {
            throw new BackendServer.Fail(401, "一键登录已失效，请重试");
        }
        return login(phone(token.substring(colon + 1)));
    }

    private Object bind(State.User user, String phone, String code) {
        checkCode(phone, code);
        synchronized (state) {
            if (state.users.values().stream().anyMatch(x -> x != user && phone.equals(x.phone))) {
                throw new BackendServer.Fail(409, "该手机号已绑定其他账号");
            }
            user.phone = phone;
        }
        return new BackendServer.Reply(200, "绑定成功", null);
    }
}
