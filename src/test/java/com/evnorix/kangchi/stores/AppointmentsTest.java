/*
 * Tests booking an appointment in AddYuYueActivity, the tabs of MyYuYueActivity, paying a pending
 * appointment from the balance with the pay-password keypad, and confirming an arrival, checking
 * both the screens and the rows in server.store(). Screens are opened with intents from
 * StoresTest.intent and followed with next(). The family-card picker's result is handed back to
 * the booking screen by hand through receiveResult. Setting server.down during a test checks that
 * a failed request shows NET_FAIL rather than success. The payment test clears the static
 * Params.Temp_Price and Temp_PayType at its end.
 */
package com.evnorix.kangchi.stores;

import static com.evnorix.kangchi.stores.StoresTest.intent;
import static com.evnorix.kangchi.stores.StoresTest.next;
import static com.evnorix.kangchi.stores.StoresTest.rowText;
import static com.evnorix.kangchi.stores.StoresTest.rows;
import static com.evnorix.kangchi.stores.StoresTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.widget.ListView;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.ScreenTest;
import com.evnorix.kangchi.kcactivity.AddYuYueActivity;
import com.evnorix.kangchi.kcactivity.JiaShuKaListActivity;
import com.evnorix.kangchi.kcactivity.MyYuYueActivity;
import com.evnorix.kangchi.kcactivity.ResultActivity;
import com.evnorix.kangchi.kcactivity.SettingPayMiMaActivity;
import com.evnorix.kangchi.kcactivity.YuYueOrderDetailActivity;
import com.evnorix.kangchi.server.Reply;
import com.evnorix.kangchi.server.User;
import com.evnorix.kangchi.share.Params;
import com.google.gson.JsonObject;
import com.renvevia.android.RenveViaView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Method;
import java.time.LocalDate;

/** Booking an appointment, my appointments, paying one from the balance, confirming the arrival. */
public class AppointmentsTest extends ScreenTest {

    @Test
    public void bookingForAFamilyCardAndADayShowsInMyAppointments() {
        offShanghaiDate();
        User u = login();
        // The added card has relationId 501, which the booked row must carry. Row 0 of the card
        // list is expected to be this card.
        u.list("familyCards").add(Reply.row("relationId", "501", "relationName", "李四", "mobile", "13900000000",
                "sex", "0", "isDefault", "1", "relationshipId", "2", "relationshipName", "配偶"));
        // The "id" extra "3" comes back as storeId on the booked row.
        AddYuYueActivity a = start(AddYuYueActivity.class, intent(AddYuYueActivity.class, "id", "3"));
        type(a, R.id.et_name, "张明");
        type(a, R.id.et_zhusu, "牙龈出血");
        click(a, R.id.btn_save);
        // Save checks the patient before the time: the first refusal names the patient, the second
        // the time.
        assertEquals("请选择就诊人", lastToast());

        click(a, R.id.lay_selectjiashu);
        Intent pickCard = next(a, JiaShuKaListActivity.class);
        JiaShuKaListActivity cards = start(JiaShuKaListActivity.class, pickCard);
        ListView lv = (ListView) cards.findViewById(R.id.lv_list);
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        // The picker runs as its own activity, so its result code and intent are delivered to the
        // booking screen with the same request intent.
        shadowOf(a).receiveResult(pickCard, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        assertEquals("李四", text(a, R.id.tv_jiashu));
        click(a, R.id.btn_save);
        assertEquals("请选择时间", lastToast());

        click(a, R.id.lay_time);
        AlertDialog slot = ShadowAlertDialog.getLatestAlertDialog();
        // the offered day, the device's today, 上午
        slot.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The first 10 characters are the date, compared with LocalDate.now() in ISO yyyy-MM-dd
        // form.
        String day = text(a, R.id.tv_time).substring(0, 10);
        assertEquals(LocalDate.now().toString(), day);
        assertTrue(text(a, R.id.tv_time).endsWith("上午"));
        click(a, R.id.btn_save);
        JsonObject booked = last(server.store().table("appointments"));
        assertEquals("501", Reply.str(booked, "relationId"));
        assertEquals("3", Reply.str(booked, "storeId"));
        // The 上午 slot is stored as 09:00:00 on the chosen day, and a new booking has status "1".
        assertEquals(day + " 09:00:00", Reply.str(booked, "arrivalDate"));
        assertEquals("1", Reply.str(booked, "status"));
        server.down = true; // a booking the server never got is not shown as made
        click(a, R.id.btn_save);
        assertEquals(NET_FAIL, lastToast());
        server.down = false;

        MyYuYueActivity mine = start(MyYuYueActivity.class);
        // The first tab lists 4 appointments.
        assertEquals(4, rows(mine, R.id.lv_list));
        assertEquals("康驰口腔（徐家汇店）", rowText(mine, R.id.lv_list, 0, R.id.tv_name));
        tab(mine, 1); // 待支付
        assertEquals(1, rows(mine, R.id.lv_list));
        assertEquals("YY202403050001", rowText(mine, R.id.lv_list, 0, R.id.tv_ordernum));
        server.down = true; // offline, a tab shows its own last answer, not another tab's
        tab(mine, 0);
        // Still 4 rows while offline: the first tab keeps its own earlier answer rather than the
        // single row of tab 1.
        assertEquals(4, rows(mine, R.id.lv_list));
    }

    @Test
    public void payingFromTheBalanceNeedsTheRightPayPassword() throws Exception {
        User u = login();
        YuYueOrderDetailActivity a = start(YuYueOrderDetailActivity.class, intent(YuYueOrderDetailActivity.class, "id", "9001"));
        assertEquals("待支付", text(a, R.id.tv_status));
        // 200.0 is the price the result screen later reports as paid.
        assertEquals("￥200.0", text(a, R.id.tv_totalPrice));
        click(a, R.id.lay_yue);
        click(a, R.id.lay_Pay);
        // The keypad sits in the newest PopupWindow the application opened.
        RenveViaView keys = (RenveViaView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.view_keyboard);
        press(keys, "111111");
        assertEquals("支付密码错误", lastToast());
        // A wrong password leaves the balance at 500.00.
        assertEquals("500.00", u.balanceText());
        // Six deletes clear the six digits typed above before the right password is entered.
        for (int i = 0; i < 6; i++) key(keys, Keyboard.KEYCODE_DELETE);
        press(keys, PAY_PASSWORD);

        // After paying, the status is "20" and the balance is 500.00 - 200.00 = 300.00. The newest
        // balanceLog row, index 0, records -200.00.
        assertEquals("20", Reply.str(server.store().find("appointments", "appointmentId", "9001"), "status"));
        assertEquals("300.00", u.balanceText());
        assertEquals("-200.00", Reply.str(u.list("balanceLog").get(0), "amount"));
        ResultActivity result = start(ResultActivity.class, next(a, ResultActivity.class));
        assertEquals("支付成功", text(result, R.id.tv_tag));
        assertEquals("实付：￥200.0", text(result, R.id.tv_price));

        // The status goes back to "3", the unpaid value the next test also expects, so the same
        // appointment can be paid a second time.
        server.store().find("appointments", "appointmentId", "9001").addProperty("status", "3");
        YuYueOrderDetailActivity again = start(YuYueOrderDetailActivity.class, intent(YuYueOrderDetailActivity.class, "id", "9001"));
        click(again, R.id.lay_yue);
        server.down = true; // a payment the server never got is not shown as paid
        click(again, R.id.lay_Pay);
        press((RenveViaView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.view_keyboard), PAY_PASSWORD);
        assertEquals(NET_FAIL, lastToast());
        // No result screen is started after the failed payment.
        assertNull(nextStarted(again));
        // Clears the static Params fields so the payment does not carry over into later tests.
        Params.Temp_Price = "";
        Params.Temp_PayType = "";
    }

    @Test
    public void withoutAPayPasswordTheScreenLeadsToSettingOne() {
        User u = login();
        // With no pay password hash, Pay asks in a dialog instead of opening the keypad.
        u.payPasswordHash = null;
        YuYueOrderDetailActivity a = start(YuYueOrderDetailActivity.class, intent(YuYueOrderDetailActivity.class, "id", "9001"));
        click(a, R.id.lay_yue);
        click(a, R.id.lay_Pay);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 确定
        settle();
        next(a, SettingPayMiMaActivity.class);
        // The appointment stays unpaid at status "3".
        assertEquals("3", Reply.str(server.store().find("appointments", "appointmentId", "9001"), "status"));
    }

    @Test
    public void arrivalIsConfirmedOnlyWhileAwaitingTheVisit() {
        login();
        YuYueOrderDetailActivity a = start(YuYueOrderDetailActivity.class, intent(YuYueOrderDetailActivity.class, "id", "9002"));
        assertEquals("待上门", text(a, R.id.tv_status));
        assertTrue(shown(a.findViewById(R.id.btn_save)));
        click(a, R.id.btn_save);
        // Confirming sets status "2", the screen shows 进行中 and the button is hidden.
        assertEquals("2", Reply.str(server.store().find("appointments", "appointmentId", "9002"), "status"));
        assertEquals("进行中", text(a, R.id.tv_status));
        assertFalse(shown(a.findViewById(R.id.btn_save)));

        // Finds the store of appointment 9003 through its storeId.
        JsonObject store = server.store().find("stores", "storeId",
                Reply.str(server.store().find("appointments", "appointmentId", "9003"), "storeId"));
        store.remove("storeImgs"); // a store without images still shows the status
        a = start(YuYueOrderDetailActivity.class, intent(YuYueOrderDetailActivity.class, "id", "9003"));
        assertEquals("已完成", text(a, R.id.tv_status));
        assertFalse(shown(a.findViewById(R.id.btn_save)));
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject last(java.util.List<JsonObject> rows) {
        // New rows are appended, so the newest row is the last one.
        return rows.get(rows.size() - 1);
    }

    /** Types the digits on the pay-password keypad. */
    private static void press(RenveViaView keys, String digits) throws Exception {
        // Each char is passed as its own code point; for example, '1' is sent as 49.
        for (char c : digits.toCharArray()) key(keys, c);
    }

    /** One key of the keypad, as its touch handling reports it. */
    private static void key(RenveViaView keys, int code) throws Exception {
        // getOnKeyboardActionListener is protected on KeyboardView, so reflection with
        // setAccessible reaches the listener set on this keypad.
        Method m = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        m.setAccessible(true);
        ((KeyboardView.OnKeyboardActionListener) m.invoke(keys)).onKey(code, new int[]{code});
        settle();
    }
}
