// Stand-in of the KangChi app's server (tests and the start command): one account and its own rows.
package com.evnorix.kangchi.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** An account. Passwords are kept as SHA-256 hex; a null payPasswordHash means no pay password is set. */
public final class User {
    public String accountInfoId;
    public String mobile;
    public String passwordHash;
    public String payPasswordHash;
    public String nickName = "";
    public String userHead = "";
    /** "1" = real-name verified. */
    public String isPass = "0";
    public String realName = "";
    public String idNo = "";
    public BigDecimal balance = new BigDecimal("0.00");
    public int points;
    /** Day of the last sign-in (sign.rm), null if never. */
    public LocalDate lastSign;
    private final Map<String, List<JsonObject>> lists = new HashMap<>();

    /**
     * The user's rows of one kind, made empty on first use, e.g. "cart" (rows with at least a "count"),
     * "pointsLog" (JiFenMingXiM rows), "balanceLog" (YuEMingXiM rows), "addresses", "orders", "relations".
     * Newest first where an endpoint adds them.
     */
    public List<JsonObject> list(String name) {
        return lists.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public boolean checkPassword(String plain) {
        return Store.sha256(plain).equals(passwordHash);
    }

    public void setPassword(String plain) {
        passwordHash = Store.sha256(plain);
    }

    public boolean hasPayPassword() {
        return payPasswordHash != null;
    }

    public boolean checkPayPassword(String plain) {
        return hasPayPassword() && Store.sha256(plain).equals(payPasswordHash);
    }

    public void setPayPassword(String plain) {
        payPasswordHash = Store.sha256(plain);
    }

    public String balanceText() {
        return balance.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Adds (credits > 0) or spends (credits < 0) points and logs it in list("pointsLog") as a JiFenMingXiM row. */
    public void addPoints(int credits, String description, String createDate) {
        points += credits;
        list("pointsLog").add(0, Reply.row("description", description, "createDate", createDate,
                "pointsType", credits >= 0 ? "1" : "2", "credits", String.valueOf(Math.abs(credits)),
                "lastPoints", String.valueOf(points)));
    }
}
