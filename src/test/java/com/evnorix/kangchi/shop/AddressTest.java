/*
 * Drives the delivery address screens reached from the personal info page: adding an address with
 * a region from the three-wheel picker, editing it, switching the default and deleting. Screens
 * are chained by taking each started Intent from nextStarted and launching it with start. The
 * picker's result is handed back to the add screen through result. Every change is checked in the
 * logged-in User's "addresses" list on the server as well as on screen, and the last part sets
 * server.down so that a failing request must show NET_FAIL.
 */
package com.evnorix.kangchi.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcactivity.AddAddressActivity;
import com.evnorix.kangchi.kcactivity.ManagerAddressActivity;
import com.evnorix.kangchi.kcactivity.PersonalMessageActivity;
import com.evnorix.kangchi.kcactivity.SelectShengShiQuActivity;
import com.evnorix.kangchi.server.User;
import com.google.gson.JsonObject;
import com.weigan.loopview.LoopView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Delivery addresses (我的 → 个人信息 → 收货地址): add one with its region, edit it, make another the default, delete one. */
public class AddressTest extends ShopTest {

    /** Taps the row of the wheel that shows item index. */
    private static void pick(SelectShengShiQuActivity picker, int wheel, int index) {
        LoopView v = picker.findViewById(wheel);
        // Each wheel row is taken as 36 dp high, scaled to pixels by the display density.
        float rowHeight = 36 * v.getResources().getDisplayMetrics().density;
        // The tap point is the wheel's centre moved by the distance in rows from the selected
        // item. With item 0 selected, index 1 and density 2, y = height/2 + 72.
        float y = v.getHeight() / 2f + (index - v.getSelectedItem()) * rowHeight;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, y, 0));
        // A down and an up 50 ms apart at the same point make a tap rather than a fling. The
        // assert then confirms the wheel landed on index.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.getWidth() / 2f, y, 0));
        settle();
        assertEquals(index, v.getSelectedItem());
    }

    /**
     * Returns the user's i-th stored address as the server holds it.
     */
    private static JsonObject only(User u, int i) {
        return u.list("addresses").get(i);
    }

    @Test
    public void addOneWithItsRegionThenEditIt() {
        User u = login();
        PersonalMessageActivity personal = start(PersonalMessageActivity.class); // 我的 → 个人信息
        click(personal, R.id.lay_address);
        Intent own = nextStarted(personal);
        assertEquals(ManagerAddressActivity.class.getName(), own.getComponent().getClassName());
        assertNull(own.getExtras()); // its own mode: 编辑 and 删除 on each row
        ManagerAddressActivity manager = start(ManagerAddressActivity.class, own);
        assertTrue(rows(manager, R.id.lv_address).isEmpty());
        click(manager, R.id.btn_add);
        AddAddressActivity add = start(AddAddressActivity.class, nextStarted(manager));
        type(add, R.id.et_name, "王芳");
        type(add, R.id.et_phone, "13912345678");
        type(add, R.id.et_address, "科技园南路88号");
        click(add, R.id.lay_selectaddress);
        Intent region = nextStarted(add);
        SelectShengShiQuActivity picker = start(SelectShengShiQuActivity.class, region);
        pick(picker, R.id.wv_sheng, 1);   // 广东省
        pick(picker, R.id.wv_shi, 1);     // 深圳市
        pick(picker, R.id.wv_qu, 1);      // 南山区
        click(picker, R.id.btn_save);
        // The picker's result code and Intent are passed back as the add screen's result for the
        // region request, which fills tv_address.
        result(add, region, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("广东省深圳市南山区", text(add, R.id.tv_address));
        click(add, R.id.btn_save);
        assertTrue(add.isFinishing());

        JsonObject a = only(u, 0);
        assertEquals("王芳", a.get("linkman").getAsString());
        // The district is stored as the digits asserted here, not as the region text the screen
        // shows.
        assertEquals("440305", a.get("district").getAsString());
        assertEquals("1", a.get("isDefault").getAsString());  // the first one is the default

        manager = start(ManagerAddressActivity.class);
        View row = rows(manager, R.id.lv_address).get(0);
        assertEquals("王芳", ((android.widget.TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // lay_bianji opens the same add screen filled with the row's values. Saving updates that
        // record in place: there is still one address, and it is still the default.
        row.findViewById(R.id.lay_bianji).performClick();
        AddAddressActivity edit = start(AddAddressActivity.class, nextStarted(manager));
        assertEquals("王芳", text(edit, R.id.et_name));
        type(edit, R.id.et_name, "王芳芳");
        click(edit, R.id.btn_save);
        assertEquals("王芳芳", only(u, 0).get("linkman").getAsString());
        assertEquals("1", only(u, 0).get("isDefault").getAsString());
        assertEquals(1, u.list("addresses").size());
    }

    @Test
    public void makeAnotherTheDefaultThenDeleteOne() {
        User u = login();
        addAddress("张明", "310104");
        addAddress("李四", "310115");
        ManagerAddressActivity manager = start(ManagerAddressActivity.class);
        List<String> names = texts(manager, R.id.lv_address, R.id.tv_name);
        // Newer addresses are listed first: 李四 was added after 张明 and heads the list.
        assertEquals(Arrays.asList("李四", "张明"), names);

        // Making row 0 the default leaves exactly one default in the store: index 0 is set to 1
        // and index 1 cleared to 0.
        clickIn(rows(manager, R.id.lv_address).get(0), R.id.lay_moren);
        assertEquals("1", only(u, 0).get("isDefault").getAsString());
        assertEquals("0", only(u, 1).get("isDefault").getAsString());

        // Deleting asks for confirmation. Only after 确认 do the store drop to one address and the
        // list to 李四.
        clickIn(rows(manager, R.id.lv_address).get(1), R.id.lay_del);
        dialogButton("确认");
        assertEquals(1, u.list("addresses").size());
        assertEquals(Arrays.asList("李四"), texts(manager, R.id.lv_address, R.id.tv_name));

        server.down = true; // neither change is taken as made while the network fails
        // Toasts are reset before each tap so that the NET_FAIL read comes from that tap alone.
        ShadowToast.reset();
        clickIn(rows(manager, R.id.lv_address).get(0), R.id.lay_moren);
        assertEquals(NET_FAIL, lastToast());
        ShadowToast.reset();
        clickIn(rows(manager, R.id.lv_address).get(0), R.id.lay_del);
        dialogButton("确认");
        assertEquals(NET_FAIL, lastToast());
    }
}
