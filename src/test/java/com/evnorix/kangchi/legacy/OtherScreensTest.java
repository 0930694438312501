/*
 * Covers screens outside the mall: the message home with the user's name, head image, notices and
 * dial buttons; current orders; logistics traces; the older registration form; and four screens
 * whose requests fail. Each test starts a screen against the fake server, acts on it through the
 * click, type and touchUp helpers, and reads back texts, toasts and started Intents. Server state
 * is set or read directly, so a test can both arrange data and check what the screen sent. That
 * state includes the user's orders, the last SMS code sent to a number and the down flag. The main
 * looper's clock is advanced by hand to pass the register's code countdown.
 */
package com.evnorix.kangchi.legacy;

import static com.evnorix.kangchi.server.Reply.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.CurOrderActivity;
import com.evnorix.kangchi.activity.MsgHomeActivity;
import com.evnorix.kangchi.activity.ShangXueYuan2JIActivity;
import com.evnorix.kangchi.activity.ShangXueYuanInfoListActivity;
import com.evnorix.kangchi.activity.WebShangXueYuanDetailActivity;
import com.evnorix.kangchi.activity.WenTiActivity;
import com.evnorix.kangchi.activity.WuLiuActivity;
import com.evnorix.kangchi.activity.ZhuCeActivity;
import com.evnorix.kangchi.server.User;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

/** Messages with the user's name and head, current orders, logistics, the older register, and the screens whose endpoint has no path. */
public class OtherScreensTest extends LegacyTest {

    @Test
    public void messagesDialTheSuperiorAndServiceAndOpenAMessage() {
        login();
        openMeTab();
        MsgHomeActivity home = start(MsgHomeActivity.class);
        assertEquals("康驰会员", text(home, R.id.tv_name));
        Object head = home.findViewById(R.id.img_head).getTag(); // Glide's request for the head
        // The head URL is the server's base URL joined with the user's head path, read by
        // reflection from the request's model field.
        assertEquals(server.baseUrl() + "img/head/1.png", ReflectionHelpers.getField(head, "model"));
        assertEquals(Arrays.asList("春季口腔健康月活动开启", "积分商城上新", "春节营业时间调整"),
                texts(home, R.id.lv_list, R.id.tv_title));
        // lay_shangji dials the superior's number and lay_tel dials the service number. Both build
        // ACTION_DIAL Intents with a tel: URI, so nothing is called directly.
        click(home, R.id.lay_shangji);
        Intent dial = nextStarted(home);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900001111", dial.getDataString());
        click(home, R.id.lay_tel);
        assertEquals("tel:4008206688", nextStarted(home).getDataString());
        clickItem(home, R.id.lv_list, 0);
        assertTrue(nextStarted(home).getStringExtra("content").contains("口腔检查免费"));

        // With no token the superior is unknown, and the same button only toasts 暂无上级 instead of
        // dialing.
        prefs().edit().remove("token").commit();
        click(start(MsgHomeActivity.class), R.id.lay_shangji);
        assertEquals("暂无上级", lastToast());
    }

    @Test
    public void currentOrdersListTheUsersOrdersButNotDeletedOnes() {
        User user = login();
        JsonArray goods = new JsonArray();
        goods.add(row("goodsHead", "img/goods/1.png", "goodsName", "声波电动牙刷 S1", "count", "2", "payType", "1",
                "price", "299.00", "point", "0"));
        user.list("orders").add(row("orderNo", "KC1001", "orderStatus", "2", "payType", "余额支付", "amount", "598.00",
                "freight", "0", "orderDetailsList", goods));
        // The KC1000 row, with orderStatus 99, is the one the test name calls deleted, and it must
        // not appear: only KC1001 is listed.
        user.list("orders").add(row("orderNo", "KC1000", "orderStatus", "99", "payType", "余额支付", "amount", "9.90",
                "freight", "10.00", "orderDetailsList", new JsonArray()));
        CurOrderActivity orders = start(CurOrderActivity.class);
        assertEquals(Arrays.asList("KC1001"), texts(orders, R.id.lv_list, R.id.tv_ordernum));
        assertEquals("待收货", texts(orders, R.id.lv_list, R.id.tv_status).get(0));
        // The item count counts detail rows, not units, so one row holding count 2 still reads
        // 共1件商品. The price line joins amount and freight: 598.00 with freight 0 becomes
        // 598.00（运费0元).
        assertEquals("共1件商品", texts(orders, R.id.lv_list, R.id.tv_pnun).get(0));
        assertEquals("598.00（运费0元)", texts(orders, R.id.lv_list, R.id.tv_price).get(0));
    }

    @Test
    public void logisticsShowTheTracesOrTheEmptyState() {
        WuLiuActivity known = start(WuLiuActivity.class,
                intent(WuLiuActivity.class, "logisticsCode", "SF", "logisticsNO", "SF1234567890"));
        assertEquals("已签收，签收人：本人", texts(known, R.id.lv_wuliu, R.id.tv_content).get(0));
        // A known number fills the list with three traces, the first being the signed-for entry,
        // and keeps the empty view hidden.
        assertEquals(3, rows(known, R.id.lv_wuliu).size());
        assertFalse(shown(known.findViewById(R.id.lay_null)));

        WuLiuActivity unknown = start(WuLiuActivity.class,
                intent(WuLiuActivity.class, "logisticsCode", "SF", "logisticsNO", "SF0000000000"));
        // An unknown number shows lay_null instead of traces.
        assertTrue(shown(unknown.findViewById(R.id.lay_null)));
    }

    @Test
    public void olderRegisterChecksTheFormAndCreatesTheAccount() {
        ZhuCeActivity reg = start(ZhuCeActivity.class);
        // Unchecking the agreement first lets the later register press prove that the agreement is
        // checked.
        reg.<CheckBox>findViewById(R.id.ck_is).setChecked(false);
        type(reg, R.id.et_phone, PHONE);
        // PHONE is an existing account, so asking for a code is refused with 该手机号已注册.
        touchUp(reg, R.id.btn_getV);
        assertEquals("该手机号已注册", lastToast());

        type(reg, R.id.et_phone, "13700000001");
        touchUp(reg, R.id.btn_getV);
        assertEquals("验证码已发到您手机，请注意查收！", lastToast());
        String code = server.lastSmsCode("13700000001");
        // One second into the countdown, a second tap must not send a new code, so the server's
        // last code for the number stays the same.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touchUp(reg, R.id.btn_getV); // during the countdown: no second code
        assertEquals(code, server.lastSmsCode("13700000001"));
        // Another 120 seconds of idling is taken to end the countdown. With the server down, the
        // next request must then toast NET_FAIL rather than the sent message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        server.down = true; // after the countdown, a code the server never sent is not reported as sent
        touchUp(reg, R.id.btn_getV);
        assertEquals(NET_FAIL, lastToast());
        server.down = false;
        type(reg, R.id.et_v, code);
        type(reg, R.id.et_pwd, "abc123");
        type(reg, R.id.et_rpwd, "abc123");
        touchUp(reg, R.id.btn_reg);
        // With every field filled and matching but the agreement unchecked, registering toasts
        // 尚未同意用户协议. The agreement link opens with key ZCXY.
        assertEquals("尚未同意用户协议", lastToast());
        click(reg, R.id.tv_xieyi);
        assertEquals("ZCXY", nextStarted(reg).getStringExtra("key"));

        click(reg, R.id.ck_is);
        // Once the box is ticked, a repeat password of abc124 against abc123 is refused with
        // 密码不一致. Matching them then registers and finishes the screen.
        type(reg, R.id.et_rpwd, "abc124");
        touchUp(reg, R.id.btn_reg);
        assertEquals("密码不一致", lastToast());
        type(reg, R.id.et_rpwd, "abc123");
        touchUp(reg, R.id.btn_reg);
        assertEquals("注册成功", lastToast());
        assertTrue(reg.isFinishing());
        // Success is checked in the store too: the new phone has an account whose password is
        // abc123.
        assertNotNull(server.store().user("13700000001"));
        assertTrue(server.store().user("13700000001").checkPassword("abc123"));
    }

    /** These screens call constants of HttpIp whose path is only ".rm": they show the failure and stay empty. */
    @Test
    public void screensWithoutAnEndpointShowTheFailure() {
        Activity[] screens = {
                start(WenTiActivity.class),
                start(ShangXueYuan2JIActivity.class, intent(ShangXueYuan2JIActivity.class, "id", "1", "name", "营销课")),
                start(ShangXueYuanInfoListActivity.class,
                        intent(ShangXueYuanInfoListActivity.class, "id", "1", "name", "门店运营")),
                start(WebShangXueYuanDetailActivity.class, intent(WebShangXueYuanDetailActivity.class, "courseId", "1"))};
        assertEquals("营销课", text(screens[1], R.id.tv_title));
        assertEquals("门店运营", text(screens[2], R.id.tv_title));
        // Only the first three screens have their list checked. The detail screen takes part
        // through the failure toast alone.
        for (int i = 0; i < 3; i++) assertTrue(rows(screens[i], R.id.lv_list).isEmpty());
        // Only the last toast is read, so this shows that at least one screen ended with the
        // failure message.
        assertEquals("网络请求失败，请稍后重试", lastToast());
    }
}
