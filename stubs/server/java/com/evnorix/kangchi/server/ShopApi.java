// Stand-in of the KangChi app's server (tests and the start command): shop categories, goods, reviews, cart, freight, orders, payment, favourites, delivery addresses.
package com.evnorix.kangchi.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.evnorix.kangchi.server.Reply.ok;
import static com.evnorix.kangchi.server.Reply.pick;
import static com.evnorix.kangchi.server.Reply.row;
import static com.evnorix.kangchi.server.Reply.str;

/**
 * The shop (FenLeiList, ShangPinList, ShangPinDetail, Car, ConfirmOrder, PaySubmit, ShangChengOrder(Detail), KCPingJia,
 * MyShouCang, ManagerAddress, AddAddress). Catalog: seed "goodsTypes", "goods" (with "stock" and "params"),
 * "evaluations" (reviews, newest first) and "shopFreight" {freight, freeFrom}. Per-user rows, newest first:
 * <ul>
 * <li>list("cart"): {shoppingCartId, goodsId, count}; HomeApi's shoppingcart_count sums "count".</li>
 * <li>list("orders"): shop orders, the ShangChengOrderDetailM orderBus fields plus orderDetailsList (rows
 * {orderDetailsId, goodsId, goodsHead, goodsName, count, payType, price, point, isEvaluate}). orderStatus: "0" unpaid,
 * "1" paid (to ship), "2" shipped (to receive), "20" received = completed, "-1" cancelled, "11" refund asked, "12"
 * refunded, "99" deleted (hidden). No screen ships an order: tests set "2" (with sendDate, logisticsType,
 * logisticsNo) on the row directly, see {@link #order}.</li>
 * <li>list("favourites"): {targetId, targetType, createDate}. targetType "goods" | "store" | "health" (also
 * collectype "1" goods, "0" store, "2" health; "jiankang" = health); the target id is "targetId" (or "id"). Any other
 * type is kept and answered by collecon_is, but only those three are listed.</li>
 * <li>list("addresses"): AddressListM rows {deliveryAddressId, linkman, mobile, province, city, district (area ids),
 * provinceName, cityName, districtName, addressDetails, isDefault "1" | "0"}; exactly one is the default.</li>
 * </ul>
 * Money is answered as "0" when zero, else with two decimals (the screens compare amount and freight with "0").
 */
public final class ShopApi implements Api {
    /** Fields of a cart row as KcCarListM answers it (plus the cart row's own shoppingCartId, count, status). */
    private static final String[] CART_GOODS_FIELDS = {"goodsId", "goodsHead", "goodsName", "price", "point", "payType"};
    private static final String[] ORDER_LIST_FIELDS = {"orderBusId", "orderNo", "orderStatus", "amount", "freight",
            "point", "createDate"};
    private static final String[] PAY_TYPES = {"Balance", "余额支付", "AliPay", "支付宝", "WxPay", "微信支付",
            "UnionPay", "银联支付"};
    private Map<String, Endpoint> endpoints;

    @Override
    public void register(Map<String, Endpoint> e) {
        endpoints = e;
        e.put("goodstype_list", this::types);
        e.put("goods_list", this::goodsList);
        e.put("goods_details", this::goodsDetails);
        e.put("goods_evaluate", this::reviews);
        e.put("shoppingcart_add", this::cartAdd);
        e.put("shoppingcart_list", this::cartList);
        e.put("shoppingcart_edit", this::cartEdit);
        e.put("shoppingcart_detele", this::cartDelete);
        e.put("freight_calculate", this::freight);
        e.put("orderbus_add_shoppingcart", r -> addOrder(r, true));
        e.put("orderbus_add_goods", r -> addOrder(r, false));
        e.put("orderbus_list", this::orders);
        e.put("orderbus_details", this::orderDetails);
        e.put("orderbus_cancel", r -> move(r, "-1", "当前订单不能取消", "订单已取消", "0"));
        e.put("orderbus_finished", r -> move(r, "20", "当前订单不能确认收货", "已确认收货", "2"));
        e.put("orderbus_refund", r -> move(r, "11", "当前订单不能申请退款", "退款申请已提交", "1", "20"));
        e.put("orderbus_delete", r -> move(r, "99", "当前订单不能删除", "订单已删除", "20", "-1", "12"));
        e.put("orderevaluate_sub", this::review);
        e.put("pay_sub", this::pay);
        e.put("collecon_add", this::favouriteAdd);
        e.put("collecon_delete", this::favouriteDelete);
        e.put("collecon_is", this::favouriteIs);
        e.put("collecon_list", this::favouriteList);
        e.put("deliveryaddress_list", this::addresses);
        e.put("deliveryaddress_add", r -> saveAddress(r, null));
        e.put("deliveryaddress_edit", r -> saveAddress(r, address(r.user(), r.need("deliveryAddressId", "请选择地址"))));
        e.put("deliveryaddress_default", this::defaultAddress);
        e.put("deliveryaddress_delete", this::deleteAddress);
    }

    // ---------------------------------------------------------------- catalog

    /**
     * goodstype_list.rm (parentId: "" = top level, else its children; page): object {goodsTypeList: [{id,
     * goodsTypeId, goodsTypeName, goodsTypeHead}]}, id = goodsTypeId. A request without parentId is the legacy shop's
     * (brandData, brandId): it goes to the endpoint "goodstype_list_legacy" when one is registered.
     */
    private Object types(Req r) {
        Endpoint legacy = endpoints.get("goodstype_list_legacy");
        if (!r.params.containsKey("parentId") && legacy != null) return legacy.call(r);
        String parent = r.param("parentId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : r.store.table("goodsTypes")) {
            if (!str(t, "parentId").equals(parent)) continue;
            JsonObject o = pick(t, "goodsTypeId", "goodsTypeName", "goodsTypeHead");
            o.addProperty("id", str(t, "goodsTypeId"));
            out.add(o);
        }
        return ok(row("goodsTypeList", Reply.page(out, r.page())));
    }

    /**
     * goods_list.rm (goodsTypeId: a category, a top-level one includes its children; searchs: part of the name;
     * payType ""|1 cash|2 points|3 both; order ""|salesCount|price with sort desc|asc; page): object {goodsList}.
     */
    private Object goodsList(Req r) {
        String type = r.param("goodsTypeId"), key = r.param("searchs").trim(), payType = r.param("payType");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : r.store.table("goods")) {
            String t = str(g, "goodsTypeId");
            JsonObject gt = r.store.find("goodsTypes", "goodsTypeId", t);
            if (!type.isEmpty() && !t.equals(type) && !(gt != null && str(gt, "parentId").equals(type))) continue;
            if (!key.isEmpty() && !str(g, "goodsName").toLowerCase().contains(key.toLowerCase())) continue;
            if (!payType.isEmpty() && !str(g, "payType").equals(payType)) continue;
            out.add(pick(g, HomeApi.GOODS_FIELDS));
        }
        String order = r.param("order");
        if (order.equals("salesCount") || order.equals("price")) {
            Comparator<JsonObject> c = Comparator.comparingDouble(o -> Reply.num(o, order));
            out.sort(r.param("sort").equals("asc") ? c : c.reversed());
        }
        return ok(row("goodsList", Reply.page(out, r.page())));
    }

    private static JsonObject goods(Store s, String goodsId) {
        JsonObject g = s.find("goods", "goodsId", goodsId);
        if (g == null) throw new Fail("商品不存在或已下架");
        return g;
    }

    /** goods_details.rm (id; goods_type ignored): ShangPinDetailM object = the goods row plus paramList. */
    private Object goodsDetails(Req r) {
        JsonObject g = goods(r.store, r.need("id", "商品不存在或已下架"));
        JsonObject o = pick(g, "goodsId", "goodsName", "goodsHead", "goodsImgs", "payType", "price", "originalPrice",
                "point", "salesCount", "stock", "content");
        o.add("paramList", g.has("params") ? g.get("params").deepCopy() : new JsonArray());
        return ok(o);
    }

    /**
     * goods_evaluate.rm (goodsId, page): object {evaluateList: [{userName, userHead, content, createDate, grade}]},
     * newest first. content is sent as \\uXXXX escapes, the form KCPingJiaAdapter decodes.
     */
    private Object reviews(Req r) {
        String goodsId = r.any("goodsId", "id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : r.store.table("evaluations")) {
            if (!str(e, "goodsId").equals(goodsId)) continue;
            JsonObject o = pick(e, "userName", "userHead", "createDate", "grade");
            StringBuilder escaped = new StringBuilder();
            for (char c : str(e, "content").toCharArray()) escaped.append(String.format("\\u%04x", (int) c));
            o.addProperty("content", escaped.toString());
            out.add(o);
        }
        return ok(row("evaluateList", Reply.page(out, r.page())));
    }

    // ---------------------------------------------------------------- cart

    private static int count(String text) {
        try {
            int n = Integer.parseInt(text.trim());
            if (n >= 1) return n;
        } catch (NumberFormatException e) {
            // below
        }
        throw new Fail("请输入正确的数量");
    }

    private static void checkStock(JsonObject goods, int count) {
        if (count > (int) Reply.num(goods, "stock")) throw new Fail("库存不足");
    }

    /** shoppingcart_add.rm (goodsId, count default 1): adds to the row of the same goods, or a new row first. */
    private Object cartAdd(Req r) {
        User u = r.user();
        JsonObject g = goods(r.store, r.need("goodsId", "请选择商品"));
        int n = count(r.param("count", "1"));
        JsonObject c = null;
        for (JsonObject x : u.list("cart")) if (str(x, "goodsId").equals(str(g, "goodsId"))) c = x;
        int total = n + (c == null ? 0 : (int) Reply.num(c, "count"));
        checkStock(g, total);
        if (c == null) u.list("cart").add(0, c = row("shoppingCartId", r.store.newId(), "goodsId", str(g, "goodsId")));
        c.addProperty("count", String.valueOf(total));
        return ok(null, "已加入购物车");
    }

    /** shoppingcart_list.rm: KcCarListM object {shoppingCartList: [{shoppingCartId, count, status "1", goods fields}]}. */
    private Object cartList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.user().list("cart")) {
            JsonObject g = r.store.find("goods", "goodsId", str(c, "goodsId"));
            if (g == null) continue;
            JsonObject o = pick(g, CART_GOODS_FIELDS);
            o.addProperty("shoppingCartId", str(c, "shoppingCartId"));
            o.addProperty("count", str(c, "count"));
            o.addProperty("status", "1");
            out.add(o);
        }
        return ok(row("shoppingCartList", out));
    }

    private static JsonObject cartRow(User u, String id) {
        for (JsonObject c : u.list("cart")) if (str(c, "shoppingCartId").equals(id)) return c;
        throw new Fail("购物车中没有该商品");
    }

    /** shoppingcart_edit.rm (shoppingCartId, count >= 1, at most the stock). */
    private Object cartEdit(Req r) {
        JsonObject c = cartRow(r.user(), r.need("shoppingCartId", "请选择商品"));
        int n = count(r.param("count"));
        checkStock(goods(r.store, str(c, "goodsId")), n);
        c.addProperty("count", String.valueOf(n));
        return ok(null, "修改成功");
    }

    /** shoppingcart_detele.rm (shoppingCartId: ids, comma separated). */
    private Object cartDelete(Req r) {
        User u = r.user();
        List<JsonObject> rows = new ArrayList<>();
        for (String id : r.need("shoppingCartId", "请选择商品").split(",")) rows.add(cartRow(u, id.trim()));
        u.list("cart").removeAll(rows);
        return ok(null, "删除成功");
    }

    // ---------------------------------------------------------------- orders

    /** One line of an order to be: the goods and how many. */
    private static final class Line {
        final JsonObject goods;
        final int count;

        Line(JsonObject goods, int count) {
            this.goods = goods;
            this.count = count;
        }
    }

    /** The lines of calculateType 1 / a cart order (shoppingCartIds) or of buy now (goodsId, count). */
    private static List<Line> lines(Req r, boolean fromCart) {
        List<Line> lines = new ArrayList<>();
        if (fromCart) {
            User u = r.user();
            for (String id : r.need("shoppingCartIds", "请选择商品").split(",")) {
                JsonObject c = cartRow(u, id.trim());
                lines.add(new Line(goods(r.store, str(c, "goodsId")), (int) Reply.num(c, "count")));
            }
        } else {
            lines.add(new Line(goods(r.store, r.need("goodsId", "请选择商品")), count(r.param("count", "1"))));
        }
        return lines;
    }

    private static BigDecimal cash(List<Line> lines) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Line l : lines) {
            if (!str(l.goods, "payType").equals("2")) {
                sum = sum.add(new BigDecimal(str(l.goods, "price")).multiply(BigDecimal.valueOf(l.count)));
            }
        }
        return sum;
    }

    private static int points(List<Line> lines) {
        int sum = 0;
        for (Line l : lines) if (!str(l.goods, "payType").equals("1")) sum += l.count * (int) Reply.num(l.goods, "point");
        return sum;
    }

    /** The freight of an order: shopFreight.freight, none once the cash total reaches shopFreight.freeFrom. */
    private static BigDecimal freight(Store s, BigDecimal cash) {
        JsonObject f = s.table("shopFreight").isEmpty() ? new JsonObject() : s.table("shopFreight").get(0);
        BigDecimal free = new BigDecimal(str(f, "freeFrom").isEmpty() ? "99" : str(f, "freeFrom"));
        return cash.compareTo(free) >= 0 ? BigDecimal.ZERO : new BigDecimal(str(f, "freight").isEmpty() ? "10" : str(f, "freight"));
    }

    static String money(BigDecimal m) {
        return m.signum() == 0 ? "0" : m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * freight_calculate.rm (calculateType "1" + shoppingCartIds, or "2" + goodsId + count; areaId): KcYunFeiM object
     * {freight}.
     */
    private Object freight(Req r) {
        r.user();
        List<Line> lines = lines(r, !r.param("calculateType").equals("2"));
        return ok(row("freight", money(freight(r.store, cash(lines)))));
    }

    /**
     * orderbus_add_shoppingcart.rm (shoppingCartIds) and orderbus_add_goods.rm (goodsId, count), both with
     * deliveryAddressId, remark, receiptStatus "1" + receiptTitle (+ receiptNum) or "0": an unpaid order ("0"); the
     * stock is taken (given back on cancel) and the cart rows are removed. SubmitOrderReturnM object {orderBusId}.
     */
    private Object addOrder(Req r, boolean fromCart) {
        User u = r.user();
        List<Line> lines = lines(r, fromCart);
        JsonObject a = address(u, r.need("deliveryAddressId", "请选择收货地址"));
        boolean receipt = r.param("receiptStatus").equals("1");
        if (receipt && r.param("receiptTitle").trim().isEmpty()) throw new Fail("请输入发票抬头");
        for (Line l : lines) checkStock(l.goods, l.count);
        String id = r.store.newId();
        JsonArray details = new JsonArray();
        for (Line l : lines) {
            JsonObject d = pick(l.goods, "goodsId", "goodsHead", "goodsName", "payType", "price", "point");
            d.addProperty("orderDetailsId", r.store.newId());
            d.addProperty("count", String.valueOf(l.count));
            d.addProperty("isEvaluate", "0");
            details.add(d);
            l.goods.addProperty("stock", String.valueOf((int) Reply.num(l.goods, "stock") - l.count));
        }
        BigDecimal cash = cash(lines);
        JsonObject o = row("orderBusId", id, "orderNo", "KC" + r.store.now().replaceAll("\\D", "") + id,
                "orderStatus", "0", "createDate", r.store.now(), "payType", "未支付",
                "linkman", str(a, "linkman"), "mobile", str(a, "mobile"), "provinceName", str(a, "provinceName"),
                "cityName", str(a, "cityName"), "districtName", str(a, "districtName"),
                "deliveryAddress", str(a, "addressDetails"), "amount", money(cash), "point", String.valueOf(points(lines)),
                "freight", money(freight(r.store, cash)), "receiptStatus", receipt ? "1" : "0",
                "receiptTitle", receipt ? r.param("receiptTitle").trim() : "",
                "receiptNum", receipt ? r.param("receiptNum").trim() : "", "remark", r.param("remark").trim(),
                "sendDate", "", "finishDate", "", "logisticsType", "", "logisticsNo", "", "orderDetailsList", details);
        u.list("orders").add(0, o);
        if (fromCart) {
            for (String cid : r.param("shoppingCartIds").split(",")) u.list("cart").remove(cartRow(u, cid.trim()));
        }
        return ok(row("orderBusId", id), "下单成功");
    }

    /** The user's shop order of that id (not deleted), else a failure. Tests use it to ship an order. */
    public static JsonObject order(User u, String orderBusId) {
        for (JsonObject o : u.list("orders")) {
            if (str(o, "orderBusId").equals(orderBusId) && o.has("orderNo") && !str(o, "orderStatus").equals("99")) {
                return o;
            }
        }
        throw new Fail("订单不存在");
    }

    /** orderbus_list.rm (status "" = all, else that orderStatus; page): object {orderBusList}, newest first. */
    private Object orders(Req r) {
        String status = r.param("status");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : r.user().list("orders")) {
            String s = str(o, "orderStatus");
            if (!o.has("orderNo") || s.equals("99") || (!status.isEmpty() && !s.equals(status))) continue;
            JsonObject x = pick(o, ORDER_LIST_FIELDS);
            x.add("orderDetailsList", o.get("orderDetailsList").deepCopy());
            out.add(x);
        }
        return ok(row("orderBusList", Reply.page(out, r.page())));
    }

    /** orderbus_details.rm (orderBusId): ShangChengOrderDetailM object {orderBus, orderDetailsList}. */
    private Object orderDetails(Req r) {
        JsonObject o = order(r.user(), r.need("orderBusId", "订单不存在")).deepCopy();
        JsonElement details = o.remove("orderDetailsList");
        return ok(row("orderBus", o, "orderDetailsList", details));
    }

    /**
     * orderbus_cancel / _finished / _refund / _delete.rm (orderBusId): moves an order that is in one of the states
     * "from" to the state "to"; a cancel gives the stock back, a receipt stamps finishDate.
     */
    private Object move(Req r, String to, String refused, String done, String... from) {
        JsonObject o = order(r.user(), r.need("orderBusId", "订单不存在"));
        if (!Arrays.asList(from).contains(str(o, "orderStatus"))) throw new Fail(refused);
        if (to.equals("-1")) {
            for (JsonElement d : o.getAsJsonArray("orderDetailsList")) {
                JsonObject g = r.store.find("goods", "goodsId", str(d.getAsJsonObject(), "goodsId"));
                if (g != null) {
                    g.addProperty("stock", String.valueOf((int) (Reply.num(g, "stock") + Reply.num(d.getAsJsonObject(), "count"))));
                }
            }
        }
        if (to.equals("20")) o.addProperty("finishDate", r.store.now());
        o.addProperty("orderStatus", to);
        return ok(null, done);
    }

    /**
     * orderevaluate_sub.rm (orderDetailsId, content, grade 1..5, default 5): reviews a line of a completed order ("20")
     * once; the review joins the goods' reviews (seed "evaluations") and the line gets isEvaluate "1".
     */
    private Object review(Req r) {
        User u = r.user();
        String id = r.need("orderDetailsId", "请选择要评价的商品");
        String content = r.need("content", "请输入评价内容");
        int grade = (int) r.number("grade", 5);
        if (grade < 1 || grade > 5) throw new Fail("请选择评分");
        for (JsonObject o : u.list("orders")) {
            if (!o.has("orderDetailsList") || str(o, "orderStatus").equals("99")) continue;
            for (JsonElement e : o.getAsJsonArray("orderDetailsList")) {
                JsonObject d = e.getAsJsonObject();
                if (!str(d, "orderDetailsId").equals(id)) continue;
                if (!str(o, "orderStatus").equals("20")) throw new Fail("订单完成后才能评价");
                if (str(d, "isEvaluate").equals("1")) throw new Fail("该商品已评价");
                d.addProperty("isEvaluate", "1");
                String name = u.nickName.isEmpty() ? u.mobile.substring(0, 3) + "****" + u.mobile.substring(7) : u.nickName;
                r.store.table("evaluations").add(0, row("goodsId", str(d, "goodsId"), "accountInfoId", u.accountInfoId,
                        "userName", name, "userHead", u.userHead, "content", content, "grade", String.valueOf(grade),
                        "createDate", r.store.now()));
                return ok(null, "评价成功");
            }
        }
        throw new Fail("订单不存在");
    }

    // ---------------------------------------------------------------- payment

    /**
     * pay_sub.rm (orderBusId, payType Balance + payPwd | AliPay | UnionPay | WxPay). Balance pays for real: the pay
     * password (User's hash), then balance and points must cover amount + freight and point; both are taken (logged in
     * balanceLog / pointsLog), the order becomes paid ("1") and its goods' sales grow. The others are billing, not
     * rebuilt: the order stays unpaid and the answer is what the payment service would get (ReturnWXPayM object for
     * WxPay, else an order string as ReturnM object), so the screens take their own unpaid path. A request with
     * appointmentId and no orderBusId pays an appointment: it goes to the endpoint "pay_sub_appointment" (StoreApi).
     */
    private Object pay(Req r) {
        if (r.param("orderBusId").isEmpty() && !r.param("appointmentId").isEmpty()) {
            Endpoint appointment = endpoints.get("pay_sub_appointment");
            if (appointment == null) throw new Fail("暂不支持预约支付");
            return appointment.call(r);
        }
        User u = r.user();
        JsonObject o = order(u, r.need("orderBusId", "订单不存在"));
        if (!str(o, "orderStatus").equals("0")) throw new Fail("该订单已支付或已关闭");
        String payType = r.need("payType", "请选择支付方式");
        int at = Arrays.asList(PAY_TYPES).indexOf(payType);
        if (at < 0 || at % 2 == 1) throw new Fail("不支持的支付方式");
        if (!payType.equals("Balance")) {
            if (payType.equals("WxPay")) {
                return ok(row("appId", "wx0000000000000000", "partnerId", "1900000000", "prepayId", "wx" + str(o, "orderNo"),
                        "nonceStr", "n" + str(o, "orderBusId"), "timeStamp", String.valueOf(System.currentTimeMillis() / 1000),
                        "sign", "0"));
            }
            BigDecimal total = new BigDecimal(str(o, "amount")).add(new BigDecimal(str(o, "freight")));
            return ok(payType.equals("AliPay") ? "out_trade_no=" + str(o, "orderNo") + "&total_amount=" + money(total)
                    + "&subject=康驰商城订单" : "tn" + str(o, "orderNo"));
        }
        String pwd = r.need("payPwd", "请输入支付密码");
        if (!u.hasPayPassword()) throw new Fail("请先设置支付密码");
        if (!u.checkPayPassword(pwd)) throw new Fail("支付密码错误");
        BigDecimal total = new BigDecimal(str(o, "amount")).add(new BigDecimal(str(o, "freight")));
        int point = (int) Reply.num(o, "point");
        if (u.balance.compareTo(total) < 0) throw new Fail("余额不足");
        if (u.points < point) throw new Fail("积分不足");
        if (total.signum() > 0) WalletApi.logBalance(r.store, u, "2", total, "商城订单支付", "余额");
        if (point > 0) u.addPoints(-point, "商城订单" + str(o, "orderNo"), r.store.now());
        o.addProperty("orderStatus", "1");
        o.addProperty("payType", PAY_TYPES[at + 1]);
        o.addProperty("payDate", r.store.now());
        for (JsonElement d : o.getAsJsonArray("orderDetailsList")) {
            JsonObject g = r.store.find("goods", "goodsId", str(d.getAsJsonObject(), "goodsId"));
            if (g != null) {
                g.addProperty("salesCount", String.valueOf((int) (Reply.num(g, "salesCount") + Reply.num(d.getAsJsonObject(), "count"))));
            }
        }
        return ok(null, "支付成功");
    }

    // ---------------------------------------------------------------- favourites

    private static String targetType(Req r) {
        String t = r.param("targetType").isEmpty() ? r.param("collectype") : r.param("targetType");
        switch (t) {
            case "1":
                return "goods";
            case "0":
                return "store";
            case "2":
            case "jiankang":
                return "health";
            case "":
                throw new Fail("请选择收藏类型");
            default:
                return t;
        }
    }

    private static JsonObject favourite(User u, String type, String id) {
        for (JsonObject f : u.list("favourites")) {
            if (str(f, "targetType").equals(type) && str(f, "targetId").equals(id)) return f;
        }
        return null;
    }

    /** The catalog row a favourite points at (goods, store or health), or null. */
    private static JsonObject target(Store s, String type, String id) {
        switch (type) {
            case "goods":
                return s.find("goods", "goodsId", id);
            case "store":
                return s.find("stores", "storeId", id);
            case "health":
                return s.find("healths", "healthId", id);
            default:
                return null;
        }
    }

    /** collecon_add.rm (targetId, targetType): keeps the favourite (once). ReturnM. */
    private Object favouriteAdd(Req r) {
        User u = r.user();
        String type = targetType(r), id = r.any("targetId", "id");
        if (id.isEmpty()) throw new Fail("收藏对象不存在");
        if (target(r.store, type, id) == null && Arrays.asList("goods", "store", "health").contains(type)) {
            throw new Fail("收藏对象不存在");
        }
        if (favourite(u, type, id) == null) {
            u.list("favourites").add(0, row("targetId", id, "targetType", type, "createDate", r.store.now()));
        }
        return ok(null, "收藏成功");
    }

    /** collecon_delete.rm (targetId, targetType). ReturnM. */
    private Object favouriteDelete(Req r) {
        User u = r.user();
        u.list("favourites").remove(favourite(u, targetType(r), r.any("targetId", "id")));
        return ok(null, "已取消收藏");
    }

    /** collecon_is.rm (targetId, targetType): ReturnM object "1" (a favourite) or "0". */
    private Object favouriteIs(Req r) {
        User u = r.user();
        return ok(favourite(u, targetType(r), r.any("targetId", "id")) == null ? "0" : "1");
    }

    /**
     * collecon_list.rm (targetType goods|store|health, page): ShouCangListM object {colleconList}: targetId plus the
     * goods (goodsId, goodsName, goodsHead, payType, price, originalPrice, point), store (HomeApi.STORE_FIELDS) or
     * health article (healthId, title, img, createDate) fields.
     */
    private Object favouriteList(Req r) {
        String type = targetType(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : r.user().list("favourites")) {
            if (!str(f, "targetType").equals(type)) continue;
            JsonObject t = target(r.store, type, str(f, "targetId"));
            if (t == null) continue;
            JsonObject o = type.equals("goods") ? pick(t, "goodsId", "goodsName", "goodsHead", "payType", "price",
                    "originalPrice", "point") : type.equals("store") ? pick(t, HomeApi.STORE_FIELDS)
                    : pick(t, "healthId", "title", "img", "createDate");
            o.addProperty("targetId", str(f, "targetId"));
            out.add(o);
        }
        return ok(row("colleconList", Reply.page(out, r.page())));
    }

    // ---------------------------------------------------------------- addresses

    private static JsonObject address(User u, String id) {
        for (JsonObject a : u.list("addresses")) if (str(a, "deliveryAddressId").equals(id)) return a;
        throw new Fail("收货地址不存在");
    }

    /** deliveryaddress_list.rm (page): AddressListM object {deliveryAddressList}. */
    private Object addresses(Req r) {
        return ok(row("deliveryAddressList", Reply.page(r.user().list("addresses"), r.page())));
    }

    private static JsonObject area(Store s, String id, String parentId) {
        JsonObject a = s.find("areas", "areaId", id);
        if (a == null || !str(a, "parentId").equals(parentId)) throw new Fail("请选择地区");
        return a;
    }

    private static void makeDefault(User u, JsonObject a) {
        for (JsonObject x : u.list("addresses")) x.addProperty("isDefault", x == a ? "1" : "0");
    }

    /**
     * deliveryaddress_add.rm / deliveryaddress_edit.rm (+ deliveryAddressId): linkman, mobile, province, city,
     * district (area ids, each inside the one before), addressDetails, isDefault ("1" makes it the default, "0" keeps
     * it as it was; the first address is the default). AddAddressM, no object.
     */
    private Object saveAddress(Req r, JsonObject a) {
        User u = r.user();
        String linkman = r.need("linkman", "请输入联系人");
        String mobile = r.need("mobile", "请输入联系人电话");
        AccountApi.checkMobile(mobile);
        JsonObject p = area(r.store, r.param("province"), "");
        JsonObject c = area(r.store, r.param("city"), str(p, "areaId"));
        JsonObject d = area(r.store, r.param("district"), str(c, "areaId"));
        String details = r.need("addressDetails", "请输入详细地址");
        boolean added = a == null;
        if (added) u.list("addresses").add(0, a = row("deliveryAddressId", r.store.newId(), "isDefault", "0"));
        JsonObject x = a;
        x.addProperty("linkman", linkman);
        x.addProperty("mobile", mobile);
        x.addProperty("province", str(p, "areaId"));
        x.addProperty("city", str(c, "areaId"));
        x.addProperty("district", str(d, "areaId"));
        x.addProperty("provinceName", str(p, "areaName"));
        x.addProperty("cityName", str(c, "areaName"));
        x.addProperty("districtName", str(d, "areaName"));
        x.addProperty("addressDetails", details);
        if (r.param("isDefault").equals("1") || u.list("addresses").size() == 1) makeDefault(u, x);
        return ok(null, added ? "添加成功" : "修改成功");
    }

    /** deliveryaddress_default.rm (deliveryAddressId). ReturnM. */
    private Object defaultAddress(Req r) {
        User u = r.user();
        makeDefault(u, address(u, r.need("deliveryAddressId", "请选择地址")));
        return ok(null, "设置成功");
    }

    /** deliveryaddress_delete.rm (deliveryAddressId); when the default goes, the newest left becomes the default. */
    private Object deleteAddress(Req r) {
        User u = r.user();
        JsonObject a = address(u, r.need("deliveryAddressId", "请选择地址"));
        u.list("addresses").remove(a);
        if (str(a, "isDefault").equals("1") && !u.list("addresses").isEmpty()) makeDefault(u, u.list("addresses").get(0));
        return ok(null, "删除成功");
    }
}
