// Stand-in of the KangChi app's server (tests and the start command): home, nearby stores, shop home, user info, sign-in, version, cart count.
package com.evnorix.kangchi.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import static com.evnorix.kangchi.server.Reply.ok;
import static com.evnorix.kangchi.server.Reply.pick;
import static com.evnorix.kangchi.server.Reply.row;
import static com.evnorix.kangchi.server.Reply.str;

/** The start of the app: MainActivity, Fragment_ShouYe, Fragment_ZhouBian, Fragment_ShangCheng, Fragment_Wo. */
public final class HomeApi implements Api {
    /** Fields of a store row in lists (IndexM.StoreListBean = ZhouBianMenDianListM.ObjectBean), plus "distance". */
    public static final String[] STORE_FIELDS = {"storeId", "storeHead", "storeName", "storeAddress", "appoinmentCount",
            "storeScore", "storeLevel", "telephone", "lng", "lat"};
    /** Fields of a goods row in lists (ShengChengIndexM.RecommendGoodsBean, ShangPinListM.GoodsListBean). */
    public static final String[] GOODS_FIELDS = {"goodsId", "goodsName", "goodsHead", "salesCount", "payType", "price",
            "originalPrice", "point"};
    private static final String[] SLIDER_FIELDS = {"sliderId", "sliderImg", "jumpType", "href"};

    @Override
    public void register(Map<String, Endpoint> e) {
        e.put("index", this::index);
        e.put("store_list", this::storeList);
        e.put("shopping_index", this::shoppingIndex);
        e.put("userinfo", this::userInfo);
        e.put("sign", this::sign);
        e.put("android_apk_update_url", this::version);
        e.put("shoppingcart_count", this::cartCount);
    }

    /**
     * index.rm (lng, lat optional): object {sliderList, noticeList, storeList (3 nearest, or best rated without a
     * location), commonwealList, healthList (3 newest each)}.
     */
    private Object index(Req r) {
        Store s = r.store;
        List<JsonObject> stores = stores(r, "distance", x -> true);
        JsonObject o = row("sliderList", sliders(s, "home"),
                "noticeList", firstPicked(s.table("notices"), 5, "noticeId", "title", "createDate"),
                "storeList", stores.subList(0, Math.min(3, stores.size())),
                "commonwealList", firstPicked(s.table("commonweals"), 3, "commonwealId", "title", "img", "createDate"),
                "healthList", firstPicked(s.table("healths"), 3, "healthId", "title", "img", "createDate"));
        return ok(o);
    }

    /** store_list.rm (lng, lat, order distance|start|"", searchs, page): object = one page of store rows. */
    private Object storeList(Req r) {
        String key = r.param("searchs").trim();
        return ok(Reply.page(stores(r, r.param("order"), x -> key.isEmpty()
                || str(x, "storeName").contains(key) || str(x, "storeAddress").contains(key)), r.page()));
    }

    /**
     * The store rows passing the filter, each with "distance" text from the request's lng/lat ("" without them),
     * ordered by order: "distance" nearest first (best rated first without a location), "start" best rated first
     * (then nearest), anything else in seed order. For StoreApi's store_top_list too.
     */
    public static List<JsonObject> stores(Req r, String order, Predicate<JsonObject> filter) {
        double lng = r.number("lng", Double.NaN), lat = r.number("lat", Double.NaN);
        boolean located = !Double.isNaN(lng) && !Double.isNaN(lat);
        List<JsonObject> out = new ArrayList<>();
        List<Double> metres = new ArrayList<>();
        for (JsonObject st : r.store.table("stores")) {
            if (!filter.test(st)) continue;
            JsonObject o = pick(st, STORE_FIELDS);
            double m = located ? metres(lat, lng, Reply.num(st, "lat"), Reply.num(st, "lng")) : 0;
            o.addProperty("distance", located ? distanceText(m) : "");
            o.addProperty("metres", m);
            out.add(o);
        }
        Comparator<JsonObject> near = Comparator.comparingDouble(o -> o.get("metres").getAsDouble());
        Comparator<JsonObject> best = Comparator.comparingDouble((JsonObject o) -> Reply.num(o, "storeScore")).reversed();
        if (order.equals("start") || (order.equals("distance") && !located)) out.sort(best.thenComparing(near));
        else if (order.equals("distance")) out.sort(near);
        for (JsonObject o : out) o.remove("metres");
        return out;
    }

    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String distanceText(double m) {
        return m < 1000 ? Math.round(m) + "m" : String.format(Locale.ROOT, "%.1fkm", m / 1000);
    }

    /** shopping_index.rm: object {recommendGoods, discountGoods (goods flagged "recommend"/"discount" = "1"), sliderList}. */
    private Object shoppingIndex(Req r) {
        List<JsonObject> recommend = new ArrayList<>(), discount = new ArrayList<>();
        for (JsonObject g : r.store.table("goods")) {
            if (str(g, "recommend").equals("1")) recommend.add(pick(g, GOODS_FIELDS));
            if (str(g, "discount").equals("1")) discount.add(pick(g, GOODS_FIELDS));
        }
        return ok(row("recommendGoods", recommend, "discountGoods", discount, "sliderList", sliders(r.store, "shop")));
    }

    private static List<JsonObject> sliders(Store s, String position) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : s.table("banners")) if (str(b, "position").equals(position)) out.add(pick(b, SLIDER_FIELDS));
        return out;
    }

    private static List<JsonObject> firstPicked(List<JsonObject> rows, int n, String... fields) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < rows.size() && i < n; i++) out.add(pick(rows.get(i), fields));
        return out;
    }

    /**
     * userinfo.rm (token): UserInfoM object {accountInfoId, mobile, nickName, userHead, isPass, loginPoints (points a
     * sign-in gives), isSign ("true" once signed in today), points, balance}.
     */
    private Object userInfo(Req r) {
        User u = r.user();
        return ok(row("accountInfoId", u.accountInfoId, "mobile", u.mobile, "nickName", u.nickName,
                "userHead", u.userHead, "isPass", u.isPass, "loginPoints", r.store.setting("signPoints"),
                "isSign", String.valueOf(r.store.today().equals(u.lastSign)), "points", String.valueOf(u.points),
                "balance", u.balanceText()));
    }

    /** sign.rm (token): once a day adds settings.signPoints points (logged in the user's "pointsLog"); else fails. */
    private Object sign(Req r) {
        User u = r.user();
        if (r.store.today().equals(u.lastSign)) throw new Fail("今天已经签到过了，明天再来吧");
        int credits = Integer.parseInt(r.store.setting("signPoints"));
        u.lastSign = r.store.today();
        u.addPoints(credits, "每日签到", r.store.now());
        return ok(null, "签到成功，获得" + credits + "积分");
    }

    /**
     * android_apk_update_url.rm: android_version and configVal (the APK path under the base URL) both at the top level
     * (BanBenM reads them there) and under "object". Tests change the version with store().setAndroidVersion(..).
     */
    private Object version(Req r) {
        JsonObject v = row("android_version", r.store.androidVersion(), "configVal", r.store.setting("apkPath"));
        JsonObject o = ok(v);
        for (String k : v.keySet()) o.add(k, v.get(k));
        return o;
    }

    /** shoppingcart_count.rm (token): object {count} = sum of "count" over the user's "cart" rows; info is the count too. */
    private Object cartCount(Req r) {
        int count = 0;
        for (JsonObject c : r.user().list("cart")) count += (int) Reply.num(c, "count");
        return ok(row("count", String.valueOf(count)), String.valueOf(count));
    }
}
