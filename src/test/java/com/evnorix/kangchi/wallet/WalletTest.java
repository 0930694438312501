/*
 * Covers the account screen, top-ups, and the balance and points history screens against the test
 * server, whose user, store and clock each test sets up first. The top-up tests check the amount
 * rules on the form. They also check that the three third-party payment routes record top-ups
 * without moving the balance, and that failed or offline top-ups are reported. The history tests
 * log entries on fixed days, then drive the date pickers, the query button, load-more scrolling
 * and the type sheet, counting rows in pages of 15. The helpers at the end reach rows, dialogs and
 * wheels by walking the view tree and by binding RecyclerView rows by hand.
 */
package com.evnorix.kangchi.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.lemon.view.adapter.RecyclerAdapter;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.ScreenTest;
import com.evnorix.kangchi.kcactivity.ChongZhiActivity;
import com.evnorix.kangchi.kcactivity.JiFenMingXIActivity;
import com.evnorix.kangchi.kcactivity.MyZhangHuActivity;
import com.evnorix.kangchi.kcactivity.YuEMingXIActivity;
import com.evnorix.kangchi.server.Reply;
import com.evnorix.kangchi.server.Store;
import com.evnorix.kangchi.server.User;
import com.evnorix.kangchi.server.WalletApi;
import com.google.gson.JsonObject;
import com.weigan.loopview.LoopView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

/** My account, top-ups, balance history and points history. */
public class WalletTest extends ScreenTest {

    @Test
    public void accountShowsTheBalanceAndPointsTheServerHolds() {
        User u = login();
        u.balance = new BigDecimal("321.5");
        u.points = 88;
        MyZhangHuActivity a = start(MyZhangHuActivity.class);
        // 321.5 is expected on screen with two decimals.
        assertEquals("321.50", text(a, R.id.tv_yue));
        assertEquals("88", text(a, R.id.tv_jifen));
        click(a, R.id.btn_chongzhi);
        assertEquals(ChongZhiActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void topUpUnderTheMinimumIsRefused() {
        User u = login();
        ChongZhiActivity a = start(ChongZhiActivity.class);
        click(a, R.id.btn_save);
        assertEquals("请输入金额", lastToast());
        // A lone decimal point counts as no amount and gets the same prompt as an empty field.
        type(a, R.id.et_yue, ".");
        click(a, R.id.btn_save);
        assertEquals("请输入金额", lastToast());
        type(a, R.id.et_yue, "99.9");
        click(a, R.id.btn_save);
        assertEquals("请输入大于100元金额", lastToast());
        // None of the three refused attempts is recorded as a top-up.
        assertTrue(u.list("topUps").isEmpty());
    }

    @Test
    public void thirdPartyTopUpsLeaveTheBalance() {
        User u = login();
        ChongZhiActivity a = start(ChongZhiActivity.class);
        // Each route is chosen before its amount is typed and saved: 200 with lay_gongshang, 150
        // with lay_wx and 100 with lay_zfb; the stored records below name them UnionPay, WxPay and
        // AliPay.
        click(a, R.id.lay_gongshang);
        type(a, R.id.et_yue, "200");
        click(a, R.id.btn_save);
        click(a, R.id.lay_wx);
        type(a, R.id.et_yue, "150");
        click(a, R.id.btn_save);
        click(a, R.id.lay_zfb);
        type(a, R.id.et_yue, "100");
        click(a, R.id.btn_save);
        // Alipay answers "cancelled": the screen says the top-up failed and opens a fresh form.
        waitFor(() -> "充值失败，请重试".equals(lastToast()));
        assertEquals(ChongZhiActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        server.down = true; // an earlier answer is not replayed for a top-up the server never got
        // The 100 typed before is still in the field, so this save differs from the last one only
        // in the server being down.
        click(a, R.id.btn_save);
        assertEquals(NET_FAIL, lastToast());
        assertNull(nextStarted(a));
        server.down = false;
        List<JsonObject> topUps = u.list("topUps");
        assertEquals(3, topUps.size());
        // The stored list is newest first, so index 0 is the last top-up; each one has status 0
        // and an amount with two decimals.
        assertEquals("AliPay 100.00 0|WxPay 150.00 0|UnionPay 200.00 0", Reply.str(topUps.get(0), "payType") + " "
                + Reply.str(topUps.get(0), "amount") + " " + Reply.str(topUps.get(0), "status") + "|"
                + Reply.str(topUps.get(1), "payType") + " " + Reply.str(topUps.get(1), "amount") + " "
                + Reply.str(topUps.get(1), "status") + "|" + Reply.str(topUps.get(2), "payType") + " "
                + Reply.str(topUps.get(2), "amount") + " " + Reply.str(topUps.get(2), "status"));
        // 500.00 is the fresh login's balance, which the three top-ups leave as it was.
        assertEquals("500.00", text(start(MyZhangHuActivity.class), R.id.tv_yue));
        assertTrue(u.list("balanceLog").isEmpty());
    }

    @Test
    public void balanceHistoryBetweenDatesByTypePages() {
        User u = login();
        Store s = server.store();
        on(s, "2024-02-20");
        WalletApi.logBalance(s, u, "1", new BigDecimal("50"), "余额充值", "支付宝");
        on(s, "2024-03-05");
        // Sixteen entries on one day and one a day later fill more than one 15-row page inside the
        // picked month, while the earlier 50 falls before it.
        for (int i = 0; i < 16; i++) WalletApi.logBalance(s, u, "1", new BigDecimal("10"), "余额充值", "支付宝");
        on(s, "2024-03-06");
        WalletApi.logBalance(s, u, "2", new BigDecimal("59"), "商城订单支付", "余额");
        YuEMingXIActivity a = start(YuEMingXIActivity.class);
        // Unfiltered, the first page holds 15 of the 18 entries.
        assertEquals(15, rows(a));
        click(a, R.id.btn_chaxun);
        assertEquals("请选择时间", lastToast());

        // Month and day are given 1-based here; pickDate turns them into wheel positions.
        pickDate(a, R.id.tv_start, 2024, 3, 1);
        pickDate(a, R.id.tv_end, 2024, 3, 31);
        assertEquals("2024-03-01", text(a, R.id.tv_start));
        click(a, R.id.btn_chaxun);
        assertEquals(15, rows(a));
        assertEquals("商城订单支付-59.00", rowText(a, 0, R.id.tv_name));
        // 651.00 matches 500.00 plus 50 and sixteen 10s, less 59: the balance after the newest
        // entry, which is row 0.
        assertEquals("余额：￥651.00", rowText(a, 0, R.id.tv_jine));
        loadMore(a);
        assertEquals(17, rows(a));
        // The picked range holds 17 entries; row 16 is the oldest of them, a 10 top-up, since the
        // 50 lies outside the range.
        assertEquals("余额充值+10.00", rowText(a, 16, R.id.tv_name));

        sheet(a, 1); // 支出
        assertEquals(1, rows(a));
        sheet(a, 2); // 收入
        assertEquals(15, rows(a));
        loadMore(a);
        // 16 and not 17 shows the date range still applies after the type switch, or the earlier
        // 50 top-up would be counted.
        assertEquals(16, rows(a));
        sheet(a, 0); // 全部
        assertEquals(15, rows(a));
    }

    @Test
    public void pointsHistoryBetweenDatesPages() {
        User u = login();
        // Twenty 5-point sign-ins on consecutive days, then a 30-point spend in the next month;
        // the list shows the newest first.
        for (int i = 0; i < 20; i++) u.addPoints(5, "每日签到", "2024-04-" + (10 + i) + " 08:00:00");
        u.addPoints(-30, "积分兑换", "2024-05-02 09:00:00");
        JiFenMingXIActivity a = start(JiFenMingXIActivity.class);
        assertEquals(15, rows(a));
        assertEquals("-30", rowText(a, 0, R.id.tv_jine));

        pickDate(a, R.id.tv_start, 2024, 4, 1);
        pickDate(a, R.id.tv_end, 2024, 4, 30);
        click(a, R.id.btn_chaxun);
        assertEquals(15, rows(a));
        assertEquals("+5", rowText(a, 0, R.id.tv_jine));
        // 220 is the count left after the newest sign-in in range; the later spend is left out by
        // the date filter.
        assertEquals("剩余：220积分", rowText(a, 0, R.id.tv_type));
        loadMore(a);
        assertEquals(20, rows(a));
        // After the second page of 5 loads, row 19 is the oldest entry, the first sign-in.
        assertEquals("2024-04-10 08:00:00", rowText(a, 19, R.id.tv_date));
    }

    // ---------------------------------------------------------------- helpers

    /** The server's "now" becomes that day. */
    private static void on(Store s, String day) {
        // The instant is 10:00 local time in Asia/Shanghai and the clock carries that zone, so
        // reading the date back in the clock's zone gives the day passed in.
        s.clock = Clock.fixed(LocalDate.parse(day).atTime(10, 0).atZone(ZoneId.of("Asia/Shanghai")).toInstant(),
                ZoneId.of("Asia/Shanghai"));
    }

    static RecyclerView list(Activity a) {
        // Searches inside lv_list for the first RecyclerView, so this works whether the id is on
        // the RecyclerView itself or on a view wrapping it.
        return (RecyclerView) find(a.findViewById(R.id.lv_list), RecyclerView.class);
    }

    /** Rows shown by the screen's RefreshRecyclerView (its footer left out). */
    static int rows(Activity a) {
        RecyclerAdapter<?> ad = (RecyclerAdapter<?>) list(a).getAdapter();
        int n = ad.getItemCount();
        // Only a footer in the last position is dropped; an empty adapter gives 0.
        return n > 0 && ad.isFooter(n - 1) ? n - 1 : n;
    }

    /** One row of the list, bound as the list binds it (its click handler set). */
    static View row(Activity a, int position) {
        RecyclerView rv = list(a);
        // Creates and binds a new holder for the position's view type, so rows that are off screen
        // can be read without scrolling.
        RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(position));
        rv.getAdapter().bindViewHolder(h, position);
        return h.itemView;
    }

    static String rowText(Activity a, int position, int id) {
        return ((TextView) row(a, position).findViewById(id)).getText().toString();
    }

    /** Scrolls to the end of the list, as the user does to see the next page. */
    static void loadMore(Activity a) {
        RecyclerView rv = list(a);
        // Scrolling to the last item, then measuring and laying out at a fixed 480×800, brings the
        // end of the list into view as a user's scroll would; settle then runs the work this
        // queued.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        settle();
    }

    /** Picks a day in the date dialog the view opens: its wheels are year (this year - 10 on), month, day. */
    static void pickDate(Activity a, int id, int year, int month, int day) {
        click(a, id);
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        List<View> wheels = new ArrayList<>();
        // Wheels are collected in view-tree order, and the indexes below rely on that order being
        // year, month, day.
        findAll(d.getWindow().getDecorView(), LoopView.class, wheels);
        ((LoopView) wheels.get(0)).setInitPosition(year - Calendar.getInstance().get(Calendar.YEAR) + 10);
        ((LoopView) wheels.get(1)).setInitPosition(month - 1);
        ((LoopView) wheels.get(2)).setInitPosition(day - 1);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Opens the title button's type sheet and taps a row. */
    private static void sheet(Activity a, int position) {
        click(a, R.id.btn_wenzi);
        // Read through ShadowDialog so that a plain Dialog such as an action sheet is found, not
        // only an AlertDialog.
        Dialog d = ShadowDialog.getLatestDialog();
        // The first ListView in the dialog holds the type rows; positions 0, 1 and 2 are the all,
        // expense and income types the calls above note.
        ListView lv = (ListView) find(d.getWindow().getDecorView(), ListView.class);
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
        settle();
    }

    static void findAll(View v, Class<?> type, List<View> into) {
        // Pre-order and depth-first: a view is added before its children, so the list order
        // follows the tree from top to bottom.
        if (type.isInstance(v)) into.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) findAll(((ViewGroup) v).getChildAt(i), type, into);
        }
    }

    static View find(View v, Class<?> type) {
        List<View> found = new ArrayList<>();
        findAll(v, type, found);
        // Gives the first match in findAll's order, or null when nothing matches.
        return found.isEmpty() ? null : found.get(0);
    }

    static void waitFor(BooleanSupplier condition) {
        // Polls for up to 5 seconds of wall time and throws an AssertionError when time runs out.
        // Each round it idles the main looper so posted results reach the screen, then sleeps 5 ms
        // so other threads can answer.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 5 s");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
