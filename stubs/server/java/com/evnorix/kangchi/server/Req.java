// Stand-in of the KangChi app's server (tests and the start command): one request's params, token and the state.
package com.evnorix.kangchi.server;

import java.util.Map;

/** Form params (body and query string), the "token" header and the server state of one request. */
public final class Req {
    public final Store store;
    public final String name;
    public final Map<String, String> params;
    public final String token;

    public Req(Store store, String name, Map<String, String> params, String token) {
        this.store = store;
        this.name = name;
        this.params = params;
        this.token = token == null ? "" : token.trim();
    }

    /** The param's value, "" when absent; the literal "null" (a null the client added) counts as absent. */
    public String param(String name) {
        String v = params.get(name);
        return v == null || v.equals("null") ? "" : v;
    }

    /** The first of the names that has a non-empty value, else "". */
    public String any(String... names) {
        for (String n : names) if (!param(n).isEmpty()) return param(n);
        return "";
    }

    public String param(String name, String dflt) {
        String v = param(name);
        return v.isEmpty() ? dflt : v;
    }

    /** The trimmed value, or a failure with the given info when it is empty. */
    public String need(String name, String infoIfEmpty) {
        String v = param(name).trim();
        if (v.isEmpty()) throw new Fail(infoIfEmpty);
        return v;
    }

    /** The 1-based "page" param (1 when absent or bad). */
    public int page() {
        try {
            return Math.max(1, Integer.parseInt(param("page").trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    public double number(String name, double dflt) {
        try {
            return Double.parseDouble(param(name).trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** The logged-in user of the token, or null. */
    public User userOrNull() {
        return store.byToken(token);
    }

    /** The logged-in user; a missing or unknown token fails with code "101" and info "请先登录". */
    public User user() {
        User u = userOrNull();
        if (u == null) throw new Fail("101", Reply.NOT_LOGGED_IN);
        return u;
    }
}
