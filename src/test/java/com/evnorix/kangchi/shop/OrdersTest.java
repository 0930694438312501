/*
 * Checks the shop order list and order detail screens across order states, using orders the test
 * creates on the server. The order() helper places an order of one piece, can pay it from the
 * balance, and can mark it shipped by writing status and logistics fields onto the order object;
 * status() reads a state back from the user's orders. The asserts walk these states: "0" unpaid,
 * "-1" cancelled, "99" deleted, "11" refund asked, "20" received, with "2" written for shipped.
 * Offline steps set server.down and expect the screen to stay put with the network failure toast.
 */
package com.evnorix.kangchi.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcactivity.KCPingJiaActivity;
import com.evnorix.kangchi.kcactivity.ShangChengOrderActivity;
import com.evnorix.kangchi.kcactivity.ShangChengOrderDetailActivity;
import com.evnorix.kangchi.server.ShopApi;
import com.evnorix.kangchi.server.User;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/** My shop orders: the tabs by state and what the detail screen can do in each state. */
public class OrdersTest extends ShopTest {
    private User user;
    private String addressId;

    /**
     * Logs in and adds one address before every test; every order here ships to that address.
     */
    @Before
    public void loggedInWithAnAddress() {
        user = login();
        addressId = addAddress("张明", "310104");
    }

    /** A new order of one piece of the goods; paid from the balance when asked, shipped when asked (as the shop would). */
    private String order(String goodsId, boolean paid, boolean shipped) {
        // Reads the new order's id from the object in the server's answer.
        String id = api("orderbus_add_goods", "goodsId", goodsId, "count", "1", "deliveryAddressId", addressId,
                "receiptStatus", "0").getAsJsonObject("object").get("orderBusId").getAsString();
        if (paid) api("pay_sub", "orderBusId", id, "payType", "Balance", "payPwd", PAY_PASSWORD);
        // Shipped state is set by writing status "2", a send date and logistics fields on the
        // order ShopApi.order returns, not by a request.
        if (shipped) {
            JsonObject o = ShopApi.order(user, id);
            o.addProperty("orderStatus", "2");
            o.addProperty("sendDate", "2024-02-01 10:00:00");
            o.addProperty("logisticsType", "顺丰速运");
            o.addProperty("logisticsNo", "SF1234567890");
        }
        return id;
    }

    /**
     * Linear scan of the user's orders by orderBusId; answers null when none matches.
     */
    private String status(String orderId) {
        for (JsonObject o : user.list("orders")) {
            if (o.get("orderBusId").getAsString().equals(orderId)) return o.get("orderStatus").getAsString();
        }
        return null;
    }

    private static ShangChengOrderDetailActivity detail(String orderId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShangChengOrderDetailActivity.class);
        i.putExtra("orderBusId", orderId);
        return start(ShangChengOrderDetailActivity.class, i);
    }

    @Test
    public void theTabsListOrdersByState() {
        order("3", false, false);
        order("5", true, false);
        order("7", true, true);
        ShangChengOrderActivity orders = start(ShangChengOrderActivity.class);
        // The all tab lists the three orders newest first: awaiting receipt, awaiting shipment,
        // awaiting payment.
        assertEquals(Arrays.asList("待收货", "待发货", "待付款"), texts(orders, R.id.lv_list, R.id.tv_status));
        TabLayout tabs = orders.findViewById(R.id.toolbar_tab);
        String[] expected = {"待付款", "待发货", "待收货"};
        // Tabs 1 to 3 each show one state; expected[tab − 1] maps tab 1 to unpaid, tab 3 to
        // awaiting receipt.
        for (int tab = 1; tab <= 3; tab++) {
            tabs.getTabAt(tab).select();
            settle();
            assertEquals(Collections.singletonList(expected[tab - 1]), texts(orders, R.id.lv_list, R.id.tv_status));
        }
        // Tab 4 matches none of the three orders and lists nothing.
        tabs.getTabAt(4).select();
        settle();
        assertTrue(rows(orders, R.id.lv_list).isEmpty());
        server.down = true; // offline, a tab shows its own last answer, not another tab's
        tabs.getTabAt(1).select();
        settle();
        assertEquals(Collections.singletonList("待付款"), texts(orders, R.id.lv_list, R.id.tv_status));
    }

    @Test
    public void cancelAnUnpaidOrderThenDeleteIt() {
        String id = order("3", false, false);
        // Stock is read after ordering so the cancel can be checked as giving back one piece.
        int stock = server.store().find("goods", "goodsId", "3").get("stock").getAsInt();
        ShangChengOrderDetailActivity d = detail(id);
        assertTrue(shown(d.findViewById(R.id.tv_fukuan)));
        click(d, R.id.tv_quxiao);
        // Cancelling moves the order to "-1" and returns the piece to stock; the cancel button
        // then hides.
        assertEquals("-1", status(id));
        assertEquals(stock + 1, server.store().find("goods", "goodsId", "3").get("stock").getAsInt());
        assertFalse(shown(d.findViewById(R.id.tv_quxiao)));

        click(d, R.id.tv_del);
        // Delete moves it to "99" and closes the screen, and the list no longer shows it.
        assertEquals("99", status(id));
        assertTrue(d.isFinishing());
        assertTrue(rows(start(ShangChengOrderActivity.class), R.id.lv_list).isEmpty());

        String other = order("3", false, false);
        // The second order is cancelled through the server before its screen opens.
        api("orderbus_cancel", "orderBusId", other);
        ShangChengOrderDetailActivity cancelled = detail(other);
        server.down = true; // a delete the server never got does not close the order as deleted
        click(cancelled, R.id.tv_del);
        assertEquals(NET_FAIL, lastToast());
        assertFalse(cancelled.isFinishing());
    }

    @Test
    public void askARefundOfAPaidOrder() {
        String id = order("5", true, false);
        JsonObject o = ShopApi.order(user, id);
        // Amount 1.10 and freight 0.20 add to 1.3000000000000003 as doubles; the detail must show
        // ￥1.30.
        o.addProperty("amount", "1.10");
        o.addProperty("freight", "0.20");
        o.addProperty("point", "0");
        ShangChengOrderDetailActivity d = detail(id);
        assertEquals("余额支付", text(d, R.id.tv_paytype));
        assertEquals("￥1.30", text(d, R.id.tv_shijiprice)); // no float digits in the sum
        click(d, R.id.tv_tuikuan);
        // Asking a refund moves a paid order to "11" and hides the refund button.
        assertEquals("11", status(id));
        assertFalse(shown(d.findViewById(R.id.tv_tuikuan)));
    }

    @Test
    public void confirmReceiptOfAShippedOrderThenReviewItsItem() {
        String id = order("3", true, true);
        ShangChengOrderDetailActivity d = detail(id);
        assertEquals("SF1234567890", text(d, R.id.tv_kuaidinum));
        View line = rows(d, R.id.lv_product).get(0);
        // Before receipt the item row hides its review button.
        assertFalse(line.findViewById(R.id.tv_pingjia).getVisibility() == View.VISIBLE);
        click(d, R.id.tv_shouhuo);
        // Confirming receipt moves the order to "20" and shows the receipt date.
        assertEquals("20", status(id));
        assertTrue(shown(d.findViewById(R.id.tv_shouhuodate)));

        clickIn(rows(d, R.id.lv_product).get(0), R.id.tv_pingjia);
        Intent ask = nextStarted(d);
        KCPingJiaActivity review = start(KCPingJiaActivity.class, ask);
        ImageView fifth = review.findViewById(R.id.img_xing5); // the grade it starts with, 5, shows lit
        assertEquals(R.mipmap.index_xx01, shadowOf(fifth.getDrawable()).getCreatedFromResId());
        click(review, R.id.btn_save);
        // Saving with no text only toasts; the screen stays open.
        assertEquals("请输入评价内容", lastToast());
        assertFalse(review.isFinishing());

        type(review, R.id.et_content, "很软，不伤牙龈");
        click(review, R.id.img_xing4);
        click(review, R.id.btn_save);
        assertEquals("评价成功", lastToast());
        assertTrue(review.isFinishing());
        // Index 0 of the evaluations table holds this review: the goods, the text and grade 4 from
        // the fourth star.
        JsonObject newest = server.store().table("evaluations").get(0);
        assertEquals("3", newest.get("goodsId").getAsString());
        assertEquals("很软，不伤牙龈", newest.get("content").getAsString());
        assertEquals("4", newest.get("grade").getAsString());
        // The order line is marked reviewed.
        assertEquals("1", ShopApi.order(user, id).getAsJsonArray("orderDetailsList").get(0).getAsJsonObject()
                .get("isEvaluate").getAsString());
        server.down = true; // a review the server never got is not shown as posted
        // Reopens the review screen with the same intent while offline.
        KCPingJiaActivity offline = start(KCPingJiaActivity.class, ask);
        type(offline, R.id.et_content, "再评一次");
        click(offline, R.id.btn_save);
        assertEquals(NET_FAIL, lastToast());
        assertFalse(offline.isFinishing());
        // Resets server.down so the refund request that follows reaches the server.
        server.down = false;

        click(d, R.id.tv_tuikuan);  // a completed order can still ask a refund
        assertEquals("11", status(id));
    }
}
