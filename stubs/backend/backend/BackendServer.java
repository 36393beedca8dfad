// Stands in for the app's REST backend (the ApiService paths on backend.example) and its chat-token (token.php),
// voice-token (accessToken.php) and push-registration (register.php) services: one HTTP server on 127.0.0.1,
// state in memory, seeded from stubs/backend/seed.json. Add a path by putting a handler into `handlers`.
package backend;

import com.google.gson.Gson;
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
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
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
    private final Map<String, JsonObject> chatRequests = new LinkedHashMap<>();
    private final Map<String, JsonObject> transactions = new LinkedHashMap<>();
    private final Map<String, JsonObject> orders = new HashMap<>();
    private final List<JsonObject> reviews = new ArrayList<>();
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
        handlers.put("getUsers", in -> customers.values().stream().map(c -> put(new JsonObject(), "avatar", image(c), "email", s(c, "email"),
                "id", s(c, "sk"), "name", s(c, "full_name"))).collect(JsonArray::new, JsonArray::add, JsonArray::addAll));
        handlers.put("createItem", this::createItem);
        handlers.put("getActiveRequests", in -> activeRequests(required(in, "astrologer_id")));
        handlers.put("acceptChat", this::acceptChat);
        handlers.put("rejectActiveRequest", this::rejectActiveRequest);
        handlers.put("endChat", this::endChat);
        handlers.put("saveWalletTransactionNew", in -> walletReply(open(in, s(in, "customer_id"))));
        handlers.put("createWalletTransaction", in -> walletReply(open(in, s(in, "user_id"))));
        handlers.put("saveTransactionResponse", in -> walletReply(open(in, s(in, "user_id"))));
        handlers.put("updateWalletTransaction", this::updateWalletTransaction);
        handlers.put("updateMissedDeclineStatus", in -> walletReply(record(s(in, "customer_id"), s(in, "astrologer_id"), "call", "",
                required(in, "process"))));
        handlers.put("getOrderID", this::getOrderID);
        handlers.put("updateWallet", this::updateWallet);
        handlers.put("getTransactionHistory", this::getTransactionHistory);
        handlers.put("getAstrologerTransactionHistory", this::getAstrologerTransactionHistory);
        handlers.put("refundAPI", this::refundAPI);
        handlers.put("getChatCallHistory", this::getChatCallHistory);
        handlers.put("updateRatingFeedback", this::updateRatingFeedback);
        handlers.put("updateExpertStatus", this::updateExpertStatus);
        handlers.put("UpdateAstrologerStatus", in -> {
            JsonArray data = new JsonArray();
            data.add(put(astrologer(s(in, "user_id")), "is_busy", true));
            return put(new JsonObject(), "data", data, "customer_review", new JsonArray());
        });
        handlers.put("updateUserStatus", in -> {
            put(astrologer(s(in, "astrologer_id")), "is_busy", flag(in, "user_status"));
            return activeRequests(s(in, "astrologer_id"));
        });
        handlers.put("makeExpertsProfileRequest", in -> profile(astrologer(s(in, "astrologer_id")), in));
        handlers.put("updateExpertsProfileData", this::updateExpertsProfileData);
        handlers.put("updateAstrologerImage", in -> put(new JsonObject(), "astrologer_details", setImage(astrologer(s(in, "astrologer_id")), in)));
        handlers.put("updateUserImage", in -> put(new JsonObject(), "customer_details", setImage(customer(s(in, "customer_id")), in)));
        handlers.put("updateRateApp", in -> {
            put(customer(s(in, "user_id")), "is_rated", flag(in, "is_rated"), "show_rating_popup", false);
            return put(new JsonObject(), "astrologer_data", new JsonArray());
        });
        handlers.put("updateDailyInsights", in -> {
            put(customer(s(in, "customer_id")), "daily_insights_checked", LocalDate.now().toString());
            return put(new JsonObject(), "astrologer_data", new JsonArray());
        });
        handlers.put("versionCheck", in -> put(new JsonObject(), "app_version_details", seed.get("app_version"), "banner_details", seed.get("banners")));
        handlers.put("token.php", in -> {
            JsonObject out = new JsonObject();
            out.addProperty("identity", required(in, "identity"));
            out.addProperty("token", token(s(in, "identity")));
            return out;
        });
        handlers.put("accessToken.php", in -> token(required(in, "identity")));
        handlers.put("register.php", this::register);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    private static BackendServer shared;

    /** This process's server, started on first use, with the app's URL setting pointed at it. */
    public static synchronized BackendServer shared() throws IOException {
        if (shared == null) {
            shared = start(0);
            System.setProperty("astroveda.backend.url", "http://127.0.0.1:" + shared.port() + "/");
        }
        return shared;
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public synchronized List<JsonObject> referralInstalls() { return new ArrayList<>(referralInstalls); }

    public synchronized JsonObject seed() { return seed.deepCopy(); }

    public synchronized List<JsonObject> logins() { return new ArrayList<>(logins.values()); }

    public synchronized List<JsonObject> orders() { return new ArrayList<>(orders.values()); }

    public synchronized List<JsonObject> supportRequests() { return new ArrayList<>(supportRequests); }

    public synchronized JsonObject customerWithEmail(String email) {
        return customers.values().stream().filter(c -> s(c, "email").equals(email)).findFirst().map(JsonObject::deepCopy).orElse(null);
    }

    public synchronized JsonObject fcmRegistration(String identity) { return fcmRegistrations.get(identity); }

    public synchronized boolean referralLoggedIn(String userId) { return referralLogins.contains(userId); }

    public synchronized JsonObject astrologerRecord(String sk) { return astrologer(sk).deepCopy(); }

    public synchronized JsonObject chatRequestRecord(String sk) { return chatRequest(sk).deepCopy(); }

    public synchronized List<JsonObject> walletRows() { return transactions.values().stream().map(JsonObject::deepCopy).collect(Collectors.toList()); }

    /** For tests only: a wallet top-up, since the app's recharge path needs a payment gateway (answers unpaid here). */
    public synchronized List<JsonObject> chatRequests() { return chatRequests.values().stream().map(JsonObject::deepCopy).collect(Collectors.toList()); }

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
                } else if (reply instanceof JsonArray) {
                    out = reply.toString();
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

    private static final Gson GSON = new Gson();

    /** Sets key/value pairs on o (values as Gson writes them) and returns o. */
    private static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonObject fields(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, s(src, k));
        return o;
    }

    private static int limit(JsonObject in) {
        int l = (int) num(s(in, "limit"));
        return l > 0 ? l : 10;
    }

    /** Puts under key the page of list after in's lastEvaluatedKey, and the key of its last row when more follow. */
    private static JsonObject page(JsonObject out, String key, List<JsonObject> list, JsonObject in) {
        JsonObject after = in.has("lastEvaluatedKey") && in.get("lastEvaluatedKey").isJsonObject() ? in.getAsJsonObject("lastEvaluatedKey") : null;
        int start = 0;
        for (int i = 0; after != null && i < list.size(); i++) if (s(list.get(i), "sk").equals(s(after, "sk"))) start = i + 1;
        int end = Math.min(list.size(), start + limit(in));
        JsonArray data = new JsonArray();
        list.subList(start, end).forEach(data::add);
        out.add(key, data);
        if (end < list.size()) out.add("lastEvaluatedKey", fields(list.get(end - 1), "pk", "sk"));
        return out;
    }

    private static String image(JsonObject o) { return s(o, "profile_image").isEmpty() ? s(o, "profile_pic") : s(o, "profile_image"); }

    private String id(String prefix) { return prefix + "_" + (++seq); }

    private JsonObject astrologer(String sk) {
        JsonObject a = astrologers.get(sk);
        if (a == null) throw new Fail(404, "No astrologer " + sk);
        return a;
    }

    private JsonObject customer(String sk) {
        JsonObject c = customers.get(sk);
        if (c == null) throw new Fail(404, "No customer " + sk);
        return c;
    }

    private static double num(String s) {
        try { return Double.parseDouble(s); } catch (NumberFormatException e) { return 0; }
    }

    private static String text(double d) {
        d = Math.round(d * 100) / 100.0;
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    private static int digitRoot(String s) {
        int sum = 0;
        for (char ch : s.toCharArray()) if (Character.isDigit(ch)) sum += ch - '0';
        return sum == 0 ? 0 : 1 + (sum - 1) % 9;
    }

    private static JsonObject pick(JsonArray list, String key) {
        return list.get(Math.floorMod(key.hashCode(), list.size())).getAsJsonObject();
    }

    /** The access token the Twilio chat and voice stand-ins accept: it names its identity. */
    private static String token(String identity) {
        // Twilio access tokens are signed JWTs that carry grants and an expiry, but this one is a
        // plain unsigned string with no grants and no expiry, so anything that knows the identity
        // can form the same value.
        return "identity:" + identity;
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
        if ("astrologer".equals(s(in, "user_type"))) {
            JsonObject a = astrologers.values().stream().filter(x -> s(x, "email").equalsIgnoreCase(email)).findFirst()
                    .orElseThrow(() -> new Fail(404, "No astrologer"));
            JsonObject out = new JsonObject();
            out.add("data", a);
            out.add("login_detail", login(s(a, "sk"), in, System.currentTimeMillis()));
            out.addProperty("first_time_login", false);
            out.addProperty("body", "Welcome back");
            return out;
        }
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
        JsonObject out = new JsonObject();
        out.add("data", c);
        out.add("login_detail", login(sk, in, now));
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

    private JsonObject login(String userId, JsonObject in, long now) {
        JsonObject login = new JsonObject();
        login.addProperty("pk", "login");
        login.addProperty("sk", id("login"));
        login.addProperty("user_id", userId);
        login.addProperty("is_login", "true");
        login.addProperty("current_timestamp", now);
        login.addProperty("device_token", s(in, "device_id"));
        login.addProperty("logout_at", "");
        login.addProperty("is_token_expired", "false");
        logins.put(s(login, "sk"), login);
        return login;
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
        List<JsonObject> list = astrologers.values().stream()
                .filter(a -> category.isEmpty() || Arrays.asList(s(a, "category").split(",")).contains(category))
                .filter(a -> !s(a, type + "_rate").isEmpty())
                .sorted(Comparator.comparing((JsonObject a) -> !s(a, "is_online_" + type).equals("true")).thenComparing(a -> s(a, "sk")))
                .collect(Collectors.toList());
        JsonObject out = page(new JsonObject(), "data", list, in);
        out.add("customer_review", new JsonArray());
        if (out.has("lastEvaluatedKey")) {
            JsonObject key = out.getAsJsonObject("lastEvaluatedKey");
            key.addProperty("user_status", s(astrologers.get(s(key, "sk")), "is_online_" + type).equals("true") ? "online" : "offline");
        }
        return out;
    }

    private JsonObject astrologerStatusRequest(JsonObject in) {
        JsonObject a = astrologer(s(in, "astrologer_id"));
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
        int a = digitRoot(required(in, "dob")), b = digitRoot(s(in, "partnerDob"));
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

    private boolean live(JsonObject r) {
        if (s(r, "status").equals("active") && System.currentTimeMillis() > r.get("expired_time").getAsLong()) r.addProperty("status", "expired");
        return s(r, "status").equals("active");
    }

    private JsonObject chatRequest(String sk) {
        JsonObject r = chatRequests.get(sk);
        if (r == null) throw new Fail(404, "No chat request " + sk);
        return r;
    }

    private JsonObject createItem(JsonObject in) {
        JsonObject a = astrologer(required(in, "astrologer_id")), r = in.deepCopy();
        customer(required(in, "customer_id"));
        long now = System.currentTimeMillis();
        String sk = id("chat_request");
        r.remove("apiType");
        put(r, "pk", "chat_request", "sk", sk, "status", "active", "createdAt", now, "updatedAt", now, "request_time", now,
                "expired_time", String.valueOf(now + 1000 * seed.get("chat_request_seconds").getAsLong()), "acceptance_time", 0, "end_time", 0);
        if (s(r, "tracking_id").isEmpty()) r.addProperty("tracking_id", sk);
        for (String f : Arrays.asList("astrologer_email", "astrologer_identity", "astrologer_name", "astrologer_sid")) r.addProperty(f, "");
        chatRequests.put(sk, r);
        return put(new JsonObject(), "body", "Chat request sent to " + s(a, "full_name"), "channel_details", r);
    }

    private JsonObject activeRequests(String astrologerId) {
        astrologer(astrologerId);
        JsonArray data = new JsonArray();
        for (JsonObject r : chatRequests.values()) {
            if (!s(r, "astrologer_id").equals(astrologerId) || !live(r)) continue;
            JsonObject c = customers.get(s(r, "customer_id"));
            data.add(put(fields(r, "sk", "customer_id", "customer_name", "customer_email", "customer_sid", "channel_sid", "category", "price",
                    "tracking_id", "profile_pic"), "profile_image", s(c, "profile_image"), "wallet_amount", s(c, "wallet_amount"), "credits", s(c, "credits")));
        }
        return put(new JsonObject(), "astrologer_data", data);
    }

    private JsonObject acceptChat(JsonObject in) {
        JsonObject r = chatRequests.get(s(in, "sk"));
        if (r == null || !live(r)) return put(new JsonObject(), "body", "Sorry. The Chat request expired.");
        JsonObject a = astrologer(s(r, "astrologer_id"));
        long now = System.currentTimeMillis();
        for (String f : Arrays.asList("astrologer_email", "astrologer_identity", "astrologer_name", "astrologer_sid")) r.addProperty(f, s(in, f));
        put(r, "status", "accepted", "acceptance_time", now, "current_timestamp", now, "updatedAt", now, "user_id", s(a, "sk"),
                "social_token", s(a, "social_token"), "is_login", "true", "is_token_expired", "false", "logout_at", "");
        return put(new JsonObject(), "body", "Chat accepted by " + s(in, "astrologer_name"), "channel_details", r);
    }

    private JsonObject rejectActiveRequest(JsonObject in) {
        JsonObject r = chatRequest(s(in, "active_request_id"));
        String before = s(r, "status");
        if (before.equals("active") || before.equals("expired")) {
            String status = flag(in, "is_accepted") ? "accepted" : flag(in, "is_rejected") ? "rejected" : flag(in, "is_missed") ? "missed" : before;
            put(r, "status", status, "updatedAt", System.currentTimeMillis());
            if (status.equals("rejected") || status.equals("missed"))
                record(s(r, "customer_id"), s(r, "astrologer_id"), "chat", s(r, "tracking_id"), status.equals("rejected") ? "declined" : "missed");
        }
        return put(new JsonObject(), "data", put(new JsonObject(), "channel_name", s(r, "channel_name"), "status", s(r, "status")));
    }

    private static boolean flag(JsonObject in, String key) { return s(in, key).equals("true"); }

    private JsonObject endChat(JsonObject in) {
        JsonObject r = chatRequest(s(in, "sk"));
        long now = System.currentTimeMillis();
        put(r, "status", "ended", "end_time", now, "updatedAt", now);
        return put(new JsonObject(), "body", "Chat ended", "channel_details", r);
    }

    /** A wallet row: a consultation (process debit, missed, declined, debit-refund) or a recharge (credit). */
    private JsonObject record(String customerId, String astrologerId, String type, String tracking, String process) {
        customer(customerId);
        if (!astrologerId.isEmpty()) astrologer(astrologerId);
        long now = System.currentTimeMillis();
        String sk = id("wallet");
        JsonObject t = put(new JsonObject(), "pk", "wallet", "sk", sk, "customer_id", customerId, "astrologer_id", astrologerId, "wallet_type", type,
                "tracking_id", tracking.isEmpty() ? sk : tracking, "process", process, "twilio_id", "", "call_per_min", "0", "wallet_duration", "0",
                "start_date_time", "", "end_date_time", "", "amount", "0", "commission", s(seed, "commission_percent"), "commission_amount", "0",
                "astrologer_amount", "0", "customer_rating", "NA", "refund", false, "refund_status", "", "createdAt", now, "updatedAt", now);
        transactions.put(sk, t);
        return t;
    }

    /** Opens the consultation with in's tracking id (or a new one); one that carries its end time is settled at once. */
    private JsonObject open(JsonObject in, String customerId) {
        String tracking = s(in, "tracking_id");
        JsonObject t = transactions.values().stream()
                .filter(x -> !tracking.isEmpty() && s(x, "tracking_id").equals(tracking) && s(x, "process").equals("debit")).findFirst()
                .orElseGet(() -> record(customerId, s(in, "astrologer_id"), s(in, "wallet_type"), tracking, "debit"));
        put(t, "twilio_id", s(in, "twilio_id"), "call_per_min", text(num(s(in, "call_per_min"))), "start_date_time", s(in, "start_date_time"));
        if (!s(in, "end_date_time").isEmpty()) settle(t, in);
        return t;
    }

    /** Charges the customer in's amount for t (less what t already charged) and credits the astrologer after commission. */
    private void settle(JsonObject t, JsonObject in) {
        JsonObject c = customer(s(t, "customer_id")), a = astrologer(s(t, "astrologer_id"));
        double amount = num(s(in, "amount")), commission = amount * num(s(t, "commission")) / 100;
        c.addProperty("wallet_amount", text(num(s(c, "wallet_amount")) - amount + num(s(t, "amount"))));
        a.addProperty("total_earnings", text(num(s(a, "total_earnings")) + amount - commission - num(s(t, "astrologer_amount"))));
        put(t, "amount", text(amount), "commission_amount", text(commission), "astrologer_amount", text(amount - commission),
                "wallet_duration", text(num(s(in, "wallet_duration"))), "end_date_time", s(in, "end_date_time"), "updatedAt", System.currentTimeMillis());
        if (amount > 0 && !flag(c, "is_rated")) c.addProperty("show_rating_popup", true);
    }

    private JsonObject walletReply(JsonObject t) {
        return put(new JsonObject(), "wallet_detail", t, "customer_detail", customer(s(t, "customer_id")));
    }

    private JsonObject updateWalletTransaction(JsonObject in) {
        JsonObject t = transactions.get(s(in, "wallet_id"));
        if (t == null) throw new Fail(404, "No wallet transaction " + s(in, "wallet_id"));
        t.addProperty("twilio_id", s(in, "twilio_id"));
        settle(t, in);
        return walletReply(t);
    }

    /** t as its astrologer or its customer sees it: the other side's details, that side's amount. */
    private JsonObject view(JsonObject t, boolean forAstrologer) {
        JsonObject c = customers.get(s(t, "customer_id")), a = astrologers.get(s(t, "astrologer_id"));
        JsonObject v = fields(forAstrologer ? c : a, "username", "full_name", "email", "profile_pic", "gender", "profile_image");
        t.entrySet().forEach(e -> v.add(e.getKey(), e.getValue()));
        JsonObject r = chatRequests.values().stream().filter(x -> s(x, "tracking_id").equals(s(t, "tracking_id"))).findFirst().orElse(null);
        return put(v, "user_id", s(t, forAstrologer ? "astrologer_id" : "customer_id"), "amount", s(t, forAstrologer ? "astrologer_amount" : "amount"),
                "customer_amount", s(t, "amount"), "customer_paid_amount", s(t, "amount"), "wallet_date", s(t, "createdAt"),
                "channel_id", s(r, "channel_id"), "channel_name", s(r, "channel_name"), "credits", s(forAstrologer ? a : c, "credits"),
                "customer_detail", fields(c, "sk", "pk", "username", "full_name", "email", "gender", "profile_pic"),
                "astrologer_detail", fields(a, "sk", "pk", "username", "full_name", "email"));
    }

    /** The user's wallet rows that match, newest first. */
    private List<JsonObject> history(String userId, Predicate<JsonObject> which) {
        boolean astro = astrologers.containsKey(userId);
        if (!astro) customer(userId);
        List<JsonObject> rows = transactions.values().stream().filter(t -> s(t, astro ? "astrologer_id" : "customer_id").equals(userId))
                .filter(which).map(t -> view(t, astro)).collect(Collectors.toList());
        Collections.reverse(rows);
        return rows;
    }

    private static boolean earning(JsonObject t) {
        String p = s(t, "process");
        return p.equals("debit") ? !s(t, "end_date_time").isEmpty() : p.equals("debit-refund") || p.equals("credit");
    }

    /** Total, clients and this month's total of consultations in rows (refunds subtracted). */
    private static double[] totals(List<JsonObject> rows) {
        double total = 0, monthly = 0;
        Set<String> clients = new HashSet<>();
        for (JsonObject v : rows) {
            String p = s(v, "process");
            double e = (p.equals("debit") ? 1 : p.equals("debit-refund") ? -1 : 0) * num(s(v, "amount"));
            total += e;
            if (YearMonth.from(Instant.ofEpochMilli(v.get("createdAt").getAsLong()).atZone(ZoneId.systemDefault())).equals(YearMonth.now())) monthly += e;
            if (p.equals("debit")) clients.add(s(v, s(v, "user_id").equals(s(v, "astrologer_id")) ? "customer_id" : "astrologer_id"));
        }
        return new double[]{total, clients.size(), monthly};
    }

    private JsonObject getTransactionHistory(JsonObject in) {
        String user = required(in, "user_id");
        List<JsonObject> rows = history(user, BackendServer::earning);
        double[] t = totals(rows);
        JsonObject owner = astrologers.containsKey(user) ? astrologers.get(user) : customers.get(user);
        return put(page(new JsonObject(), "transaction_data", rows, in), "total_earning", text(t[0]), "consulted_clients", text(t[1]),
                "monthly_earning", text(t[2]), "wallet_amount", s(owner, astrologers.containsKey(user) ? "total_earnings" : "wallet_amount"));
    }

    private JsonObject getAstrologerTransactionHistory(JsonObject in) {
        List<JsonObject> rows = history(s(astrologer(s(in, "user_id")), "sk"), BackendServer::earning);
        double[] t = totals(rows);
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        return put(new JsonObject(), "transaction_data", data, "total_earning", Math.round(t[0]), "consulted_clients", (int) t[1],
                "monthly_earning", Math.round(t[2]));
    }

    private JsonObject getChatCallHistory(JsonObject in) {
        String type = s(in, "wallet_type");
        List<JsonObject> rows = history(required(in, "user_id"), t -> (type.isEmpty() || s(t, "wallet_type").equals(type))
                && (s(t, "process").equals("debit") ? !s(t, "end_date_time").isEmpty() : Arrays.asList("missed", "declined").contains(s(t, "process"))));
        return page(new JsonObject(), "history_detail", rows, in);
    }

    private JsonObject refundAPI(JsonObject in) {
        JsonObject t = transactions.get(s(in, "wallet_id"));
        if (t == null || !s(t, "process").equals("debit")) throw new Fail(404, "No consultation " + s(in, "wallet_id"));
        if (flag(t, "refund")) throw new Fail(409, "Already refunded");
        JsonObject c = customer(s(t, "customer_id")), a = astrologer(s(t, "astrologer_id"));
        JsonObject r = record(s(c, "sk"), s(a, "sk"), s(t, "wallet_type"), s(t, "tracking_id"), "debit-refund");
        for (String f : Arrays.asList("twilio_id", "call_per_min", "wallet_duration", "start_date_time", "end_date_time", "amount", "commission_amount",
                "astrologer_amount")) r.add(f, t.get(f));
        c.addProperty("wallet_amount", text(num(s(c, "wallet_amount")) + num(s(t, "amount"))));
        a.addProperty("total_earnings", text(num(s(a, "total_earnings")) - num(s(t, "astrologer_amount"))));
        put(t, "refund", true, "refund_status", "refunded", "updatedAt", System.currentTimeMillis());
        return put(new JsonObject(), "body", "Refunded " + s(t, "amount") + " to " + s(c, "full_name"), "astrologer_data", a, "customer_data", c,
                "astrologer_wallet_row", view(r, true), "customer_wallet_row", view(r, false));
    }

    private JsonObject updateRatingFeedback(JsonObject in) {
        JsonObject c = customer(s(in, "customer_id")), a = astrologer(s(in, "astrologer_id")), t = transactions.get(s(in, "customer_wallet_id"));
        double rating = num(s(in, "rating"));
        JsonObject review = put(new JsonObject(), "pk", "review", "sk", id("review"), "customer_id", s(c, "sk"), "astrologer_id", s(a, "sk"),
                "rating", rating, "comments", s(in, "comments"), "customer_wallet_id", s(in, "customer_wallet_id"), "createdAt", System.currentTimeMillis());
        reviews.add(review);
        if (t != null) t.addProperty("customer_rating", text(rating));
        double average = reviews.stream().filter(r -> s(r, "astrologer_id").equals(s(a, "sk"))).mapToDouble(r -> num(s(r, "rating"))).average().orElse(0);
        a.addProperty("overall_rating", String.format(Locale.ROOT, "%.1f", average));
        return put(new JsonObject(), "review_detail", review, "astrologer_detail", a);
    }

    private JsonObject profile(JsonObject a, JsonObject in) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : reviews) if (s(r, "astrologer_id").equals(s(a, "sk")))
            list.add(0, put(fields(customers.get(s(r, "customer_id")), "username", "full_name", "email", "profile_pic", "gender", "profile_image"),
                    "sk", s(r, "sk"), "pk", "review", "rating", r.get("rating"), "comments", s(r, "comments")));
        return page(put(new JsonObject(), "astrologer_detail", a), "customer_review", list, in);
    }

    private JsonObject updateExpertsProfileData(JsonObject in) {
        JsonObject a = astrologer(s(in, "astrologer_id"));
        for (String f : Arrays.asList("experience", "mobile_no", "full_name", "call_rate", "languages", "username", "skills", "description", "chat_rate",
                "category")) if (in.has(f)) a.add(f, in.get(f));
        a.addProperty("updatedAt", System.currentTimeMillis());
        return profile(a, new JsonObject());
    }

    private JsonObject updateExpertStatus(JsonObject in) {
        boolean chat = flag(in, "is_online_chat"), call = flag(in, "is_online_call");
        JsonObject a = put(astrologer(s(in, "astrologer_id")), "is_online_chat", String.valueOf(chat), "is_online_call", String.valueOf(call),
                "is_online", String.valueOf(chat || call), "updatedAt", System.currentTimeMillis());
        return put(new JsonObject(), "data", a);
    }

    private static JsonObject setImage(JsonObject o, JsonObject in) {
        return put(o, s(in, "image_type").equals("cover") ? "cover_image" : "profile_image",
                required(in, "imageFile"), "updatedAt", System.currentTimeMillis());
    }

    private JsonObject getOrderID(JsonObject in) {
        JsonObject c = customer(s(in, "customer_id"));
        JsonObject pack = null;
        for (JsonElement p : seed.getAsJsonArray("recharge_packs")) if (s(p.getAsJsonObject(), "sk").equals(s(in, "recharge_id"))) pack = p.getAsJsonObject();
        String amount = pack != null ? s(pack, "amount") : text(num(required(in, "amount")));
        long now = System.currentTimeMillis();
        String sk = id("order");
        JsonObject o = put(fields(in, "recharge_id", "mobile_no", "payment_request_data", "device_id", "email", "gateway"), "pk", "payment", "sk", sk,
                "customer_id", s(c, "sk"), "transaction_id", sk, "api_key", "", "payment_status", "created", "tracking_id", "", "amount", amount,
                "talktime", pack != null ? s(pack, "talktime") : amount, "createdAt", now, "updatedAt", now);
        orders.put(sk, o);
        return put(new JsonObject(), "payment_detail", o);
    }

    private JsonObject updateWallet(JsonObject in) {
        JsonObject o = orders.get(s(in, "order_id"));
        if (o == null) throw new Fail(404, "No order " + s(in, "order_id"));
        JsonObject c = customer(s(o, "customer_id")), out = new JsonObject();
        boolean paid = s(in, "payment_status").equals("success") && !s(o, "payment_status").equals("success");
        boolean first = paid && orders.values().stream().noneMatch(x -> s(x, "customer_id").equals(s(c, "sk")) && s(x, "payment_status").equals("success"));
        put(o, "payment_status", s(in, "payment_status"), "tracking_id", s(in, "tracking_id"), "updatedAt", System.currentTimeMillis());
        if (paid) {
            JsonObject w = record(s(c, "sk"), "", "recharge", s(in, "tracking_id"), "credit");
            put(w, "payment_id", s(o, "sk"), "user_id", s(c, "sk"), "amount", s(o, "amount"), "talktime", s(o, "talktime"),
                    "start_date_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), "create_at", s(w, "createdAt"), "update_at", s(w, "createdAt"));
            c.addProperty("wallet_amount", text(num(s(c, "wallet_amount")) + num(s(o, "talktime"))));
            out.add("wallet_detail", w);
        }
        JsonObject referrer = first ? customers.get(referrerOf.get(s(c, "sk"))) : null;
        if (referrer != null) {
            referrer.getAsJsonArray("referred_customer_recharge").add(s(c, "sk"));
            out.add("referrer_details", fields(referrer, "email", "full_name"));
        }
        return put(out, "body", "Payment " + s(o, "payment_status"), "payment_detail", o, "customer_detail", c, "show_scratch_card", false,
                "first_recharge", first, "customer_wallet", s(c, "wallet_amount"));
    }
}
