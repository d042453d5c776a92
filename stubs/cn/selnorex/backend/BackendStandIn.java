package cn.selnorex.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * STAND-IN for the vendor's backend (not available): a small HTTP server on loopback that answers
 * every endpoint of cn.selnorex.server.UrlService with JSON in the shapes of the app's
 * cn.selnorex.server.mode classes. Everything posted is kept in memory (accounts with passwords and
 * tokens, profiles, water and weight, the paired device and its config, sport, sleep, heart-rate,
 * SpO2, HRV and workout data with GPS, menstrual data, SOS data, feedback, friends and praise) and
 * queries are answered from it. Weather and cities come from a small table held here; firmware and
 * watch-face lists are built from the files it serves under /files/ (loaded from the directory
 * named by the system property backend.files, or added with putFile): firmware/<productCode>/
 * <component>_<version>_<build>.bin and watchface/<typeId>_<typeName>/<id>_<name>/{resource.zip,
 * preview.png,layout.xml}. It also answers the watchface and workout modules' own Retrofit paths
 * that share these shapes, and keeps the analytics (countly) sessions posted to countly/api/v1/contents.
 * Under /agps/ it serves an A-GPS file (agpsFile). Errors use the codes the app checks:
 * 8002 account exists, 8003 no such account, 2018 wrong password, -9525 unknown token, -9526
 * expired token, 8033 emoji in text, 8035 device not bound, 8084 city not found, 2008 repeated
 * friend/praise action.
 * <p>
 * Start: {@code BackendStandIn.start(0)} (tests) or {@code java cn.selnorex.backend.BackendStandIn [port]};
 * point the app at {@link #url()} with -Dselnorex.server.host=... .
 */
public class BackendStandIn {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final long tokenLifetimeMillis;
    private final AtomicLong ids = new AtomicLong(1000);

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    /** per account and kind: records ordered by their time key (upload of the same time replaces) */
    private final Map<String, TreeMap<String, JsonObject>> records = new HashMap<>();
    private final Map<String, byte[]> files = new TreeMap<>();
    private final List<JsonObject> follows = new ArrayList<>();
    private final List<JsonObject> praises = new ArrayList<>();
    private final List<JsonObject> feedbacks = new ArrayList<>();
    /** analytics sessions posted to countly/api/v1/contents */
    private final List<JsonObject> analytics = new ArrayList<>();
    private final Map<Long, Integer> watchFaceLikes = new HashMap<>();

    private interface Handler {
        JsonObject handle(Account account, JsonObject body, HttpExchange exchange) throws ApiError;
    }

    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Handler> publicHandlers = new HashMap<>();

    private static class Account {
        String accountId;
        String password;
        long userInfoId;
        long ddId;
        int showed = 1;
        JsonObject profile = new JsonObject();
        JsonObject menstrualSpec;
    }

    private static class Token {
        Account account;
        long expiresAt;
    }

    private static class ApiError extends Exception {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    // ----------------------------------------------------------------------------- life cycle

    public static BackendStandIn start(int port) throws IOException {
        return new BackendStandIn(port, Long.getLong("backend.tokenLifetimeMs", 7L * 24 * 3600 * 1000));
    }

    public BackendStandIn(int port, long tokenLifetimeMillis) throws IOException {
        this.tokenLifetimeMillis = tokenLifetimeMillis;
        String dir = System.getProperty("backend.files");
        if (dir != null) {
            loadFiles(new File(dir), "");
        }
        registerHandlers();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** base URL with trailing slash, e.g. http://127.0.0.1:40123/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** how many records of a kind (sport, sleep, heartrate, …) the accounts have uploaded */
    public synchronized int uploaded(String kind) {
        return records.entrySet().stream().filter(r -> r.getKey().endsWith("/" + kind)).mapToInt(r -> r.getValue().size()).sum();
    }

    /** how many analytics events the posted sessions held */
    public synchronized int analyticsEvents() {
        return analytics.stream().mapToInt(session -> array(session, "eventList").size()).sum();
    }

    /** the push registration id the account registered, or null */
    public synchronized String pushRegistrationId(String accountId) {
        Account account = accounts.get(accountId.toLowerCase(Locale.ROOT));
        return account == null || !account.profile.has("registrationId") ? null : str(account.profile, "registrationId");
    }

    /** adds a served file, e.g. firmware/S21/A_1.2_5.bin or watchface/1_Sport/7_Runner/resource.zip */
    public synchronized void putFile(String path, byte[] data) {
        files.put(path, data);
    }

    /**
     * The A-GPS file served under /agps/ (any path): 84-byte records for today and the next two
     * days, each with its date (year since 2000, month, day) at bytes 10 to 12.
     */
    public byte[] agpsFile() {
        byte[] data = new byte[3 * 84];
        java.time.LocalDate day = java.time.LocalDate.now();
        for (int i = 0; i < 3; i++, day = day.plusDays(1)) {
            for (int j = 0; j < 84; j++) {
                data[i * 84 + j] = (byte) (i * 84 + j);
            }
            data[i * 84 + 10] = (byte) (day.getYear() - 2000);
            data[i * 84 + 11] = (byte) day.getMonthValue();
            data[i * 84 + 12] = (byte) day.getDayOfMonth();
        }
        return data;
    }

    public static void main(String[] args) throws Exception {
        BackendStandIn backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in at " + backend.url());
        Thread.currentThread().join();
    }

    private void loadFiles(File file, String path) throws IOException {
        File[] children = file.listFiles();
        if (children == null) {
            files.put(path, Files.readAllBytes(file.toPath()));
            return;
        }
        for (File child : children) {
            loadFiles(child, path.isEmpty() ? child.getName() : path + "/" + child.getName());
        }
    }

    // ----------------------------------------------------------------------------- transport

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        try {
            if ("GET".equals(exchange.getRequestMethod())) {
                byte[] data;
                synchronized (this) {
                    data = path.startsWith("agps/") ? agpsFile() : files.get(path.replaceFirst("^files/", ""));
                }
                send(exchange, data == null ? 404 : 200, data == null ? new byte[0] : data, "application/octet-stream");
                return;
            }
            JsonObject body;
            try (InputStream in = exchange.getRequestBody()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                JsonElement parsed = text.isEmpty() ? null : JsonParser.parseString(text);
                body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            }
            JsonObject result;
            synchronized (this) {
                result = dispatch(path, body, exchange);
            }
            if (result == null) {
                send(exchange, 404, new byte[0], "text/plain");
                return;
            }
            if (body.has("seq")) {
                result.add("seq", body.get("seq"));
            }
            send(exchange, 200, gson.toJson(result).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private void send(HttpExchange exchange, int status, byte[] data, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    private JsonObject dispatch(String path, JsonObject body, HttpExchange exchange) {
        try {
            Handler handler = publicHandlers.get(path);
            Account account = null;
            if (handler == null) {
                handler = handlers.get(path);
                if (handler == null) {
                    return null;
                }
                account = accountOf(exchange.getRequestHeaders().getFirst("accessToken"));
            }
            JsonObject result = handler.handle(account, body, exchange);
            result.addProperty("code", 0);
            result.addProperty("msg", "success");
            return result;
        } catch (ApiError e) {
            JsonObject error = new JsonObject();
            error.addProperty("code", e.code);
            error.addProperty("msg", e.getMessage());
            return error;
        }
    }

    private Account accountOf(String accessToken) throws ApiError {
        Token token = accessToken == null ? null : tokens.get(accessToken);
        if (token == null) {
            throw new ApiError(-9525, "token invalid");
        }
        if (token.expiresAt < System.currentTimeMillis()) {
            throw new ApiError(-9526, "token expired");
        }
        return token.account;
    }

    // ----------------------------------------------------------------------------- endpoints

    private void registerHandlers() {
        // 账户
        publicHandlers.put("account/register", (a, b, e) -> register(b));
        publicHandlers.put("account/login", (a, b, e) -> login(b));
        for (String kind : new String[]{"facebook", "twitter", "google", "wechat"}) {
            publicHandlers.put("account/login/" + kind, (a, b, e) -> thirdPartyLogin(kind, b));
        }
        publicHandlers.put("account/token/check", (a, b, e) -> {
            accountOf(str(b, "accessToken"));
            return new JsonObject();
        });
        publicHandlers.put("account/password/forget", (a, b, e) -> {
            find(str(b, "accountId"));
            return new JsonObject();
        });
        handlers.put("account/password/modify", (a, b, e) -> {
            Account account = find(str(b, "accountId"));
            if (!account.password.equals(str(b, "oldPassword"))) {
                throw new ApiError(2018, "wrong user name or password");
            }
            account.password = str(b, "newPassword");
            return new JsonObject();
        });
        handlers.put("account/delete", (a, b, e) -> {
            accounts.remove(a.accountId.toLowerCase(Locale.ROOT));
            tokens.values().removeIf(t -> t.account == a);
            records.keySet().removeIf(k -> k.startsWith(a.userInfoId + "/"));
            return new JsonObject();
        });
        handlers.put("account/query", (a, b, e) -> withUser(new JsonObject(), a));
        handlers.put("account/edit", (a, b, e) -> {
            for (String key : new String[]{"userName", "nickname", "firstName", "lastName", "sex", "birthday", "height", "weight",
                    "heightUnit", "weightUnit", "country", "province", "city", "area", "isManage"}) {
                if (b.has(key)) {
                    a.profile.add(key, b.get(key));
                }
            }
            return withUser(saveIcon(a, b), a);
        });
        handlers.put("account/image/upload", (a, b, e) -> withUser(saveIcon(a, b), a));
        handlers.put("account/push/register", (a, b, e) -> {
            a.profile.add("registrationId", b.get("registrationId"));
            return new JsonObject();
        });
        // 统计(countly)：会话与事件，不需令牌
        publicHandlers.put("countly/api/v1/contents", (a, b, e) -> {
            analytics.add(b);
            return new JsonObject();
        });
        handlers.put("account/health/report", (a, b, e) -> {
            JsonObject res = withUser(new JsonObject(), a);
            res.getAsJsonObject("resMap").addProperty("reportCreatedStatus", !table(a, "sport").isEmpty());
            return res;
        });
        handlers.put("account/feedback", (a, b, e) -> {
            if (hasEmoji(str(b, "opiNion"))) {
                throw new ApiError(8033, "text contains emoji");
            }
            b.addProperty("accountId", a.accountId);
            feedbacks.add(b);
            return new JsonObject();
        });
        handlers.put("account/water/add", (a, b, e) -> upload(a, "water", b.getAsJsonArray("details"), "intakeTime"));
        handlers.put("account/water/delete", (a, b, e) -> delete(a, "water", str(b, "drinkTime")));
        handlers.put("account/water/query", (a, b, e) -> query(a, "water", b, "details"));
        handlers.put("account/weight/add", (a, b, e) -> upload(a, "weight", b.getAsJsonArray("details"), "weightTime"));
        handlers.put("account/weight/delete", (a, b, e) -> delete(a, "weight", str(b, "weightTime")));
        handlers.put("account/weight/query", (a, b, e) -> query(a, "weight", b, "details"));

        // 设备
        handlers.put("device/pair", this::pair);
        handlers.put("device/unpair", (a, b, e) -> {
            boolean unbound = false;
            for (JsonElement id : array(b, "deviceIds")) {
                JsonObject device = table(a, "device").get(id.getAsString());
                if (device != null && device.get("isBind").getAsInt() == 1) {
                    device.addProperty("isBind", 0);
                    unbound = true;
                }
            }
            if (!unbound) {
                throw new ApiError(8035, "device already unbound");
            }
            return new JsonObject();
        });
        handlers.put("device/pair/query", (a, b, e) -> {
            JsonArray details = new JsonArray();
            table(a, "device").values().stream().filter(d -> d.get("isBind").getAsInt() == 1).forEach(details::add);
            JsonObject res = new JsonObject();
            res.add("details", details);
            return res;
        });
        handlers.put("device/version/update", (a, b, e) -> {
            for (JsonElement id : array(b, "deviceIds")) {
                JsonObject device = table(a, "device").get(id.getAsString());
                if (device != null) {
                    device.add("deviceVersion", b.get("deviceVersion"));
                }
            }
            return new JsonObject();
        });
        handlers.put("device/config/set", (a, b, e) -> {
            for (JsonElement conf : array(b, "confs")) {
                JsonObject c = conf.getAsJsonObject();
                table(a, "config").put(str(c, "deviceType") + "/" + str(c, "confKey"), c);
            }
            return new JsonObject();
        });
        handlers.put("device/config/query", (a, b, e) -> {
            JsonArray types = array(b, "deviceTypes");
            JsonArray details = new JsonArray();
            table(a, "config").values().stream().filter(c -> types.size() == 0 || types.contains(c.get("deviceType"))).forEach(details::add);
            JsonObject res = new JsonObject();
            res.add("details", details);
            return res;
        });
        publicHandlers.put("device/firmware/version", (a, b, e) -> firmware(b, e));
        publicHandlers.put("device/firmware/version/new", (a, b, e) -> firmware(b, e));
        publicHandlers.put("system/time", (a, b, e) -> {
            JsonObject res = new JsonObject();
            res.addProperty("currentTime", System.currentTimeMillis());
            return res;
        });

        // 天气
        publicHandlers.put("weather/city/list", (a, b, e) -> {
            String input = str(b, "input").toLowerCase(Locale.ROOT);
            JsonArray list = new JsonArray();
            for (String[] city : CITIES) {
                if (!input.isEmpty() && city[1].toLowerCase(Locale.ROOT).contains(input)) {
                    list.add(citySER(city));
                }
            }
            if (list.size() == 0) {
                throw new ApiError(8084, "city not found");
            }
            JsonObject res = new JsonObject();
            res.add("placeList", list);
            return res;
        });
        publicHandlers.put("weather/place", (a, b, e) -> weather(city(c -> c[0].equals(str(b, "placeId")))));
        publicHandlers.put("weather/city/code", (a, b, e) -> weather(city(c -> c[2].equals(str(b, "cityCode")))));
        publicHandlers.put("weather/city/name", (a, b, e) -> weather(city(c -> c[1].startsWith(str(b, "cityName")))));
        publicHandlers.put("weather/location", (a, b, e) -> {
            String[] latLon = str(b, "location").split(",");
            double lat = Double.parseDouble(latLon[0]);
            double lon = Double.parseDouble(latLon[1]);
            String[] nearest = null;
            for (String[] city : CITIES) {
                if (nearest == null || distance(city, lat, lon) < distance(nearest, lat, lon)) {
                    nearest = city;
                }
            }
            return weather(nearest);
        });

        // 表盘
        handlers.put("account/faceTypeName", (a, b, e) -> {
            JsonArray details = new JsonArray();
            faces().stream().map(f -> f[0] + "_" + f[1]).distinct().forEach(type -> {
                JsonObject t = new JsonObject();
                // both the server.mode (typeId, typeName) and the watchface module (id, typeNameCh/En) shapes
                t.addProperty("typeId", Long.parseLong(type.split("_", 2)[0]));
                t.addProperty("id", Long.parseLong(type.split("_", 2)[0]));
                t.addProperty("typeName", type.split("_", 2)[1]);
                t.addProperty("typeNameCh", type.split("_", 2)[1]);
                t.addProperty("typeNameEn", type.split("_", 2)[1]);
                details.add(t);
            });
            JsonObject res = new JsonObject();
            res.add("details", details);
            return res;
        });
        handlers.put("watchface/list", (a, b, e) -> {
            JsonArray details = new JsonArray();
            for (String[] face : faces()) {
                long id = Long.parseLong(face[2]);
                JsonObject model = new JsonObject();
                model.addProperty("id", (int) id);
                model.add("appId", b.get("appId"));
                model.addProperty("watchFaceId", id);
                model.addProperty("watchFaceName", face[3]);
                model.addProperty("watchFaceUrl", fileUrl(e, face[4] + "/resource.zip"));
                model.addProperty("type", Long.parseLong(face[0]));
                model.addProperty("enjoyCount", watchFaceLikes.getOrDefault(id, 0));
                details.add(model);
            }
            JsonObject res = new JsonObject();
            res.add("details", details);
            return res;
        });
        // the watchface module's list (WatchFaceListSER): paged by start and limit
        handlers.put("account/editor/v1/apps/watchfaces/list", (a, b, e) -> {
            JsonArray data = new JsonArray();
            int start = b.has("start") ? b.get("start").getAsInt() : 0;
            int limit = b.has("limit") ? b.get("limit").getAsInt() : Integer.MAX_VALUE;
            faces().stream().skip(start).limit(limit).forEach(face -> {
                JsonObject model = new JsonObject();
                model.addProperty("id", Long.parseLong(face[2]));
                model.addProperty("name", face[3]);
                model.addProperty("status", 1);
                model.add("deviceType", b.get("productCode"));
                model.addProperty("typeId", Integer.parseInt(face[0]));
                // relative to the face store's host (the app's setting selnorex.watchface.host)
                model.addProperty("preview", "files/" + face[4] + "/preview.png");
                model.addProperty("resourceUrl", "files/" + face[4] + "/resource.zip");
                model.addProperty("resourceMd5", md5(files.get(face[4] + "/resource.zip")));
                byte[] layout = files.get(face[4] + "/layout.xml");
                model.addProperty("uiXmlLayout", layout == null ? "" : new String(layout, StandardCharsets.UTF_8));
                model.addProperty("releaseTime", format(System.currentTimeMillis()));
                data.add(model);
            });
            JsonObject res = new JsonObject();
            res.add("data", data);
            return res;
        });
        handlers.put("watchface/praise", (a, b, e) -> {
            long id = b.get("watchFaceId").getAsLong();
            watchFaceLikes.merge(id, b.get("operateType").getAsInt() == 1 ? 1 : -1, Integer::sum);
            return new JsonObject();
        });

        // 运动、睡眠、心率、HRV、血氧
        handlers.put("sport/upload", (a, b, e) -> upload(a, "sport", array(b, "details"), "startTime"));
        handlers.put("sport/query", (a, b, e) -> query(a, "sport", b, "details"));
        handlers.put("sleep/upload", (a, b, e) -> upload(a, "sleep", array(b, "sleeps"), "startTime"));
        handlers.put("sleep/query", (a, b, e) -> query(a, "sleep", b, "sleeps"));
        handlers.put("heartrate/upload", (a, b, e) -> upload(a, "heartrate", array(b, "details"), "startTime"));
        handlers.put("heartrate/query", (a, b, e) -> query(a, "heartrate", b, "details"));
        handlers.put("hrv/upload", (a, b, e) -> upload(a, "hrv", array(b, "details"), "startTime"));
        handlers.put("hrv/query", (a, b, e) -> query(a, "hrv", b, "details"));
        handlers.put("spo2/upload", (a, b, e) -> {
            for (JsonElement item : array(b, "details")) {
                JsonObject o = item.getAsJsonObject();
                long checktime = o.get("checktime").getAsLong();
                o.addProperty("id", ids.incrementAndGet());
                o.addProperty("userId", a.userInfoId);
                o.addProperty("createtime", format(checktime));
                table(a, "spo2").put(String.format(Locale.ROOT, "%015d", checktime), o);
            }
            return new JsonObject();
        });
        handlers.put("spo2/query", (a, b, e) -> {
            long start = millis(b.get("startTime").getAsLong());
            long end = millis(b.get("endTime").getAsLong());
            JsonArray data = new JsonArray();
            table(a, "spo2").values().stream().filter(o -> o.get("checktime").getAsLong() >= start && o.get("checktime").getAsLong() <= end).forEach(data::add);
            JsonObject res = new JsonObject();
            res.add("data", data);
            return res;
        });

        // 运动记录(workout)
        handlers.put("sport/wkUploadSport", (a, b, e) -> upload(a, "workout", array(b, "details"), "startTime"));
        handlers.put("sport/wkSportList", (a, b, e) -> query(a, "workout", b, "details"));
        handlers.put("sport/queryWkSportGpsSpotByTimeStamp", (a, b, e) -> workoutPart(a, b, "gpsData"));
        handlers.put("sport/queryWkMultiSport", (a, b, e) -> workoutPart(a, b, "multiSportData"));
        handlers.put("workout/detail/upload", (a, b, e) -> upload(a, "wkdetail", array(b, "details"), "startTime"));
        handlers.put("workout/detail/query", (a, b, e) -> {
            JsonArray details = new JsonArray();
            table(a, "wkdetail").values().forEach(details::add);
            JsonObject res = new JsonObject();
            res.add("details", details);
            return res;
        });
        handlers.put("workout/gps/upload", this::uploadGps);
        handlers.put("workout/gps/query", (a, b, e) -> query(a, "wkgps", b, "nbWkSportDetails"));
        handlers.put("sport/deleteWkDetail", (a, b, e) -> {
            for (String kind : new String[]{"workout", "wkdetail", "wkgps"}) {
                table(a, kind).values().removeIf(w -> str(b, "endTime").equals(str(w, "endTime")));
            }
            return new JsonObject();
        });
        handlers.put("sport/editWkDetail", (a, b, e) -> {
            for (String kind : new String[]{"workout", "wkdetail"}) {
                table(a, kind).values().stream().filter(w -> str(b, "endTime").equals(str(w, "endTime"))).forEach(w -> w.add("notes", b.get("notes")));
            }
            return new JsonObject();
        });
        handlers.put("sport/personalRecord", (a, b, e) -> personalRecord(a));
        handlers.put("sport/lifetimeAchievement", (a, b, e) -> {
            JsonObject achievement = new JsonObject();
            achievement.addProperty("runTotal", workouts(a, "run").size());
            achievement.addProperty("rideTotal", workouts(a, "ride").size());
            achievement.addProperty("updateTime", format(System.currentTimeMillis()));
            JsonObject res = new JsonObject();
            res.add("achievement", achievement);
            return res;
        });

        // 排行榜、好友、点赞
        handlers.put("leard/ddid/query", (a, b, e) -> {
            // an account gets its leaderboard id the first time it is asked for
            if (a.ddId <= 0) {
                a.ddId = a.userInfoId;
            }
            return ddId(a);
        });
        handlers.put("leard/ddid/create", (a, b, e) -> {
            a.ddId = a.userInfoId;
            a.profile.add("nickname", b.get("nickName"));
            return ddId(a);
        });
        handlers.put("leard/private", (a, b, e) -> {
            a.showed = b.get("showed").getAsInt();
            return new JsonObject();
        });
        handlers.put("leard/friend/follow", (a, b, e) -> follow(b, 1));
        handlers.put("leard/friend/invite", (a, b, e) -> follow(b, 0));
        handlers.put("leard/friend/handle", (a, b, e) -> {
            long memberId = b.get("memberId").getAsLong();
            int status = b.get("status").getAsInt();
            follows.removeIf(f -> f.get("memberId").getAsLong() == memberId && status != 1);
            follows.stream().filter(f -> f.get("memberId").getAsLong() == memberId).forEach(f -> f.addProperty("status", status));
            return new JsonObject();
        });
        handlers.put("leard/friend/pending", (a, b, e) -> friends(b, "friendId", "ddId"));
        handlers.put("leard/friend/apply", (a, b, e) -> friends(b, "ddId", "friendId"));
        handlers.put("leard/join", (a, b, e) -> join(a, str(b, "accountId"), str(b, "userName")));
        handlers.put("leard/friend/search", (a, b, e) -> join(a, str(b, "search"), str(b, "search")));
        handlers.put("leard/friend/mayknow", (a, b, e) -> join(a, "", str(b, "nickName")));
        handlers.put("leard/today", this::leardToday);
        handlers.put("leard/world", (a, b, e) -> {
            String[] days = localDays(b);
            List<JsonObject> board = board(a, days[0], days[1], true);
            JsonArray details = new JsonArray();
            board.forEach(m -> {
                m.addProperty("dataDate", day(str(b, "queryDateStart"), zone(b)));
                m.addProperty("updateTime", System.currentTimeMillis());
                details.add(m);
            });
            JsonObject res = new JsonObject();
            res.add("details", details);
            return res;
        });
        handlers.put("leard/total", (a, b, e) -> {
            Account who = accounts.getOrDefault(str(b, "accountId").toLowerCase(Locale.ROOT), a);
            JsonObject total = totals(who, str(b, "startTime"), str(b, "endTime"));
            JsonObject res = new JsonObject();
            res.addProperty("totalStep", total.get("sportsStep").getAsFloat());
            res.addProperty("totalCalorie", total.get("sportsCalorie").getAsFloat());
            res.addProperty("totalDistance", total.get("sportsDistance").getAsFloat());
            res.addProperty("totalDuration", total.get("activeTime").getAsFloat());
            res.addProperty("totalStaticCalorie", total.get("staticCalorie").getAsFloat());
            res.addProperty("totalDayTime", dailySteps(who).size());
            res.addProperty("endTime", str(b, "endTime"));
            return res;
        });
        handlers.put("leard/medal", (a, b, e) -> medals(byDdId(b.get("ddId").getAsLong())));
        handlers.put("leard/praise/upload", (a, b, e) -> {
            if (findPraise(b) != null) {
                throw new ApiError(2008, "already praised");
            }
            JsonObject praise = b.deepCopy();
            praise.addProperty("praiseMillis", System.currentTimeMillis());
            praises.add(praise);
            return new JsonObject();
        });
        handlers.put("leard/praise/cancel", (a, b, e) -> {
            praises.remove(findPraise(b));
            return new JsonObject();
        });
        handlers.put("leard/praise/query", (a, b, e) -> {
            long ddId = b.get("ddId").getAsLong();
            String date = str(b, "praiseDate");
            JsonArray list = new JsonArray();
            for (JsonObject praise : praises) {
                Account from = byDdId(praise.get("ddId").getAsLong());
                long millis = praise.get("praiseMillis").getAsLong();
                if (praise.get("praiseId").getAsLong() == ddId && format(millis, zone(b)).startsWith(date) && from != null) {
                    JsonObject model = new JsonObject();
                    model.addProperty("userName", boardName(from));
                    model.add("iconUrl", from.profile.get("iconUrl"));
                    model.addProperty("praiseTime", format(millis));
                    list.add(model);
                }
            }
            JsonObject res = new JsonObject();
            res.add("praiseList", list);
            return res;
        });

        // SOS
        handlers.put("sos/contact/add", (a, b, e) -> add(a, "contact", "sosId", b));
        handlers.put("sos/contact/update", (a, b, e) -> update(a, "contact", "sosId", b));
        handlers.put("sos/contact/delete", (a, b, e) -> delete(a, "contact", str(b, "sosId")));
        handlers.put("sos/contact/query", (a, b, e) -> {
            JsonObject res = new JsonObject();
            table(a, "contact").values().stream().findFirst().ifPresent(c -> c.entrySet().forEach(en -> res.add(en.getKey(), en.getValue())));
            res.add("details", list(a, "contact"));
            return res;
        });
        handlers.put("sos/firstaid/add", (a, b, e) -> add(a, "firstaid", "sosArchivesId", b));
        handlers.put("sos/firstaid/update", (a, b, e) -> {
            table(a, "firstaid").values().forEach(f -> b.entrySet().forEach(en -> f.add(en.getKey(), en.getValue())));
            return new JsonObject();
        });
        handlers.put("sos/firstaid/query", (a, b, e) -> details(list(a, "firstaid")));
        handlers.put("sos/sms/add", (a, b, e) -> add(a, "sms", "emergencyContactSmsTemplateId", b));
        handlers.put("sos/sms/update", (a, b, e) -> update(a, "sms", "emergencyContactSmsTemplateId", b));
        handlers.put("sos/sms/delete", (a, b, e) -> delete(a, "sms", str(b, "emergencyContactSmsTemplateId")));
        handlers.put("sos/sms/query", (a, b, e) -> details(list(a, "sms")));
        handlers.put("sos/sms/record", (a, b, e) -> details(list(a, "smsrecord")));

        // 钉钉：本地没有钉钉组织数据
        handlers.put("dingding/dept/list", (a, b, e) -> rows());
        handlers.put("dingding/user/list", (a, b, e) -> rows());

        // 经期
        handlers.put("menstrual/settings/default", (a, b, e) -> {
            a.menstrualSpec = b;
            return new JsonObject();
        });
        handlers.put("menstrual/settings/update", (a, b, e) -> {
            a.menstrualSpec = b;
            JsonObject res = new JsonObject();
            res.add("data", b);
            return res;
        });
        handlers.put("menstrual/settings/query", (a, b, e) -> {
            JsonObject res = new JsonObject();
            res.add("data", a.menstrualSpec);
            return res;
        });
        handlers.put("menstrual/data/upload", (a, b, e) -> upload(a, "menstrual", array(b, "datas"), "day"));
        handlers.put("menstrual/data/list", (a, b, e) -> query(a, "menstrual", new JsonObject(), "data"));
        handlers.put("menstrual/data/interval", (a, b, e) -> {
            JsonArray data = new JsonArray();
            long start = b.get("startTime").getAsLong();
            long end = b.get("endTime").getAsLong();
            table(a, "menstrual").values().stream().filter(d -> d.has("day") && d.get("day").getAsLong() >= start && d.get("day").getAsLong() <= end).forEach(data::add);
            JsonObject res = new JsonObject();
            res.add("data", data);
            return res;
        });
        handlers.put("menstrual/data/analysis", (a, b, e) -> {
            JsonObject res = new JsonObject();
            if (a.menstrualSpec != null) {
                JsonObject data = new JsonObject();
                data.addProperty("userId", a.userInfoId);
                // the uploaded periods, as the app pairs them: a day marked coming starts one, the next marked day, if goAway,
                // ends it; a cycle runs to the next start, the last one to today once it has outrun the person's cycle
                List<Long> starts = new ArrayList<>();
                Long open = null;
                int periodDays = 0, periods = 0, cycleDays = 0;
                for (JsonObject d : table(a, "menstrual").values()) {
                    boolean coming = d.get("coming").getAsInt() == 1, goAway = d.get("goAway").getAsInt() == 1;
                    if (d.get("disabled").getAsInt() != 0 || !coming && !goAway) {
                        continue;
                    }
                    if (coming) {
                        open = d.get("day").getAsLong();
                        starts.add(open);
                    }
                    if (goAway && open != null) {
                        periodDays += (d.get("day").getAsLong() - open) / 86400000L + 1;
                        periods++;
                    }
                    open = goAway ? null : open;
                }
                int cycle = a.menstrualSpec.get("periodDuration").getAsInt();
                for (int i = 0; i < starts.size(); i++) {
                    long days = ((i + 1 < starts.size() ? starts.get(i + 1) : System.currentTimeMillis()) - starts.get(i)) / 86400000L;
                    cycleDays += i + 1 < starts.size() ? days : Math.max(cycle, days);
                }
                data.addProperty("averagPeriodDuration", starts.isEmpty() ? cycle : Math.round(cycleDays / (float) starts.size()));
                data.addProperty("averageMenstrualDuration", periods == 0 ? a.menstrualSpec.get("menstruationDuration").getAsInt()
                        : Math.round(periodDays / (float) periods));
                res.add("data", data);
            }
            return res;
        });
        handlers.put("menstrual/knowledge/query", (a, b, e) -> {
            JsonObject res = new JsonObject();
            res.add("data", list(a, "knowledge"));
            return res;
        });
        handlers.put("menstrual/knowledge/update", (a, b, e) -> {
            table(a, "knowledge").put(str(b, "knowledgeId"), b);
            return new JsonObject();
        });
        handlers.put("menstrual/knowledge/language", (a, b, e) -> {
            JsonObject res = new JsonObject();
            res.addProperty("languageFlag", "200".equals(e.getRequestHeaders().getFirst("language")) ? 0 : 1);
            return res;
        });
    }

    // ----------------------------------------------------------------------------- accounts

    private JsonObject register(JsonObject b) throws ApiError {
        String accountId = str(b, "accountId");
        if (accounts.containsKey(accountId.toLowerCase(Locale.ROOT))) {
            throw new ApiError(8002, "account already exists");
        }
        if (hasEmoji(str(b, "nickname"))) {
            throw new ApiError(8033, "text contains emoji");
        }
        Account account = new Account();
        account.accountId = accountId;
        account.password = str(b, "password");
        account.userInfoId = ids.incrementAndGet();
        for (String key : new String[]{"nickname", "sex", "birthday", "height", "heightUnit", "weight", "weightUnit"}) {
            account.profile.add(key, b.get(key));
        }
        accounts.put(accountId.toLowerCase(Locale.ROOT), account);
        return signIn(account);
    }

    private JsonObject login(JsonObject b) throws ApiError {
        Account account = find(str(b, "accountId"));
        if (!account.password.equals(str(b, "password"))) {
            throw new ApiError(2018, "wrong user name or password");
        }
        return signIn(account);
    }

    private JsonObject thirdPartyLogin(String kind, JsonObject b) {
        String token = "";
        for (String key : new String[]{"fAccessToken", "gIdToken", "wAccessToken", "token", "tokenSecret"}) {
            token = b.has(key) && token.isEmpty() ? str(b, key) : token;
        }
        String accountId = kind + "_" + Integer.toHexString(token.hashCode());
        Account account = accounts.get(accountId);
        if (account == null) {
            account = new Account();
            account.accountId = accountId;
            account.password = UUID.randomUUID().toString();
            account.userInfoId = ids.incrementAndGet();
            accounts.put(accountId, account);
        }
        return signIn(account);
    }

    private JsonObject signIn(Account account) {
        Token token = new Token();
        token.account = account;
        token.expiresAt = System.currentTimeMillis() + tokenLifetimeMillis;
        String value = UUID.randomUUID().toString().replace("-", "");
        tokens.put(value, token);
        JsonObject res = withUser(new JsonObject(), account);
        res.addProperty("accessToken", value);
        return res;
    }

    private Account find(String accountId) throws ApiError {
        Account account = accounts.get(accountId.toLowerCase(Locale.ROOT));
        if (account == null) {
            throw new ApiError(8003, "account not found");
        }
        return account;
    }

    private Account byDdId(long ddId) {
        return accounts.values().stream().filter(a -> a.ddId == ddId && ddId > 0).findFirst().orElse(null);
    }

    /** resMap with accountId and the profile in UserInfoNet form */
    private JsonObject withUser(JsonObject res, Account account) {
        JsonObject user = account.profile.deepCopy();
        user.addProperty("userInfoId", account.userInfoId);
        user.addProperty("refUserId", account.userInfoId);
        if (!user.has("userName")) {
            user.addProperty("userName", account.accountId);
        }
        JsonObject resMap = new JsonObject();
        resMap.addProperty("accountId", account.accountId);
        resMap.add("userInfo", user);
        res.add("resMap", resMap);
        return res;
    }

    private JsonObject saveIcon(Account account, JsonObject b) {
        JsonObject res = new JsonObject();
        String image = str(b, "image");
        if (!image.isEmpty()) {
            String path = "icon/" + account.userInfoId + "." + (str(b, "imageSuffix").isEmpty() ? "jpg" : str(b, "imageSuffix"));
            files.put(path, Base64.getMimeDecoder().decode(image));
            account.profile.addProperty("iconUrl", "files/" + path);
            res.addProperty("iconurl", "files/" + path);
        }
        return res;
    }

    // ----------------------------------------------------------------------------- devices

    private JsonObject pair(Account a, JsonObject b, HttpExchange e) {
        for (JsonElement id : array(b, "deviceIds")) {
            String deviceId = id.getAsString();
            JsonObject device = new JsonObject();
            device.addProperty("userInfoId", a.userInfoId);
            device.addProperty("userId", a.userInfoId);
            device.addProperty("userName", a.accountId);
            device.addProperty("bingTime", format(System.currentTimeMillis()));
            device.addProperty("deviceId", deviceId);
            device.addProperty("isBind", 1);
            device.add("deviceType", b.get("productCode"));
            device.add("productCode", b.get("productCode"));
            device.add("deviceVersion", b.get("deviceVersion"));
            device.add("deviceName", b.getAsJsonObject("deviceMap").get(deviceId));
            device.add("deviceMac", b.getAsJsonObject("macMap").get(deviceId));
            device.add("imei", b.getAsJsonObject("imeiMap").get(deviceId));
            table(a, "device").put(deviceId, device);
        }
        return new JsonObject();
    }

    /** firmware/<productCode>/<component>_<version>_<build>.<ext> → FirmwareVersionList */
    private JsonObject firmware(JsonObject b, HttpExchange e) {
        JsonObject list = new JsonObject();
        // an empty product code (the app's query) is offered the firmware of every product
        String prefix = "firmware/" + str(b, "productCode");
        for (String path : files.keySet()) {
            if (path.startsWith(prefix.endsWith("/") ? prefix : prefix + "/")) {
                String[] parts = path.substring(path.lastIndexOf('/') + 1).replaceFirst("\\.[^.]*$", "").split("_");
                JsonObject version = new JsonObject();
                version.addProperty("version", parts[1]);
                version.addProperty("build", parts.length > 2 ? parts[2] : "0");
                version.addProperty("byforce", "0");
                version.addProperty("downloadUrl", fileUrl(e, path));
                if (!list.has(parts[0])) {
                    list.add(parts[0], new JsonArray());
                }
                list.getAsJsonArray(parts[0]).add(version);
            }
        }
        JsonObject res = new JsonObject();
        res.add("firmwareVersion", list);
        return res;
    }

    /**
     * served watch faces: watchface/<typeId>_<typeName>/<id>_<name>/ holding resource.zip (the
     * images), preview.png and layout.xml; each as {typeId, typeName, id, name, folder}
     */
    private List<String[]> faces() {
        Map<String, String[]> faces = new TreeMap<>();
        for (String path : files.keySet()) {
            String[] parts = path.split("/");
            if (parts.length == 4 && parts[0].equals("watchface")) {
                String[] type = parts[1].split("_", 2);
                String[] face = parts[2].split("_", 2);
                faces.put(parts[1] + "/" + parts[2], new String[]{type[0], type[1], face[0], face[1], parts[0] + "/" + parts[1] + "/" + parts[2]});
            }
        }
        return new ArrayList<>(faces.values());
    }

    /** hex MD5 of a served file (empty when there is none) */
    private static String md5(byte[] data) {
        try {
            return data == null ? "" : HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String fileUrl(HttpExchange e, String path) {
        return "http://127.0.0.1:" + e.getLocalAddress().getPort() + "/files/" + path;
    }

    // ----------------------------------------------------------------------------- records

    private TreeMap<String, JsonObject> table(Account account, String kind) {
        return records.computeIfAbsent(account.userInfoId + "/" + kind, k -> new TreeMap<>());
    }

    private JsonArray list(Account account, String kind) {
        JsonArray array = new JsonArray();
        table(account, kind).values().forEach(array::add);
        return array;
    }

    private JsonObject upload(Account a, String kind, JsonArray items, String timeKey) {
        for (JsonElement item : items) {
            table(a, kind).put(str(item.getAsJsonObject(), timeKey), item.getAsJsonObject());
        }
        return new JsonObject();
    }

    private JsonObject delete(Account a, String kind, String key) {
        table(a, kind).remove(key);
        return new JsonObject();
    }

    /** records whose time key lies in [startTime, endTime]; a bare date covers the whole day */
    private JsonObject query(Account a, String kind, JsonObject b, String field) {
        String start = str(b, "startTime");
        String end = str(b, "endTime");
        end = end.isEmpty() ? "\uffff" : end.length() == 10 ? end + " 23:59:59" : end;
        JsonArray items = new JsonArray();
        if (start.compareTo(end) <= 0) {
            table(a, kind).subMap(start, true, end, true).values().forEach(items::add);
        }
        JsonObject res = new JsonObject();
        res.add(field, items);
        return res;
    }

    private JsonObject details(JsonArray details) {
        JsonObject res = new JsonObject();
        res.add("details", details);
        return res;
    }

    private JsonObject add(Account a, String kind, String idKey, JsonObject b) {
        long id = ids.incrementAndGet();
        b.addProperty(idKey, id);
        b.addProperty("updateTime", (int) (System.currentTimeMillis() / 1000));
        table(a, kind).put(String.valueOf(id), b);
        return new JsonObject();
    }

    private JsonObject update(Account a, String kind, String idKey, JsonObject b) {
        JsonObject item = table(a, kind).get(str(b, idKey));
        if (item != null) {
            b.entrySet().forEach(en -> item.add(en.getKey(), en.getValue()));
        }
        return new JsonObject();
    }

    private JsonObject rows() {
        JsonObject res = new JsonObject();
        res.add("rows", new JsonArray());
        return res;
    }

    /** workouts with their GPS points: one workout takes all points, several take them by dataIndex */
    private JsonObject uploadGps(Account a, JsonObject b, HttpExchange e) {
        JsonArray workouts = array(b, "details");
        JsonArray points = array(b, "gpsDetails");
        for (int i = 0; i < workouts.size(); i++) {
            JsonObject w = workouts.get(i).getAsJsonObject();
            JsonArray spots = new JsonArray();
            for (JsonElement p : points) {
                if (workouts.size() == 1 || p.getAsJsonObject().get("dataIndex").getAsInt() == i) {
                    spots.add(p);
                }
            }
            JsonObject detail = new JsonObject();
            detail.add("timeStamp", w.get("startTime"));
            for (String key : new String[]{"sportStep", "sportDistance", "sportCalorie", "sportDuration", "avgBpm", "startTime"}) {
                detail.add(key, w.get(key));
            }
            detail.add("endTime", w.get("timeStamp"));
            detail.add("nbSportGpsSpots", spots);
            table(a, "wkgps").put(str(w, "startTime"), detail);
        }
        return new JsonObject();
    }

    /** one list (GPS lines, multi-sport parts) of the uploaded workout starting at timeStamp */
    private JsonObject workoutPart(Account a, JsonObject b, String field) {
        long start = millis(b.get("timeStamp").getAsLong());
        JsonObject res = new JsonObject();
        res.add(field, new JsonArray());
        for (JsonObject w : table(a, "workout").values()) {
            if (time(str(w, "startTime")) == start && w.has(field)) {
                res.add(field, w.get(field));
            }
        }
        return res;
    }

    private List<JsonObject> workouts(Account a, String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject w : table(a, "workout").values()) {
            String name = str(w, "sportName").toLowerCase(Locale.ROOT);
            if (kind.equals("run") ? name.contains("run") : name.contains("rid") || name.contains("cycl")) {
                list.add(w);
            }
        }
        return list;
    }

    private JsonObject personalRecord(Account a) {
        JsonObject res = new JsonObject();
        for (String kind : new String[]{"Run", "Ride"}) {
            for (JsonObject w : workouts(a, kind.toLowerCase(Locale.ROOT))) {
                String date = str(w, "startTime");
                if (!res.has("farthest" + kind) || w.get("sportDistance").getAsFloat() > res.get("farthest" + kind).getAsFloat()) {
                    res.add("farthest" + kind, w.get("sportDistance"));
                    res.addProperty("farthest" + kind + "Date", date);
                }
                if (!res.has("longest" + kind) || w.get("sportDuration").getAsFloat() > res.get("longest" + kind).getAsFloat()) {
                    res.addProperty("longest" + kind, w.get("sportDuration").getAsInt());
                    res.addProperty("longest" + kind + "Date", date);
                }
            }
        }
        return res;
    }

    // ----------------------------------------------------------------------------- leaderboard

    /** the name shown on the boards: the nickname, else the account's user name */
    private static String boardName(Account account) {
        String nick = str(account.profile, "nickname");
        return nick.isEmpty() ? str(account.profile, "userName") : nick;
    }

    private JsonObject ddId(Account a) {
        JsonObject res = new JsonObject();
        res.addProperty("ddId", a.ddId);
        res.addProperty("isRead", 1);
        return res;
    }

    private JsonObject follow(JsonObject b, int status) throws ApiError {
        long ddId = b.get("ddId").getAsLong();
        long friendId = b.get("friendId").getAsLong();
        if (byDdId(friendId) == null || ddId == friendId
                || follows.stream().anyMatch(f -> f.get("ddId").getAsLong() == ddId && f.get("friendId").getAsLong() == friendId)) {
            throw new ApiError(2008, "follow refused");
        }
        JsonObject f = new JsonObject();
        f.addProperty("memberId", ids.incrementAndGet());
        f.addProperty("ddId", ddId);
        f.addProperty("friendId", friendId);
        f.addProperty("status", status);
        follows.add(f);
        JsonObject res = new JsonObject();
        res.add("memberId", f.get("memberId"));
        return res;
    }

    /** follows where the queried ddId is in field `me`, listed with the account in field `other` */
    private JsonObject friends(JsonObject b, String me, String other) {
        long ddId = b.get("ddId").getAsLong();
        JsonArray details = new JsonArray();
        for (JsonObject f : follows) {
            Account friend = byDdId(f.get(other).getAsLong());
            if (f.get(me).getAsLong() == ddId && friend != null) {
                JsonObject model = joinModel(friend, f);
                model.add("status", f.get("status"));
                details.add(model);
            }
        }
        return details(details);
    }

    private JsonObject followOf(Account me, Account friend) {
        return follows.stream().filter(f -> f.get("ddId").getAsLong() == me.ddId && f.get("friendId").getAsLong() == friend.ddId)
                .findFirst().orElse(null);
    }

    private JsonObject joinModel(Account account, JsonObject follow) {
        JsonObject model = new JsonObject();
        model.addProperty("memberId", follow == null ? -1 : follow.get("memberId").getAsLong());
        model.addProperty("ddId", account.ddId);
        model.addProperty("accountId", account.accountId);
        model.addProperty("userName", boardName(account));
        model.add("iconUrl", account.profile.get("iconUrl"));
        // the app's values: -1 no relation, 1 followed
        model.addProperty("isFriend", follow == null ? -1 : 1);
        model.add("gender", account.profile.get("sex"));
        return model;
    }

    private JsonObject join(Account me, String accountId, String userName) {
        JsonArray list = new JsonArray();
        for (Account account : accounts.values()) {
            String nick = boardName(account);
            boolean match = (!accountId.isEmpty() && account.accountId.equalsIgnoreCase(accountId))
                    || (!userName.isEmpty() && nick.toLowerCase(Locale.ROOT).contains(userName.toLowerCase(Locale.ROOT)));
            if (match && account.ddId > 0 && account != me) {
                list.add(joinModel(account, followOf(me, account)));
            }
        }
        JsonObject res = new JsonObject();
        res.add("accounts", list);
        return res;
    }

    private JsonObject totals(Account account, String start, String end) {
        JsonObject b = new JsonObject();
        b.addProperty("startTime", start);
        b.addProperty("endTime", end);
        float step = 0, distance = 0, calorie = 0, time = 0, staticCalorie = 0;
        for (JsonElement e : query(account, "sport", b, "details").getAsJsonArray("details")) {
            JsonObject s = e.getAsJsonObject();
            step += s.get("step").getAsFloat();
            distance += s.get("distance").getAsFloat();
            calorie += s.get("calorie").getAsFloat();
            time += s.get("sportTime").getAsFloat();
            staticCalorie += s.get("staticCalorie").getAsFloat();
        }
        JsonObject model = new JsonObject();
        model.addProperty("sportsStep", (int) step);
        model.addProperty("sportsDistance", distance);
        model.addProperty("sportsCalorie", calorie);
        model.addProperty("activeTime", time);
        model.addProperty("staticCalorie", staticCalorie);
        return model;
    }

    /** everyone on the board (world: all shown accounts; else me and whom I follow), most steps first */
    private List<JsonObject> board(Account me, String start, String end, boolean world) {
        List<JsonObject> board = new ArrayList<>();
        for (Account account : accounts.values()) {
            JsonObject follow = followOf(me, account);
            if (account.ddId <= 0 || (world ? account.showed == 0 : account != me && follow == null)) {
                continue;
            }
            JsonObject model = totals(account, start, end);
            model.addProperty("accountId", account.accountId);
            model.addProperty("userName", boardName(account));
            model.add("iconUrl", account.profile.get("iconUrl"));
            model.add("gender", account.profile.get("sex"));
            model.addProperty("ddId", account.ddId);
            model.addProperty("memberId", follow == null ? 0 : follow.get("memberId").getAsLong());
            model.addProperty("isFriend", follow == null ? 0 : 1);
            long praised = praises.stream().filter(p -> p.get("praiseId").getAsLong() == account.ddId).count();
            model.addProperty("praiseCount", praised);
            model.addProperty("isPraise", praises.stream().anyMatch(p -> p.get("praiseId").getAsLong() == account.ddId
                    && p.get("ddId").getAsLong() == me.ddId) ? 1 : 0);
            board.add(model);
        }
        board.sort(Comparator.comparingInt((JsonObject m) -> m.get("sportsStep").getAsInt()).reversed());
        for (int i = 0; i < board.size(); i++) {
            board.get(i).addProperty("rank", i + 1);
        }
        return board;
    }

    private JsonObject leardToday(Account a, JsonObject b, HttpExchange e) {
        String[] days = localDays(b);
        List<JsonObject> board = board(a, days[0], days[1], false);
        int count = b.has("pageCount") && b.get("pageCount").getAsInt() > 0 ? b.get("pageCount").getAsInt() : board.size();
        int from = Math.max(0, b.has("pageIndex") ? (b.get("pageIndex").getAsInt() - 1) * count : 0);
        JsonArray details = new JsonArray();
        board.stream().skip(from).limit(count).forEach(m -> {
            m.addProperty("dataDate", str(b, "queryDateStart"));
            m.addProperty("updateTime", format(System.currentTimeMillis()));
            details.add(m);
        });
        JsonObject res = new JsonObject();
        res.add("details", details);
        return res;
    }

    private Map<String, Integer> dailySteps(Account account) {
        Map<String, Integer> days = new LinkedHashMap<>();
        for (JsonObject s : table(account, "sport").values()) {
            days.merge(str(s, "startTime").substring(0, 10), s.get("step").getAsInt(), Integer::sum);
        }
        return days;
    }

    /** a day with 20000 steps earns diamond, 15000 gold, 10000 silver, 5000 bronze */
    private JsonObject medals(Account account) {
        JsonObject res = new JsonObject();
        int total = 0;
        String[] names = {"diamond", "gold", "silver", "bronze"};
        int[] limits = {20000, 15000, 10000, 5000};
        for (String name : names) {
            res.addProperty(name + "Sum", 0);
        }
        if (account != null) {
            for (Map.Entry<String, Integer> day : dailySteps(account).entrySet()) {
                for (int i = 0; i < limits.length; i++) {
                    if (day.getValue() >= limits[i]) {
                        res.addProperty(names[i] + "Sum", res.get(names[i] + "Sum").getAsInt() + 1);
                        res.addProperty(names[i] + "Date", day.getKey());
                        total++;
                        break;
                    }
                }
            }
        }
        res.addProperty("total", total);
        return res;
    }

    private JsonObject findPraise(JsonObject b) {
        return praises.stream().filter(p -> p.get("ddId").equals(b.get("ddId")) && p.get("praiseId").equals(b.get("praiseId"))
                && str(p, "queryDate").equals(str(b, "queryDate"))).findFirst().orElse(null);
    }

    // ----------------------------------------------------------------------------- weather

    /** place_id, name, city code, country, time zone, offset, latitude, longitude; Beijing holds the app's default place id (WeatherInfo; the geohash of its position) */
    private static final String[][] CITIES = {
            {"p-shenzhen", "Shenzhen, Guangdong, China", "101280601", "China", "Asia/Shanghai", "+08:00", "22.54", "114.06"},
            {"WX4FBXXFKE4F", "Beijing, China", "101010100", "China", "Asia/Shanghai", "+08:00", "39.90", "116.40"},
            {"p-shanghai", "Shanghai, China", "101020100", "China", "Asia/Shanghai", "+08:00", "31.23", "121.47"},
            {"p-london", "London, United Kingdom", "2643743", "United Kingdom", "Europe/London", "+00:00", "51.51", "-0.13"},
            {"p-paris", "Paris, France", "2988507", "France", "Europe/Paris", "+01:00", "48.86", "2.35"},
            {"p-berlin", "Berlin, Germany", "2950159", "Germany", "Europe/Berlin", "+01:00", "52.52", "13.40"},
            {"p-newyork", "New York, NY, USA", "5128581", "USA", "America/New_York", "-05:00", "40.71", "-74.01"},
            {"p-sydney", "Sydney, NSW, Australia", "2147714", "Australia", "Australia/Sydney", "+10:00", "-33.87", "151.21"},
    };

    private interface CityFilter {
        boolean test(String[] city);
    }

    private String[] city(CityFilter filter) throws ApiError {
        for (String[] city : CITIES) {
            if (filter.test(city)) {
                return city;
            }
        }
        throw new ApiError(8084, "city not found");
    }

    private static double distance(String[] city, double lat, double lon) {
        double dLat = Double.parseDouble(city[6]) - lat;
        double dLon = Double.parseDouble(city[7]) - lon;
        return dLat * dLat + dLon * dLon;
    }

    private JsonObject citySER(String[] city) {
        JsonObject o = new JsonObject();
        o.addProperty("description", city[1]);
        o.addProperty("place_id", city[0]);
        o.addProperty("country", city[3]);
        o.addProperty("path", city[1]);
        o.addProperty("timezone", city[4]);
        o.addProperty("timezone_offset", city[5]);
        return o;
    }

    /** today and the next six days, computed from the city and the date so a day always gives the same weather */
    private JsonObject weather(String[] city) {
        JsonObject location = new JsonObject();
        location.addProperty("city", city[1].split(",")[0]);
        location.addProperty("country", city[3]);
        location.addProperty("region", city[1].contains(",") ? city[1].split(",")[1].trim() : "");
        double latitude = Math.abs(Double.parseDouble(city[6]));
        JsonArray forecast = new JsonArray();
        long day = System.currentTimeMillis() / 86400000L;
        String[] texts = {"Sunny", "Cloudy", "Showers", "Partly cloudy", "Rain"};
        int[] codes = {32, 26, 11, 30, 12};
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        SimpleDateFormat weekDay = new SimpleDateFormat("EEE", Locale.ENGLISH);
        for (int i = 0; i < 7; i++) {
            int seed = Math.abs((city[0] + (day + i)).hashCode());
            int high = (int) (32 - latitude / 3) + seed % 5;
            JsonObject f = new JsonObject();
            f.addProperty("code", codes[seed % codes.length]);
            f.addProperty("date", date.format((day + i) * 86400000L));
            f.addProperty("dateZH", date.format((day + i) * 86400000L));
            f.addProperty("dayZH", weekDay.format((day + i) * 86400000L));
            f.addProperty("high", high);
            f.addProperty("low", high - 6 - seed % 4);
            f.addProperty("textZH", texts[seed % texts.length]);
            forecast.add(f);
        }
        JsonObject today = forecast.get(0).getAsJsonObject();
        JsonObject condition = new JsonObject();
        condition.add("code", today.get("code"));
        condition.addProperty("temp", (today.get("high").getAsInt() + today.get("low").getAsInt()) / 2);
        condition.add("text", today.get("textZH"));
        condition.addProperty("date", format(System.currentTimeMillis()));
        JsonObject res = new JsonObject();
        res.add("location", location);
        res.add("condition", condition);
        res.add("forecast", forecast);
        return res;
    }

    // ----------------------------------------------------------------------------- helpers

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }

    private static boolean hasEmoji(String text) {
        return text.codePoints().anyMatch(c -> c >= 0x1F000 || (c >= 0x2600 && c <= 0x27BF));
    }

    /** app times are GMT+8 wall-clock text */
    private static String format(long millis) {
        return format(millis, TimeZone.getTimeZone("GMT+8"));
    }

    private static String format(long millis, TimeZone zone) {
        SimpleDateFormat format = new SimpleDateFormat(TIME, Locale.ROOT);
        format.setTimeZone(zone);
        return format.format(millis);
    }

    /** the time zone a request names (timeZone: hours from GMT), else this machine's */
    private static TimeZone zone(JsonObject b) {
        return b.has("timeZone") ? TimeZone.getTimeZone(String.format(Locale.ROOT, "GMT%+d", b.get("timeZone").getAsInt())) : TimeZone.getDefault();
    }

    /** a board's days (queryDateStart to queryDateEnd, local to the request's timeZone) as GMT+8 times: first and last second */
    private static String[] localDays(JsonObject b) {
        return new String[]{format(day(str(b, "queryDateStart"), zone(b))), format(day(str(b, "queryDateEnd"), zone(b)) + 86399000L)};
    }

    /** "yyyy-MM-dd HH:mm:ss" (GMT+8) as milliseconds, 0 if it is no time */
    private static long time(String time) {
        SimpleDateFormat format = new SimpleDateFormat(TIME, Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        try {
            return format.parse(time).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** "yyyy-MM-dd" (local to zone) as milliseconds, 0 if it is no date */
    private static long day(String date, TimeZone zone) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        format.setTimeZone(zone);
        try {
            return format.parse(date).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** a time stamp in seconds is taken as seconds, one in milliseconds as milliseconds */
    private static long millis(long time) {
        return time < 100000000000L ? time * 1000L : time;
    }
}
