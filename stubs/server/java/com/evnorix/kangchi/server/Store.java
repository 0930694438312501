// Stand-in of the KangChi app's server (tests and the start command): the in-memory state, loaded from /seed.json.
package com.evnorix.kangchi.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * All state of the server. The catalog (stores, doctors, goods, goodsTypes, areas, notices, commonweals, healths,
 * unions, banners, relationships, ...) stays as the seed's JSON rows, whose field names are the app's bean names:
 * {@link #table} gives any top-level array of seed.json as a mutable list, so a new area needs only new seed keys.
 * Accounts are {@link User}s. The server runs every request while holding this object's lock.
 */
public final class Store {
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final JsonObject seed;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, User> usersByMobile = new LinkedHashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    /** Uploaded files by path (e.g. avatars); GET of such a path serves them. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** The clock of "today" and of createDate stamps, in the machine's zone (the device's); tests may replace it. */
    public volatile Clock clock = Clock.systemDefaultZone();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 10000;

    public Store(JsonObject seed) {
        this.seed = seed;
        for (JsonObject u : table("users")) {
            User user = new User();
            user.accountInfoId = Reply.str(u, "accountInfoId");
            user.mobile = Reply.str(u, "mobile");
            user.setPassword(Reply.str(u, "password"));
            if (!Reply.str(u, "payPassword").isEmpty()) user.setPayPassword(Reply.str(u, "payPassword"));
            user.nickName = Reply.str(u, "nickName");
            user.userHead = Reply.str(u, "userHead");
            user.isPass = Reply.str(u, "isPass").isEmpty() ? "0" : Reply.str(u, "isPass");
            user.realName = Reply.str(u, "realName");
            user.idNo = Reply.str(u, "idNo");
            user.balance = new BigDecimal(Reply.str(u, "balance").isEmpty() ? "0" : Reply.str(u, "balance"));
            user.points = (int) Reply.num(u, "points");
            usersByMobile.put(user.mobile, user);
        }
    }

    /** The state of stubs/server/data/seed.json, read from the class path as /seed.json. */
    public static Store fromSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the class path");
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Store(JsonParser.parseReader(r).getAsJsonObject());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- catalog

    /** The seed's top-level array of that name as a mutable list of rows ([] when absent). */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonElement e = seed.get(k);
            if (e instanceof JsonArray) for (JsonElement x : e.getAsJsonArray()) rows.add(x.getAsJsonObject());
            return rows;
        });
    }

    /** The row of the table whose field equals the value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) if (Reply.str(row, field).equals(value)) return row;
        return null;
    }

    /** A server setting (seed "settings"), "" when absent. */
    public synchronized String setting(String key) {
        return seed.has("settings") ? Reply.str(seed.getAsJsonObject("settings"), key) : "";
    }

    public synchronized void setSetting(String key, String value) {
        if (!seed.has("settings")) seed.add("settings", new JsonObject());
        seed.getAsJsonObject("settings").addProperty(key, value);
    }

    /** A text (seed "texts") by key, e.g. "ZCXY" (user agreement), "about"; null when absent. */
    public synchronized String text(String key) {
        JsonObject texts = seed.getAsJsonObject("texts");
        return texts != null && texts.has(key) ? Reply.str(texts, key) : null;
    }

    /** The version android_apk_update_url.rm announces (the app shows an update dialog when it is newer than its own). */
    public void setAndroidVersion(String version) {
        setSetting("android_version", version);
    }

    public String androidVersion() {
        return setting("android_version");
    }

    // ---------------------------------------------------------------- accounts

    public synchronized User user(String mobile) {
        return usersByMobile.get(mobile);
    }

    public synchronized User register(String mobile, String password) {
        User u = new User();
        u.accountInfoId = newId();
        u.mobile = mobile;
        u.setPassword(password);
        usersByMobile.put(mobile, u);
        return u;
    }

    /** A new random token for the user (earlier tokens stay valid). */
    public synchronized String login(User u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        usersByToken.put(sb.toString(), u);
        return sb.toString();
    }

    public synchronized User byToken(String token) {
        return token == null || token.isEmpty() ? null : usersByToken.get(token);
    }

    // ---------------------------------------------------------------- SMS codes

    /** Issues a random 6-digit code for the phone and purpose ("reg", "verify", "forget"), replacing an older one. */
    public synchronized String issueSms(String mobile, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile + "|" + purpose, code);
        lastSms.put(mobile, code);
        return code;
    }

    /** True if the code is the one issued for the phone and purpose; a matching code is used up. */
    public synchronized boolean useSms(String mobile, String purpose, String code) {
        String key = mobile + "|" + purpose;
        if (code == null || code.isEmpty() || !code.equals(smsCodes.get(key))) return false;
        smsCodes.remove(key);
        return true;
    }

    /** The last code issued to the phone (any purpose), or null: what the user would read in the SMS. */
    public synchronized String lastSmsCode(String mobile) {
        return lastSms.get(mobile);
    }

    // ---------------------------------------------------------------- helpers

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    public LocalDate today() {
        return LocalDate.now(clock);
    }

    /** Now as "yyyy-MM-dd HH:mm:ss", the createDate format of the rows. */
    public String now() {
        return LocalDateTime.now(clock).format(STAMP);
    }

    public static String sha256(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
