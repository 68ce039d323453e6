// Stand-in for the app's backend, which can't be had: serves the same endpoints from the JSON files in stubs/server/data.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** HTTP server on 127.0.0.1. Favourites are kept in memory per app_key + platform while it runs. */
public final class StubServer {
    private static final String LINUX = "/api/v1/app/linux/";

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final List<JsonObject> commands = new ArrayList<>();
    private final JsonElement params;
    private final JsonElement weather;
    private final Map<String, Set<Integer>> favourites = new HashMap<>();
    private final HttpServer server;

    private StubServer(HttpServer server, Path dataDir) throws IOException {
        this.server = server;
        for (JsonElement e : read(dataDir, "commands.json").getAsJsonArray()) {
            commands.add(e.getAsJsonObject());
        }
        params = read(dataDir, "params.json");
        weather = read(dataDir, "weather.json");
    }

    private static JsonElement read(Path dir, String name) throws IOException {
        return JsonParser.parseString(Files.readString(dir.resolve(name), StandardCharsets.UTF_8));
    }

    /** Starts the server; port 0 takes a free port (see {@link #port()}). */
    public static StubServer start(int port, Path dataDir) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            StubServer stub = new StubServer(http, dataDir);
            http.createContext("/", stub::handle);
            http.start();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Usage: StubServer PORT [DATA_DIR]; DATA_DIR defaults to stubs/server/data. */
    public static void main(String[] args) {
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/server/data");
        StubServer stub = start(Integer.parseInt(args[0]), data);
        System.out.println("Stub server on http://127.0.0.1:" + stub.port() + "/ serving " + data);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI());
        String path = ex.getRequestURI().getPath();
        JsonObject body;
        try {
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            Set<Integer> favs = favourites.computeIfAbsent(
                    q.getOrDefault("app_key", "") + "|" + q.getOrDefault("platform", ""), k -> new HashSet<>());
            int mainId = intParam(q, "mainId", -1);
            switch (path) {
                case LINUX + "v2/index": body = ok(page(commands, q)); break;
                case LINUX + "v2/category": body = ok(categories(commands)); break;
                case LINUX + "favoritesCategories": body = ok(categories(favouriteList(favs))); break;
                case LINUX + "favoritesList": body = ok(page(favouriteList(favs), q)); break;
                case LINUX + "isFavorite": {
                    JsonObject data = new JsonObject();
                    data.addProperty("isFavorite", favs.contains(mainId));
                    body = ok(data);
                    break;
                }
                case LINUX + "toggleFavorite": body = toggle(favs, mainId); break;
                case "/api/v1/app/params": body = ok(params); break;
                case "/api/v1/weather/daily": body = ok(weather); break;
                default: body = result(404, "not found: " + path);
            }
        } catch (RuntimeException e) {
            body = result(400, "bad request: " + e.getMessage());
        }
        int code = body.get("code").getAsInt();
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code < 1000 ? code : 200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject toggle(Set<Integer> favs, int mainId) {
        if (commands.stream().noneMatch(c -> c.get("id").getAsInt() == mainId)) {
            return result(40004, "no command with mainId " + mainId);
        }
        if (!favs.remove(mainId)) {
            favs.add(mainId);
        }
        return result(20000, "ok");
    }

    /** Filters by keyword, category and initial, then cuts page {@code page} (from 1) of {@code size}. */
    private JsonObject page(List<JsonObject> source, Map<String, String> q) {
        int size = Math.max(1, intParam(q, "size", 8));
        int page = Math.max(1, intParam(q, "page", 1));
        String keyword = q.getOrDefault("keyword", "").toLowerCase(Locale.ROOT);
        String category = q.getOrDefault("category", "");
        String initial = q.getOrDefault("initial", "").toLowerCase(Locale.ROOT);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject c : source) {
            String name = text(c, "command_name").toLowerCase(Locale.ROOT);
            if (!keyword.isEmpty() && !name.contains(keyword)
                    && !text(c, "title").toLowerCase(Locale.ROOT).contains(keyword)
                    && !text(c, "description").toLowerCase(Locale.ROOT).contains(keyword)) {
                continue;
            }
            if ((category.isEmpty() || category.equals(text(c, "category"))) && name.startsWith(initial)) {
                hits.add(c);
            }
        }
        int from = (int) Math.min(hits.size(), (long) (page - 1) * size);
        int to = (int) Math.min(hits.size(), (long) from + size);
        JsonArray list = new JsonArray();
        hits.subList(from, to).forEach(list::add);
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("has_more", to < hits.size() ? 1 : 0);
        return data;
    }

    private static JsonArray categories(List<JsonObject> source) {
        Set<String> names = new LinkedHashSet<>();
        source.forEach(c -> names.add(text(c, "category")));
        names.remove("");
        JsonArray array = new JsonArray();
        for (String name : names) {
            JsonObject item = new JsonObject();
            item.addProperty("category", name);
            array.add(item);
        }
        return array;
    }

    private List<JsonObject> favouriteList(Set<Integer> favs) {
        List<JsonObject> list = new ArrayList<>();
        commands.stream().filter(c -> favs.contains(c.get("id").getAsInt())).forEach(list::add);
        return list;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject result(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = result(20000, "ok");
        o.add("data", data);
        return o;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) {
                q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static int intParam(Map<String, String> q, String key, int fallback) {
        try {
            return Integer.parseInt(q.getOrDefault(key, "").trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
