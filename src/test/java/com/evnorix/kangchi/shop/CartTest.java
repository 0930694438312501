/*
 * Drives the cart screen through Robolectric against the test server, with a logged-in user whose
 * cart holds goods 3 and then goods 1, one piece each. Each test compares what the screen lists
 * and totals with the rows the server keeps for that user, so a change on screen is checked on
 * both sides. Rows come newest first: goods 1 at 299.00 is row 0 and goods 3 at 29.90 is row 1.
 */
package com.evnorix.kangchi.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcactivity.CarActivity;
import com.evnorix.kangchi.kcactivity.ConfirmOrderActivity;
import com.evnorix.kangchi.server.User;
import com.evnorix.kangchi.share.Params;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** The cart: quantities, selection, delete, check out. */
public class CartTest extends ShopTest {
    private User user;

    /**
     * Runs before every test, so every test starts from the same two cart rows and keeps the user
     * for reading server state.
     */
    @Before
    public void twoRows() {
        user = login();
        api("shoppingcart_add", "goodsId", "3", "count", "1");
        api("shoppingcart_add", "goodsId", "1", "count", "1");
    }

    @Test
    public void changeAQuantity() {
        CarActivity car = start(CarActivity.class);
        assertEquals(Arrays.asList("声波电动牙刷 S1", "软毛护龈牙刷（4支装）"), texts(car, R.id.lv_list, R.id.tv_name));
        // Both rows start selected: 299.00 + 29.90 = 328.90, with no points.
        assertEquals("￥328.90+0.00积分", text(car, R.id.tv_totalPrice));

        clickIn(rows(car, R.id.lv_list).get(1), R.id.img_jia);
        assertEquals(Arrays.asList("1", "2"), texts(car, R.id.lv_list, R.id.tv_num));
        assertEquals("2", user.list("cart").get(1).get("count").getAsString());
        // Row 1 now counts two: 299.00 + 2 × 29.90 = 358.80.
        assertEquals("￥358.80+0.00积分", text(car, R.id.tv_totalPrice));

        clickIn(rows(car, R.id.lv_list).get(1), R.id.img_jian);
        clickIn(rows(car, R.id.lv_list).get(1), R.id.img_jian);  // never below one
        // The server row agrees with the screen: two decrements from 2 stop at 1.
        assertEquals("1", user.list("cart").get(1).get("count").getAsString());
    }

    @Test
    public void selectRowsAndCheckOutOnlyThose() {
        CarActivity car = start(CarActivity.class);
        click(car, R.id.lay_ckall);  // all were selected: none now
        assertEquals("￥0.00+0.00积分", text(car, R.id.tv_totalPrice));
        click(car, R.id.lay_order);
        // With nothing selected, checkout only toasts a request to choose goods and starts no
        // screen.
        assertEquals("请选择商品", lastToast());
        assertNull(nextStarted(car));

        clickIn(rows(car, R.id.lv_list).get(1), R.id.img_is);
        assertEquals("￥29.90+0.00积分", text(car, R.id.tv_totalPrice));
        click(car, R.id.lay_order);
        Intent next = nextStarted(car);
        // The order screen gets the choice through the "car" type extra and the static
        // Params.Temp_Car list, which holds only the one selected row, goods 3.
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("car", next.getStringExtra("type"));
        assertEquals(1, Params.Temp_Car.size());
        assertEquals("3", Params.Temp_Car.get(0).getGoodsId());
    }

    @Test
    public void deleteTheSelectedRows() {
        CarActivity car = start(CarActivity.class);
        // Edit mode turns the checkout button into delete, which acts on the selected rows;
        // unselecting row 1 leaves only goods 1 to delete.
        click(car, R.id.btn_wenzi);
        assertEquals("删除", text(car, R.id.tv_submit));
        clickIn(rows(car, R.id.lv_list).get(1), R.id.img_is);  // keep the toothbrush 4-pack
        click(car, R.id.lay_order);
        assertEquals(1, user.list("cart").size());
        assertEquals("3", user.list("cart").get(0).get("goodsId").getAsString());
        assertEquals(Arrays.asList("软毛护龈牙刷（4支装）"), texts(car, R.id.lv_list, R.id.tv_name));
        // After the delete the button reads edit again, so the screen has left edit mode.
        assertEquals("编辑", text(car, R.id.btn_wenzi));
    }

    @Test
    public void anEmptyCartShowsItsEmptyViewUntilRowsComeBack() {
        // Empties the server cart before the screen exists, so its first load finds no rows.
        user.list("cart").clear();
        // A controller is kept instead of a started screen so the same instance can be paused and
        // resumed later.
        ActivityController<CarActivity> screen = Robolectric.buildActivity(CarActivity.class).setup();
        settle();
        CarActivity car = screen.get();
        assertTrue(shown(car.findViewById(R.id.lay_nullcar)));
        api("shoppingcart_add", "goodsId", "5", "count", "1");
        // Goods 5 was added on the server while the screen stayed open, so only a reload on resume
        // can show the cart layout again.
        screen.pause().resume();
        settle();
        assertTrue(shown(car.findViewById(R.id.lay_car)));
        assertFalse(shown(car.findViewById(R.id.lay_nullcar)));
    }
}
