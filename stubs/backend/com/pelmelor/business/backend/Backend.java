// Stand-in for the app's payments backend (agent API, login and cache hosts), written from the
// app's callers: Utils.ApiHit (transport, headers, encryption, error mapping), Utils.ApiCollection
// (paths) and the screens that read the replies. Plain JDK + Gson; runs in its own JVM (main) or
// in-process (new Backend(...).start()). Listens on 127.0.0.1 only.
package com.pelmelor.business.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The backend stand-in. Routes {@code /agentv2/api/<path>} to the handler registered for the
 * path as ApiCollection spells it after its base (e.g. {@code enc/v3/app/verifyDevice},
 * {@code enc/authenticate}, {@code cache/checkAll}), and does the envelope once:
 * <ul>
 * <li>{@link Mode#PLAIN}: JSON in, JSON out (ApiHit.launchApiBeforeLoginPOST).</li>
 * <li>{@link Mode#LOGIN} / {@link Mode#ENCRYPTED}: body {"encRequest": ...} (none for GET) and
 * reply {"encResponse": ...} with the session key of the bearer token; HTTP 401 for a missing,
 * unknown or expired token, and for ENCRYPTED also while the session's device is unverified.</li>
 * <li>{@link Mode#PLAIN_IN_ENCRYPTED_OUT}: plain JSON in, {"encResponse": ...} out
 * (launchApiChangePasswordLoginPOST).</li>
 * </ul>
 * Areas register their handlers in {@link #on}: see AccountApi, CacheApi, WalletApi, HomeApi.
 */
public final class Backend {

    /** Path under which the app's three bases (API_URL, LOGIN_API_URL, cacheapi) live. */
    public static final String BASE_PATH = "/agentv2/api/";
    static final String KEYSTORE_PASSWORD = "changeit";

    public enum Mode { PLAIN, LOGIN, ENCRYPTED, PLAIN_IN_ENCRYPTED_OUT }

    /** One endpoint: gets the decoded request, returns the reply JSON (before encryption). */
    public interface Handler {
        JsonElement handle(Call call) throws Failure;
    }

    /** Ends a request with an HTTP status instead of a reply (401, 424, ...). */
    public static final class Failure extends Exception {
        private static final long serialVersionUID = 1L;
        public final int status;

        public Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** What a handler sees of a request. */
    public static final class Call {
        public final String method;
        /** The path after {@link #BASE_PATH}. */
        public final String path;
        /** For a prefix route: the rest of the path after the prefix (e.g. the cache key). */
        public final String tail;
        public final JsonObject body;
        /** The session of the bearer token, or null (PLAIN endpoints without a live token). */
        public final State.Session session;
        public final State state;
        public final Crypto crypto;
        final Map<String, List<String>> headers;

        Call(String method, String path, String tail, JsonObject body, State.Session session, State state, Crypto crypto,
             Map<String, List<String>> headers) {
            this.method = method;
            this.path = path;
            this.tail = tail;
            this.body = body;
            this.session = session;
            this.state = state;
            this.crypto = crypto;
            this.headers = headers;
        }

        /** A request header (case-insensitive), or null. */
        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }

        /** A string member of the body, or null. */
        public String string(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** The agent of the session; only for LOGIN/ENCRYPTED endpoints. */
        public State.Agent agent() {
            return session.agent;
        }
    }

    private static final class Route {
        final Mode mode;
        final Handler handler;

        Route(Mode mode, Handler handler) {
            this.mode = mode;
            this.handler = handler;
        }
    }

    private final int requestedPort;
    private final Path keysDir;
    /** Web pages that a WebView of the app opens: pages/<path>.html beside keys/. */
    private final Path pagesDir;
    private final Consumer<String> log;
    private final State state;
    private final Crypto crypto;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> prefixRoutes = new LinkedHashMap<>();
    private HttpsServer server;
    private ExecutorService executor;
    /** While true every request gets HTTP 503, as a backend that is down would answer. */
    private volatile boolean maintenance;

    /** A stand-in on 127.0.0.1:port (0 = a free port) with the keys in keysDir, logging to stdout. */
    public Backend(int port, Path keysDir) throws IOException, GeneralSecurityException {
        this(port, keysDir, Backend::println);
    }

    public Backend(int port, Path keysDir, Consumer<String> log) throws IOException, GeneralSecurityException {
        this.requestedPort = port;
        this.keysDir = keysDir;
        this.pagesDir = keysDir.toAbsolutePath().normalize().resolveSibling("pages");
        this.log = log;
        this.state = new State(log);
        this.crypto = Crypto.load(keysDir.resolve("rsa.properties"));
        AccountApi.register(this);
        CacheApi.register(this);
        WalletApi.register(this);
        HomeApi.register(this);
        AepsApi.register(this);
        DmtApi.register(this);
        BbpsApi.register(this);
        CashApi.register(this);
        ReportsApi.register(this);
        OnboardApi.register(this);
        CmsApi.register(this);
    }

    /** Registers the handler for a path as ApiCollection spells it after the base. */
    public synchronized void on(String path, Mode mode, Handler handler) {
        if (routes.put(path, new Route(mode, handler)) != null) {
            throw new IllegalStateException("two handlers for " + path);
        }
    }

    /** Registers the handler for every path that starts with prefix (e.g. "cache/getCacheFromKeys/"). */
    public synchronized void onPrefix(String prefix, Mode mode, Handler handler) {
        if (prefixRoutes.put(prefix, new Route(mode, handler)) != null) {
            throw new IllegalStateException("two handlers for " + prefix + "*");
        }
    }

    /**
     * Shared hook: registers the handler unless an area registered earlier already serves the
     * path (endpoints that screens of several areas send, e.g. ifscDetails, calculatecharge).
     * Returns whether this handler was taken.
     */
    public synchronized boolean onShared(String path, Mode mode, Handler handler) {
        if (routes.containsKey(path)) return false;
        routes.put(path, new Route(mode, handler));
        return true;
    }

    public Backend start() throws IOException, GeneralSecurityException {
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        // The default TLS provider: under Robolectric that is Conscrypt. Forcing the JDK's SunJSSE
        // there fails: its class set-up asks the first provider for EC parameters, Conscrypt
        // refuses binary curves, and every handshake is reset.
        SSLContext ssl = sslContext();
        log.accept("TLS by " + ssl.getProvider().getName());
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value for the app's pelmelor.api.base setting. */
    public String baseUrl() {
        return "https://127.0.0.1:" + port() + BASE_PATH;
    }

    public State state() {
        return state;
    }

    /** The settings that point the app at this stand-in (ApiCollection, AsymmetricEncrypter). */
    public Map<String, String> appProperties() {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("pelmelor.api.base", baseUrl());
        p.put("pelmelor.rsa.n", crypto.n.toString());
        p.put("pelmelor.rsa.e", crypto.e.toString());
        // Shared hook: the CMS SDK's backend (FingPayUtils, see CmsApi) lives under cms/ of the same base.
        p.put("pelmelor.cms.base", baseUrl() + "cms/");
        return p;
    }

    public void maintenance(boolean on) {
        maintenance = on;
    }

    private SSLContext sslContext() throws IOException, GeneralSecurityException {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keysDir.resolve("server.p12"))) {
            ks.load(in, KEYSTORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, KEYSTORE_PASSWORD.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    // ---- envelope helpers for handlers ----

    /** {"responseCode": code, "responseDescription": description, "responseObject": object}. */
    public static JsonObject envelope(int code, String description, JsonElement responseObject) {
        JsonObject o = new JsonObject();
        o.addProperty("responseCode", code);
        o.addProperty("responseDescription", description);
        if (responseObject != null) o.add("responseObject", responseObject);
        return o;
    }

    public static JsonObject ok(String description, JsonElement responseObject) {
        return envelope(0, description, responseObject);
    }

    /** A refusal the app shows: responseCode (non-zero) and its description. */
    public static JsonObject refuse(int code, String description) {
        return envelope(code, description, null);
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String fullPath = ex.getRequestURI().getPath();
        Path page = pagesDir.resolve(fullPath.substring(Math.min(BASE_PATH.length(), fullPath.length())) + ".html").normalize();
        if (fullPath.startsWith(BASE_PATH) && page.startsWith(pagesDir) && Files.isRegularFile(page)) {
            byte[] html = Files.readAllBytes(page);
            log.accept(method + " " + fullPath + " -> 200 page");
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(200, html.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(html);
            }
            return;
        }
        int status = 200;
        String out;
        String note = "";
        try {
            byte[] raw = readAll(ex.getRequestBody());
            if (maintenance) throw new Failure(503, "backend down (maintenance)");
            if (!fullPath.startsWith(BASE_PATH)) throw new Failure(404, "no such path");
            String path = fullPath.substring(BASE_PATH.length());
            Route route = routes.get(path);
            String tail = "";
            if (route == null) {
                for (Map.Entry<String, Route> e : prefixRoutes.entrySet()) {
                    if (path.startsWith(e.getKey())) {
                        route = e.getValue();
                        tail = path.substring(e.getKey().length());
                        break;
                    }
                }
            }
            if (route == null) throw new Failure(404, "no such endpoint: " + path);
            synchronized (state) {
                String bearer = bearer(ex);
                State.Session session = state.session(bearer);
                boolean encryptedIn = route.mode == Mode.LOGIN || route.mode == Mode.ENCRYPTED;
                boolean encryptedOut = route.mode != Mode.PLAIN;
                if (encryptedOut && session == null) {
                    throw new Failure(401, bearer == null ? "no token" : "token unknown or expired");
                }
                if (route.mode == Mode.ENCRYPTED && !session.deviceTrusted) {
                    throw new Failure(401, "device not verified for this session");
                }
                String text = new String(raw, StandardCharsets.UTF_8);
                JsonObject body;
                if (encryptedIn) {
                    body = decryptBody(text, session);
                } else {
                    body = plainBody(ex, raw, text);
                }
                JsonElement reply = route.handler.handle(new Call(method, path, tail, body, session, state, crypto,
                        ex.getRequestHeaders()));
                if (reply == null) reply = JsonNull.INSTANCE;
                if (reply.isJsonObject() && reply.getAsJsonObject().has("responseCode")) {
                    note = " responseCode " + reply.getAsJsonObject().get("responseCode").getAsString();
                }
                if (encryptedOut) {
                    // refresh replaces the token, never the key: the session still holds it.
                    JsonObject enc = new JsonObject();
                    enc.addProperty("encResponse", Crypto.encrypt(reply.toString(), session.keyHex));
                    out = enc.toString();
                } else {
                    out = reply.toString();
                }
            }
        } catch (Failure f) {
            status = f.status;
            note = " " + f.getMessage();
            JsonObject err = new JsonObject();
            err.addProperty("status", f.status);
            err.addProperty("message", f.getMessage());
            out = err.toString();
        } catch (RuntimeException e) {
            status = 500;
            note = " " + e;
            JsonObject err = new JsonObject();
            err.addProperty("status", 500);
            err.addProperty("message", String.valueOf(e));
            out = err.toString();
        }
        log.accept(method + " " + fullPath + " -> " + status + note);
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /**
     * Shared hook: a multipart/form-data body (Utils.FileUploader's uploads, sent with a PLAIN
     * route) becomes an object of its parts (see OnboardApi.parseMultipart); anything else is JSON.
     */
    private static JsonObject plainBody(HttpExchange ex, byte[] raw, String text) throws Failure {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
            return OnboardApi.parseMultipart(type, raw);
        }
        return parseObject(text);
    }

    private static String bearer(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        String token = auth.substring("Bearer ".length()).trim();
        return token.isEmpty() ? null : token;
    }

    private static JsonObject decryptBody(String text, State.Session session) throws Failure {
        if (text.trim().isEmpty()) return new JsonObject();
        JsonObject outer = parseObject(text);
        JsonElement enc = outer.get("encRequest");
        if (enc == null || enc.isJsonNull()) throw new Failure(400, "encRequest missing");
        String plain = Crypto.decrypt(enc.getAsString(), session.keyHex);
        if (plain == null) throw new Failure(400, "encRequest not made with this session's key");
        return parseObject(plain);
    }

    /** The body as an object; "" and non-objects become an empty object ("value" holds a non-object). */
    private static JsonObject parseObject(String text) throws Failure {
        if (text == null || text.trim().isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) return e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("value", e);
            return o;
        } catch (RuntimeException e) {
            throw new Failure(400, "body is not JSON");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- control (tests, and the stand-in's stdin when started with --stdin-control) ----

    /**
     * Runs one control command and returns its answer:
     * <ul>
     * <li>{@code reset}: seeded state back, sessions/OTPs/devices forgotten</li>
     * <li>{@code otp <mobile>}: the code of the last SMS to that number (OTP or new password)</li>
     * <li>{@code expire <mobile>|all}: ends the sessions (the next request gets 401)</li>
     * <li>{@code trust <mobile> <deviceId>}: marks the device verified for the agent</li>
     * <li>{@code version <latest|-> [<minimum|-> [<blockedBelow|->]]}: app/checkVersion thresholds</li>
     * <li>{@code ttl <seconds>}: lifetime of new and renewed tokens</li>
     * <li>{@code maintenance on|off}: every request gets HTTP 503 (server error) while on</li>
     * </ul>
     */
    public String control(String line) {
        String[] a = line.trim().split("\\s+");
        synchronized (state) {
            switch (a[0].toLowerCase(Locale.ROOT)) {
                case "reset":
                    state.reset();
                    maintenance = false;
                    return "reset";
                case "otp":
                    return String.valueOf(state.lastCode(arg(a, 1)));
                case "expire":
                    return "expired " + state.expireSessions("all".equals(arg(a, 1)) ? null : arg(a, 1));
                case "trust":
                    return state.trustDevice(arg(a, 1), arg(a, 2)) ? "trusted" : "no such agent";
                case "version":
                    state.latestVersion = version(a, 1);
                    state.minimumVersion = version(a, 2);
                    state.blockedBelowVersion = version(a, 3);
                    return "version latest=" + state.latestVersion + " minimum=" + state.minimumVersion
                            + " blockedBelow=" + state.blockedBelowVersion;
                case "ttl":
                    state.tokenTtlMillis = Long.parseLong(arg(a, 1)) * 1000L;
                    return "ttl " + arg(a, 1);
                case "maintenance":
                    maintenance = "on".equalsIgnoreCase(arg(a, 1));
                    return "maintenance " + (maintenance ? "on" : "off");
                default:
                    String answer = areaControl(a);
                    if (answer != null) return answer;
                    throw new IllegalArgumentException("unknown command: " + line);
            }
        }
    }

    /**
     * Shared hook: control commands of an area (e.g. "aeps ..." in AepsApi.control), run under
     * the state's lock; null when no area knows the command.
     */
    private String areaControl(String[] a) {
        if ("aeps".equalsIgnoreCase(a[0])) return AepsApi.control(state, a);
        return null;
    }

    private static String arg(String[] a, int i) {
        if (a.length <= i) throw new IllegalArgumentException("missing argument " + i);
        return a[i];
    }

    private static String version(String[] a, int i) {
        return a.length <= i || "-".equals(a[i]) ? null : a[i];
    }

    private static synchronized void println(String line) {
        PrintStream out = System.out;
        out.println(line);
        out.flush();
    }

    /** The seeded logins, one line each, for the log and the README. */
    public List<String> loginLines() {
        List<String> lines = new ArrayList<>();
        for (State.Agent a : state.agents()) {
            StringBuilder sb = new StringBuilder();
            sb.append("login ").append(a.role).append('-').append(a.partner)
                    .append(" mobile ").append(a.mobile).append(" password ").append(a.password)
                    .append(" email ").append(a.email).append(" wallets");
            for (State.Wallet w : a.wallets.values()) {
                sb.append(' ').append(w.walletID).append('=').append(State.rupees(w.balancePaise));
            }
            lines.add(sb.toString());
        }
        return lines;
    }

    /**
     * {@code java -cp <class path> com.pelmelor.business.backend.Backend [--port N] [--keys DIR]
     * [--token-ttl SECONDS] [--stdin-control]}. Prints "READY port=N base=URL", the seeded logins
     * and the app settings; with --stdin-control it reads control commands from stdin (answering
     * "ADMIN ok ..." or "ADMIN error ...") and exits at end of input.
     */
    public static void main(String[] args) throws Exception {
        int port = 0;
        Path keys = null;
        Long ttl = null;
        boolean stdinControl = false;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port":
                    port = Integer.parseInt(args[++i]);
                    break;
                case "--keys":
                    keys = Paths.get(args[++i]);
                    break;
                case "--token-ttl":
                    ttl = Long.parseLong(args[++i]);
                    break;
                case "--stdin-control":
                    stdinControl = true;
                    break;
                default:
                    throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        Backend backend = new Backend(port, keys == null ? findKeys() : keys);
        if (ttl != null) backend.control("ttl " + ttl);
        backend.start();
        println("Backend stand-in on " + backend.baseUrl());
        for (String l : backend.loginLines()) println(l);
        for (Map.Entry<String, String> p : backend.appProperties().entrySet()) {
            println("app setting -D" + p.getKey() + "=" + p.getValue());
        }
        println("READY port=" + backend.port() + " base=" + backend.baseUrl());
        if (stdinControl) {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                if (line.trim().isEmpty()) continue;
                if ("quit".equals(line.trim())) break;
                try {
                    println("ADMIN ok " + backend.control(line));
                } catch (RuntimeException e) {
                    println("ADMIN error " + e.getMessage());
                }
            }
            backend.stop();
            System.exit(0);
        }
    }

    /** stubs/backend/keys under the working directory or one of its parents. */
    static Path findKeys() {
        String configured = System.getProperty("pelmelor.backend.keys");
        if (configured != null) return Paths.get(configured);
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path keys = dir.resolve("stubs/backend/keys");
            if (Files.isRegularFile(keys.resolve("rsa.properties"))) return keys;
        }
        throw new IllegalStateException("stubs/backend/keys not found; pass --keys DIR");
    }
}
