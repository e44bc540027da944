package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * STAND-IN for the app's server, which cannot be had: serves the presenter's calls (api/...) and
 * the web pages (web/...) from stubs/data.json, with each user's state in memory. Its sign-in is a
 * plain stand-in (the code for a phone is printed here and only that code is accepted), and so is
 * its payment: an order stays unpaid unless a test's own call to markPaid pays it.
 * Start: mvn -B -q test-compile exec:java (port: -Dstub.port, default 8080).
 */
public class StubServer {
    private static final Gson GSON = new Gson();
    private final JsonObject data;
    private final HttpServer http;
    private final Random random = new Random();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> byPhone = new HashMap<>();
    private final List<Act> acts = new ArrayList<>();
    private final Map<String, Order> orders = new HashMap<>();

    static class User {
        final Set<Integer> papers = new HashSet<>();
        final Set<Integer> received = new HashSet<>();
        final Set<Integer> favourites = new HashSet<>();
        final Map<Integer, String> notes = new HashMap<>();
        final List<String> asked = new ArrayList<>();
    }

    static class Act {
        User user;
        int confId;
        String state = "Started";
    }

    static class Order {
        User user;
        int paperId;
        boolean paid;
    }

    static class Refused extends RuntimeException {
        final String code;

        Refused(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public StubServer(int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/data.json"))) {
            data = GSON.fromJson(reader, JsonObject.class);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(Integer.getInteger("stub.port", 8080));
        System.out.println("stand-in server on " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * The code last sent to the phone, as printed on the console.
     */
    public synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    /**
     * Billing stand-in: only a test's own call pays an order.
     */
    public synchronized void markPaid(String orderId) {
        orders.get(orderId).paid = true;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> q = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        if (path.startsWith("/web/")) {
            send(exchange, "<html><meta charset=\"utf-8\"><body>" + webPage(path.substring(5)) + "</body></html>", "text/html");
            return;
        }
        JsonObject body = new JsonObject();
        try {
            body.add("data", GSON.toJsonTree(api(path.substring(5), q, users.get(q.get("token")))));
            body.addProperty("code", "0");
            body.addProperty("msg", "");
        } catch (Refused e) {
            body.addProperty("code", e.code);
            body.addProperty("msg", e.getMessage());
        }
        send(exchange, body.toString(), "application/json");
    }

    private void send(HttpExchange exchange, String text, String type) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object api(String name, Map<String, String> q, User user) {
        switch (name) {
            case "subjects":
                return data.get("subjects");
            case "user/code": {
                String code = String.format("%04d", random.nextInt(10000));
                codes.put(q.get("phone"), code);
                System.out.println("[stand-in SMS] code for " + q.get("phone") + ": " + code);
                return null;
            }
            case "user/login": {
                String phone = q.get("phone");
                if (!q.get("code").equals(codes.get(phone))) {
                    throw new Refused("1001", "验证码错误");
                }
                codes.remove(phone);
                String token = UUID.randomUUID().toString();
                users.put(token, byPhone.computeIfAbsent(phone, p -> new User()));
                return Map.of("data", token);
            }
            case "ziliao/more": {
                JsonObject lists = new JsonObject();
                for (String list : new String[]{"recomm", "doc", "tiku", "videoCourse", "goods"}) {
                    lists.add(list, new JsonArray());
                }
                for (JsonElement e : data.getAsJsonArray("acts")) {
                    JsonObject conf = e.getAsJsonObject();
                    if (conf.get("subjectCode").getAsString().equals(q.get("subjectCode"))) {
                        lists.getAsJsonArray(conf.get("list").getAsString()).add(conf);
                    }
                }
                return lists;
            }
            case "ziliao/detail": {
                int confId = Integer.parseInt(q.get("actConfId"));
                JsonObject conf = conf(confId).deepCopy();
                Act last = null;
                for (Act act : acts) {
                    if (act.user == user && user != null && act.confId == confId) {
                        last = act;
                    }
                }
                conf.addProperty("hasReceive", user != null && user.received.contains(confId) ? "Y" : "N");
                conf.addProperty("hasJoin", last != null ? "Y" : "N");
                conf.addProperty("lastJoinActId", last != null ? acts.indexOf(last) + 1 : 0);
                return conf;
            }
            case "ziliao/faqi": {
                login(user);
                Act act = new Act();
                act.user = user;
                act.confId = conf(Integer.parseInt(q.get("actConfId"))).get("actConfId").getAsInt();
                acts.add(act);
                return actJson(acts.size());
            }
            case "ziliao/act":
                act(q, login(user));
                return actJson(Integer.parseInt(q.get("actId")));
            case "ziliao/join":
                act(q, login(user)).state = "Finished";
                return null;
            case "ziliao/receive": {
                Act act = act(q, login(user));
                if (!"Finished".equals(act.state)) {
                    throw new Refused("1002", "活动尚未完成");
                }
                user.received.add(act.confId);
                for (JsonElement paper : conf(act.confId).getAsJsonArray("papers")) {
                    user.papers.add(paper.getAsInt());
                }
                return null;
            }
            case "tiku/tabs":
                login(user);
                return data.get("tabs");
            case "tiku/papers":
            case "tiku/practice":
                return page(login(user), q.get("subjectCode"), q.get("type"), Integer.parseInt(q.get("page")), Integer.parseInt(q.get("size")));
            case "paper/permission":
                return owns(login(user), paper(Integer.parseInt(q.get("paperId"))));
            case "questions":
                return questions(user, q.get("subjectCode"), q.get("kind"), q.get("code"));
            case "question/enshrine": {
                int id = Integer.parseInt(q.get("shitiId"));
                if (!login(user).favourites.remove(id)) {
                    user.favourites.add(id);
                }
                return user.favourites.contains(id);
            }
            case "question/note":
                login(user).notes.put(Integer.parseInt(q.get("shitiId")), q.get("content"));
                return null;
            case "question/ask":
                login(user).asked.add(q.get("shitiId") + ": " + q.get("content"));
                return null;
            case "order/create": {
                Order order = new Order();
                order.user = login(user);
                order.paperId = Integer.parseInt(q.get("paperId"));
                String orderId = "NO" + (100000 + orders.size() + 1);
                orders.put(orderId, order);
                JsonObject paper = paper(order.paperId);
                return Map.of("orderId", orderId, "priceYuanStr", paper.get("priceYuanStr").getAsString(),
                        "goods", List.of(paper), "payTypes", data.get("payTypes"));
            }
            case "order/pay": {
                Order order = orders.get(q.get("orderId"));
                if (order == null || order.user != login(user)) {
                    throw new Refused("1003", "订单不存在");
                }
                if (order.paid) {
                    user.papers.add(order.paperId);
                }
                return order.paid;
            }
            case "ziliao/list": {
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonObject("ziliao").getAsJsonArray(q.get("type"))) {
                    JsonObject item = e.getAsJsonObject();
                    if (item.get("subjectCode").getAsString().equals(q.get("subjectCode"))) {
                        JsonObject copy = item.deepCopy();
                        copy.addProperty("dataUrl", url() + "web/ziliao/" + item.get("id") + ".html");
                        list.add(copy);
                    }
                }
                return list;
            }
            default:
                throw new Refused("404", "未知接口：" + name);
        }
    }

    private User login(User user) {
        if (user == null) {
            throw new Refused("401", "请先登录");
        }
        return user;
    }

    private JsonObject conf(int confId) {
        for (JsonElement e : data.getAsJsonArray("acts")) {
            if (e.getAsJsonObject().get("actConfId").getAsInt() == confId) {
                return e.getAsJsonObject();
            }
        }
        throw new Refused("1004", "活动不存在");
    }

    private Act act(Map<String, String> q, User user) {
        int id = Integer.parseInt(q.get("actId"));
        if (id < 1 || id > acts.size() || acts.get(id - 1).user != user) {
            throw new Refused("1005", "活动记录不存在");
        }
        return acts.get(id - 1);
    }

    private JsonObject actJson(int actId) {
        JsonObject json = new JsonObject();
        json.addProperty("actId", actId);
        json.addProperty("actState", acts.get(actId - 1).state);
        return json;
    }

    private JsonObject paper(int id) {
        for (JsonElement e : data.getAsJsonArray("papers")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Refused("1006", "试卷不存在");
    }

    private boolean owns(User user, JsonObject paper) {
        return paper.get("discountPrice").getAsInt() == 0 || user != null && user.papers.contains(paper.get("id").getAsInt());
    }

    /**
     * A page of the user's list of one tab of the subject: every paper of the tab, and those that
     * an activity grants once the user has received it. Receiving the activity of an expired paper
     * renews it.
     */
    private Map<String, Object> page(User user, String subjectCode, String tab, int page, int size) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("papers")) {
            JsonObject paper = e.getAsJsonObject();
            boolean received = paper.has("actConfId") && user.received.contains(paper.get("actConfId").getAsInt());
            if (paper.get("subjectCode").getAsString().equals(subjectCode) && paper.get("tab").getAsString().equals(tab) && (!paper.has("granted") || received)) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"expired", "actConfId", "actType", "expireTimeStr"}) {
                    if (paper.has(key)) {
                        item.add(key, paper.get(key));
                    }
                }
                if (received) {
                    item.remove("expired");
                    item.addProperty("expireTimeStr", "活动领取");
                }
                item.add("resData", paper);
                all.add(item);
            }
        }
        int from = Math.min((page - 1) * size, all.size());
        return Map.of("datas", all.subList(from, Math.min(from + size, all.size())), "hasNextPage", page * size < all.size());
    }

    private JsonArray questions(User user, String subjectCode, String kind, String code) {
        String tag = kind;
        if (kind.equals("paper") || kind.equals("section") || kind.equals("highError")) {
            tag = kind + ":" + code;
        }
        if (kind.equals("paper") && !owns(user, paper(Integer.parseInt(code)))) {
            throw new Refused("1007", "请先购买该试卷");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("questions")) {
            JsonObject question = e.getAsJsonObject();
            if (question.get("subjectCode").getAsString().equals(subjectCode) && question.getAsJsonArray("tags").contains(new JsonPrimitive(tag))) {
                JsonObject copy = question.deepCopy();
                copy.addProperty("collect", user != null && user.favourites.contains(question.get("id").getAsInt()));
                list.add(copy);
            }
        }
        return list;
    }

    private String webPage(String path) {
        if (path.matches("zlxz/detail\\d+\\.html")) {
            int actId = Integer.parseInt(path.replaceAll("\\D", ""));
            if (actId >= 1 && actId <= acts.size()) {
                JsonObject conf = conf(acts.get(actId - 1).confId);
                return "<h2>" + conf.get("actTitle").getAsString() + "</h2>" + conf.get("actIntro").getAsString();
            }
        } else if (path.matches("ziliao/\\d+\\.html")) {
            for (String type : new String[]{"news", "res"}) {
                for (JsonElement e : data.getAsJsonObject("ziliao").getAsJsonArray(type)) {
                    if (path.equals("ziliao/" + e.getAsJsonObject().get("id") + ".html")) {
                        return "<h2>" + e.getAsJsonObject().get("name").getAsString() + "</h2>";
                    }
                }
            }
        } else if (path.equals("app/download.html")) {
            return data.get("downloadPage").getAsString();
        }
        return "<p>页面不存在</p>";
    }
}
