/*
 * Stand-in for the app's backend (the real one is not available here): a small HTTP server on this
 * machine, plain JDK com.sun.net.httpserver + fastjson, with in-memory state seeded from
 * stubs/server/seed.json. Each area registers its endpoints in its own *Routes class.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class Backend {
    public static final int OK = 1000;
    public static final int TOKEN_EXPIRED = 1011;
    public static final int FAIL = 1001;

    /** A handler's answer that is not success: its code and message go into the envelope. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public Fail(String msg) {
            this(FAIL, msg);
        }
    }

    /** One request: its path variables, query, JSON body, raw body and the session of its token. */
    public static class Req {
        public final Map<String, String> path = new HashMap<>();
        public final Map<String, String> query = new HashMap<>();
        public byte[] raw = new byte[0];
        public JSONObject body = new JSONObject();
        public String token;
        public JSONObject session;
        public String method;
        public Map<String, List<String>> headers;

        public String queryParam(String name) {
            return query.get(name);
        }

        /** A field of the JSON body, else of the query. */
        public String param(String name) {
            String v = body.getString(name);
            return v != null ? v : query.get(name);
        }

        public int intParam(String name, int def) {
            String v = param(name);
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        }
    }

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A handler that writes the whole answer itself (files, OSS objects). */
    public interface RawHandler {
        void handle(HttpExchange ex, Req req) throws Exception;
    }

    private static class Route {
        String[] parts;
        boolean open;
        Handler handler;
        RawHandler raw;
    }

    public JSONObject state;
    private final String seedFile;
    public final Map<String, JSONObject> sessions = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;

    public Backend(String seedFile) throws IOException {
        this.seedFile = seedFile;
        reset();
        CommonRoutes.register(this);
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        FlexibleRoutes.register(this);
        RecruitRoutes.register(this);
        InsuredRoutes.register(this);
        OutsourcingRoutes.register(this);
        KnowledgeRoutes.register(this);
        VendorRoutes.register(this);
    }

    /** Back to the seeded state, with no session. */
    public synchronized void reset() throws IOException {
        state = JSON.parseObject(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8));
        AccountRoutes.seedPictures(this, Paths.get(seedFile).resolveSibling("pictures"));
        sessions.clear();
    }

    /** An endpoint that needs a logged-in token. */
    public void on(String path, Handler handler) {
        add(path, false, handler, null);
    }

    /** An endpoint open without a token (login, codes, captcha). */
    public void open(String path, Handler handler) {
        add(path, true, handler, null);
    }

    public void raw(String path, RawHandler handler) {
        add(path, true, null, handler);
    }

    private void add(String path, boolean open, Handler handler, RawHandler raw) {
        Route r = new Route();
        r.parts = path.split("/");
        r.open = open;
        r.handler = handler;
        r.raw = raw;
        routes.add(r);
    }

    public synchronized Backend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        log("backend stand-in listening on http://127.0.0.1:" + port + "/");
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    public static void log(String line) {
        System.out.println("[backend] " + line);
    }

    /** The session of a new login: its token and the account and company it acts for. */
    public String login(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        JSONObject session = new JSONObject();
        session.put("userId", user.getString("id"));
        session.put("companyId", user.getString("companyId"));
        sessions.put(token, session);
        return token;
    }

    /** Ends every session (the next request of each gets 1011). */
    public void expireTokens() {
        sessions.clear();
    }

    public JSONArray list(String key) {
        JSONArray a = state.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            state.put(key, a);
        }
        return a;
    }

    /** A list in an area's own part of the state (state[area][key]), made when missing. */
    public JSONArray list(String area, String key) {
        JSONObject part = state.getJSONObject(area);
        JSONArray a = part.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            part.put(key, a);
        }
        return a;
    }

    /** One page of rows as the app's ListBean, from the request's pageNumber and pageSize. */
    public static JSONObject listBean(Req req, List<?> rows) {
        int num = Math.max(1, req.intParam("pageNumber", 1));
        int size = Math.max(1, req.intParam("pageSize", 20));
        int from = Math.min(rows.size(), (num - 1) * size);
        List<?> page = rows.subList(from, Math.min(rows.size(), from + size));
        JSONObject list = new JSONObject();
        list.put("contents", new ArrayList<>(page));
        list.put("count", rows.size());
        list.put("currentCount", page.size());
        list.put("pageCount", (rows.size() + size - 1) / size);
        list.put("pageNumber", num);
        list.put("pageSize", size);
        return list;
    }

    /** A settlement audit's answer: passed (status 1), or refused, which needs an opinion (else noOpinion is the answer). */
    public static boolean auditPassed(Req req, String noOpinion) {
        boolean pass = req.intParam("status", 0) == 1;
        String opinion = req.param("auditOpinion");
        if (!pass && (opinion == null || opinion.trim().isEmpty())) {
            throw new Fail(noOpinion);
        }
        return pass;
    }

    /** Refuses a step that the object's status does not allow. */
    public static void expect(JSONObject j, int status, String msg) {
        if (j.getIntValue("status") != status) {
            throw new Fail(msg);
        }
    }

    public JSONObject find(String key, String field, Object value) {
        for (Object o : list(key)) {
            JSONObject j = (JSONObject) o;
            if (value != null && String.valueOf(value).equals(j.getString(field))) {
                return j;
            }
        }
        return null;
    }

    public JSONObject user(Req req) {
        return find("users", "id", req.session.getString("userId"));
    }

    public JSONObject company(Req req) {
        return find("companies", "id", req.session.getString("companyId"));
    }

    public String nextId(String prefix) {
        int n = state.getIntValue("nextId") + 1;
        state.put("nextId", n);
        return prefix + n;
    }

    /**
     * What task/issueTask and task/sureTask (shared by all task types) do to a task of one type:
     * each area registers its own under its ReleaseTaskRequest.TYPE_* code (recruit 1, flexible 3,
     * outsourcing 4, insurance 10); the handler of those two endpoints calls taskTypes.get(taskType).
     */
    public interface TaskType {
        void release(Req req, String taskId);

        void confirm(Req req, String taskId, int status, String opinion);
    }

    public final Map<Integer, TaskType> taskTypes = new HashMap<>();

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/", "");
        Req req = new Req();
        req.method = ex.getRequestMethod();
        req.headers = ex.getRequestHeaders();
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String kv : rawQuery.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                req.query.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            req.raw = buf.toByteArray();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (req.raw.length > 0 && type != null && type.contains("json")) {
            Object parsed = JSON.parse(new String(req.raw, StandardCharsets.UTF_8));
            if (parsed instanceof JSONObject) {
                req.body = (JSONObject) parsed;
            } else {
                req.body.put("value", parsed);
            }
        }
        req.token = ex.getRequestHeaders().getFirst("token");
        Route route = match(path, req);
        JSONObject answer = new JSONObject(new LinkedHashMap<>());
        try {
            if (route == null) {
                throw new Fail(404, "no such endpoint: " + path);
            }
            synchronized (this) {
                req.session = req.token == null ? null : sessions.get(req.token);
                if (route.raw != null) {
                    route.raw.handle(ex, req);
                    return;
                }
                if (!route.open && req.session == null) {
                    throw new Fail(TOKEN_EXPIRED, "登录已失效，请重新登录");
                }
                Object data = route.handler.handle(req);
                answer.put("code", OK);
                answer.put("msg", "success");
                answer.put("data", data);
            }
        } catch (Fail f) {
            answer.put("code", f.code);
            answer.put("msg", f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            answer.put("code", 500);
            answer.put("msg", "server error: " + e);
        }
        log(req.method + " " + path + " -> " + answer.get("code"));
        send(ex, 200, "application/json;charset=utf-8",
                JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
    }

    public static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Route match(String path, Req req) {
        String[] parts = path.split("/");
        for (Route r : routes) {
            boolean prefix = r.parts.length > 0 && r.parts[r.parts.length - 1].equals("**");
            if (prefix ? parts.length < r.parts.length - 1 : r.parts.length != parts.length) {
                continue;
            }
            Map<String, String> vars = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < r.parts.length && ok; i++) {
                String p = r.parts[i];
                if (p.equals("**")) {
                    vars.put("**", String.join("/", java.util.Arrays.copyOfRange(parts, i, parts.length)));
                    break;
                } else if (p.startsWith("{") && p.endsWith("}")) {
                    vars.put(p.substring(1, p.length() - 1), parts[i]);
                } else if (!p.equals(parts[i])) {
                    ok = false;
                }
            }
            if (ok) {
                req.path.putAll(vars);
                return r;
            }
        }
        return null;
    }

    /** Starts the stand-in by itself: java server.Backend [port] [seed file]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        String seed = args.length > 1 ? args[1] : "stubs/server/seed.json";
        new Backend(seed).start(port);
    }
}
