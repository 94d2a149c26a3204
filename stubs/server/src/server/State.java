// In-memory state of the stand-in for the app's backend server, seeded from /seed.json.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class State {
    public static class User {
        public int id;
        public String nickName;
        public String phone;
        public int goldBalance;
        public int isVip;
        public String token;
        public final Set<Integer> doneTaskIds = ConcurrentHashMap.newKeySet();
        /** Videos (movieId, name, cover, typeId, source), newest first. */
        public final List<Map<String, Object>> favourites = new CopyOnWriteArrayList<>();
        public final List<Map<String, Object>> likes = new CopyOnWriteArrayList<>();
        public final List<Map<String, Object>> history = new CopyOnWriteArrayList<>();
    }

    public static class Task {
        public int id;
        public String name;
        public int coin;
    }

    public record AdRecord(int userId, int kind, int adId) {}

    public record Order(String orderId, int userId, String type, int price) {}

    /** An episode (from 1) that the user watched: the seed's and those the drama and short-video pages send. */
    public record WatchRecord(int userId, int movieId, int index, long position) {}

    static class Seed {
        Map<String, Map<String, String>> config;
        JsonElement photoAds;
        Map<String, Map<String, String>> taskIds;
        List<Task> tasks;
        List<User> users;
    }

    /** The whole seed file, for the parts of the server that keep their own state. */
    public final JsonObject seed;
    public final Map<String, Map<String, String>> config;
    public final JsonElement photoAds;
    public final Map<String, Map<String, String>> taskIds;
    public final List<Task> tasks;
    public final Map<Integer, User> users = new ConcurrentHashMap<>();
    public final List<AdRecord> adRecords = new CopyOnWriteArrayList<>();
    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    /** Oldest first. */
    public final List<WatchRecord> watchRecords = new CopyOnWriteArrayList<>();
    private int nextVisitorId = 2001;

    public State() {
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            this.seed = new Gson().fromJson(in, JsonObject.class);
            Seed seed = new Gson().fromJson(this.seed, Seed.class);
            config = seed.config;
            photoAds = seed.photoAds;
            taskIds = seed.taskIds;
            tasks = seed.tasks;
            for (User u : seed.users) {
                users.put(u.id, u);
            }
            for (JsonElement e : this.seed.getAsJsonArray("watchRecords")) {
                JsonObject r = e.getAsJsonObject();
                watchRecords.add(new WatchRecord(r.get("userId").getAsInt(), r.get("movieId").getAsInt(), r.get("index").getAsInt(), 0));
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot load /seed.json", e);
        }
    }

    public synchronized User userByToken(String token) {
        boolean none = token == null || token.isEmpty();
        return none ? null : users.values().stream().filter(u -> token.equals(u.token)).findFirst().orElse(null);
    }

    /** Adds a visitor with a fresh random token. */
    public synchronized User newVisitor() {
        User u = new User();
        u.id = nextVisitorId++;
        u.nickName = "游客" + u.id;
        u.token = UUID.randomUUID().toString().replace("-", "");
        users.put(u.id, u);
        return u;
    }
}
