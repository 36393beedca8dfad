// Stands in for the app's REST backend (the ApiService paths on backend.example) and its chat-token (token.php),
// voice-token (accessToken.php) and push-registration (register.php) services: one HTTP server on 127.0.0.1,
// state in memory, seeded from stubs/backend/seed.json. Add a path by putting a handler into `handlers`.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class BackendServer {

    interface Handler { Object handle(JsonObject in); }

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    private final HttpServer http;
    private final JsonObject seed;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, JsonObject> astrologers = new LinkedHashMap<>();
    private final Map<String, JsonObject> customers = new LinkedHashMap<>();
    private final Map<String, JsonObject> logins = new HashMap<>();
    private final Map<String, JsonObject> scratchCards = new HashMap<>();
    private final Map<String, JsonObject> signupCards = new HashMap<>();
    private final Map<String, JsonObject> referralCards = new HashMap<>();
    private final Map<String, String> referrerOf = new HashMap<>();
    private final List<JsonObject> referralInstalls = new ArrayList<>();
    private final Set<String> referralLogins = new HashSet<>();
    private final List<JsonObject> supportRequests = new ArrayList<>();
    private final Map<String, JsonObject> fcmRegistrations = new HashMap<>();
    private int seq;

    private BackendServer(int port) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement a : seed.getAsJsonArray("astrologers")) astrologers.put(s(a.getAsJsonObject(), "sk"), a.getAsJsonObject());
        handlers.put("userSocialLogin", this::userSocialLogin);
        handlers.put("ReferralInstall", this::referralInstall);
        handlers.put("TestApiRequest", this::testApiRequest);
        handlers.put("ReferralLogin", this::referralLogin);
        handlers.put("updateProfile", this::updateProfile);
        handlers.put("OnBoardingData", this::onBoardingData);
        handlers.put("upDateScratchCard", this::upDateScratchCard);
        handlers.put("getAstrologers", this::getAstrologers);
        handlers.put("astrologerStatusRequest", this::astrologerStatusRequest);
        handlers.put("getHoroscope", this::getHoroscope);
        handlers.put("getDailyInsights", this::getDailyInsights);
        handlers.put("getMarriagePredictor", this::getMarriagePredictor);
        handlers.put("getWealthReport", this::getWealthReport);
        handlers.put("getRechargeData", this::getRechargeData);
        handlers.put("makeSupportRequest", this::makeSupportRequest);
        handlers.put("makeLogOut", this::makeLogOut);
        handlers.put("token.php", in -> {
            JsonObject out = new JsonObject();
            out.addProperty("identity", required(in, "identity"));
            out.addProperty("token", token("chat", s(in, "identity")));
            return out;
        });
        handlers.put("accessToken.php", in -> token("voice", required(in, "identity")));
        handlers.put("register.php", this::register);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public synchronized List<JsonObject> referralInstalls() { return new ArrayList<>(referralInstalls); }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend on http://127.0.0.1:" + server.port() + "/");
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/", "");
        Handler handler = handlers.get(path);
        int code = 200;
        String type = "application/json", out;
        synchronized (this) {
            try {
                if (handler == null) throw new Fail(404, "No such path: " + path);
                Object reply = handler.handle(request(ex));
                if (reply instanceof String) {
                    out = (String) reply;
                    type = "text/plain";
                } else {
                    out = envelope((JsonObject) reply, 200, "Success").toString();
                }
            } catch (Fail f) {
                code = f.code;
                out = envelope(new JsonObject(), code, f.getMessage()).toString();
            } catch (RuntimeException e) {
                code = 500;
                out = envelope(new JsonObject(), code, String.valueOf(e)).toString();
            }
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private static JsonObject envelope(JsonObject o, int code, String body) {
        if (!o.has("statusCode")) o.addProperty("statusCode", code);
        if (!o.has("headers")) o.add("headers", new JsonObject());
        if (!o.has("body")) o.addProperty("body", body);
        return o;
    }

    private static JsonObject request(HttpExchange ex) throws IOException {
        JsonObject in = new JsonObject();
        form(in, ex.getRequestURI().getRawQuery());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("application/json")) {
            JsonElement e = body.isBlank() ? null : JsonParser.parseString(body);
            if (e != null && e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(kv -> in.add(kv.getKey(), kv.getValue()));
        } else {
            form(in, body);
        }
        return in;
    }

    private static void form(JsonObject in, String encoded) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            in.addProperty(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String required(JsonObject in, String key) {
        String v = s(in, key);
        if (v.isEmpty()) throw new Fail(400, key + " is required");
        return v;
    }

    private String id(String prefix) { return prefix + "_" + (++seq); }

    private JsonObject customer(String sk) {
        JsonObject c = customers.get(sk);
        if (c == null) throw new Fail(404, "No customer " + sk);
        return c;
    }

    private static double num(String s) {
        try { return Double.parseDouble(s); } catch (NumberFormatException e) { return 0; }
    }

    private static String text(double d) { return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d); }

    private static int digitRoot(String s) {
        int sum = 0;
        for (char ch : s.toCharArray()) if (Character.isDigit(ch)) sum += ch - '0';
        return sum == 0 ? 0 : 1 + (sum - 1) % 9;
    }

    private static JsonObject pick(JsonArray list, String key) {
        return list.get(Math.floorMod(key.hashCode(), list.size())).getAsJsonObject();
    }

    private String token(String kind, String identity) {
        return kind + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(identity.getBytes(StandardCharsets.UTF_8)) + "." + (++seq);
    }

    private JsonObject card(String userId, String amount, String type) {
        JsonObject k = new JsonObject();
        k.addProperty("pk", "scratch_card");
        k.addProperty("sk", id("card"));
        k.addProperty("user_id", userId);
        for (String f : Arrays.asList("payment_id", "recharge_id", "transaction_id", "tracking_id")) k.addProperty(f, "");
        k.addProperty("amount", amount);
        k.addProperty("wallet_type", type);
        k.addProperty("is_scratched", "0");
        k.addProperty("createdAt", String.valueOf(System.currentTimeMillis()));
        k.addProperty("updatedAt", s(k, "createdAt"));
        scratchCards.put(s(k, "sk"), k);
        return k;
    }

    private JsonObject userSocialLogin(JsonObject in) {
        String email = required(in, "email"), source = s(in, "source");
        JsonObject c = customers.values().stream()
                .filter(x -> s(x, "email").equalsIgnoreCase(email) && s(x, "source").equals(source)).findFirst().orElse(null);
        boolean first = c == null;
        long now = System.currentTimeMillis();
        if (first) {
            c = new JsonObject();
            String sk = id("customer");
            c.addProperty("pk", "customer");
            c.addProperty("sk", sk);
            for (String f : Arrays.asList("email", "mobile_no", "username", "full_name", "date_of_birth", "gender", "profile_pic",
                    "source", "source_id", "platform")) c.addProperty(f, s(in, f));
            c.addProperty("createdAt", now);
            for (String f : Arrays.asList("time_of_birth", "place_of_birth", "overall_rating", "profile_image", "cover_image",
                    "is_online_call", "is_online_chat", "referral_array", "total_earnings", "user_status", "user_preference",
                    "chat_rate", "call_rate", "category", "languages", "experience", "skills")) c.addProperty(f, "");
            c.addProperty("wallet_amount", "0");
            c.addProperty("credits", "0");
            c.add("referred_users", new JsonArray());
            c.add("referred_customer_recharge", new JsonArray());
            c.addProperty("user_onboarding", false);
            c.addProperty("show_rating_popup", false);
            JsonObject referrer = customers.get(s(in, "referral_id"));
            c.addProperty("install_via_referral", referrer != null);
            customers.put(sk, c);
            signupCards.put(sk, card(sk, s(seed, "signup_reward"), "first_login_scratch_card"));
            if (referrer != null) {
                referrer.getAsJsonArray("referred_users").add(sk);
                referrerOf.put(sk, s(referrer, "sk"));
                referralCards.put(sk, card(sk, s(seed, "referral_reward"), "referral_login_scratch_card"));
            }
        }
        String sk = s(c, "sk");
        c.addProperty("social_token", s(in, "social_token"));
        c.addProperty("device_token", s(in, "device_id"));
        c.addProperty("updatedAt", now);
        JsonObject login = new JsonObject();
        login.addProperty("pk", "login");
        login.addProperty("sk", id("login"));
        login.addProperty("user_id", sk);
        login.addProperty("is_login", "true");
        login.addProperty("current_timestamp", now);
        login.addProperty("device_token", s(in, "device_id"));
        login.addProperty("logout_at", "");
        login.addProperty("is_token_expired", "false");
        logins.put(s(login, "sk"), login);
        JsonObject out = new JsonObject();
        out.add("data", c);
        out.add("login_detail", login);
        out.addProperty("minimum_recharge_amount", s(seed, "minimum_recharge_amount"));
        out.addProperty("first_time_login", first);
        out.add("scratch_card", signupCards.get(sk));
        out.addProperty("is_referred", referralCards.containsKey(sk));
        if (referralCards.containsKey(sk)) {
            JsonObject referrer = customers.get(referrerOf.get(sk)), details = new JsonObject();
            for (String f : Arrays.asList("full_name", "email", "sk")) details.addProperty(f, s(referrer, f));
            out.add("referral_reward", referralCards.get(sk));
            out.add("referring_user_details", details);
        }
        out.addProperty("body", first ? "Account created" : "Welcome back");
        return out;
    }

    private JsonObject referralInstall(JsonObject in) {
        JsonObject install = new JsonObject();
        install.addProperty("referral_name", required(in, "referral_name"));
        install.addProperty("device", s(in, "device"));
        install.addProperty("createdAt", System.currentTimeMillis());
        referralInstalls.add(install);
        JsonObject out = new JsonObject();
        out.addProperty("body", "Install recorded for " + s(install, "referral_name"));
        return out;
    }

    private JsonObject testApiRequest(JsonObject in) {
        JsonObject c = customer(s(in, "user_id")), out = new JsonObject();
        out.addProperty("body", "Test " + s(in, "wallet_type") + " request for " + s(c, "full_name"));
        return out;
    }

    private JsonObject referralLogin(JsonObject in) {
        customer(s(in, "user_id"));
        JsonObject out = new JsonObject();
        out.addProperty("new_referral_campaign_login", referralLogins.add(s(in, "user_id")));
        out.addProperty("body", "Referral " + s(in, "referral_name"));
        return out;
    }

    private JsonObject updateProfile(JsonObject in) {
        JsonObject c = customer(s(in, "customer_id"));
        for (String f : Arrays.asList("username", "full_name", "email", "mobile_no", "date_of_birth", "time_of_birth",
                "place_of_birth", "gender")) if (in.has(f)) c.addProperty(f, s(in, f));
        c.addProperty("updatedAt", System.currentTimeMillis());
        JsonObject out = new JsonObject();
        out.add("data", c);
        return out;
    }

    private JsonObject onBoardingData(JsonObject in) {
        JsonObject c = customer(s(in, "customer_id"));
        c.addProperty("user_preference", s(in, "user_preference"));
        c.addProperty("user_status", s(in, "user_status"));
        JsonObject out = new JsonObject();
        out.addProperty("body", "Preferences saved");
        return out;
    }

    private JsonObject upDateScratchCard(JsonObject in) {
        JsonObject c = customer(s(in, "customer_id")), card = scratchCards.get(s(in, "coupon_id"));
        if (card == null || !s(card, "user_id").equals(s(c, "sk"))) throw new Fail(404, "No scratch card " + s(in, "coupon_id"));
        double before = num(s(c, "wallet_amount")), amount = num(s(card, "amount"));
        if (s(in, "is_scratched").equals("1") && !s(card, "is_scratched").equals("1")) {
            card.addProperty("is_scratched", "1");
            card.addProperty("updatedAt", s(in, "start_date_time"));
            c.addProperty("wallet_amount", text(before + amount));
            c.addProperty("user_onboarding", true);
        }
        JsonObject out = new JsonObject();
        out.addProperty("wallet_amount", (int) before);
        out.addProperty("scratch_card_amount", (int) amount);
        out.addProperty("total_wallet_amount", (int) num(s(c, "wallet_amount")));
        return out;
    }

    private JsonObject getAstrologers(JsonObject in) {
        String category = s(in, "category"), type = s(in, "for_type").equals("chat") ? "chat" : "call";
        int limit = Math.max(1, (int) num(s(in, "limit")));
        List<JsonObject> list = astrologers.values().stream()
                .filter(a -> category.isEmpty() || Arrays.asList(s(a, "category").split(",")).contains(category))
                .filter(a -> !s(a, type + "_rate").isEmpty())
                .sorted(Comparator.comparing((JsonObject a) -> !s(a, "is_online_" + type).equals("true")).thenComparing(a -> s(a, "sk")))
                .collect(Collectors.toList());
        JsonObject after = in.has("lastEvaluatedKey") && in.get("lastEvaluatedKey").isJsonObject() ? in.getAsJsonObject("lastEvaluatedKey") : null;
        int start = 0;
        for (int i = 0; after != null && i < list.size(); i++) if (s(list.get(i), "sk").equals(s(after, "sk"))) start = i + 1;
        int end = Math.min(list.size(), start + limit);
        JsonObject out = new JsonObject();
        JsonArray data = new JsonArray();
        list.subList(start, end).forEach(data::add);
        out.add("data", data);
        out.add("customer_review", new JsonArray());
        if (end < list.size()) {
            JsonObject last = list.get(end - 1), key = new JsonObject();
            key.addProperty("pk", s(last, "pk"));
            key.addProperty("sk", s(last, "sk"));
            key.addProperty("user_status", s(last, "is_online_" + type).equals("true") ? "online" : "offline");
            out.add("lastEvaluatedKey", key);
        }
        return out;
    }

    private JsonObject astrologerStatusRequest(JsonObject in) {
        JsonObject a = astrologers.get(s(in, "astrologer_id"));
        if (a == null) throw new Fail(404, "No astrologer " + s(in, "astrologer_id"));
        JsonObject c = customer(s(in, "customer_id")), wallet = new JsonObject(), out = new JsonObject();
        for (String f : Arrays.asList("credits", "sk", "wallet_amount", "pk")) wallet.addProperty(f, s(c, f));
        JsonArray data = new JsonArray();
        data.add(a);
        out.add("astrologer_data", data);
        out.add("customer_details", wallet);
        return out;
    }

    private JsonObject getHoroscope(JsonObject in) {
        String date = s(in, "date"), sign = s(in, "star_sign");
        JsonObject texts = seed.getAsJsonObject("horoscopes");
        List<String> signs = texts.keySet().stream().filter(k -> sign.isEmpty() || k.equalsIgnoreCase(sign)).collect(Collectors.toList());
        if (signs.isEmpty()) throw new Fail(404, "No star sign " + sign);
        JsonArray data = new JsonArray();
        for (String k : signs) {
            JsonArray list = texts.getAsJsonArray(k);
            JsonObject h = new JsonObject();
            h.addProperty("current_timestamp", date);
            h.addProperty("sk", k + "_" + date);
            h.addProperty("description", list.get(Math.floorMod(date.hashCode(), list.size())).getAsString());
            h.addProperty("pk", "horoscope");
            h.addProperty("star_sign", k);
            data.add(h);
        }
        JsonObject out = new JsonObject();
        out.add("horoscope_data", data);
        out.addProperty("array_size", data.size());
        out.addProperty("date", date);
        return out;
    }

    private JsonObject getDailyInsights(JsonObject in) {
        String date = required(in, "date");
        JsonObject insight = pick(seed.getAsJsonArray("daily_insights"), date).deepCopy(), out = new JsonObject();
        insight.addProperty("pk", "daily_insights");
        insight.addProperty("sk", date);
        insight.addProperty("createdAt", date);
        insight.addProperty("updatedAt", date);
        out.add("insights_details", insight);
        return out;
    }

    private JsonObject getMarriagePredictor(JsonObject in) {
        int a = digitRoot(required(in, "dob")), b = digitRoot(required(in, "partnerDob"));
        int score = 100 - 9 * Math.abs(a - b) - ((a + b) % 3) * 4;
        JsonObject scope = null;
        for (JsonElement band : seed.getAsJsonArray("marriage_predictor"))
            if (scope == null && score >= band.getAsJsonObject().get("min").getAsInt()) scope = band.getAsJsonObject().deepCopy();
        scope.remove("min");
        scope.addProperty("marriageScope", score);
        JsonObject out = new JsonObject();
        out.add("marriage_scope", scope);
        return out;
    }

    private JsonObject getWealthReport(JsonObject in) {
        JsonArray list = seed.getAsJsonArray("wealth");
        JsonObject out = new JsonObject();
        out.add("wealth_result", list.get(digitRoot(required(in, "dob")) % list.size()));
        return out;
    }

    private JsonObject getRechargeData(JsonObject in) {
        JsonArray data = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("recharge_packs")) {
            JsonObject pack = e.getAsJsonObject().deepCopy();
            pack.addProperty("pk", "recharge");
            pack.addProperty("createdAt", 1600000000000L);
            pack.addProperty("updatedAt", 1600000000000L);
            data.add(pack);
        }
        JsonObject out = new JsonObject();
        out.add("recharge_data", data);
        return out;
    }

    private JsonObject makeSupportRequest(JsonObject in) {
        JsonObject r = new JsonObject();
        long now = System.currentTimeMillis();
        r.addProperty("pk", "support");
        r.addProperty("sk", id("support"));
        r.addProperty("email", required(in, "email"));
        r.addProperty("support_type", s(in, "support_type"));
        r.addProperty("description", required(in, "description"));
        r.addProperty("createdAt", now);
        r.addProperty("updatedAt", now);
        supportRequests.add(r);
        JsonObject out = new JsonObject();
        out.add("data", r);
        return out;
    }

    private JsonObject makeLogOut(JsonObject in) {
        JsonObject login = logins.get(s(in, "login_id"));
        if (login == null) throw new Fail(404, "No login " + s(in, "login_id"));
        login.addProperty("is_login", "false");
        login.addProperty("logout_at", String.valueOf(System.currentTimeMillis()));
        JsonObject out = new JsonObject();
        out.add("data", customer(s(login, "user_id")));
        return out;
    }

    private JsonObject register(JsonObject in) {
        fcmRegistrations.put(required(in, "identity"), in);
        JsonObject out = new JsonObject();
        out.addProperty("message", s(in, "BindingType") + " binding saved for " + s(in, "identity"));
        return out;
    }
}
