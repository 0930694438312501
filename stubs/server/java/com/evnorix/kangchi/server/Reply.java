// Stand-in of the KangChi app's server (tests and the start command): the answer envelope and JSON helpers.
package com.evnorix.kangchi.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Envelope {"code":"100","info":..,"msg":..,"object":..}; "100" is success, anything else a failure whose info screens show. */
public final class Reply {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    public static final int PAGE_ROWS = 15;
    public static final String NOT_LOGGED_IN = "请先登录";

    private Reply() {
    }

    public static JsonObject ok(Object object, String info) {
        JsonObject o = envelope("100", info);
        if (object != null) o.add("object", GSON.toJsonTree(object));
        return o;
    }

    public static JsonObject ok(Object object) {
        return ok(object, "成功");
    }

    public static JsonObject fail(String info) {
        return fail("200", info);
    }

    public static JsonObject fail(String code, String info) {
        return envelope(code, info);
    }

    private static JsonObject envelope(String code, String info) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("info", info);
        o.addProperty("msg", info);
        return o;
    }

    /** Rows of one page: page is 1-based, 15 rows a page; a page past the end is empty. */
    public static <T> List<T> page(List<T> list, int page) {
        int from = (Math.max(page, 1) - 1) * PAGE_ROWS;
        if (from >= list.size()) return Collections.emptyList();
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE_ROWS)));
    }

    /** A JSON object from name/value pairs: row("count", "3", "list", someList). */
    public static JsonObject row(Object... namesAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            Object v = namesAndValues[i + 1];
            String name = (String) namesAndValues[i];
            if (v == null) continue;
            if (v instanceof String) o.addProperty(name, (String) v);
            else if (v instanceof JsonElement) o.add(name, (JsonElement) v);
            else if (v instanceof Number || v instanceof Boolean) o.addProperty(name, String.valueOf(v));
            else o.add(name, GSON.toJsonTree(v));
        }
        return o;
    }

    /** A copy of the named fields of a row (absent ones stay absent). */
    public static JsonObject pick(JsonObject src, String... names) {
        JsonObject o = new JsonObject();
        for (String n : names) if (src.has(n)) o.add(n, src.get(n).deepCopy());
        return o;
    }

    /** A field of a row as text, "" when absent or null. */
    public static String str(JsonObject row, String name) {
        JsonElement e = row.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static double num(JsonObject row, String name) {
        try {
            return Double.parseDouble(str(row, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
