/*
 * Tests store search with its history saved under the prefs key mendianjilu, the gold store list's
 * paging and sort tabs, store details with their doctor, service and activity links, article
 * details by type, the province, city and district picker that sets the Params location, and the
 * expert list. Its package-level static helpers are shared with AppointmentsTest. They build
 * intents, check the next started screen, tap ListView rows, select TabLayout tabs and count or
 * read RefreshRecyclerView rows. Rows are read by binding a fresh view holder rather than by
 * reading laid-out views. The picker test restores the four static Params fields it changes in a
 * finally block.
 */
package com.evnorix.kangchi.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.lemon.view.adapter.RecyclerAdapter;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.ScreenTest;
import com.evnorix.kangchi.kcactivity.AddYuYueActivity;
import com.evnorix.kangchi.kcactivity.FuWuChanPinDetailActivity;
import com.evnorix.kangchi.kcactivity.JinPaiMenDianListActivity;
import com.evnorix.kangchi.kcactivity.MenDianDetailActivity;
import com.evnorix.kangchi.kcactivity.MenDianListActivity;
import com.evnorix.kangchi.kcactivity.MenDianYiShengDetailActivity;
import com.evnorix.kangchi.kcactivity.QuListActivity;
import com.evnorix.kangchi.kcactivity.SearchMenDianActivity;
import com.evnorix.kangchi.kcactivity.ShengListActivity;
import com.evnorix.kangchi.kcactivity.ShiListActivity;
import com.evnorix.kangchi.kcactivity.XiangQingDetailActivity;
import com.evnorix.kangchi.kcactivity.ZhuanJiaTuanDuiActivity;
import com.evnorix.kangchi.kcactivity.ZhuanJiaTuanDuiDetailActivity;
import com.evnorix.kangchi.server.Reply;
import com.evnorix.kangchi.server.User;
import com.evnorix.kangchi.share.Params;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Store search, gold stores, store detail, the city picker, experts and the article details. */
public class StoresTest extends ScreenTest {

    @Test
    public void searchListsMatchesKeepsHistoryRefusesEmptyAndClears() {
        SearchMenDianActivity a = start(SearchMenDianActivity.class);
        EditText box = (EditText) a.findViewById(R.id.et_tsearch);
        // Searching with an empty box starts no screen and saves no history.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(nextStarted(a));
        assertEquals("", prefs().getString("mendianjilu", ""));

        box.setText("静安");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent found = nextStarted(a);
        assertEquals("静安", found.getStringExtra("key"));
        MenDianListActivity list = start(MenDianListActivity.class, found);
        // Two stores match the key 静安.
        assertEquals(2, rows(list, R.id.lv_product));
        tab(list, 1); // 评分最高
        assertEquals("康驰口腔（静安寺店）", rowText(list, R.id.lv_product, 0, R.id.tv_name));
        assertEquals("康驰口腔（大宁店）", rowText(list, R.id.lv_product, 1, R.id.tv_name));

        SearchMenDianActivity again = start(SearchMenDianActivity.class);
        // The earlier search left one history entry, 静安.
        assertEquals(1, pick(again, -1));
        assertEquals("静安", ((ListView) again.findViewById(R.id.lv_list)).getAdapter().getItem(0));
        pick(again, 0);
        assertEquals("静安", next(again, MenDianListActivity.class).getStringExtra("key"));
        // Deleting clears both the shown history and the saved prefs string.
        click(again, R.id.lay_del);
        assertEquals(0, pick(again, -1));
        assertEquals("", prefs().getString("mendianjilu", ""));
    }

    @Test
    public void goldStoresPageAndTheTabsOrderThem() {
        JinPaiMenDianListActivity a = start(JinPaiMenDianListActivity.class);
        // One page holds 15 rows.
        assertEquals(15, rows(a, R.id.lv_product));
        loadMore(a, R.id.lv_product);
        assertEquals(16, rows(a, R.id.lv_product)); // rated 3.5 or more: 16 of the 18 stores
        tab(a, 1); // 评分最高, then nearest: the far 国贸店 (5) before the near 新天地店 (4.5)
        assertEquals("康驰口腔（国贸店）", rowText(a, R.id.lv_product, 2, R.id.tv_name));
        loadMore(a, R.id.lv_product);
        // In rating order, the second page puts 南山店 at position 15, the 16th and last row.
        assertEquals("康驰口腔（南山店）", rowText(a, R.id.lv_product, 15, R.id.tv_name));
        tab(a, 0); // 距离最近 (from Shanghai)
        assertEquals("康驰口腔（新天地店）", rowText(a, R.id.lv_product, 1, R.id.tv_name));
        // Changing the tab reloads from page 1, so the count is back at 15.
        assertEquals(15, rows(a, R.id.lv_product));
    }

    @Test
    public void storeDetailShowsItsListsFavouritesAndOpensDetails() {
        User u = login();
        MenDianDetailActivity a = start(MenDianDetailActivity.class, intent(MenDianDetailActivity.class, "id", "1"));
        assertEquals("康驰口腔（人民广场店）", text(a, R.id.tv_name));
        assertEquals("09:00-21:00", text(a, R.id.tv_yingye));
        assertEquals(2, rows(a, R.id.gv_yisheng));
        assertEquals(6, rows(a, R.id.gv_chanpin)); // 5 of every store and its own 儿童涂氟
        assertEquals(2, rows(a, R.id.gv_huodong));
        // Tab 1 shows the doctors grid and hides web_content.
        tab(a, 1);
        assertTrue(shown(a.findViewById(R.id.gv_yisheng)));
        assertFalse(shown(a.findViewById(R.id.web_content)));

        // img_right adds a favourite with targetType store and targetId 1, read back as row 0 of
        // favourites.
        click(a, R.id.img_right);
        JsonObject fav = u.list("favourites").get(0);
        assertEquals("store", Reply.str(fav, "targetType"));
        assertEquals("1", Reply.str(fav, "targetId"));
        click(a, R.id.lay_yuyue);
        assertEquals("1", next(a, AddYuYueActivity.class).getStringExtra("id"));

        row(a, R.id.gv_yisheng, 0).performClick();
        MenDianYiShengDetailActivity doctor = start(MenDianYiShengDetailActivity.class, next(a, MenDianYiShengDetailActivity.class));
        assertEquals("王建国", text(doctor, R.id.tv_name));
        assertEquals("主任医师", text(doctor, R.id.tv_zhicheng));
        click(doctor, R.id.btn_save);
        assertEquals("1", next(doctor, AddYuYueActivity.class).getStringExtra("id"));

        row(a, R.id.gv_chanpin, 1).performClick();
        FuWuChanPinDetailActivity service = start(FuWuChanPinDetailActivity.class, next(a, FuWuChanPinDetailActivity.class));
        // The service name and price are joined by four spaces.
        assertEquals("超声波洁牙    ￥150.00", text(service, R.id.tv_name));

        row(a, R.id.gv_huodong, 0).performClick();
        XiangQingDetailActivity activity = start(XiangQingDetailActivity.class, next(a, XiangQingDetailActivity.class));
        assertEquals("人民广场店洁牙季：超声波洁牙99元", text(activity, R.id.tv_name));
        click(activity, R.id.btn_save);
        assertEquals("1", next(activity, AddYuYueActivity.class).getStringExtra("id"));
    }

    @Test
    public void articleDetailsShowEachKindAndAHealthArticleBecomesAFavourite() {
        User u = login();
        Intent charity = intent(XiangQingDetailActivity.class, "id", "1");
        // With the same id "1", the type extra decides which article opens. For gongyi, the
        // favourite icon and lay_b are hidden.
        XiangQingDetailActivity a = start(XiangQingDetailActivity.class, charity.putExtra("type", "gongyi"));
        assertEquals("“微笑童行”儿童口腔关爱行动", text(a, R.id.tv_name));
        assertFalse(shown(a.findViewById(R.id.img_right)));
        assertFalse(shown(a.findViewById(R.id.lay_b)));

        Intent health = intent(XiangQingDetailActivity.class, "id", "1");
        a = start(XiangQingDetailActivity.class, health.putExtra("type", "jiankang"));
        assertEquals("正确刷牙的巴氏刷牙法", text(a, R.id.tv_name));
        click(a, R.id.img_right);
        assertEquals("health", Reply.str(u.list("favourites").get(0), "targetType"));
        // A second tap on the icon removes the favourite, so the icon toggles.
        click(a, R.id.img_right);
        assertTrue(u.list("favourites").isEmpty());
    }

    @Test
    public void cityPickerSetsTheLocationTheListsUse() {
        // Params fields are static, so all four are saved here and put back in finally.
        String lat = Params.Temp_Lat, lng = Params.Temp_Lng, name = Params.Temp_CityName, city = Params.Temp_City;
        try {
            ShengListActivity sheng = start(ShengListActivity.class);
            // pick(-1) only counts rows: 3 provinces.
            assertEquals(3, pick(sheng, -1));
            pick(sheng, 1); // 广东省
            ShiListActivity shi = start(ShiListActivity.class, nextStarted(sheng));
            pick(shi, 1); // 深圳市
            QuListActivity qu = start(QuListActivity.class, nextStarted(shi));
            pick(qu, 1); // 南山区
            assertEquals("深圳市", Params.Temp_CityName);
            assertEquals("113.92943", Params.Temp_Lng);
            assertEquals("22.531221", Params.Temp_Lat);
            // Picking the district finishes all three picker screens.
            assertTrue(sheng.isFinishing() && shi.isFinishing() && qu.isFinishing());

            JinPaiMenDianListActivity gold = start(JinPaiMenDianListActivity.class);
            tab(gold, 1);
            tab(gold, 0); // 距离最近
            // Distance order now starts from the picked location, so 南山店 comes first.
            assertEquals("康驰口腔（南山店）", rowText(gold, R.id.lv_product, 0, R.id.tv_name));
        } finally {
            Params.Temp_Lat = lat;
            Params.Temp_Lng = lng;
            Params.Temp_CityName = name;
            Params.Temp_City = city;
        }
    }

    @Test
    public void expertsPageAndOpenTheirDetail() {
        ZhuanJiaTuanDuiActivity a = start(ZhuanJiaTuanDuiActivity.class);
        assertEquals(15, rows(a, R.id.lv_product));
        loadMore(a, R.id.lv_product);
        // The second page adds 2 rows, making 17; index 16 is the last row.
        assertEquals(17, rows(a, R.id.lv_product));
        assertEquals("康驰正畸团队", rowText(a, R.id.lv_product, 16, R.id.tv_name));
        row(a, R.id.lv_product, 1).performClick();
        ZhuanJiaTuanDuiDetailActivity d = start(ZhuanJiaTuanDuiDetailActivity.class, next(a, ZhuanJiaTuanDuiDetailActivity.class));
        assertEquals("陈思远", text(d, R.id.tv_name));
        assertEquals("北京大学口腔医院", text(d, R.id.tv_keshi));
    }

    // ---------------------------------------------------------------- helpers

    static Intent intent(Class<?> screen, String key, String value) {
        // Builds an explicit intent for screen with one string extra, using the Robolectric
        // application as context.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
    }

    /** The next screen the activity started, which must be of that class. */
    static Intent next(Activity a, Class<?> screen) {
        // Fails if the activity started nothing or started a different screen.
        Intent i = nextStarted(a);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Taps row position of the screen's lv_list (ListView); with -1 only answers its row count. */
    static int pick(Activity a, int position) {
        ListView lv = (ListView) a.findViewById(R.id.lv_list);
        if (position >= 0) {
            // The adapter builds a fresh row view, and position is passed as both the position and
            // the id.
            lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
            settle();
        }
        // The count is taken after the tap and settle().
        return lv.getAdapter().getCount();
    }

    /**
     * settle() after selecting, so the reload for the new tab has finished before any rows are
     * read.
     */
    static void tab(Activity a, int position) {
        ((TabLayout) a.findViewById(R.id.toolbar_tab)).getTabAt(position).select();
        settle();
    }

    static RecyclerView list(Activity a, int id) {
        // The id may belong to a wrapper view, so find() digs out the first RecyclerView under it.
        return (RecyclerView) find(a.findViewById(id), RecyclerView.class);
    }

    /** Rows shown by a RefreshRecyclerView (its footer left out). */
    static int rows(Activity a, int id) {
        RecyclerAdapter<?> ad = (RecyclerAdapter<?>) list(a, id).getAdapter();
        int n = ad.getItemCount();
        // A footer, if present, is the last item and is dropped: for example, 16 items with a
        // footer at 15 give 15. An empty adapter returns 0 without calling isFooter(-1).
        return n > 0 && ad.isFooter(n - 1) ? n - 1 : n;
    }

    /** One row of a RefreshRecyclerView, bound as the list binds it (a click on it acts as a tap). */
    static View row(Activity a, int id, int position) {
        RecyclerView rv = list(a, id);
        // The holder is created and bound apart from layout, so any position can be read, even one
        // never scrolled into view. Each call makes a new view.
        RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(position));
        rv.getAdapter().bindViewHolder(h, position);
        return h.itemView;
    }

    static String rowText(Activity a, int id, int position, int viewId) {
        return ((TextView) row(a, id, position).findViewById(viewId)).getText().toString();
    }

    /** Scrolls to the end of the list, as the user does to see the next page. */
    static void loadMore(Activity a, int id) {
        RecyclerView rv = list(a, id);
        // Scrolls to the last index, where the footer is.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // A measure and layout at 480 by 4000 pixels makes the scroll take effect without a real
        // window. settle() then lets the next page load.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        settle();
    }

    /**
     * Pre-order, depth-first search: v itself is checked first, then each child in order; the
     * result is null if nothing matches.
     */
    static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }
}
