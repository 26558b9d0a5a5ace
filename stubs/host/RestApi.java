package stubs.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's REST API v4: a loopback HTTP server keeping its state in memory, seeded
 * from stubs/host/rest/seed.json (users and their tokens, challenges, tracks, trophies, messages,
 * e-tickets). It does the work of the endpoints the app calls: installations, sessions, device
 * tokens, logout, GV conditions and coupon, challenges (list, join, leave, gymkhana result,
 * standings), track statistics, tracks (get, edit, delete, like, unlike, likes), trophies, messages
 * (list, get, read, preferences), e-tickets (list, delete), leaderboards, a resort's timeline and the app configuration
 * (the app DB address, set by whoever starts it). Every endpoint wants the application-token header
 * (403 without it) except the app configuration; the user's endpoints want a user-token of a
 * logged-in user (401 without it or for an unknown or logged-out token).
 */
public class RestApi {
    public static final File SEED = new File("stubs/host/rest/seed.json");

    private static RestApi shared;

    private final JsonObject state;
    private final Set<String> sessions = new HashSet<>();
    private final Map<String, Boolean> gvConditions = new HashMap<>();
    private final Map<String, Map<String, Boolean>> messagePreferences = new HashMap<>();
    private final Map<String, Set<String>> readMessages = new HashMap<>();
    public final List<JsonObject> appSessions = new ArrayList<>();
    public final Map<String, String> deviceTokens = new HashMap<>();
    private int nextInstallationUuid;
    private String appDbUrl = "";
    private String appDbVersion = "";
    private HttpServer server;
    private int port;

    public RestApi(File seed) throws IOException {
        state = JsonParser.parseString(Files.readString(seed.toPath())).getAsJsonObject();
        nextInstallationUuid = state.get("next_installation_uuid").getAsInt();
        for (JsonElement user : state.getAsJsonArray("users")) sessions.add(str(user, "token"));
        start();
    }

    /**
     * The server the app's client is pointed at in this process: started once from the seed, and
     * the system property skitude.api.url set to it before the client reads it.
     */
    public static synchronized RestApi shared() throws IOException {
        if (shared == null) {
            shared = new RestApi(SEED);
            System.setProperty("skitude.api.url", shared.url());
        }
        return shared;
    }

    /** Starts serving (again, on the same port after stop, with the same state). */
    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        port = server.getAddress().getPort();
    }

    public synchronized void stop() {
        server.stop(0);
    }

    /** Base URL, e.g. http://127.0.0.1:PORT/ */
    public String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** The app DB zip that apps/configuration hands out. */
    public synchronized void setAppDb(String url, String version) {
        appDbUrl = url;
        appDbVersion = version;
    }

    public synchronized JsonObject challenge(String uuid) {
        return find("challenges", "uuid", uuid);
    }

    public synchronized JsonObject track(String uuid) {
        return find("tracks", "uuid", uuid);
    }

    public synchronized boolean isLoggedIn(String userToken) {
        return sessions.contains(userToken);
    }

    /** Thrown by the handlers to answer with a status and no body. */
    private static class Refused extends RuntimeException {
        final int status;

        Refused(int status) {
            this.status = status;
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement body;
        try {
            body = route(exchange);
        } catch (Refused refused) {
            status = refused.status;
            body = null;
        }
        if (body == null) {
            if (status == 200) status = 404;
            exchange.sendResponseHeaders(status, -1);
        } else {
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(bytes); }
        }
        exchange.close();
    }

    private JsonElement route(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String[] p = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject request = "GET".equals(method) || "DELETE".equals(method) ? new JsonObject() : body(exchange);
        String path = String.join("/", p);

        if (path.equals("apps/configuration") && method.equals("GET")) {
            JsonObject configuration = new JsonObject();
            configuration.addProperty("appdb_url", appDbUrl);
            configuration.addProperty("appdb_version", appDbVersion);
            return configuration;
        }
        String applicationToken = exchange.getRequestHeaders().getFirst("application-token");
        if (applicationToken == null || applicationToken.isEmpty()) throw new Refused(403);
        String userToken = exchange.getRequestHeaders().getFirst("user-token");
        JsonObject user = null;
        if (userToken != null && !userToken.isEmpty()) {
            if (!sessions.contains(userToken)) throw new Refused(401);
            user = find("users", "token", userToken);
        }

        if (path.equals("account/installation") && method.equals("POST")) {
            JsonObject installation = new JsonObject();
            installation.addProperty("uuid", String.valueOf(nextInstallationUuid++));
            return installation;
        }
        if (path.equals("metrics/sessions") && method.equals("POST")) {
            if (user != null) request.addProperty("user_uuid", str(user, "uuid"));
            appSessions.add(request);
            return ok();
        }
        if (path.equals("push/device-token") && method.equals("POST")) {
            deviceTokens.put(str(request, "installation_uuid"), str(request, "device_token"));
            return ok();
        }
        if (path.equals("leaderboards") && method.equals("GET")) return leaderboard(query, user);
        if (p[0].equals("challenges") && p.length == 3 && p[2].equals("standings") && method.equals("GET")) {
            boolean onlyFollowings = "true".equals(query.get("onlyFollowings"));
            if (onlyFollowings && user == null) throw new Refused(401);
            return standings(existing("challenges", p[1]), onlyFollowings ? user : null);
        }
        if (p[0].equals("tracks") && p.length == 2 && method.equals("GET")) {
            return trackResponse(existing("tracks", p[1]), user);
        }
        if (p[0].equals("tracks") && p.length == 3 && p[2].equals("likes") && method.equals("GET")) {
            JsonArray likes = new JsonArray();
            for (JsonElement liker : existing("tracks", p[1]).getAsJsonArray("likes")) {
                JsonObject like = new JsonObject();
                like.addProperty("user_uuid", liker.getAsString());
                like.addProperty("username", str(find("users", "uuid", liker.getAsString()), "username"));
                likes.add(like);
            }
            return page(likes, query);
        }
        if (p[0].equals("messages") && !path.equals("messages/preferences")) {
            String reader = user != null ? str(user, "uuid")
                    : query.containsKey("installation_uuid") ? "installation:" + query.get("installation_uuid")
                    : request.has("installation_uuid") ? "installation:" + str(request, "installation_uuid") : null;
            if (reader == null) throw new Refused(401);
            return messages(method, p, query, user, reader);
        }

        // resort profile: a resort's timeline, its public tracks (privacy 0) newest first
        if (p[0].equals("timeline") && p.length == 3 && p[1].equals("resorts") && method.equals("GET")) {
            JsonArray timeline = new JsonArray();
            JsonArray tracks = state.getAsJsonArray("tracks");
            for (int i = tracks.size() - 1; i >= 0; i--) {
                JsonObject track = tracks.get(i).getAsJsonObject();
                if (!p[2].equals(str(track, "resort_uuid")) || track.get("privacy").getAsInt() != 0) continue;
                JsonObject item = trackResponse(track, user);
                item.addProperty("username", str(find("users", "uuid", str(track, "user_uuid")), "username"));
                timeline.add(item);
            }
            return page(timeline, query);
        }

        // From here on every endpoint is the user's own.
        if (user == null) throw new Refused(401);
        String me = str(user, "uuid");
        if (path.equals("auth/logout") && method.equals("POST")) {
            sessions.remove(userToken);
            return ok();
        }
        if (path.equals("account") && method.equals("GET")) {
            JsonObject account = new JsonObject();
            account.addProperty("uuid", me);
            account.addProperty("username", str(user, "username"));
            return account;
        }
        if (path.equals("gv/account/conditions")) {
            if (method.equals("POST")) gvConditions.put(me, request.get("accepted").getAsBoolean());
            JsonObject conditions = new JsonObject();
            conditions.addProperty("accepted", gvConditions.getOrDefault(me, false));
            return conditions;
        }
        if (path.equals("gv/account/coupon") && method.equals("GET")) {
            JsonObject coupon = new JsonObject();
            coupon.addProperty("type", user.has("gv_coupon") ? str(user, "gv_coupon") : "none");
            return coupon;
        }
        if (p[0].equals("users") && p.length == 3 && p[2].equals("challenges") && method.equals("GET")) {
            JsonArray challenges = new JsonArray();
            for (JsonElement element : state.getAsJsonArray("challenges")) {
                JsonObject challenge = element.getAsJsonObject();
                if (!contains(challenge.getAsJsonArray("participants"), p[1])) continue;
                JsonObject item = new JsonObject();
                item.addProperty("uuid", str(challenge, "uuid"));
                item.addProperty("name", str(challenge, "name"));
                item.addProperty("type", str(challenge, "type"));
                item.addProperty("completed", bestResult(challenge, p[1]) > 0);
                challenges.add(item);
            }
            return challenges;
        }
        if (p[0].equals("challenges") && p.length == 3 && p[2].equals("join") && method.equals("POST")) {
            JsonArray participants = existing("challenges", p[1]).getAsJsonArray("participants");
            if (contains(participants, me)) throw new Refused(409);
            participants.add(me);
            return ok();
        }
        if (p[0].equals("challenges") && p.length == 3 && p[2].equals("leave") && method.equals("DELETE")) {
            if (!existing("challenges", p[1]).getAsJsonArray("participants").remove(new JsonPrimitive(me))) throw new Refused(409);
            return ok();
        }
        if (path.matches("challenges/gimcana/[^/]+/result") && method.equals("POST")) {
            JsonObject challenge = existing("challenges", p[2]);
            if (!contains(challenge.getAsJsonArray("participants"), me)) throw new Refused(403);
            request.addProperty("user_uuid", me);
            challenge.getAsJsonArray("results").add(request);
            return ok();
        }
        if (p[0].equals("track-statistics") && p.length == 3 && method.equals("GET")) {
            int count = 0;
            double distance = 0;
            for (JsonElement track : state.getAsJsonArray("tracks")) {
                if (!p[2].equals(str(track, "user_uuid"))) continue;
                count++;
                distance += track.getAsJsonObject().get("distance").getAsDouble();
            }
            String units = query.getOrDefault("units", "metric");
            JsonObject statistics = new JsonObject();
            statistics.addProperty("user_uuid", p[2]);
            statistics.addProperty("tracks", count);
            statistics.addProperty("distance", units.equals("imperial") ? distance / 1.609344 : distance);
            statistics.addProperty("units", units);
            return statistics;
        }
        if (p[0].equals("tracks") && p.length == 2) {
            JsonObject track = existing("tracks", p[1]);
            if (!me.equals(str(track, "user_uuid"))) throw new Refused(403);
            if (method.equals("DELETE")) state.getAsJsonArray("tracks").remove(track);
            else if (method.equals("PATCH")) for (String key : new String[]{"annotation", "type", "privacy"}) {
                if (request.has(key)) track.add(key, request.get(key));
            }
            else throw new Refused(405);
            return ok();
        }
        if (p[0].equals("tracks") && p.length == 3 && p[2].equals("like")) {
            JsonArray likes = existing("tracks", p[1]).getAsJsonArray("likes");
            if (method.equals("POST")) {
                if (contains(likes, me)) throw new Refused(409);
                likes.add(me);
            } else if (!likes.remove(new JsonPrimitive(me))) throw new Refused(409);
            return ok();
        }
        if (p[0].equals("trophies") && method.equals("GET")) return trophies(p, query);
        if (path.equals("messages/preferences")) {
            Map<String, Boolean> preferences = messagePreferences.computeIfAbsent(me, key -> new HashMap<>());
            if (method.equals("PATCH")) {
                String type = str(request, "type");
                if (find("message_preferences", "type", type) == null) throw new Refused(400);
                preferences.put(type, request.get("enabled").getAsBoolean());
            }
            JsonArray list = new JsonArray();
            for (JsonElement element : state.getAsJsonArray("message_preferences")) {
                JsonObject preference = element.getAsJsonObject().deepCopy();
                preference.addProperty("enabled", preferences.getOrDefault(str(preference, "type"), true));
                list.add(preference);
            }
            JsonObject response = new JsonObject();
            response.add("data", list);
            return response;
        }
        if (p[0].equals("etickets")) {
            if (method.equals("GET") && p.length == 1) {
                JsonArray mine = new JsonArray();
                for (JsonElement eticket : state.getAsJsonArray("etickets")) {
                    if (me.equals(str(eticket, "user_uuid"))) mine.add(eticket);
                }
                // The e-tickets list counts its pages from 0 (TicketManager asks for page 0 first).
                Map<String, String> fromZero = new HashMap<>(query);
                fromZero.put("page", String.valueOf(Integer.parseInt(query.getOrDefault("page", "0")) + 1));
                return page(mine, fromZero);
            }
            JsonObject eticket = find("etickets", "code", p[1]);
            if (eticket == null || !me.equals(str(eticket, "user_uuid"))) throw new Refused(404);
            state.getAsJsonArray("etickets").remove(eticket);
            return ok();
        }
        return null;
    }

    private JsonElement messages(String method, String[] p, Map<String, String> query, JsonObject user, String reader) {
        Set<String> read = readMessages.computeIfAbsent(reader, key -> new HashSet<>());
        if (p.length == 1 && method.equals("GET")) {
            JsonArray list = new JsonArray();
            for (JsonElement element : state.getAsJsonArray("messages")) {
                JsonObject message = element.getAsJsonObject();
                if (!isFor(message, user)) continue;
                boolean isRead = read.contains(str(message, "uuid"));
                if (query.containsKey("readed") && isRead != query.get("readed").equals("1")) continue;
                list.add(messageResponse(message, isRead));
            }
            return page(list, query);
        }
        JsonObject message = existing("messages", p[1]);
        if (!isFor(message, user)) throw new Refused(404);
        if (method.equals("PATCH")) {
            read.add(p[1]);
            return ok();
        }
        JsonObject response = new JsonObject();
        response.add("data", messageResponse(message, read.contains(p[1])));
        return response;
    }

    private boolean isFor(JsonObject message, JsonObject user) {
        return !message.has("user_uuid") || user != null && str(user, "uuid").equals(str(message, "user_uuid"));
    }

    private JsonObject messageResponse(JsonObject message, boolean isRead) {
        JsonObject response = message.deepCopy();
        response.remove("user_uuid");
        response.addProperty("readed", isRead);
        return response;
    }

    private JsonElement trophies(String[] p, Map<String, String> query) {
        if (p.length == 3 && p[1].equals("users")) {
            JsonArray list = new JsonArray();
            for (JsonElement trophy : state.getAsJsonArray("trophies")) list.add(trophyResponse(trophy.getAsJsonObject(), p[2]));
            return page(list, query);
        }
        JsonObject trophy = existing("trophies", p[1]);
        if (p.length == 4) {
            JsonObject response = new JsonObject();
            response.add("data", trophyResponse(trophy, p[3]));
            return response;
        }
        JsonArray followings = new JsonArray();
        JsonObject owner = find("users", "uuid", p[3]);
        if (owner == null) throw new Refused(404);
        for (JsonElement following : owner.getAsJsonArray("followings")) {
            if (!contains(trophy.getAsJsonArray("achieved_by"), following.getAsString())) continue;
            JsonObject item = new JsonObject();
            item.addProperty("user_uuid", following.getAsString());
            item.addProperty("username", str(find("users", "uuid", following.getAsString()), "username"));
            followings.add(item);
        }
        return page(followings, query);
    }

    private JsonObject trophyResponse(JsonObject trophy, String userUuid) {
        JsonObject response = new JsonObject();
        response.addProperty("uuid", str(trophy, "uuid"));
        response.addProperty("name", str(trophy, "name"));
        response.addProperty("description", str(trophy, "description"));
        response.addProperty("achieved", contains(trophy.getAsJsonArray("achieved_by"), userUuid));
        return response;
    }

    private JsonObject trackResponse(JsonObject track, JsonObject user) {
        JsonObject response = track.deepCopy();
        JsonArray likes = response.getAsJsonArray("likes");
        response.remove("likes");
        response.addProperty("likes", likes.size());
        response.addProperty("liked", user != null && contains(likes, str(user, "uuid")));
        return response;
    }

    /** Participants ranked by their best gymkhana result (checkpoints passed) or their distance. */
    private JsonObject standings(JsonObject challenge, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement participant : challenge.getAsJsonArray("participants")) {
            String uuid = participant.getAsString();
            if (user != null && !uuid.equals(str(user, "uuid")) && !contains(user.getAsJsonArray("followings"), uuid)) continue;
            double value = "gimcana".equals(str(challenge, "type")) ? bestResult(challenge, uuid) : distance(uuid, null, null, null, "distance");
            rows.add(row(uuid, value));
        }
        JsonObject response = new JsonObject();
        response.addProperty("challenge_uuid", str(challenge, "uuid"));
        response.add("data", ranked(rows));
        return response;
    }

    /** Users ranked by the sum of their tracks' value named by type, filtered as asked. */
    private JsonObject leaderboard(Map<String, String> query, JsonObject user) {
        String type = query.getOrDefault("type", "distance");
        boolean myContacts = !query.getOrDefault("myContacts", "").isEmpty();
        if (myContacts && user == null) throw new Refused(401);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("users")) {
            String uuid = str(element, "uuid");
            if (myContacts && !uuid.equals(str(user, "uuid")) && !contains(user.getAsJsonArray("followings"), uuid)) continue;
            double value = distance(uuid, query.get("resortUuid"), query.get("season"), query.get("liftDifficultyLevel"), type);
            if (value > 0) rows.add(row(uuid, value));
        }
        JsonObject response = new JsonObject();
        response.addProperty("type", type);
        response.add("data", ranked(rows));
        return response;
    }

    private double distance(String userUuid, String resortUuid, String season, String trackType, String field) {
        double sum = 0;
        for (JsonElement element : state.getAsJsonArray("tracks")) {
            JsonObject track = element.getAsJsonObject();
            if (!userUuid.equals(str(track, "user_uuid"))) continue;
            if (resortUuid != null && !resortUuid.isEmpty() && !resortUuid.equals(str(track, "resort_uuid"))) continue;
            if (season != null && !season.isEmpty() && !season.equals(str(track, "season"))) continue;
            if (trackType != null && !trackType.isEmpty() && !trackType.equals(str(track, "type"))) continue;
            if (track.has(field)) sum += track.get(field).getAsDouble();
        }
        return sum;
    }

    private int bestResult(JsonObject challenge, String userUuid) {
        int best = 0;
        for (JsonElement result : challenge.getAsJsonArray("results")) {
            if (userUuid.equals(str(result, "user_uuid"))) best = Math.max(best, str(result, "fites").split(",").length);
        }
        return best;
    }

    private JsonObject row(String userUuid, double value) {
        JsonObject row = new JsonObject();
        row.addProperty("user_uuid", userUuid);
        row.addProperty("username", str(find("users", "uuid", userUuid), "username"));
        row.addProperty("value", value);
        return row;
    }

    private JsonArray ranked(List<JsonObject> rows) {
        rows.sort((a, b) -> Double.compare(b.get("value").getAsDouble(), a.get("value").getAsDouble()));
        JsonArray ranked = new JsonArray();
        for (JsonObject row : rows) {
            row.addProperty("position", ranked.size() + 1);
            ranked.add(row);
        }
        return ranked;
    }

    /** One page (from 1) of the list, perPage items long (all when not asked), with the total. */
    private JsonObject page(JsonArray list, Map<String, String> query) {
        int perPage = Integer.parseInt(query.getOrDefault("perPage", String.valueOf(Math.max(list.size(), 1))));
        int first = (Integer.parseInt(query.getOrDefault("page", "1")) - 1) * perPage;
        JsonArray data = new JsonArray();
        for (int i = Math.max(first, 0); i < list.size() && i < first + perPage; i++) data.add(list.get(i));
        JsonObject response = new JsonObject();
        response.addProperty("total", list.size());
        response.add("data", data);
        return response;
    }

    private JsonObject existing(String collection, String uuid) {
        JsonObject item = find(collection, "uuid", uuid);
        if (item == null) throw new Refused(404);
        return item;
    }

    private JsonObject find(String collection, String key, String value) {
        for (JsonElement element : state.getAsJsonArray(collection)) {
            if (value != null && value.equals(str(element, key))) return element.getAsJsonObject();
        }
        return null;
    }

    private static boolean contains(JsonArray array, String value) {
        return array.contains(new JsonPrimitive(value));
    }

    private static String str(JsonElement object, String key) {
        JsonElement value = object.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject ok() {
        JsonObject ok = new JsonObject();
        ok.addProperty("message", "ok");
        return ok;
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }
}
