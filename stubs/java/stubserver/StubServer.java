/*
 * Stand-in for the app's server, which cannot be had here. A small HTTP server (the JDK's
 * com.sun.net.httpserver and Gson) that answers every endpoint of the Retrofit interfaces in
 * kr.calnenix.youyoungmaterial2.common.api from data it keeps in memory: seeded from
 * /stubserver/seed.json (stubs/data), then changed by the calls (users, tokens, passwords, logs and
 * sample requests). Files under /bbs/data/file/ come from the same folder (the sample PDF) or, for
 * the pictures the data names, as small generated PNGs.
 *
 * Use: StubServer.start(8080) ... StubServer.stop(), in-process; or run main (port 8080 or args[0]).
 * Refusals are a non-2xx status with {"error": {"status_code": n, "status_msg": "..."}}.
 * The client sends its access token (from login) raw in the "Authorization" header.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public final class StubServer {
    /** Error codes the app handles, and the one general code for any other refusal. */
    public static final int ID_TAKEN = 12, CURRENT_PW_WRONG = 13, LOGIN_FAILED = 14,
            PW_CONFIRM_DIFFERS = 15, NEW_PW_SAME = 16, GENERAL = 10;
    public static final String TOKEN_HEADER = "Authorization";
    /** A JVM-wide slot (shared across class loaders, e.g. Robolectric sandboxes) that stops a running copy. */
    private static final String RUNNING_KEY = "stubserver.StubServer.stop";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static HttpServer server;
    private static ExecutorService executor;
    private static JsonObject db;
    private static final Map<String, String> tokens = new HashMap<>();
    private static final List<JsonObject> logs = new ArrayList<>(), samples = new ArrayList<>();
    private static final Set<String> pictures = new TreeSet<>();
    private static long loadedAt;

    private StubServer() { }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("[stubserver] listening on http://127.0.0.1:" + port + "/");
    }

    /**
     * Serves on 127.0.0.1:port with fresh seed data. Already serving there: only the data is
     * reset. A copy running from another class loader (another Robolectric sandbox) is stopped.
     */
    public static synchronized void start(int port) {
        if (server != null && server.getAddress().getPort() == port) {
            reset();
            return;
        }
        Object other = System.getProperties().get(RUNNING_KEY);
        if (other instanceof Runnable) ((Runnable) other).run();
        stop();
        reset();
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("stub server cannot bind port " + port, e);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", StubServer::handle);
        server.start();
        Runnable stopper = StubServer::stop;
        System.getProperties().put(RUNNING_KEY, stopper);
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            System.getProperties().remove(RUNNING_KEY);
        }
    }

    /** Reloads the seed data and forgets tokens, logs and sample requests. */
    public static synchronized void reset() {
        try (InputStream in = resource("seed.json")) {
            if (in == null) throw new IllegalStateException("/stubserver/seed.json is not on the class path");
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        tokens.clear();
        logs.clear();
        samples.clear();
        pictures.clear();
        collectPictures(db);
        loadedAt = System.currentTimeMillis() / 1000 * 1000;
    }

    /** What api/v1/log received, oldest first (copies). */
    public static synchronized List<JsonObject> logs() { return copies(logs); }

    /** What api/v1/data/material/request/sample received, oldest first (copies). */
    public static synchronized List<JsonObject> sampleRequests() { return copies(samples); }

    /** A copy of the stored user with this id (id, password, name, brand, email), or null. */
    public static synchronized JsonObject user(String id) {
        JsonObject u = findUser(id);
        return u == null ? null : u.deepCopy();
    }

    // ---------------------------------------------------------------- HTTP

    private static final class Reply {
        int status = 200;
        String type;
        byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();
    }

    private static void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String token = ex.getRequestHeaders().getFirst(TOKEN_HEADER);
            if (token != null && token.startsWith("Bearer ")) token = token.substring(7);
            synchronized (StubServer.class) {
                r = route(method, path, q, body, token == null ? null : token.trim());
            }
        } catch (RuntimeException e) {
            r = error(500, GENERAL, "server error: " + e);
        }
        for (Map.Entry<String, String> h : r.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        if (r.type != null) ex.getResponseHeaders().set("Content-Type", r.type);
        if (r.body == null || r.body.length == 0 || "HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(r.status, -1);
        } else {
            ex.sendResponseHeaders(r.status, r.body.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(r.body); }
        }
        ex.close();
    }

    private static final Pattern ID = Pattern.compile("(\\d{1,9})");

    private static Reply route(String m, String p, Map<String, String> q, String body, String token) {
        Matcher id;
        if (p.startsWith("/bbs/data/file/")) return m.equals("GET") || m.equals("HEAD") ? file(p.substring(15)) : notAllowed();
        if (!p.startsWith("/api/v1/")) return error(404, GENERAL, "no such address: " + p);
        String a = p.substring(8);
        boolean get = m.equals("GET"), post = m.equals("POST");
        switch (a) {
            case "auth/login": return post ? login(obj(body)) : notAllowed();
            case "auth/request": return post ? join(obj(body)) : notAllowed();
            case "auth/change/password": return post ? changePassword(obj(body), token) : notAllowed();
            case "info/brand": return get ? list(strings(values("brands"), values("materials", "brand")), q) : notAllowed();
            case "info/looking": return get ? list(values("materials", "looking"), q) : notAllowed();
            case "info/function": return get ? list(values("materials", "fuction"), q) : notAllowed();
            case "info/description": return get ? list(values("materials", "description"), q) : notAllowed();
            case "info/category": return get ? list(values("materials", "category"), q) : notAllowed();
            case "data/material/new": return get ? list(newest(items("materials"), "wr_last"), q) : notAllowed();
            case "data/material": return post ? list(filtered(obj(body)), q) : notAllowed();
            case "data/material/request/sample": // asked for by a signed-in user only
                if (post && (token == null || !tokens.containsKey(token))) return error(401, GENERAL, "sign in to request samples");
                return post ? keep(samples, "sample request", body, token) : notAllowed();
            case "log": return post ? keep(logs, "log", body, token) : notAllowed();
            case "data/model": return get ? list(map(newest(items("models"), "wr_last"), StubServer::modelOut), q) : notAllowed();
            case "data/category": return get ? list(map(newest(items("categories"), "wr_last"), StubServer::categoryOut), q) : notAllowed();
            case "data/epm": return get ? list(epm(), q) : notAllowed();
            case "data/ebook": return get ? list(newest(items("ebooks"), "wr_datetime"), q) : notAllowed();
            case "data/search": return get ? search(q) : notAllowed();
            case "data/video": return get ? text(str(db, "video")) : notAllowed();
            default: break;
        }
        if ((id = match("data/material/", a)) != null) {
            if (!get) return notAllowed();
            JsonObject mat = byId("materials", Integer.parseInt(id.group(1)));
            return mat == null ? error(404, GENERAL, "no material " + id.group(1)) : one(mat.deepCopy());
        }
        if ((id = match("data/model/", a)) != null) {
            if (!get) return notAllowed();
            JsonObject mod = byId("models", Integer.parseInt(id.group(1)));
            return mod == null ? error(404, GENERAL, "no model " + id.group(1)) : one(modelOut(mod));
        }
        if ((id = match("data/category/", a)) != null) {
            if (!get) return notAllowed();
            JsonObject cat = byId("categories", Integer.parseInt(id.group(1)));
            return cat == null ? error(404, GENERAL, "no category " + id.group(1)) : one(categoryOut(cat));
        }
        if ((id = match("data/ebook/", a)) != null) {
            if (!get) return notAllowed();
            List<JsonElement> hits = new ArrayList<>();
            for (JsonElement e : newest(items("ebooks"), "wr_datetime"))
                if (String.valueOf(str(e.getAsJsonObject(), "wr_datetime")).startsWith(id.group(1))) hits.add(e);
            return list(hits, q);
        }
        return error(404, GENERAL, "no such address: " + p);
    }

    // ---------------------------------------------------------------- auth

    private static Reply login(JsonObject b) {
        String id = str(b, "id"), pw = str(b, "password");
        JsonObject u = findUser(id);
        if (u == null || pw == null || !pw.equals(str(u, "password"))) return error(401, LOGIN_FAILED, "wrong id or password");
        String token = UUID.randomUUID().toString();
        tokens.put(token, id);
        if (str(b, "token") != null) u.addProperty("push_token", str(b, "token"));
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        out.addProperty("name", str(u, "name"));
        out.addProperty("brand", str(u, "brand"));
        out.addProperty("email", str(u, "email") == null ? "" : str(u, "email"));
        return json(200, out);
    }

    private static Reply join(JsonObject b) {
        String id = str(b, "id"), pw = str(b, "password"), name = str(b, "name"), brand = str(b, "brand");
        String confirm = str(b, "password_confirm", "passwordConfirm");
        if (blank(id) || blank(pw) || blank(confirm) || blank(name) || blank(brand))
            return error(400, GENERAL, "id, password, password_confirm, name and brand are required");
        if (findUser(id) != null) return error(409, ID_TAKEN, "id already taken");
        if (!pw.equals(confirm)) return error(400, PW_CONFIRM_DIFFERS, "password and confirmation differ");
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("password", pw);
        u.addProperty("name", name);
        u.addProperty("brand", brand);
        u.addProperty("email", "");
        db.getAsJsonArray("users").add(u);
        return empty(200);
    }

    private static Reply changePassword(JsonObject b, String token) {
        String userId = token == null ? null : tokens.get(token);
        JsonObject u = findUser(userId);
        if (u == null) return error(401, GENERAL, token == null ? "no access token" : "unknown access token");
        String current = str(b, "current_password", "current"), next = str(b, "new_password", "new");
        if (blank(current) || blank(next)) return error(400, GENERAL, "current_password and new_password are required");
        if (!current.equals(str(u, "password"))) return error(400, CURRENT_PW_WRONG, "current password is wrong");
        if (next.equals(current)) return error(400, NEW_PW_SAME, "new password is the same as the current one");
        u.addProperty("password", next);
        return empty(200);
    }

    private static JsonObject findUser(String id) {
        if (id == null) return null;
        for (JsonElement e : db.getAsJsonArray("users"))
            if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        return null;
    }

    // ---------------------------------------------------------------- data

    private static List<JsonElement> filtered(JsonObject f) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : items("materials")) {
            JsonObject mat = e.getAsJsonObject();
            if (anyOf(f, "description", mat, "description") && anyOf(f, "category", mat, "category")
                    && anyOf(f, "looking", mat, "looking") && anyOf(f, "function", mat, "fuction")
                    && anyOf(f, "lead_time_order", mat, "lead_time_order")
                    && inRange(f, "us_yd", mat) && inRange(f, "us_sqyd", mat)) out.add(mat.deepCopy());
        }
        return out;
    }

    /** True when the filter's list under fKey is empty or shares a value with the material's mKey. */
    private static boolean anyOf(JsonObject f, String fKey, JsonObject mat, String mKey) {
        List<String> wanted = strings(f.get(fKey));
        if (wanted.isEmpty()) return true;
        for (String have : strings(mat.get(mKey)))
            for (String w : wanted) if (w.trim().equalsIgnoreCase(have.trim())) return true;
        return false;
    }

    private static boolean inRange(JsonObject f, String key, JsonObject mat) {
        if (!(f.get(key) instanceof JsonObject)) return true;
        JsonObject c = f.getAsJsonObject(key);
        Double min = number(str(c, "min")), max = number(str(c, "max"));
        if (min == null && max == null) return true;
        Double v = number(str(mat, key));
        return v != null && (min == null || v >= min) && (max == null || v <= max);
    }

    private static Reply search(Map<String, String> q) {
        String k = q.get("keyword");
        if (blank(k)) return error(400, GENERAL, "keyword is required");
        k = k.trim().toLowerCase(Locale.ROOT);
        List<JsonElement> hits = new ArrayList<>();
        for (JsonElement e : items("models")) {
            JsonObject o = e.getAsJsonObject();
            if (contains(str(o, "model_name"), k)) hits.add(hit("MODEL", o, "model_name", str(o, "model_image"), null, null));
        }
        for (JsonElement e : items("materials")) {
            JsonObject o = e.getAsJsonObject();
            if (contains(str(o, "material_name"), k))
                hits.add(hit("MATERIAL", o, "material_name", image(o, "material_images", 0), str(o, "composition"), null));
        }
        for (JsonElement e : items("categories")) {
            JsonObject o = e.getAsJsonObject();
            if (contains(str(o, "category_name"), k)) hits.add(hit("CATEGORY", o, "category_name", str(o, "category_image"), null, null));
        }
        for (JsonElement e : items("ebooks")) {
            JsonObject o = e.getAsJsonObject();
            if (contains(str(o, "wr_subject"), k))
                hits.add(hit("EBOOK", o, "wr_subject", image(o, "images", 0), null, image(o, "images", 1)));
        }
        return list(hits, q);
    }

    private static JsonObject hit(String type, JsonObject o, String nameKey, String image, String composition, String file) {
        JsonObject h = new JsonObject();
        h.addProperty("board_type", type);
        h.add("wr_id", o.get("wr_id"));
        h.addProperty("name", str(o, nameKey));
        if (image != null) h.addProperty("image", image);
        if (composition != null) h.addProperty("composition", composition);
        if (file != null) h.addProperty("file", file);
        return h;
    }

    /** A model with its material ids (model_material) replaced by the materials. */
    private static JsonObject modelOut(JsonObject mod) {
        JsonObject out = mod.deepCopy();
        out.add("model_material", materials(mod.get("model_material")));
        return out;
    }

    /** A category whose groups' material ids are replaced by {wr_id, name, image, description}. */
    private static JsonObject categoryOut(JsonObject cat) {
        JsonObject out = cat.deepCopy();
        out.remove("epm");
        JsonArray groups = new JsonArray();
        if (cat.get("category_material") instanceof JsonArray) {
            for (JsonElement g : cat.getAsJsonArray("category_material")) {
                JsonObject group = new JsonObject();
                group.addProperty("description", str(g.getAsJsonObject(), "description"));
                JsonArray subs = new JsonArray();
                for (JsonElement me : materials(g.getAsJsonObject().get("material"))) {
                    JsonObject mat = me.getAsJsonObject(), sub = new JsonObject();
                    sub.add("wr_id", mat.get("wr_id"));
                    sub.addProperty("name", str(mat, "material_name"));
                    sub.addProperty("image", image(mat, "material_images", 0));
                    sub.addProperty("description", str(mat, "des") != null ? str(mat, "des") : str(mat, "description"));
                    subs.add(sub);
                }
                group.add("material", subs);
                groups.add(group);
            }
        }
        out.add("category_material", groups);
        return out;
    }

    private static List<JsonElement> epm() {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : newest(items("categories"), "wr_last"))
            if (e.getAsJsonObject().has("epm") && e.getAsJsonObject().get("epm").getAsBoolean()) out.add(categoryOut(e.getAsJsonObject()));
        return out;
    }

    private static JsonArray materials(JsonElement ids) {
        JsonArray out = new JsonArray();
        if (ids instanceof JsonArray)
            for (JsonElement i : ids.getAsJsonArray()) {
                JsonObject mat = i.isJsonPrimitive() ? byId("materials", i.getAsInt()) : null;
                if (mat != null) out.add(mat.deepCopy());
            }
        return out;
    }

    private static Reply keep(List<JsonObject> store, String what, String body, String token) {
        JsonObject entry = obj(body);
        entry.addProperty("received_at", System.currentTimeMillis());
        if (token != null && tokens.containsKey(token)) entry.addProperty("user", tokens.get(token));
        store.add(entry);
        System.out.println("[stubserver] " + what + ": " + GSON.toJson(entry));
        return empty(200);
    }

    // ---------------------------------------------------------------- files

    private static Reply file(String name) {
        String base = name.substring(name.lastIndexOf('/') + 1);
        byte[] bytes = null;
        if (!base.isEmpty() && !base.equals("seed.json")) {
            try (InputStream in = resource(base)) {
                if (in != null) bytes = in.readAllBytes();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        String type = base.toLowerCase(Locale.ROOT).endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
        if (bytes == null && pictures.contains(name)) {
            bytes = png(name);
            type = "image/png";
        }
        if (bytes == null) return error(404, GENERAL, "no file " + name);
        Reply r = new Reply();
        r.type = type;
        r.body = bytes;
        SimpleDateFormat http = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        http.setTimeZone(TimeZone.getTimeZone("GMT"));
        r.headers.put("Last-Modified", http.format(new Date(modified(name))));
        return r;
    }

    /** The latest wr_last of the ebooks naming this file; otherwise when the data was loaded. */
    private static long modified(String name) {
        long t = 0;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        for (JsonElement e : items("ebooks")) {
            JsonObject b = e.getAsJsonObject();
            if (name.equals(image(b, "images", 1)))
                try {
                    t = Math.max(t, f.parse(str(b, "wr_last")).getTime());
                } catch (Exception ignored) { }
        }
        return t > 0 ? t : loadedAt;
    }

    /** A 48x48 PNG in a colour taken from the name, standing in for a picture the data names. */
    private static byte[] png(String name) {
        int w = 48, h = 48, rgb = name.hashCode() & 0xFFFFFF | 0x404040;
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    int c = (x / 8 + y / 8) % 2 == 0 ? rgb : ~rgb & 0xFFFFFF;
                    raw.write(c >> 16 & 255); raw.write(c >> 8 & 255); raw.write(c & 255);
                }
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z, new Deflater(9))) { raw.writeTo(d); }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream di = new DataOutputStream(ihdr);
            di.writeInt(w); di.writeInt(h); di.write(new byte[] {8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t); crc.update(data);
        d.writeInt(data.length); d.write(t); d.write(data); d.writeInt((int) crc.getValue());
    }

    private static void collectPictures(JsonElement e) {
        if (e instanceof JsonArray) for (JsonElement c : e.getAsJsonArray()) collectPictures(c);
        else if (e instanceof JsonObject) for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) collectPictures(c.getValue());
        else if (e instanceof JsonPrimitive && e.getAsJsonPrimitive().isString()
                && e.getAsString().matches("[\\w./-]+\\.(jpg|jpeg|png)")) pictures.add(e.getAsString());
    }

    // ---------------------------------------------------------------- helpers

    private static InputStream resource(String name) { return StubServer.class.getResourceAsStream("/stubserver/" + name); }

    private static Matcher match(String prefix, String a) {
        if (!a.startsWith(prefix)) return null;
        Matcher m = ID.matcher(a.substring(prefix.length()));
        return m.matches() ? m : null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            q.put(decode(eq < 0 ? part : part.substring(0, eq)), eq < 0 ? "" : decode(part.substring(eq + 1)));
        }
        return q;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static JsonObject obj(String body) {
        try {
            JsonElement e = JsonParser.parseString(body);
            return e instanceof JsonObject ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String str(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && e.isJsonPrimitive()) return e.getAsString();
        }
        return null;
    }

    private static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    private static boolean contains(String s, String lowerKeyword) { return s != null && s.toLowerCase(Locale.ROOT).contains(lowerKeyword); }

    private static Double number(String s) {
        if (s == null) return null;
        Matcher m = Pattern.compile("[-+]?\\d+(\\.\\d+)?").matcher(s);
        return m.find() ? Double.valueOf(m.group()) : null;
    }

    /** The strings of a JSON array, or a single string, or nothing. */
    private static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e instanceof JsonArray) {
            for (JsonElement c : e.getAsJsonArray()) if (c.isJsonPrimitive()) out.add(c.getAsString());
        } else if (e != null && e.isJsonPrimitive()) out.add(e.getAsString());
        return out;
    }

    @SafeVarargs
    private static List<JsonElement> strings(List<JsonElement>... lists) {
        Set<String> seen = new LinkedHashSet<>();
        for (List<JsonElement> l : lists) for (JsonElement e : l) seen.add(e.getAsString());
        List<JsonElement> out = new ArrayList<>();
        for (String s : seen) out.add(new JsonPrimitive(s));
        return out;
    }

    /** The distinct values found under key in the list's entries (or the list's own strings), sorted. */
    private static List<JsonElement> values(String list, String... key) {
        Set<String> seen = new TreeSet<>();
        for (JsonElement e : items(list))
            seen.addAll(key.length == 0 ? strings(e) : strings(e.getAsJsonObject().get(key[0])));
        seen.removeIf(StubServer::blank);
        List<JsonElement> out = new ArrayList<>();
        for (String s : seen) out.add(new JsonPrimitive(s));
        return out;
    }

    private static List<JsonElement> items(String list) {
        List<JsonElement> out = new ArrayList<>();
        if (db.get(list) instanceof JsonArray) for (JsonElement e : db.getAsJsonArray(list)) out.add(e);
        return out;
    }

    private static List<JsonElement> newest(List<JsonElement> l, String dateKey) {
        List<JsonElement> out = new ArrayList<>(l);
        out.sort(Comparator.comparing((JsonElement e) -> String.valueOf(str(e.getAsJsonObject(), dateKey))).reversed());
        return out;
    }

    private static List<JsonElement> map(List<JsonElement> l, java.util.function.Function<JsonObject, JsonObject> f) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : l) out.add(f.apply(e.getAsJsonObject()));
        return out;
    }

    private static JsonObject byId(String list, int id) {
        for (JsonElement e : items(list)) {
            JsonElement w = e.getAsJsonObject().get("wr_id");
            if (w != null && w.isJsonPrimitive() && w.getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static String image(JsonObject o, String key, int index) {
        if (!(o.get(key) instanceof JsonArray) || o.getAsJsonArray(key).size() <= index) return null;
        return str(o.getAsJsonArray(key).get(index).getAsJsonObject(), "bf_file");
    }

    private static List<JsonObject> copies(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) out.add(o.deepCopy());
        return out;
    }

    /** The items from offset (default 0), at most limit of them (default all), as a JSON array. */
    private static Reply list(List<JsonElement> all, Map<String, String> q) {
        int from = Math.min(all.size(), Math.max(0, integer(q.get("offset"), 0)));
        int limit = integer(q.get("limit"), Integer.MAX_VALUE);
        int to = limit <= 0 ? all.size() : (int) Math.min(all.size(), (long) from + limit);
        JsonArray out = new JsonArray();
        for (JsonElement e : all.subList(from, to)) out.add(e.deepCopy());
        return json(200, out);
    }

    private static int integer(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static Reply one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return json(200, a);
    }

    private static Reply json(int status, JsonElement e) {
        Reply r = new Reply();
        r.status = status;
        r.type = "application/json; charset=UTF-8";
        r.body = GSON.toJson(e).getBytes(StandardCharsets.UTF_8);
        return r;
    }

    private static Reply text(String s) {
        Reply r = new Reply();
        r.type = "text/plain; charset=UTF-8";
        r.body = (s == null ? "" : s).getBytes(StandardCharsets.UTF_8);
        return r;
    }

    private static Reply empty(int status) {
        Reply r = new Reply();
        r.status = status;
        return r;
    }

    private static Reply error(int http, int code, String msg) {
        JsonObject status = new JsonObject(), body = new JsonObject();
        status.addProperty("status_code", code);
        status.addProperty("status_msg", msg);
        body.add("error", status);
        return json(http, body);
    }

    private static Reply notAllowed() { return error(405, GENERAL, "method not allowed"); }
}
