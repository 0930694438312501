// Stand-in of the KangChi app's server (tests and the start command): the endpoints of the earlier version's screens (activity/).
package com.evnorix.kangchi.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.evnorix.kangchi.server.Reply.pick;
import static com.evnorix.kangchi.server.Reply.row;
import static com.evnorix.kangchi.server.Reply.str;

/**
 * The earlier version's screens (CurOrder, Invite, MsgHome, MyCoins, Search, ProductList, ShangCheng, ProductType,
 * ProductDetail, SaoMiaoRetuen, TuWenKu, TuWenList, TuWenKeChengDetail, KeChengPingLun, WuLiu). Their answers use
 * the legacy envelope: code "100" and "msg", with the data as top-level fields (no "object") except the scan result.
 * Seed keys: "vipLevels" {vipLevelId, vipLevelName, upgradePoints}, "legacyMsgs" {title, content, createDate},
 * "referrals" {mobile, superiorPhone}, "antiFakeCodes" {codeNo, goodsId, userName (the seller), points ("" = none),
 * claimedBy (mobile, "" = unclaimed)}, "imageTypes" {imageTypeId, typeName, typeIcon}, "courses" {courseId,
 * imageTypeId, title, img, fileUrl, content, createDate, praiseCount, praisedBy [mobiles]}, "courseComments"
 * {businessId, userName, userHead, content, createDate} (newest first), "logistics" {logisticsCode, logisticsNo,
 * traces [{acceptTime, acceptStation}] newest first}. The mall's brands are the shop's top-level goodsTypes and its
 * goods the shop's "goods"; the orders, cart and points are the user's own (ShopApi, User.addPoints). Per user:
 * list("upgradeApplications") {vipLevelId, createDate}.
 */
public final class LegacyApi implements Api {

    @Override
    public void register(Map<String, Endpoint> e) {
        e.put("present_sale_bill_list", this::orders);
        e.put("viplevel_list", r -> legacy(row("levelList", levels(r.store))));
        e.put("msg_data", this::messages);
        e.put("user_points_list", r -> legacy(row("pointsDetailsList", Reply.page(r.user().list("pointsLog"), r.page()))));
        e.put("upgrade_dl_sub", this::upgrade);
        e.put("search_history_data", this::hotSearch);
        e.put("goodstype_list_legacy", this::mall);
        e.put("brand_goods_details", this::goodsDetail);
        e.put("synthesize_san_sub", this::scan);
        e.put("scan_antifake_gainpoints_sub", this::claimPoints);
        e.put("image_type_list", r -> legacy(row("types", r.store.table("imageTypes"))));
        e.put("image_list", this::courses);
        e.put("course_data", this::course);
        e.put("comment_list", this::comments);
        e.put("material_comment_sub", this::comment);
        e.put("material_praise_sub", this::praise);
        e.put("orderbus_logistics", this::logistics);
    }

    /** The legacy envelope: {"code":"100","msg":..,"info":..} plus the given top-level fields. */
    private static JsonObject legacy(JsonObject fields, String msg) {
        JsonObject o = Reply.ok(null, msg);
        for (Map.Entry<String, JsonElement> f : fields.entrySet()) o.add(f.getKey(), f.getValue());
        return o;
    }

    private static JsonObject legacy(JsonObject fields) {
        return legacy(fields, "成功");
    }

    private static List<JsonObject> levels(Store s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : s.table("vipLevels")) out.add(pick(l, "vipLevelId", "vipLevelName"));
        return out;
    }

    /**
     * present_sale_bill_list.rm (token, page): OrderListM {orderList: {rows}}, the user's shop orders (not deleted),
     * newest first, each with its goods as orderDetails (points only for goods paid in points).
     */
    private Object orders(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : r.user().list("orders")) {
            if (str(o, "orderStatus").equals("99")) continue;
            JsonObject x = pick(o, "orderNo", "orderStatus", "payType", "amount", "freight");
            x.addProperty("preferentialAmount", "");
            JsonArray details = new JsonArray();
            for (JsonElement d : o.getAsJsonArray("orderDetailsList")) {
                JsonObject g = d.getAsJsonObject();
                details.add(row("goodsImg", str(g, "goodsHead"), "goodsName", str(g, "goodsName"), "count",
                        str(g, "count"), "price", str(g, "price"),
                        "points", str(g, "payType").equals("2") ? str(g, "point") : ""));
            }
            x.add("orderDetails", details);
            rows.add(x);
        }
        return legacy(row("orderList", row("rows", Reply.page(rows, r.page()))));
    }

    /** msg_data.rm (token optional): IndexMsgM {servicePhone {configVal}, superiorPhone ("" = none), msgLists}. */
    private Object messages(Req r) {
        User u = r.userOrNull();
        JsonObject ref = u == null ? null : r.store.find("referrals", "mobile", u.mobile);
        return legacy(row("servicePhone", row("configVal", r.store.setting("servicePhone")),
                "superiorPhone", ref == null ? "" : str(ref, "superiorPhone"),
                "msgLists", r.store.table("legacyMsgs")));
    }

    /**
     * upgrade_dl_sub.rm (token): applies for the next level (the second of "vipLevels"), which needs its
     * upgradePoints; one open application at a time. ReturnM, msg = the outcome.
     */
    private Object upgrade(Req r) {
        User u = r.user();
        List<JsonObject> levels = r.store.table("vipLevels");
        if (levels.size() < 2) throw new Fail("暂无可升级的等级");
        JsonObject next = levels.get(1);
        if (!u.list("upgradeApplications").isEmpty()) throw new Fail("您的升级申请正在审核中");
        int need = (int) Reply.num(next, "upgradePoints");
        if (u.points < need) {
            throw new Fail("积分不足，升级" + str(next, "vipLevelName") + "需要" + need + "积分，当前" + u.points + "积分");
        }
        u.list("upgradeApplications").add(row("vipLevelId", str(next, "vipLevelId"), "createDate", r.store.now()));
        return legacy(new JsonObject(), "升级申请已提交，请等待审核");
    }

    /** search_history_data.rm: SearchItemM {maps: [{brandName, goodsName}]}, the 6 best-selling goods (hot terms). */
    private Object hotSearch(Req r) {
        List<JsonObject> goods = new ArrayList<>(r.store.table("goods"));
        goods.sort(Comparator.comparingDouble((JsonObject g) -> Reply.num(g, "salesCount")).reversed());
        List<JsonObject> maps = new ArrayList<>();
        for (JsonObject g : goods.subList(0, Math.min(6, goods.size()))) {
            maps.add(row("brandName", brand(r.store, g), "goodsName", str(g, "goodsName")));
        }
        return legacy(row("maps", maps));
    }

    /** The goods' brand: its "品牌" param, else its top-level category. */
    private static String brand(Store s, JsonObject g) {
        String p = param(g, "品牌");
        if (!p.isEmpty()) return p;
        JsonObject t = s.find("goodsTypes", "goodsTypeId", str(g, "goodsTypeId"));
        if (t != null && !str(t, "parentId").isEmpty()) t = s.find("goodsTypes", "goodsTypeId", str(t, "parentId"));
        return t == null ? "" : str(t, "goodsTypeName");
    }

    private static String param(JsonObject g, String name) {
        if (!g.has("params")) return "";
        for (JsonElement p : g.getAsJsonArray("params")) {
            if (str(p.getAsJsonObject(), "paramName").equals(name)) return str(p.getAsJsonObject(), "paramValue");
        }
        return "";
    }

    private static int cartCount(User u, String goodsId) {
        int n = 0;
        if (u != null) {
            for (JsonObject c : u.list("cart")) {
                if (goodsId == null || str(c, "goodsId").equals(goodsId)) n += (int) Reply.num(c, "count");
            }
        }
        return n;
    }

    /**
     * goodstype_list.rm of the earlier mall (ShopApi hands on requests without parentId): brandData "brandData" adds
     * brandShow (the top-level goods categories as {brandId, brandName}); brandId "" = all goods, else that category
     * and its children; goodsName = part of the name; page; goods sold for points only are left out. ShangChengListM
     * {brandShow, goodsData [{goodsId, goodsName, goodsImg, myPrice, goodsCount (in the cart, "" when none)}],
     * shoppingcartNum}.
     */
    private Object mall(Req r) {
        User u = r.userOrNull();
        String brandId = r.param("brandId"), key = r.param("goodsName").trim().toLowerCase();
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject g : r.store.table("goods")) {
            JsonObject t = r.store.find("goodsTypes", "goodsTypeId", str(g, "goodsTypeId"));
            boolean inBrand = brandId.isEmpty() || str(g, "goodsTypeId").equals(brandId)
                    || (t != null && str(t, "parentId").equals(brandId));
            if (!inBrand || !str(g, "goodsName").toLowerCase().contains(key)) continue;
            if (str(g, "payType").equals("2")) continue; // points-only goods are not sold in this mall
            int inCart = cartCount(u, str(g, "goodsId"));
            goods.add(row("goodsId", str(g, "goodsId"), "goodsName", str(g, "goodsName"), "goodsImg",
                    str(g, "goodsHead"), "myPrice", str(g, "price"), "goodsCount", inCart == 0 ? "" : String.valueOf(inCart)));
        }
        JsonObject out = row("goodsData", Reply.page(goods, r.page()), "shoppingcartNum", String.valueOf(cartCount(u, null)));
        if (r.param("brandData").equals("brandData")) {
            List<JsonObject> brands = new ArrayList<>();
            for (JsonObject t : r.store.table("goodsTypes")) {
                if (str(t, "parentId").isEmpty()) {
                    brands.add(row("brandId", str(t, "goodsTypeId"), "brandName", str(t, "goodsTypeName")));
                }
            }
            out.add("brandShow", Reply.GSON.toJsonTree(brands));
        }
        return legacy(out);
    }

    /** brand_goods_details.rm (id, token optional): BrandGoodsDetailM {goods, shoppingcartNum}. */
    private Object goodsDetail(Req r) {
        JsonObject g = r.store.find("goods", "goodsId", r.need("id", "商品不存在或已下架"));
        if (g == null) throw new Fail("商品不存在或已下架");
        JsonObject goods = row("goodsId", str(g, "goodsId"), "goodsName", str(g, "goodsName"),
                "goodsImgs", str(g, "goodsImgs").isEmpty() ? str(g, "goodsHead") : str(g, "goodsImgs"),
                "myPrice", str(g, "price"), "price", str(g, "originalPrice"), "brandName", brand(r.store, g),
                "specification", param(g, "规格"), "content", str(g, "content"));
        return legacy(row("goods", goods, "shoppingcartNum", String.valueOf(cartCount(r.userOrNull(), null))));
    }

    private static JsonObject code(Req r) {
        JsonObject c = r.store.find("antiFakeCodes", "codeNo", r.need("codeNo", "请扫描防伪码").trim());
        if (c == null) throw new Fail("查询不到该防伪码，请谨慎购买");
        return c;
    }

    /**
     * synthesize_san_sub.rm (codeNo): SaoMiaoReturnM {msg, object {goodsImg, goodsName, price, userName,
     * goodsPointsStatus "0" unclaimed | "1" claimed | "" no points}}.
     */
    private Object scan(Req r) {
        JsonObject c = code(r);
        JsonObject g = r.store.find("goods", "goodsId", str(c, "goodsId"));
        String status = Reply.num(c, "points") <= 0 ? "" : str(c, "claimedBy").isEmpty() ? "0" : "1";
        return Reply.ok(row("goodsImg", g == null ? "" : str(g, "goodsHead"), "goodsName", g == null ? "" : str(g, "goodsName"),
                "price", g == null ? "" : str(g, "price"), "userName", str(c, "userName"), "goodsPointsStatus", status),
                "正品，请放心使用");
    }

    /** scan_antifake_gainpoints_sub.rm (token, codeNo): credits the code's points once; msg says how many. */
    private Object claimPoints(Req r) {
        User u = r.user();
        JsonObject c = code(r);
        int points = (int) Reply.num(c, "points");
        if (points <= 0) throw new Fail("该商品没有防伪积分");
        if (!str(c, "claimedBy").isEmpty()) throw new Fail("该防伪码的积分已被领取");
        c.addProperty("claimedBy", u.mobile);
        JsonObject g = r.store.find("goods", "goodsId", str(c, "goodsId"));
        u.addPoints(points, "防伪积分：" + (g == null ? str(c, "codeNo") : str(g, "goodsName")), r.store.now());
        return Reply.ok(null, "领取成功，获得" + points + "积分");
    }

    /** image_list.rm (imageTypeId, page): TuWenListM {list: [{courseId, title, img, createDate}]}, newest first. */
    private Object courses(Req r) {
        String type = r.param("imageTypeId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.store.table("courses")) {
            if (type.isEmpty() || str(c, "imageTypeId").equals(type)) out.add(pick(c, "courseId", "title", "img", "createDate"));
        }
        out.sort(Comparator.comparing((JsonObject c) -> str(c, "createDate")).reversed());
        return legacy(row("list", Reply.page(out, r.page())));
    }

    private static JsonObject course(Store s, String id) {
        JsonObject c = s.find("courses", "courseId", id);
        if (c == null) throw new Fail("课程不存在");
        return c;
    }

    private static List<JsonObject> commentsOf(Store s, String courseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.table("courseComments")) if (str(c, "businessId").equals(courseId)) out.add(c);
        return out;
    }

    /** course_data.rm (courseId): KeChengDetailM {course {content, fileUrl}, praiseCount, commentCount}. */
    private Object course(Req r) {
        JsonObject c = course(r.store, r.need("courseId", "课程不存在"));
        return legacy(row("course", pick(c, "courseId", "title", "content", "fileUrl"),
                "praiseCount", str(c, "praiseCount").isEmpty() ? "0" : str(c, "praiseCount"),
                "commentCount", String.valueOf(commentsOf(r.store, str(c, "courseId")).size())));
    }

    /** comment_list.rm (businessId, page): KeChengPingLunListM {rows}, newest first. */
    private Object comments(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : commentsOf(r.store, r.param("businessId"))) {
            out.add(pick(c, "userName", "userHead", "content", "createDate"));
        }
        return legacy(row("rows", Reply.page(out, r.page())));
    }

    /** material_comment_sub.rm (token, businessId = the course, content): adds the user's comment on top. */
    private Object comment(Req r) {
        User u = r.user();
        JsonObject c = course(r.store, r.need("businessId", "课程不存在"));
        String content = r.need("content", "请输入评论内容");
        if (content.length() > 200) throw new Fail("评论不能超过200字");
        String name = u.nickName.isEmpty() ? u.mobile.substring(0, 3) + "****" + u.mobile.substring(7) : u.nickName;
        r.store.table("courseComments").add(0, row("businessId", str(c, "courseId"), "userName", name,
                "userHead", u.userHead, "content", content, "createDate", r.store.now()));
        return legacy(new JsonObject(), "评论成功");
    }

    /** material_praise_sub.rm (token, materialId = the course, praiseType): one like per user. ReturnM. */
    private Object praise(Req r) {
        User u = r.user();
        JsonObject c = course(r.store, r.need("materialId", "课程不存在"));
        if (!c.has("praisedBy")) c.add("praisedBy", new JsonArray());
        JsonArray by = c.getAsJsonArray("praisedBy");
        for (JsonElement m : by) if (m.getAsString().equals(u.mobile)) throw new Fail("您已经赞过了");
        by.add(u.mobile);
        c.addProperty("praiseCount", String.valueOf((int) Reply.num(c, "praiseCount") + 1));
        return legacy(new JsonObject(), "点赞成功");
    }

    /**
     * orderbus_logistics.rm (logisticsCode = the carrier, logisticsNO = the waybill): WuLiuReturnM {result}, the
     * carrier's answer as JSON text: {success "true", traces} or {success "false", reason}.
     */
    private Object logistics(Req r) {
        String carrier = r.param("logisticsCode").trim(), no = r.param("logisticsNO").trim();
        JsonObject found = null;
        for (JsonObject l : r.store.table("logistics")) {
            if (str(l, "logisticsCode").equalsIgnoreCase(carrier) && str(l, "logisticsNo").equals(no)) found = l;
        }
        JsonObject result = found == null
                ? row("success", "false", "reason", no.isEmpty() ? "请提供运单号" : "暂无物流信息")
                : row("success", "true", "traces", found.get("traces").deepCopy());
        return legacy(row("result", Reply.GSON.toJson(result)));
    }
}
