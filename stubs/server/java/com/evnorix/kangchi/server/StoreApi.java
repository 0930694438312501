// Stand-in of the KangChi app's server (tests and the start command): stores, doctors, services, activities, experts, regions, appointments.
package com.evnorix.kangchi.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.evnorix.kangchi.server.Reply.ok;
import static com.evnorix.kangchi.server.Reply.pick;
import static com.evnorix.kangchi.server.Reply.row;
import static com.evnorix.kangchi.server.Reply.str;

/**
 * Stores and appointments (MenDianDetail, doctors, services, activities, JinPaiMenDianList, ZhuanJiaTuanDui, the
 * province/city/district pickers, AddYuYue, MyYuYue, YuYueOrderDetail). Seed tables: "stores", "doctors",
 * "storeProducts" (storeId "" = offered by every store), "storeActivities", "experts" (type "0" expert, "1" team),
 * "areas" (parentId "" = province) and "appointments", the appointments of all users (accountInfoId), each with
 * its treatment "products", "insurances" and tooth "taggings". Appointment states: "1" 待上门 (a booking: the
 * stand-in store accepts it at once), "2" 进行中 (the user confirmed the arrival), "3" 待支付 (the store billed the
 * treatment: seeded, or {@link #bill}), "20" 已完成 (paid); the app also knows 0, -1, -2, 11, 12, 98, 99.
 */
public final class StoreApi implements Api {
    private static final String[] DOCTOR_FIELDS = {"doctorId", "doctorName", "doctorHead", "level", "isGuarantee"};
    private static final String[] EXPERT_FIELDS = {"expertId", "expertName", "expertHead", "level", "company"};
    private static final Pattern DATE = Pattern.compile("(\\d{4}-\\d{2}-\\d{2})(?:\\D*?(\\d{1,2}:\\d{2})(:\\d{2})?)?");
    /** The lowest rating of a gold store (金牌门店). */
    private static final double GOLD_SCORE = 3.5;

    @Override
    public void register(Map<String, Endpoint> e) {
        e.put("store_top_list", this::goldStores);
        e.put("store_details", r -> ok(found(r, "stores", "storeId", "门店不存在")));
        e.put("doctor_list", r -> ok(Reply.page(picked(r, "doctors", byStore(r, false), DOCTOR_FIELDS), r.page())));
        e.put("doctor_details", this::doctor);
        e.put("product_list", r -> ok(Reply.page(picked(r, "storeProducts", byStore(r, true),
                "storeProductId", "productName", "productHead", "price"), r.page())));
        e.put("product_details", r -> ok(found(r, "storeProducts", "storeProductId", "服务不存在")));
        e.put("storeactivity_list", this::activities);
        e.put("storeactivity_details", this::activity);
        e.put("expert_list", this::experts);
        e.put("expert_details", r -> ok(found(r, "experts", "expertId", "专家不存在")));
        e.put("prov_list", r -> areas(r, ""));
        e.put("city_list", r -> areas(r, r.param("areaId")));
        e.put("district_list", r -> areas(r, r.param("areaId")));
        e.put("appointment_add", this::book);
        e.put("appointment_list", this::appointments);
        e.put("appointment_details", this::appointment);
        e.put("appointment_confirm", this::confirmArrival);
        e.put("pay_sub_appointment", this::pay);
    }

    // ---------------------------------------------------------------- stores

    /** store_top_list.rm (lng, lat, order distance|start|"", searchs, page): the stores rated 3.5 or more. */
    private Object goldStores(Req r) {
        String key = r.param("searchs").trim();
        return ok(Reply.page(HomeApi.stores(r, r.param("order"), x -> Reply.num(x, "storeScore") >= GOLD_SCORE
                && (key.isEmpty() || str(x, "storeName").contains(key))), r.page()));
    }

    /** A copy of the row of the table whose field equals the "id" param, or a failure. */
    private static JsonObject found(Req r, String table, String field, String info) {
        JsonObject row = r.store.find(table, field, r.param("id"));
        if (row == null) throw new Fail(info);
        return row.deepCopy();
    }

    /** Rows of the "storeId" param's store ("" = all); shared ones (storeId "") too when withShared. */
    private static Predicate<JsonObject> byStore(Req r, boolean withShared) {
        String storeId = r.param("storeId");
        return x -> storeId.isEmpty() || str(x, "storeId").equals(storeId) || (withShared && str(x, "storeId").isEmpty());
    }

    private static List<JsonObject> picked(Req r, String table, Predicate<JsonObject> filter, String... fields) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : r.store.table(table)) if (filter.test(x)) out.add(pick(x, fields));
        return out;
    }

    /** doctor_details.rm (id): the doctor with storeName. */
    private Object doctor(Req r) {
        JsonObject d = found(r, "doctors", "doctorId", "医生不存在");
        JsonObject store = r.store.find("stores", "storeId", str(d, "storeId"));
        if (store != null) d.addProperty("storeName", str(store, "storeName"));
        return ok(d);
    }

    /** storeactivity_list.rm (storeId, page): newest first. */
    private Object activities(Req r) {
        List<JsonObject> rows = picked(r, "storeActivities", byStore(r, false),
                "activityId", "activityTitle", "activityImgs", "createDate");
        rows.sort(Comparator.comparing((JsonObject x) -> str(x, "createDate")).reversed());
        return ok(Reply.page(rows, r.page()));
    }

    /** storeactivity_details.rm (id): the activity, its title also as "title" (XiangQingDetailM). */
    private Object activity(Req r) {
        JsonObject a = found(r, "storeActivities", "activityId", "活动不存在");
        a.addProperty("title", str(a, "activityTitle"));
        return ok(a);
    }

    /** expert_list.rm (page, type "0" experts | "1" teams | "" both): object {list}. */
    private Object experts(Req r) {
        String type = r.param("type");
        return ok(row("list", Reply.page(picked(r, "experts", x -> type.isEmpty() || str(x, "type").equals(type),
                EXPERT_FIELDS), r.page())));
    }

    /** prov_list.rm, city_list.rm and district_list.rm (areaId): object {areas} = the children of the area. */
    private static Object areas(Req r, String parentId) {
        return ok(row("areas", picked(r, "areas", x -> str(x, "parentId").equals(parentId),
                "areaId", "areaName", "lng", "lat")));
    }

    // ---------------------------------------------------------------- appointments

    /**
     * appointment_add.rm (relationId: one of the user's family cards, storeId, arrivalDate "yyyy-MM-dd ... HH:mm:ss"
     * (words between are skipped), symptom, name, telephone): a new appointment in state "1". ReturnM.
     */
    private Object book(Req r) {
        User u = r.user();
        JsonObject store = r.store.find("stores", "storeId", r.need("storeId", "请选择门店"));
        if (store == null) throw new Fail("门店不存在");
        String name = r.need("name", "请输入姓名");
        String tel = r.need("telephone", "请输入手机号");
        if (!tel.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        String symptom = r.need("symptom", "请输入主诉");
        JsonObject card = WalletApi.card(u, r.need("relationId", "请选择就诊人"));
        if (card == null) throw new Fail("就诊人不存在");
        Matcher m = DATE.matcher(r.need("arrivalDate", "请选择时间"));
        LocalDate day;
        try {
            if (!m.find()) throw new Fail("预约时间格式错误");
            day = LocalDate.parse(m.group(1));
        } catch (DateTimeParseException e) {
            throw new Fail("预约时间格式错误");
        }
        if (day.isBefore(r.store.today())) throw new Fail("预约时间不能早于今天");
        String time = m.group(2) == null ? "09:00" : (m.group(2).length() == 4 ? "0" : "") + m.group(2);
        String id = r.store.newId();
        JsonObject a = row("appointmentId", id,
                "appointmentNo", "YY" + r.store.today().toString().replace("-", "") + id,
                "accountInfoId", u.accountInfoId, "storeId", str(store, "storeId"), "doctorId", "",
                "relationId", str(card, "relationId"), "relationName", str(card, "relationName"), "sex", str(card, "sex"),
                "name", name, "telephone", tel, "arrivalDate", day + " " + time + ":00", "createDate", r.store.now(),
                "symptom", symptom, "status", "1", "amount", "0", "insuranceCount", "", "insurancePrice", "",
                "hopi", "", "inspect", "", "diagnosis", "", "treatmentPlanning", "", "treatmenProcess", "",
                "products", new JsonArray(), "insurances", new JsonArray(), "taggings", new JsonArray());
        r.store.table("appointments").add(a);
        store.addProperty("appoinmentCount", String.valueOf((long) Reply.num(store, "appoinmentCount") + 1));
        return ok(null, "预约成功");
    }

    /** The user's appointment of the "appointmentId" param, or a failure. */
    private static JsonObject own(Req r, User u) {
        JsonObject a = r.store.find("appointments", "appointmentId", r.need("appointmentId", "预约不存在"));
        if (a == null || !str(a, "accountInfoId").equals(u.accountInfoId)) throw new Fail("预约不存在");
        return a;
    }

    /** appointment_list.rm (status "" = all, relationId optional, page): YuYueOrderListM rows, newest first. */
    private Object appointments(Req r) {
        User u = r.user();
        String status = r.param("status"), relationId = r.param("relationId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : r.store.table("appointments")) {
            if (!str(a, "accountInfoId").equals(u.accountInfoId)) continue;
            if (!status.isEmpty() && !str(a, "status").equals(status)) continue;
            if (!relationId.isEmpty() && !str(a, "relationId").equals(relationId)) continue;
            JsonObject o = pick(a, "appointmentId", "appointmentNo", "arrivalDate", "status", "createDate");
            JsonObject store = r.store.find("stores", "storeId", str(a, "storeId"));
            if (store != null) o = merge(o, pick(store, "storeName", "storeHead", "storeAddress"));
            out.add(o);
        }
        out.sort(Comparator.comparing((JsonObject x) -> str(x, "createDate")).reversed());
        return ok(Reply.page(out, r.page()));
    }

    /** appointment_details.rm (appointmentId): YuYueDetailM object. */
    private Object appointment(Req r) {
        JsonObject a = own(r, r.user());
        JsonObject store = r.store.find("stores", "storeId", str(a, "storeId"));
        JsonObject doctor = r.store.find("doctors", "doctorId", str(a, "doctorId"));
        return ok(row("appointment", pick(a, "appointmentId", "appointmentNo", "name", "telephone", "arrivalDate",
                        "createDate", "status", "amount", "insuranceCount", "insurancePrice", "symptom", "inspect",
                        "diagnosis", "treatmentPlanning", "treatmenProcess"),
                "store", store == null ? new JsonObject() : pick(store, "storeName", "storeImgs", "storeAddress"),
                "relation", pick(a, "relationName", "sex"),
                "doctor", row("doctorName", doctor == null ? "" : str(doctor, "doctorName")),
                "hopi", str(a, "hopi"),
                "appointmentTaggingList", list(a, "taggings"),
                "appointmentStoreProductList", list(a, "products"),
                "appointmentInsuranceList", list(a, "insurances")));
    }

    /** appointment_confirm.rm (appointmentId): 我已到店, from "1" to "2". ReturnM. */
    private Object confirmArrival(Req r) {
        JsonObject a = own(r, r.user());
        if (!str(a, "status").equals("1")) throw new Fail("当前状态不能确认到店");
        a.addProperty("status", "2");
        return ok(null, "已确认到店");
    }

    /**
     * The store bills an appointment in treatment ("2"): its treatment items (name, price pairs) become the amount,
     * and it waits for payment ("3"). For the start command and tests; the app has no screen for it.
     */
    public static void bill(Store s, String appointmentId, String... namesAndPrices) {
        JsonObject a = s.find("appointments", "appointmentId", appointmentId);
        if (a == null || !str(a, "status").equals("2")) throw new IllegalStateException("not in treatment: " + appointmentId);
        JsonArray products = new JsonArray();
        BigDecimal amount = BigDecimal.ZERO;
        for (int i = 0; i + 1 < namesAndPrices.length; i += 2) {
            products.add(row("productName", namesAndPrices[i], "price", namesAndPrices[i + 1]));
            amount = amount.add(new BigDecimal(namesAndPrices[i + 1]));
        }
        a.add("products", products);
        a.addProperty("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        a.addProperty("status", "3");
    }

    /** What an appointment in "3" costs: its amount and its insurance lines. */
    static BigDecimal total(JsonObject a) {
        BigDecimal sum = new BigDecimal(str(a, "amount").isEmpty() ? "0" : str(a, "amount"));
        for (JsonElement i : list(a, "insurances")) sum = sum.add(new BigDecimal(str(i.getAsJsonObject(), "amount")));
        return sum.setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * pay_sub.rm with appointmentId (ShopApi hands it here): payType Balance + payPwd pays from the balance (logged in
     * "balanceLog") and ends the appointment ("20"); WxPay, AliPay and UnionPay answer what the payment service would
     * need and leave it unpaid.
     */
    private Object pay(Req r) {
        User u = r.user();
        JsonObject a = own(r, u);
        if (!str(a, "status").equals("3")) throw new Fail("该预约不是待支付状态");
        BigDecimal total = total(a);
        String payType = r.need("payType", "请选择支付方式");
        String id = str(a, "appointmentId");
        switch (payType) {
            case "Balance":
                if (!u.isPass.equals("1")) throw new Fail("余额支付需实名认证");
                if (!u.hasPayPassword()) throw new Fail("请先设置支付密码");
                if (!u.checkPayPassword(r.need("payPwd", "请输入支付密码"))) throw new Fail("支付密码错误");
                if (u.balance.compareTo(total) < 0) throw new Fail("余额不足");
                WalletApi.logBalance(r.store, u, "2", total, "预约支付", "余额");
                a.addProperty("status", "20");
                a.addProperty("payType", "Balance");
                a.addProperty("payDate", r.store.now());
                return ok(null, "支付成功");
            case "WxPay":
                return ok(row("appId", "wx0000000000000000", "partnerId", "1900000000", "prepayId", "wxyy" + id,
                        "nonceStr", "n" + id, "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "0"));
            case "AliPay":
                return ok("out_trade_no=yy" + id + "&total_amount=" + total + "&subject=预约支付");
            case "UnionPay":
                return ok("tnyy" + id);
            default:
                throw new Fail("不支持的支付方式");
        }
    }

    private static JsonArray list(JsonObject a, String name) {
        JsonElement e = a.get(name);
        return e instanceof JsonArray ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }

    private static JsonObject merge(JsonObject into, JsonObject from) {
        for (String k : from.keySet()) into.add(k, from.get(k));
        return into;
    }
}
