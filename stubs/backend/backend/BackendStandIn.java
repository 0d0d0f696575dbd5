/*
 * Stand-in for the app's REST backend (the server behind EasySignApi.EasySignService), which
 * can't be had here. A small HTTP server on 127.0.0.1 serving every endpoint of that service,
 * with replies computed from backend/data.json (read from the class path at start) and the
 * request. State that calls change (issued user tokens, first access done, received acquisitions
 * and client visits) lives in memory. Test code only, not linked into the app.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

public class BackendStandIn {

    /** The data file; a test may change these fields through the tweak of start. */
    public static class Data {
        public String app_token, update_link;
        public int min_version;
        public List<User> users;
        public List<Event> events;
        public JsonObject privacy, locations;
    }

    public static class User {
        public String id_user, email, password, nome, cognome;
        public boolean first_access_done, enabled;
    }

    public static class Event {
        public int id_evento, novamobili, nidi, cinquanta3;
        public String data_inizio, denominazione, localita, azienda, updated_at;
        public List<JsonObject> aziende;
    }

    /** An error reply: HTTP status and the error_code sent in data. */
    private static class Err extends RuntimeException {
        final int status;
        final String code;

        Err(int status, String code) {
            this.status = status;
            this.code = code;
        }
    }

    private static final Gson GSON = new Gson();

    private final Data data;
    private final HttpServer server;
    private final Map<String, User> tokens = new ConcurrentHashMap<>();
    private final List<Map<String, String>> acquisitions = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, String>> visits = Collections.synchronizedList(new ArrayList<>());

    private BackendStandIn(int port, Consumer<Data> tweak) throws IOException {
        try (InputStreamReader in = new InputStreamReader(
                BackendStandIn.class.getResourceAsStream("/backend/data.json"), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(in, Data.class);
        }
        tweak.accept(data);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendStandIn start(int port) throws IOException {
        return start(port, d -> { });
    }

    /** Starts on port (0: any free port) after tweak has changed the loaded data. */
    public static BackendStandIn start(int port, Consumer<Data> tweak) throws IOException {
        return new BackendStandIn(port, tweak);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public Data data() {
        return data;
    }

    /** Received acquisitions: form fields, and for each file part its size in bytes. */
    public List<Map<String, String>> acquisitions() {
        return new ArrayList<>(acquisitions);
    }

    /** Received client visits (client_passage form fields). */
    public List<Map<String, String>> visits() {
        return new ArrayList<>(visits);
    }

    public static void main(String[] args) throws IOException {
        BackendStandIn b = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in listening on " + b.baseUrl());
    }

    private void handle(HttpExchange x) throws IOException {
        int status = 200;
        Object reply;
        String error = null;
        try {
            String path = x.getRequestURI().getPath().replaceFirst("^/api/v1/", "");
            byte[] body = x.getRequestBody().readAllBytes();
            if (!data.app_token.equals(x.getRequestHeaders().getFirst("appToken")))
                throw new Err(401, "0");
            User user = null;
            if (!path.matches("login|first_login|retrieve_password")) {
                String t = x.getRequestHeaders().getFirst("userToken");
                user = t == null ? null : tokens.get(t);
                if (user == null)
                    throw new Err(401, "1");
            }
            String type = x.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> f = type != null && type.startsWith("multipart/form-data")
                    ? multipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"))
                    : form(new String(body, StandardCharsets.UTF_8));
            switch (path) {
                case "login": reply = login(f); break;
                case "first_login": reply = firstLogin(f); status = 201; break;
                case "retrieve_password": reply = retrievePassword(f); status = 201; break;
                case "logout":
                    tokens.remove(x.getRequestHeaders().getFirst("userToken"));
                    reply = new JsonObject();
                    break;
                case "lista_eventi": reply = eventList(); break;
                case "download_eventi_data": reply = event(need(f, "id_evento")).aziende; break;
                case "download_privacy_data": reply = data.privacy; break;
                case "get_locations": reply = data.locations; break;
                case "send_acquisizioni": reply = acquisition(f); break;
                case "client_passage": reply = visit(f); break;
                default: throw new Err(404, "999");
            }
        } catch (Err e) {
            status = e.status;
            error = e.code;
            reply = null;
        } catch (RuntimeException e) {
            status = 400;
            error = "999";
            reply = null;
        }
        JsonObject r = new JsonObject();
        r.addProperty("status", error == null ? "ok" : "error");
        r.add("data", GSON.toJsonTree(error == null ? reply : Collections.singletonMap("error_code", error)));
        byte[] out = GSON.toJson(r).getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        x.sendResponseHeaders(status, out.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(out);
        }
    }

    private Object login(Map<String, String> f) {
        String password = need(f, "password");
        int version = Integer.parseInt(need(f, "current_version"));
        need(f, "android_ios");
        User u = user(need(f, "username"), "2");
        // The app wraps the password in 11 random characters before and 7 after.
        if (password.length() < 18 || !u.password.equals(password.substring(11, password.length() - 7)))
            throw new Err(401, "2");
        if (!u.enabled || !u.first_access_done)
            throw new Err(403, "3");
        Map<String, String> d = new LinkedHashMap<>();
        if (version < data.min_version) {
            d.put("update_link", data.update_link);
            return d;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        d.put("userToken", token);
        d.put("id_user", u.id_user);
        d.put("nome", u.nome);
        d.put("cognome", u.cognome);
        d.put("update_link", "");
        return d;
    }

    private Object firstLogin(Map<String, String> f) {
        User u = user(need(f, "email"), "2");
        if (!u.enabled)
            throw new Err(403, "4");
        if (u.first_access_done)
            throw new Err(403, "3");
        u.first_access_done = true;
        return mail(u, "first access credentials");
    }

    private Object retrievePassword(Map<String, String> f) {
        User u = user(need(f, "email"), "2");
        if (!u.enabled)
            throw new Err(403, "3");
        return mail(u, "password reminder");
    }

    /** The real server mails the credentials; this prints the mail instead. */
    private Map<String, String> mail(User u, String subject) {
        System.out.println("mail to " + u.email + ": " + subject + ": username " + u.email
                + ", password " + u.password);
        return Collections.singletonMap("email", u.email);
    }

    private List<JsonElement> eventList() {
        List<JsonElement> list = new ArrayList<>();
        for (Event e : data.events) {
            JsonObject o = GSON.toJsonTree(e).getAsJsonObject();
            o.remove("aziende");
            list.add(o);
        }
        return list;
    }

    private Object acquisition(Map<String, String> f) {
        for (String k : new String[] {"id_evento", "privacy_1", "privacy_2", "privacy_3"})
            Integer.parseInt(need(f, k));
        need(f, "brand");
        // A missing or empty file part is no image.
        if ("0".equals(f.getOrDefault("biglietto_img1", "0")))
            throw new Err(400, "2");
        if ("0".equals(f.getOrDefault("firma_img1", "0")))
            throw new Err(400, "3");
        return keep("acquisition", acquisitions, f);
    }

    private Object visit(Map<String, String> f) {
        for (String k : new String[] {"nominativo", "ragione_sociale", "localita", "cap", "provincia",
                "nazione", "email", "note", "tipo"})
            need(f, k);
        return keep("client visit", visits, f);
    }

    private Map<String, Integer> keep(String what, List<Map<String, String>> list, Map<String, String> f) {
        event(need(f, "id_evento"));
        list.add(f);
        System.out.println("received " + what + ": " + f);
        return Collections.singletonMap("id", list.size());
    }

    private User user(String email, String unknownCode) {
        for (User u : data.users)
            if (u.email.equalsIgnoreCase(email))
                return u;
        throw new Err(401, unknownCode);
    }

    private Event event(String id) {
        for (Event e : data.events)
            if (e.id_evento == Integer.parseInt(id))
                return e;
        throw new Err(404, "999");
    }

    private static String need(Map<String, String> f, String key) {
        String v = f.get(key);
        if (v == null)
            throw new Err(400, "999");
        return v;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> f = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                f.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return f;
    }

    /** Text parts by name; a file part by name with its size in bytes, plus name.filename. */
    private static Map<String, String> multipart(byte[] body, String boundary) {
        Map<String, String> f = new LinkedHashMap<>();
        // ISO-8859-1 maps each byte to one char, so lengths below are byte counts.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0 || !part.endsWith("\r\n"))
                continue;
            Map<String, String> h = new HashMap<>();
            for (String line : part.substring(0, end).split("\r\n")) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile(" (name|filename)=\"([^\"]*)\"")
                        .matcher(line);
                while (m.find())
                    h.put(m.group(1), m.group(2));
            }
            String content = part.substring(end + 4, part.length() - 2);
            if (h.get("name") == null)
                continue;
            if (h.containsKey("filename")) {
                f.put(h.get("name"), String.valueOf(content.length()));
                f.put(h.get("name") + ".filename", h.get("filename"));
            } else {
                f.put(h.get("name"), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return f;
    }
}
