// Stand-in of the KangChi app's server (tests and the start command): articles, notices, messages, pushes, medical sharing and the forms of the alliance and charity screens.
package com.evnorix.kangchi.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.evnorix.kangchi.server.Reply.ok;
import static com.evnorix.kangchi.server.Reply.pick;
import static com.evnorix.kangchi.server.Reply.row;
import static com.evnorix.kangchi.server.Reply.str;

/**
 * Articles by kind (seed "healths", "unions", "commonweals": lists of {id, title, img, createDate}, details with the
 * "content" HTML), the service guarantee ("guarantees"), notices ("notices"), the user's messages ("messages": rows
 * {msgReciveId, accountInfoId, title, content, sendDate}), system
 * pushes ("pushes": {listId, title, content, createDate}), medical equipment ("equipmentTypes", "equipments"), and the
 * forms: each is checked, kept in its table ("customizeds", "joinApplies", "contacts", "donations", "helpApplies", rows
 * of the params sent plus accountInfoId when logged in and createDate) and answered with the server's message.
 */
public final class ArticleApi implements Api {
    private static final String[] ARTICLE_FIELDS = {"title", "img", "createDate"};

    @Override
    public void register(Map<String, Endpoint> e) {
        e.put("health_list", r -> articles(r, "healths", "healthId"));
        e.put("union_list", r -> articles(r, "unions", "unionId"));
        e.put("commonweal_list", r -> articles(r, "commonweals", "commonwealId"));
        e.put("health_details", r -> article(r, "healths", "healthId", "该文章不存在"));
        e.put("union_details", r -> article(r, "unions", "unionId", "该资讯不存在"));
        e.put("commonweal_details", r -> article(r, "commonweals", "commonwealId", "该公益项目不存在"));
        e.put("guarantee", r -> ok(r.store.table("guarantees")));
        e.put("notice_list", r -> ok(Reply.page(picked(r.store.table("notices"), "noticeId", "title", "createDate"),
                r.page())));
        e.put("notice_details", r -> ok(found(r.store, "notices", "noticeId", r.any("noticeId", "id"), "该公告不存在")));
        e.put("message_list", this::messages);
        e.put("message_details", this::readMessage);
        e.put("msg_details", this::readMessage);
        e.put("get_push", r -> ok(found(r.store, "pushes", "listId", r.any("listId", "id"), "该推送不存在")));
        e.put("quipment_index", r -> ok(row("equipmentTypeList", r.store.table("equipmentTypes"))));
        e.put("quipment_list", this::equipments);
        e.put("quipment_details", r -> ok(found(r.store, "equipments", "equipmentId", r.param("id"), "该器械不存在")));
        e.put("customized_sub", this::customize);
        e.put("joinapply_add", this::join);
        e.put("contact_sub", this::contact);
        e.put("contact_phone", r -> ok(row("phone", r.store.setting("servicePhone"))));
        e.put("comwealdonation_add", this::donate);
        e.put("comwealapply_add", this::askForHelp);
    }

    /** The list screens' shape: object {list: one page of {idField, title, img, createDate}}. */
    private static Object articles(Req r, String table, String idField) {
        List<JsonObject> rows = picked(r.store.table(table), idField, ARTICLE_FIELDS[0], ARTICLE_FIELDS[1],
                ARTICLE_FIELDS[2]);
        return ok(row("list", Reply.page(rows, r.page())));
    }

    /** A detail (param id): object = the whole row {idField, title, img, createDate, content}. */
    private static Object article(Req r, String table, String idField, String missing) {
        return ok(found(r.store, table, idField, r.any("id", idField), missing));
    }

    private static JsonObject found(Store s, String table, String field, String id, String missing) {
        JsonObject row = id.isEmpty() ? null : s.find(table, field, id);
        if (row == null) throw new Fail(missing);
        return row;
    }

    private static List<JsonObject> picked(List<JsonObject> rows, String... fields) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : rows) out.add(pick(x, fields));
        return out;
    }

    // ---------------------------------------------------------------- messages

    /** message_list.rm (token, page): object = one page of the user's {msgReciveId, title, sendDate}, newest first. */
    private Object messages(Req r) {
        String me = r.user().accountInfoId;
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject m : r.store.table("messages")) {
            if (str(m, "accountInfoId").equals(me)) mine.add(pick(m, "msgReciveId", "title", "sendDate"));
        }
        mine.sort((a, b) -> str(b, "sendDate").compareTo(str(a, "sendDate")));
        return ok(Reply.page(mine, r.page()));
    }

    /**
     * message_details.rm (token, id = msgReciveId) and msg_details.rm (the same for a pushed message; its "type" is not
     * needed): object {msgReciveId, title, content, sendDate}.
     */
    private Object readMessage(Req r) {
        User u = r.user();
        JsonObject m = r.store.find("messages", "msgReciveId", r.need("id", "该消息不存在"));
        if (m == null || !str(m, "accountInfoId").equals(u.accountInfoId)) throw new Fail("该消息不存在");
        return ok(pick(m, "msgReciveId", "title", "content", "sendDate"));
    }

    // ---------------------------------------------------------------- medical sharing

    /** quipment_list.rm (equipmentTypeId, page): object {equipmentList: one page of {equipmentId, title, img, createDate}}. */
    private Object equipments(Req r) {
        String type = r.need("equipmentTypeId", "请选择分类");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : r.store.table("equipments")) {
            if (str(x, "equipmentTypeId").equals(type)) rows.add(pick(x, "equipmentId", "title", "img", "createDate"));
        }
        return ok(row("equipmentList", Reply.page(rows, r.page())));
    }

    /** customized_sub.rm (equipmentId, useDate, name, mobile, hospitalName, hospitalAddress): an order of equipment. */
    private Object customize(Req r) {
        found(r.store, "equipments", "equipmentId", r.param("equipmentId"), "该器械不存在");
        r.need("name", "请输入姓名");
        mobile(r, "mobile");
        r.need("hospitalName", "请输入医院名称");
        r.need("hospitalAddress", "请输入地址");
        if (!r.need("useDate", "请选择时间").matches("\\d{4}-\\d{1,2}-\\d{1,2}.*")) throw new Fail("时间格式错误");
        keep(r, "customizeds", "equipmentId", "useDate", "name", "mobile", "hospitalName", "hospitalAddress");
        return ok(null, "提交成功，我们会尽快与您联系");
    }

    // ---------------------------------------------------------------- alliance

    /**
     * joinapply_add.rm (provinceId, cityId, districtId: a district of that city of that province; address, storeName,
     * acreage, telephone, linkman, mobile, postcode (the screen's e-mail field), place, chaircount, doctorcount,
     * nursecount, othercount).
     */
    private Object join(Req r) {
        region(r);
        String[][] needed = {{"address", "请输入详细地址"}, {"storeName", "请输入店名"}, {"acreage", "请输入诊所面积"},
                {"telephone", "请输入固定电话"}, {"linkman", "请输入联系人"}, {"postcode", "请输入邮箱"},
                {"place", "请输入场所"}};
        for (String[] n : needed) r.need(n[0], n[1]);
        mobile(r, "mobile");
        for (String n : new String[]{"chaircount", "doctorcount", "nursecount", "othercount"}) {
            if (!r.need(n, "请输入人数").matches("\\d{1,5}")) throw new Fail("人数请输入数字");
        }
        keep(r, "joinApplies", "provinceId", "cityId", "districtId", "address", "storeName", "acreage", "telephone",
                "linkman", "mobile", "postcode", "place", "chaircount", "doctorcount", "nursecount", "othercount");
        return ok(null, "申请已提交，我们会尽快与您联系");
    }

    /** contact_sub.rm (name, telephone, content). */
    private Object contact(Req r) {
        r.need("name", "请输入姓名");
        if (!r.need("telephone", "请输入联系电话").matches("[0-9-]{7,20}")) throw new Fail("电话格式错误");
        r.need("content", "请输入内容");
        keep(r, "contacts", "name", "telephone", "content");
        return ok(null, "提交成功，我们会尽快与您联系");
    }

    // ---------------------------------------------------------------- charity

    /**
     * comwealdonation_add.rm (type "0" an organisation | "1" a person, department, linkman, duty (a person's), amount,
     * moneytype, mobile, email, address, postcode, purpose, commonwealId of a project).
     */
    private Object donate(Req r) {
        String type = r.param("type");
        if (!type.equals("0") && !type.equals("1")) throw new Fail("请选择捐助方式");
        r.need("department", type.equals("0") ? "请输入捐助单位" : "请输入工作单位");
        r.need("linkman", type.equals("0") ? "请输入联系人" : "请输入捐助姓名");
        if (type.equals("1")) r.need("duty", "请输入职位");
        if (r.number("amount", 0) <= 0) throw new Fail("请输入正确的捐助金额");
        mobile(r, "mobile");
        r.need("email", "请输入电子邮箱");
        r.need("address", "请输入邮寄地址");
        r.need("postcode", "请输入邮政编码");
        found(r.store, "commonweals", "commonwealId", r.param("commonwealId"), "请选择捐款项目");
        r.need("purpose", "请输入捐助意向");
        keep(r, "donations", "type", "department", "linkman", "duty", "amount", "moneytype", "mobile", "email",
                "address", "postcode", "purpose", "commonwealId");
        return ok(null, "公益捐款添加成功");
    }

    /**
     * comwealapply_add.rm (name, sex "1"|"0", birthdate, birthplace, nation, identitycard, school, domain, grade, email,
     * mobile, provinceId, cityId, districtId, addressdetails, household, income, peoplecount, incomesource, reason,
     * studyplan, careerplan, familyMember: a JSON array of {name, age, department, duty, mobile, relation}, at least one).
     */
    private Object askForHelp(Req r) {
        String[][] needed = {{"name", "请输入您的姓名"}, {"birthdate", "请选择出生年月"}, {"birthplace", "请输入籍贯"},
                {"nation", "请输入民族"}, {"identitycard", "请输入身份证号"}, {"school", "请输入学校"},
                {"domain", "请输入专业"}, {"grade", "请输入年级"}, {"email", "请输入邮箱"},
                {"addressdetails", "请输入详细地址"}, {"household", "请输入家庭户口"}, {"income", "请输入家庭年收入"},
                {"peoplecount", "请输入家庭总人数"}, {"incomesource", "请输入收入来源"}, {"reason", "请输入申请理由"},
                {"studyplan", "请输入学习规划"}, {"careerplan", "请输入职业规划"}};
        for (String[] n : needed) r.need(n[0], n[1]);
        if (!r.param("sex").equals("0") && !r.param("sex").equals("1")) throw new Fail("请选择性别");
        mobile(r, "mobile");
        region(r);
        JsonArray family;
        try {
            JsonElement e = JsonParser.parseString(r.param("familyMember"));
            family = e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException ex) {
            throw new Fail("家庭成员格式错误");
        }
        if (family.size() == 0) throw new Fail("请完善家庭成员");
        for (JsonElement m : family) {
            if (!m.isJsonObject() || str(m.getAsJsonObject(), "name").trim().isEmpty()) throw new Fail("请输入家属姓名");
        }
        JsonObject kept = keep(r, "helpApplies", "name", "sex", "birthdate", "birthplace", "nation", "identitycard",
                "school", "domain", "grade", "email", "mobile", "provinceId", "cityId", "districtId", "addressdetails",
                "household", "income", "peoplecount", "incomesource", "reason", "studyplan", "careerplan");
        kept.add("familyMember", family);
        return ok(null, "公益帮助申请添加成功");
    }

    // ---------------------------------------------------------------- helpers

    private static void mobile(Req r, String name) {
        if (!r.need(name, "请输入手机号").matches("1\\d{10}")) throw new Fail("手机格式错误");
    }

    /** provinceId, cityId, districtId: a district (seed "areas") of that city of that province. */
    private static void region(Req r) {
        JsonObject qu = r.store.find("areas", "areaId", r.param("districtId"));
        JsonObject shi = r.store.find("areas", "areaId", r.param("cityId"));
        if (qu == null || shi == null || !str(qu, "parentId").equals(str(shi, "areaId"))
                || !str(shi, "parentId").equals(r.param("provinceId")) || r.param("provinceId").isEmpty()) {
            throw new Fail("请选择地区");
        }
    }

    /** Adds a row of the named params (plus accountInfoId when logged in, and createDate) to the table; returns it. */
    private static JsonObject keep(Req r, String table, String... names) {
        JsonObject o = new JsonObject();
        o.addProperty("id", r.store.newId());
        User u = r.userOrNull();
        if (u != null) o.addProperty("accountInfoId", u.accountInfoId);
        for (String n : names) o.addProperty(n, r.param(n).trim());
        o.addProperty("createDate", r.store.now());
        r.store.table(table).add(o);
        return o;
    }
}
