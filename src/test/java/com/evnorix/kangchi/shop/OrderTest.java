/*
 * Covers the order flow from the confirm screen to payment: choosing an address through the
 * address picker, invoice and remark fields, freight, and paying by a third party or from the
 * balance with the pay password, also for an order paid later on the pay screen. The user starts
 * with a balance of 500.00, which the asserts read back after each payment. Goods of 29.90 and
 * 9.90 pay 10.00 freight, while 299.00 pays none. Offline cases set server.down and expect the
 * network failure toast with no next screen.
 */
package com.evnorix.kangchi.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcactivity.CarActivity;
import com.evnorix.kangchi.kcactivity.ConfirmOrderActivity;
import com.evnorix.kangchi.kcactivity.ManagerAddressActivity;
import com.evnorix.kangchi.kcactivity.PaySubmitActivity;
import com.evnorix.kangchi.kcactivity.ResultActivity;
import com.evnorix.kangchi.kcactivity.ShangPinDetailActivity;
import com.evnorix.kangchi.server.ShopApi;
import com.evnorix.kangchi.server.User;
import com.evnorix.kangchi.share.Params;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Confirming an order (address, invoice, remark, freight) and paying it: balance, pay password, third party, buy now. */
public class OrderTest extends ShopTest {
    /**
     * The logged-in user, read to check orders, cart rows, balance and points on the server.
     */
    private User user;

    @Before
    public void loggedIn() {
        user = login();
    }

    /** The order screen for the cart rows of these goods (one piece each), entered through the cart. */
    private static ConfirmOrderActivity confirmCart(String... goodsIds) {
        // Each goods id becomes its own cart row of one piece; the cart starts with every row
        // selected, so checkout takes them all.
        for (String id : goodsIds) api("shoppingcart_add", "goodsId", id, "count", "1");
        CarActivity car = start(CarActivity.class);
        click(car, R.id.lay_order);
        // Starts the confirm screen with the very intent the cart started, so its extras match the
        // real checkout path.
        return start(ConfirmOrderActivity.class, nextStarted(car));
    }

    /**
     * Reads index 0 of the user's orders; in every test that calls it only one order exists at
     * that point, and an empty list makes get(0) throw.
     */
    private JsonObject newestOrder() {
        return user.list("orders").get(0);
    }

    /**
     * Feeds the digits one key at a time to whichever pay screen holds the keypad, then settles
     * once after the last digit; any other screen type fails on the cast.
     */
    private static void typePayPassword(Object screen, String digits) {
        for (char c : digits.toCharArray()) {
            if (screen instanceof ConfirmOrderActivity) ((ConfirmOrderActivity) screen).onInsertKeyEvent(String.valueOf(c));
            else ((PaySubmitActivity) screen).onInsertKeyEvent(String.valueOf(c));
        }
        settle();
    }

    @Test
    public void confirmWithAChosenAddressInvoiceAndRemarkThenAThirdPartyPaymentLeavesItUnpaid() {
        // Two addresses: the confirm screen opens on the first, and the picker later swaps in the
        // second.
        addAddress("张明", "310104");
        addAddress("李四", "310115");
        ConfirmOrderActivity confirm = confirmCart("3");
        assertEquals("张明", text(confirm, R.id.tv_name));  // the default
        assertEquals("+10.00", text(confirm, R.id.tv_yunfei));  // under 99 yuan

        click(confirm, R.id.lay_yes);
        Intent pick = nextStarted(confirm);
        assertEquals("select", pick.getStringExtra("type"));
        ManagerAddressActivity addresses = start(ManagerAddressActivity.class, pick);
        // Row 0 of the picker is the address added last, so this picks the second one.
        addresses.<ListView>findViewById(R.id.lv_address).performItemClick(null, 0, 0);
        assertTrue(addresses.isFinishing());
        // Hands the picker's result code and data back to the confirm screen, which then shows the
        // chosen address.
        result(confirm, pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("李四", text(confirm, R.id.tv_name));

        // The invoice choice and the fields typed next reappear as receiptTitle and receiptNum on
        // the stored order.
        click(confirm, R.id.rb_shi);
        type(confirm, R.id.et_fapiao, "康驰科技有限公司");
        type(confirm, R.id.et_fapiaonum, "91310000MA1");
        type(confirm, R.id.et_remark, "工作日送货");
        click(confirm, R.id.lay_zfb);
        click(confirm, R.id.lay_submit);
        dialogButton("确定");
        // Waits instead of checking once, since this payment path may start the result screen from
        // a worker thread; isSuccess "0" marks the order unpaid.
        Intent result = awaitStarted(confirm);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("0", result.getStringExtra("isSuccess"));

        JsonObject o = newestOrder();
        assertEquals("0", o.get("orderStatus").getAsString());
        assertEquals("李四", o.get("linkman").getAsString());
        // District code 310115 is stored by its name.
        assertEquals("浦东新区", o.get("districtName").getAsString());
        assertEquals("康驰科技有限公司", o.get("receiptTitle").getAsString());
        assertEquals("91310000MA1", o.get("receiptNum").getAsString());
        assertEquals("工作日送货", o.get("remark").getAsString());
        // Amount is the goods alone, 29.90, with the 10.00 freight kept apart; the cart is emptied
        // and the balance untouched.
        assertEquals("29.90", o.get("amount").getAsString());
        assertEquals("10.00", o.get("freight").getAsString());
        JsonObject line = o.getAsJsonArray("orderDetailsList").get(0).getAsJsonObject();
        assertEquals("3", line.get("goodsId").getAsString());
        assertEquals("1", line.get("count").getAsString());
        assertEquals(0, user.list("cart").size());
        assertEquals("500.00", user.balanceText());
    }

    @Test
    public void withoutAnAddressTheScreenRefuses() {
        ConfirmOrderActivity confirm = confirmCart("3");
        // With no address the screen shows its no-address layout, and submit only toasts a request
        // to pick one, creating no order.
        assertTrue(shown(confirm.findViewById(R.id.lay_no)));
        click(confirm, R.id.lay_submit);
        assertEquals("请选择地址", lastToast());
        assertTrue(user.list("orders").isEmpty());
    }

    @Test
    public void payFromTheBalanceWithThePayPassword() {
        String addressId = addAddress("张明", "310104");
        ConfirmOrderActivity confirm = confirmCart("1");
        assertEquals("+0", text(confirm, R.id.tv_yunfei));  // free from 99 yuan
        click(confirm, R.id.lay_yue);
        click(confirm, R.id.lay_submit);
        dialogButton("确定");
        // The order exists unpaid right after confirming, before any password is typed.
        assertEquals("0", newestOrder().get("orderStatus").getAsString());
        typePayPassword(confirm, PAY_PASSWORD);

        assertEquals("支付成功", lastToast());
        Intent result = nextStarted(confirm);
        assertEquals("1", result.getStringExtra("isSuccess"));
        assertEquals("1", newestOrder().get("orderStatus").getAsString());
        // 500.00 − 299.00 = 201.00, logged as a negative balance entry.
        assertEquals("201.00", user.balanceText());
        assertEquals("-299.00", user.list("balanceLog").get(0).get("amount").getAsString());
        ResultActivity shown = start(ResultActivity.class, result);
        assertTrue(text(shown, R.id.tv_price).contains("299.00"));

        // A second order placed straight on the server is paid on the separate pay screen, which
        // gets it through the "id" extra.
        String orderId = api("orderbus_add_goods", "goodsId", "3", "count", "1", "deliveryAddressId", addressId,
                "receiptStatus", "0").getAsJsonObject("object").get("orderBusId").getAsString();
        PaySubmitActivity pay = start(PaySubmitActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaySubmitActivity.class).putExtra("id", orderId));
        click(pay, R.id.lay_yue);
        click(pay, R.id.btn_save);
        server.down = true; // a payment the server never got is not shown as paid
        typePayPassword(pay, PAY_PASSWORD);
        assertEquals(NET_FAIL, lastToast());
        assertNull(nextStarted(pay));
    }

    @Test
    public void aWrongPayPasswordIsRefused() {
        String addressId = addAddress("张明", "310104");
        String orderId = api("orderbus_add_goods", "goodsId", "3", "count", "2", "deliveryAddressId", addressId,
                "receiptStatus", "0").getAsJsonObject("object").get("orderBusId").getAsString();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PaySubmitActivity.class);
        i.putExtra("id", orderId);
        PaySubmitActivity pay = start(PaySubmitActivity.class, i);
        click(pay, R.id.lay_yue);
        click(pay, R.id.btn_save);
        typePayPassword(pay, "654321");

        // The server refuses this password: the toast says so, no result screen starts, the order
        // stays "0" and the balance 500.00.
        assertEquals("支付密码错误", lastToast());
        assertNull(nextStarted(pay));
        assertEquals("0", ShopApi.order(user, orderId).get("orderStatus").getAsString());
        assertEquals("500.00", user.balanceText());
    }

    @Test
    public void buyNowGoesThroughTheSameConfirmAndPay() {
        addAddress("张明", "310104");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShangPinDetailActivity.class);
        i.putExtra("id", "4");  // 9.90 yuan + 100 points
        ShangPinDetailActivity detail = start(ShangPinDetailActivity.class, i);
        // Buy now skips the cart but fills the same static Params.Temp_Car list the cart checkout
        // fills, then opens the confirm screen.
        click(detail, R.id.lay_jiesuan);
        Intent next = nextStarted(detail);
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", Params.Temp_Car.get(0).getGoodsId());

        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, next);
        // 9.90 is under 99, so freight is charged.
        assertEquals("+10.00", text(confirm, R.id.tv_yunfei));
        click(confirm, R.id.lay_yue);
        click(confirm, R.id.lay_submit);
        dialogButton("确定");
        typePayPassword(confirm, PAY_PASSWORD);

        JsonObject o = newestOrder();
        assertEquals("1", o.get("orderStatus").getAsString());
        // 500.00 − 9.90 − 10.00 = 480.10 on the balance; the points go on the order apart from the
        // money amount.
        assertEquals("9.90", o.get("amount").getAsString());
        assertEquals("100", o.get("point").getAsString());
        assertEquals("4", o.getAsJsonArray("orderDetailsList").get(0).getAsJsonObject().get("goodsId").getAsString());
        assertEquals("480.10", user.balanceText());  // with 10 yuan freight
        // Points read 20 after the 100 spent, and the goods' stock on the server reads 199
        // afterwards.
        assertEquals(20, user.points);
        assertEquals("199", server.store().find("goods", "goodsId", "4").get("stock").getAsString());
    }
}
