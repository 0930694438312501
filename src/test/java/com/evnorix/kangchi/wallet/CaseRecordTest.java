/*
 * Drives the case-record screens against the test server's store. It seeds two family cards and
 * ties two of the user's appointments to the first card. It then walks from the card list to that
 * member's record list and on to one record's detail. Only the finished appointment is expected in
 * the list. The detail must match the diagnosis, store and doctor held in the store's tables, and
 * its tooth chart is checked cell by cell against the taggings the test writes onto the
 * appointment.
 */
package com.evnorix.kangchi.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.ScreenTest;
import com.evnorix.kangchi.kcactivity.BingLiKaDetailActivity;
import com.evnorix.kangchi.kcactivity.MyBingLiKa2Activity;
import com.evnorix.kangchi.kcactivity.MyBingLiKaActivity;
import com.evnorix.kangchi.server.Reply;
import com.evnorix.kangchi.server.Store;
import com.evnorix.kangchi.server.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import android.view.View;

import org.junit.Test;

/** Case records are a family member's finished appointments, each with its tooth chart. */
public class CaseRecordTest extends ScreenTest {

    @Test
    public void aMembersFinishedAppointmentsListAndOneShowsItsMarkedTeeth() {
        User u = login();
        FamilyCardTest.card(u, "21", "张明", "1");
        FamilyCardTest.card(u, "22", "张小明", "0");
        // Seeded appointments of the user: 9003 finished ("20"), 9001 waiting for payment ("3").
        Store s = server.store();
        JsonObject done = s.find("appointments", "appointmentId", "9003");
        done.addProperty("relationId", "21");
        // Tying the unpaid appointment to the same member lets the one-row check below show that
        // only finished appointments are listed.
        s.find("appointments", "appointmentId", "9001").addProperty("relationId", "21");
        JsonArray teeth = new JsonArray();
        // Each tagging row names a tooth and its marked surfaces as a comma list, here upper tooth
        // t3 with surfaces 1 and 5.
        teeth.add(Reply.row("tooth", "t3", "no", "1,5"));
        teeth.add(Reply.row("tooth", "b14", "no", "2"));
        done.add("taggings", teeth); // what the clinic recorded (the app has no screen for it)

        MyBingLiKaActivity cards = start(MyBingLiKaActivity.class);
        ListView lv = (ListView) cards.findViewById(R.id.lv_list);
        assertEquals(2, lv.getAdapter().getCount());
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        // nextStarted(cards) is the intent the item click started, so the records screen opens for
        // the tapped member.
        MyBingLiKa2Activity records = start(MyBingLiKa2Activity.class, nextStarted(cards));
        assertEquals("张明病历卡", text(records, R.id.tv_title));
        assertEquals(1, WalletTest.rows(records));
        String storeName = Reply.str(s.find("stores", "storeId", Reply.str(done, "storeId")), "storeName");
        assertEquals(storeName, WalletTest.rowText(records, 0, R.id.tv_name));
        server.down = true; // offline, another member's card does not show this member's records
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 1);
        assertEquals(0, WalletTest.rows(start(MyBingLiKa2Activity.class, nextStarted(cards))));
        server.down = false;

        // records still holds the first member's screen, so its row 0 is the finished appointment.
        WalletTest.row(records, 0).performClick();
        BingLiKaDetailActivity record = start(BingLiKaDetailActivity.class, nextStarted(records));
        assertEquals(Reply.str(done, "diagnosis"), text(record, R.id.tv_zhenduan));
        assertEquals(storeName, text(record, R.id.tv_suoshumendian));
        assertEquals(Reply.str(s.find("doctors", "doctorId", Reply.str(done, "doctorId")), "doctorName"),
                text(record, R.id.tv_zhuzhiyisheng));
        assertTrue(shown(record.findViewById(R.id.lay_yaweitu)));
        GridView upper = (GridView) record.findViewById(R.id.gv_shang);
        GridView lower = (GridView) record.findViewById(R.id.gv_xia);
        // A tagged tooth shows the top_/bottom_ image and an untagged neighbour the top1_/bottom1_
        // one: cell 2 (t3) against cell 3, and cell 13 (b14) against cell 12.
        assertEquals(R.mipmap.top_tooth_03, image(cell(upper, 2)));
        assertEquals(R.mipmap.top1_tooth_04, image(cell(upper, 3)));
        assertEquals(R.mipmap.bottom_tooth_14, image(cell(lower, 13)));
        assertEquals(R.mipmap.bottom1_tooth_13, image(cell(lower, 12)));
        GridView surfaces = (GridView) cell(upper, 2).findViewById(R.id.gv_yamian);
        // Surfaces 1 and 5 of the tagging land on positions 0 and 4, so the stored numbers start
        // at one while grid positions start at zero.
        assertTrue(cell(surfaces, 0).isSelected());
        assertFalse(cell(surfaces, 1).isSelected());
        assertTrue(cell(surfaces, 4).isSelected());
    }

    private static View cell(GridView grid, int position) {
        // Builds a fresh cell from the adapter with no convertView instead of reading a laid-out
        // child, so no layout pass is needed.
        return grid.getAdapter().getView(position, null, grid);
    }

    private static int image(View toothCell) {
        // Reads the resource id the tooth drawable was created from through Robolectric's drawable
        // shadow, so it can be compared with R.mipmap ids.
        return shadowOf(((ImageView) toothCell.findViewById(R.id.img_ya)).getDrawable()).getCreatedFromResId();
    }
}
