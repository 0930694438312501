// Stand-in of the KangChi app's server (tests and the start command): balance, points, their history, top-ups, family cards.
package com.evnorix.kangchi.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.evnorix.kangchi.server.Reply.ok;
import static com.evnorix.kangchi.server.Reply.row;
import static com.evnorix.kangchi.server.Reply.str;

/**
 * The wallet, family cards and relationships (MyZhangHu, ChongZhi, YuEMingXI, JiFenMingXI, JiaShuKaList, AddJiaShuKa,
 * SelectGuanXI, MyBingLiKa). Per-user rows, newest first:
 * <ul>
 * <li>list("balanceLog"), one row per balance change, the YuEMingXiM row: {type: "1" income | "2" expense,
 * amount: signed text "+100.00" | "-59.00", title: what it was ("余额充值", "商城订单支付", "预约支付"...), body: the way
 * of payment ("余额", "支付宝"...), lastAmount: the balance after it, createDate: "yyyy-MM-dd HH:mm:ss"}. Whoever changes
 * User.balance adds the row with {@link #logBalance} (it also changes the balance).</li>
 * <li>list("pointsLog"): JiFenMingXiM rows, written by {@link User#addPoints}.</li>
 * <li>list("familyCards"): JiaShuKaListM rows {relationId, relationName, mobile, sex "1" male | "0" female, isDefault
 * "1" | "0", relationshipId, relationshipName}; the first card added is the default. Find one with {@link #card}
 * (appointments keep the card's relationId).</li>
 * <li>list("topUps"): top-ups {chargeId, amount, payType, status "0" unpaid, createDate}; third-party payment is not
 * rebuilt, so they stay unpaid and the balance does not change.</li>
 * </ul>
 */
public final class WalletApi implements Api {
    /** The smallest top-up, as ChongZhiActivity checks it. */
    static final BigDecimal MIN_TOP_UP = new BigDecimal("100");

    @Override
    public void register(Map<String, Endpoint> e) {
        e.put("my_balance", this::myBalance);
        e.put("charge_sub", this::topUp);
        e.put("balance_log", this::balanceLog);
        e.put("points_details", this::pointsLog);
        e.put("relationship_list", r -> ok(r.store.table("relationships")));
        e.put("relation_list", r -> ok(r.user().list("familyCards")));
        e.put("relation_add", this::addCard);
        e.put("relationship_default", this::defaultCard);
        e.put("relation_delete", this::deleteCard);
    }

    /**
     * Changes the user's balance by amount (income "1" adds, expense "2" subtracts) and logs it first in
     * list("balanceLog").
     */
    public static void logBalance(Store s, User u, String type, BigDecimal amount, String title, String body) {
        BigDecimal a = amount.abs().setScale(2, RoundingMode.HALF_UP);
        u.balance = type.equals("1") ? u.balance.add(a) : u.balance.subtract(a);
        u.list("balanceLog").add(0, row("type", type, "amount", (type.equals("1") ? "+" : "-") + a.toPlainString(),
                "title", title, "body", body, "lastAmount", u.balanceText(), "createDate", s.now()));
    }

    /** The user's family card of that relationId, or null. */
    public static JsonObject card(User u, String relationId) {
        for (JsonObject c : u.list("familyCards")) if (str(c, "relationId").equals(relationId)) return c;
        return null;
    }

    /** my_balance.rm: MyZhangHuM object {balance, points}. */
    private Object myBalance(Req r) {
        User u = r.user();
        return ok(row("balance", u.balanceText(), "points", String.valueOf(u.points)));
    }

    /**
     * charge_sub.rm (amount, payType WxPay|AliPay|UnionPay): keeps an unpaid top-up and answers what the payment
     * service would need: for WxPay a ReturnWXPayM object, otherwise the order string (ReturnM object).
     */
    private Object topUp(Req r) {
        User u = r.user();
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.need("amount", "请输入金额").trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw new Fail("请输入正确的金额");
        }
        if (amount.compareTo(MIN_TOP_UP) < 0) throw new Fail("请输入大于100元金额");
        String payType = r.need("payType", "请选择支付方式");
        if (!payType.matches("WxPay|AliPay|UnionPay")) throw new Fail("不支持的支付方式");
        String id = r.store.newId();
        u.list("topUps").add(0, row("chargeId", id, "amount", amount.toPlainString(), "payType", payType,
                "status", "0", "createDate", r.store.now()));
        if (payType.equals("WxPay")) {
            return ok(row("appId", "wx0000000000000000", "partnerId", "1900000000", "prepayId", "wx" + id,
                    "nonceStr", "n" + id, "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "0"));
        }
        return ok(payType.equals("AliPay") ? "out_trade_no=" + id + "&total_amount=" + amount + "&subject=余额充值"
                : "tn" + id);
    }

    /** balance_log.rm (page, beginDate, endDate "yyyy-MM-dd" or "", type ""|"1"|"2"): object {balanceLogList}. */
    private Object balanceLog(Req r) {
        String type = r.param("type");
        List<JsonObject> rows = between(r, r.user().list("balanceLog"));
        if (!type.isEmpty()) rows.removeIf(x -> !str(x, "type").equals(type));
        return ok(row("balanceLogList", Reply.page(rows, r.page())));
    }

    /** points_details.rm (page, beginDate, endDate): object {pointsDetailsList}. */
    private Object pointsLog(Req r) {
        return ok(row("pointsDetailsList", Reply.page(between(r, r.user().list("pointsLog")), r.page())));
    }

    /** The rows whose createDate day lies between beginDate and endDate (both inclusive, either may be empty). */
    private static List<JsonObject> between(Req r, List<JsonObject> rows) {
        String from = r.param("beginDate").trim(), to = r.param("endDate").trim();
        if (!from.isEmpty() && !to.isEmpty() && from.compareTo(to) > 0) throw new Fail("开始时间不能晚于结束时间");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : rows) {
            String day = str(x, "createDate");
            day = day.length() > 10 ? day.substring(0, 10) : day;
            if ((from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) out.add(x);
        }
        return out;
    }

    /** relation_add.rm (relationshipId, relationName, mobile, sex "1"|"0"): adds a family card. */
    private Object addCard(Req r) {
        User u = r.user();
        String name = r.need("relationName", "请输入姓名");
        String mobile = r.need("mobile", "请输入联系电话");
        AccountApi.checkMobile(mobile);
        JsonObject rel = r.store.find("relationships", "relationshipId", r.need("relationshipId", "请选择关系"));
        if (rel == null) throw new Fail("请选择关系");
        List<JsonObject> cards = u.list("familyCards");
        cards.add(row("relationId", r.store.newId(), "relationName", name, "mobile", mobile,
                "sex", r.param("sex").equals("0") ? "0" : "1", "isDefault", cards.isEmpty() ? "1" : "0",
                "relationshipId", str(rel, "relationshipId"), "relationshipName", str(rel, "relationshipName")));
        return ok(null, "添加成功");
    }

    /** relationship_default.rm (relationId): that card becomes the only default. */
    private Object defaultCard(Req r) {
        User u = r.user();
        if (card(u, r.need("relationId", "请选择就诊卡")) == null) throw new Fail("就诊卡不存在");
        for (JsonObject c : u.list("familyCards")) {
            c.addProperty("isDefault", str(c, "relationId").equals(r.param("relationId")) ? "1" : "0");
        }
        return ok(null, "设置成功");
    }

    /** relation_delete.rm (relationId): removes the card; when it was the default, the first card left becomes it. */
    private Object deleteCard(Req r) {
        User u = r.user();
        JsonObject c = card(u, r.need("relationId", "请选择就诊卡"));
        if (c == null) throw new Fail("就诊卡不存在");
        List<JsonObject> cards = u.list("familyCards");
        cards.remove(c);
        if (str(c, "isDefault").equals("1") && !cards.isEmpty()) cards.get(0).addProperty("isDefault", "1");
        return ok(null, "删除成功");
    }
}
