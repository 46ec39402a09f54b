// Stand-in for the game's server: a small HTTP server on 127.0.0.1 (any free port) that answers
// the SDK's calls from their input and prints a line for each request (path and body).
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Binds port 0 so the system picks a free port, which getUrl reads back, so start must come before
 * getUrl, stop or any request. Each request body is parsed as JSON (an empty body as an empty
 * object) and routed by path in answer. The result is wrapped as code 0 with data, or as code 400
 * with the message when the path, action or JSON is bad, and the HTTP status is 200 either way.
 * Each answered request is recorded under a lock, so exchanges can replay it as parsed JSON. Daily
 * counts, the ages that verify stores and the shared id counter last for the life of the object.
 */
public class GameServer {
    private static final DateTimeFormatter BIRTH_DATE = DateTimeFormatter.ofPattern("uuuuMMdd").withResolverStyle(ResolverStyle.STRICT);

    private final String apkSign;
    private final int latestVersion;
    private final Map<String, Integer> dailyCounts = new ConcurrentHashMap<>();
    private final Map<String, Integer> ages = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(1);
    private final List<String[]> received = new ArrayList<>();
    private HttpServer server;

    /**
     * @param apkSign       the app signature that verify_sign accepts
     * @param latestVersion the latest Android version code that android_update offers
     */
    public GameServer(String apkSign, int latestVersion) {
        this.apkSign = apkSign;
        this.latestVersion = latestVersion;
    }

    public GameServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * The requests received on a path, oldest first, each as its body and the answer sent.
     */
    public List<JSONObject[]> exchanges(String path) throws JSONException {
        List<JSONObject[]> exchanges = new ArrayList<>();
        synchronized (received) {
            for (String[] exchange : received) {
                if (exchange[0].equals(path)) {
                    exchanges.add(new JSONObject[]{new JSONObject(exchange[1]), new JSONObject(exchange[2])});
                }
            }
        }
        return exchanges;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        System.out.println("[game server] " + path + " " + body);
        JSONObject answer = new JSONObject();
        try {
            JSONObject request = body.isEmpty() ? new JSONObject() : new JSONObject(body);
            JSONObject data = answer(path, request, exchange.getRemoteAddress().getAddress().getHostAddress());
            answer.put("code", 0);
            answer.put("msg", "ok");
            answer.put("data", data);
        } catch (IllegalArgumentException | JSONException e) {
            try {
                answer.put("code", 400);
                answer.put("msg", e.getMessage());
            } catch (JSONException ignored) {
            }
        }
        synchronized (received) {
            received.add(new String[]{path, body, answer.toString()});
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject answer(String path, JSONObject request, String clientIp) throws JSONException {
        JSONObject data = new JSONObject();
        switch (path) {
            case "/user/login":
                data.put("token", UUID.randomUUID().toString());
                data.put("uid", String.valueOf(nextId.getAndIncrement()));
                data.put("skip_ad", 0);
                return data;
            case "/common/server_time":
                return data.put("time", System.currentTimeMillis() / 1000);
            case "/common/client_ip":
                return data.put("ip", clientIp);
            case "/common/client_ip_region":
                return data.put("ip", clientIp).put("region", "local");
            case "/daily_count/get":
                return data.put("count", dailyCounts.getOrDefault(action(request), 0));
            case "/daily_count/incr":
                return data.put("count", dailyCounts.merge(action(request), 1, Integer::sum));
            case "/anti_addiction/real_name_verify":
                return data.put("real_name_status", verify(request) ? "VERIFIED" : "NOT_VERIFY");
            case "/anti_addiction/check_online_time":
                return data.put("should_stop_playing", ages.getOrDefault(request.optString("uuid"), 18) < 18 ? 1 : 0);
            case "/feedback/apply":
                int feedbackId = nextId.getAndIncrement();
                return data.put("feedback_page_url", getUrl() + "/feedback/page?id=" + feedbackId);
            case "/ad/apply_result":
                return data.put("server_eid", UUID.randomUUID().toString());
            case "/ad/finish":
            case "/stat/event":
            case "/stat/enter_stage":
            case "/stat/end_stage":
            case "/stat/user_guide":
            case "/stat/skip_guide":
            case "/archive/update":
                return data;
            case "/app/verify_sign":
                return data.put("valid", apkSign.equals(request.optString("sign")));
            case "/app/android_update":
                return data.put("latest_version", latestVersion)
                        .put("need_update", request.optInt("version_code") < latestVersion);
            default:
                throw new IllegalArgumentException("unknown path " + path);
        }
    }

    private static String action(JSONObject request) {
        String action = request.optString("action");
        if (action.isEmpty()) {
            throw new IllegalArgumentException("no action");
        }
        return action;
    }

    /**
     * A name that is not empty and an 18-character id (17 digits, then a digit or X) whose
     * characters 7 to 14 are a real birth date; the age is kept for the uuid sent.
     */
    private boolean verify(JSONObject request) {
        String id = request.optString("id_card");
        if (request.optString("name").trim().isEmpty() || !id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        LocalDate birth;
        try {
            birth = LocalDate.parse(id.substring(6, 14), BIRTH_DATE);
        } catch (RuntimeException e) {
            return false;
        }
        if (birth.isAfter(LocalDate.now())) {
            return false;
        }
        ages.put(request.optString("uuid"), Period.between(birth, LocalDate.now()).getYears());
        return true;
    }
}
