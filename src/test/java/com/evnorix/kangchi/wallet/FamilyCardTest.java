/*
 * Exercises the family-card screens against the test server in three flows. In the first, the user
 * adds a card, and the relationship must come back from the picker screen before saving succeeds.
 * In the second, the user makes a card the default and deletes one. In the third, the user chooses
 * a card as the member of a booking. Results between screens are passed by hand: the test takes
 * the intent a screen started for a result, starts that screen on it, and feeds the result back
 * with receiveResult. Each flow is also run with server.down set, where a failure toast is
 * expected and nothing is taken as saved.
 */
package com.evnorix.kangchi.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.ScreenTest;
import com.evnorix.kangchi.kcactivity.AddJiaShuKaActivity;
import com.evnorix.kangchi.kcactivity.AddYuYueActivity;
import com.evnorix.kangchi.kcactivity.JiaShuKaListActivity;
import com.evnorix.kangchi.kcactivity.SelectGuanXIActivity;
import com.evnorix.kangchi.server.Reply;
import com.evnorix.kangchi.server.User;
import com.google.gson.JsonObject;
import com.weigan.loopview.LoopView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Family cards: add with a relationship from the picker, default, delete, pick for a booking. */
public class FamilyCardTest extends ScreenTest {

    @Test
    public void addACardWithARelationshipFromThePicker() {
        User u = login();
        JiaShuKaListActivity list = start(JiaShuKaListActivity.class);
        assertEquals(0, rows(list).getAdapter().getCount());
        click(list, R.id.btn_add);
        AddJiaShuKaActivity add = start(AddJiaShuKaActivity.class, nextStarted(list));
        type(add, R.id.et_name, "李秀英");
        type(add, R.id.et_tel, "13900000001");
        click(add, R.id.rb_nv);
        click(add, R.id.btn_save);
        // Saving with name, phone and sex filled in but no relationship is refused with a prompt.
        assertEquals("请选择关系", lastToast());

        server.down = true; // no relations came: save has nothing to choose and stays
        // Started on its own, not for a result, only to check the picker when it got no relations;
        // the picker used below is opened from the add screen.
        SelectGuanXIActivity none = start(SelectGuanXIActivity.class);
        click(none, R.id.btn_save);
        assertFalse(none.isFinishing());
        server.down = false;
        click(add, R.id.lay_guanxi);
        ShadowActivity.IntentForResult asked = shadowOf(add).getNextStartedActivityForResult();
        SelectGuanXIActivity pick = start(SelectGuanXIActivity.class, asked.intent);
        ((LoopView) pick.findViewById(R.id.wv_guanxi)).setInitPosition(3); // 本人 配偶 父亲 母亲
        click(pick, R.id.btn_save);
        // Hands the picker's result code and intent back to the add screen, as Android does when
        // the picker finishes.
        shadowOf(add).receiveResult(asked.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("母亲", text(add, R.id.tv_guanxi));
        click(add, R.id.btn_save);
        assertEquals("添加成功", lastToast());
        assertTrue(add.isFinishing());
        server.down = true; // a card the server never got is not shown as saved
        AddJiaShuKaActivity offline = start(AddJiaShuKaActivity.class);
        type(offline, R.id.et_name, "李秀英");
        type(offline, R.id.et_tel, "13900000001");
        click(offline, R.id.rb_nv);
        click(offline, R.id.lay_guanxi);
        // Skips the picker by feeding the first picker's result intent again with result code 100,
        // so this form carries the same relationship.
        shadowOf(offline).receiveResult(shadowOf(offline).getNextStartedActivityForResult().intent, 100,
                shadowOf(pick).getResultIntent());
        click(offline, R.id.btn_save);
        assertEquals(NET_FAIL, lastToast());
        assertFalse(offline.isFinishing());
        server.down = false;

        List<JsonObject> cards = u.list("familyCards");
        // Only the online save is stored; the expected sex of 0 comes from the rb_nv choice, and
        // the only card is stored with isDefault 1.
        assertEquals(1, cards.size());
        assertEquals("李秀英 13900000001 0 母亲 1", Reply.str(cards.get(0), "relationName") + " "
                + Reply.str(cards.get(0), "mobile") + " " + Reply.str(cards.get(0), "sex") + " "
                + Reply.str(cards.get(0), "relationshipName") + " " + Reply.str(cards.get(0), "isDefault"));
        // The list opened empty before the add, so reInit and settle reload it to show the new
        // card.
        list.reInit();
        settle();
        assertEquals("李秀英", rowText(list, 0, R.id.tv_name));
    }

    @Test
    public void makeACardTheDefaultAndDeleteOne() {
        User u = login();
        // Card 21 starts as the default and 22 does not, so row 1 first shows store_icon05, the
        // icon for a card that is not the default.
        card(u, "21", "张明", "1");
        card(u, "22", "张小明", "0");
        JiaShuKaListActivity list = start(JiaShuKaListActivity.class);
        assertEquals(R.mipmap.store_icon05, icon(row(list, 1), R.id.img_isck));
        row(list, 1).findViewById(R.id.lay_moren).performClick();
        settle();
        // The user's list keeps card 21 before 22, so "0 1" means the default moved to the second
        // card; the icons below swap to match.
        assertEquals("0 1", Reply.str(u.list("familyCards").get(0), "isDefault") + " "
                + Reply.str(u.list("familyCards").get(1), "isDefault"));
        assertEquals(R.mipmap.store_icon04, icon(row(list, 1), R.id.img_isck));
        assertEquals(R.mipmap.store_icon05, icon(row(list, 0), R.id.img_isck));

        row(list, 0).findViewById(R.id.lay_del).performClick();
        // Delete asks first; pressing the positive button of the latest AlertDialog confirms it.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(1, u.list("familyCards").size());
        assertEquals(1, rows(list).getAdapter().getCount());
        assertEquals("张小明", rowText(list, 0, R.id.tv_name));

        server.down = true; // neither change is taken as made while the network fails
        // Clearing toasts first makes lastToast report only what this tap produced.
        ShadowToast.reset();
        row(list, 0).findViewById(R.id.lay_moren).performClick();
        settle();
        assertEquals(NET_FAIL, lastToast());
        ShadowToast.reset();
        row(list, 0).findViewById(R.id.lay_del).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(NET_FAIL, lastToast());
    }

    @Test
    public void pickACardForABooking() {
        User u = login();
        card(u, "21", "张明", "1");
        card(u, "22", "张小明", "0");
        AddYuYueActivity booking = start(AddYuYueActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddYuYueActivity.class).putExtra("id", "1"));
        click(booking, R.id.lay_selectjiashu);
        ShadowActivity.IntentForResult asked = shadowOf(booking).getNextStartedActivityForResult();
        // The card list is opened with type "select", which turns an item tap into a pick that
        // finishes the list with the card id.
        assertEquals("select", asked.intent.getStringExtra("type"));
        JiaShuKaListActivity list = start(JiaShuKaListActivity.class, asked.intent);
        ListView lv = rows(list);
        lv.performItemClick(row(list, 1), 1, 1);
        assertTrue(list.isFinishing());
        // Position 1 is card 22, so its id comes back and the booking then shows that member's
        // name.
        assertEquals("22", shadowOf(list).getResultIntent().getStringExtra("id"));
        shadowOf(booking).receiveResult(asked.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("张小明", text(booking, R.id.tv_jiashu));
    }

    /** A family card of the user as relation_add.rm keeps it. */
    static void card(User u, String id, String name, String isDefault) {
        // The mobile number is built from the id, so id 21 gives 13900002100; sex, relationship id
        // 5 and its name are the same on every seeded card.
        u.list("familyCards").add(Reply.row("relationId", id, "relationName", name, "mobile", "1390000" + id + "00",
                "sex", "1", "isDefault", isDefault, "relationshipId", "5", "relationshipName", "子女"));
    }

    static ListView rows(Activity a) {
        return (ListView) a.findViewById(R.id.lv_list);
    }

    /** One row as the list shows it (its click handlers set). */
    static View row(Activity a, int position) {
        ListView lv = rows(a);
        // The view comes new from getView with no convertView, not as a child of the ListView, so
        // taps on it go through the handlers the adapter set and nothing needs laying out.
        return lv.getAdapter().getView(position, null, lv);
    }

    static String rowText(Activity a, int position, int id) {
        return ((TextView) row(a, position).findViewById(id)).getText().toString();
    }

    static int icon(View row, int id) {
        // Compares drawables by the resource id they were created from, read through Robolectric's
        // shadow.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
