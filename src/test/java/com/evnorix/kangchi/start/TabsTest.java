/*
 * Drives MainActivity's four bottom tabs and checks that only the selected tab has its fragment
 * visible, its label coloured and its icon switched on. It then tests the nearby store list:
 * paging, the two sort tabs, and what happens when no location is set. It also checks the shop
 * grids against the goods table in server.store() and the daily sign-in dialog of the me tab.
 * shanghai() writes fixed coordinates and a city into the static Params fields before each test,
 * and the nearby test puts Temp_Lat back afterwards because those fields are shared by every test.
 */
package com.evnorix.kangchi.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.ScreenTest;
import com.evnorix.kangchi.fragment.Fragment_ShangCheng;
import com.evnorix.kangchi.fragment.Fragment_ShouYe;
import com.evnorix.kangchi.fragment.Fragment_Wo;
import com.evnorix.kangchi.fragment.Fragment_ZhouBian;
import com.evnorix.kangchi.kcactivity.LoginActivity;
import com.evnorix.kangchi.kcactivity.MainActivity;
import com.evnorix.kangchi.server.Reply;
import com.evnorix.kangchi.server.User;
import com.evnorix.kangchi.share.Params;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The bottom tabs of MainActivity and what the nearby, shop and me tabs do. */
public class TabsTest extends ScreenTest {
    /**
     * TABS, ICONS, LABELS, ON and FRAGMENTS are parallel arrays indexed by tab position 0 to 3,
     * and assertSelected walks them together. A new tab needs an entry at the same index in every
     * one of them.
     */
    private static final int[] TABS = {R.id.lay_shouye, R.id.lay_ziyuan, R.id.lay_quan, R.id.lay_wode};
    private static final int[] ICONS = {R.id.img_shouye, R.id.img_ziyuan, R.id.img_quan, R.id.img_wode};
    private static final int[] LABELS = {R.id.tv_shouye, R.id.tv_ziyuan, R.id.tv_quan, R.id.tv_wode};
    /**
     * These are the highlighted icon resources. assertSelected compares the resource each
     * ImageView's drawable was created from against them, so any other drawable counts as not
     * selected.
     */
    private static final int[] ON = {R.mipmap.index_bottom_icon02, R.mipmap.index_bottom_icon04,
            R.mipmap.index_bottom_icon06, R.mipmap.index_bottom_icon08};
    private static final List<Class<? extends Fragment>> FRAGMENTS = java.util.Arrays.asList(Fragment_ShouYe.class,
            Fragment_ZhouBian.class, Fragment_ShangCheng.class, Fragment_Wo.class);

    /**
     * Runs before every test, because an earlier test may have left other values in the static
     * Params fields.
     */
    @Before
    public void shanghai() {
        // The distance order the nearby test expects is computed from these coordinates.
        Params.Temp_Lat = "31.2303720000";
        Params.Temp_Lng = "121.4736620000";
        Params.Temp_CityName = "上海市";
    }

    @Test
    public void eachTabShowsItsFragmentHighlighted_meNeedsLogin() {
        MainActivity main = start(MainActivity.class);
        assertSelected(main, 0);
        // Tabs 1 and 2 open without a login; only the me tab needs one.
        click(main, R.id.lay_ziyuan);
        assertSelected(main, 1);
        click(main, R.id.lay_quan);
        assertSelected(main, 2);

        // Without a login, tapping the me tab starts LoginActivity instead of switching tabs, so
        // the shop tab (index 2) stays the selected one.
        click(main, R.id.lay_wode);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertSelected(main, 2);

        // The login happens after MainActivity has started. The next tap on the me tab now
        // switches to Fragment_Wo, whose phone field shows PHONE.
        login();
        click(main, R.id.lay_wode);
        assertSelected(main, 3);
        View me = fragment(main, Fragment_Wo.class).getView();
        assertEquals("康驰会员", ((TextView) me.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(PHONE, ((TextView) me.findViewById(R.id.tv_tel)).getText().toString());
        click(main, R.id.lay_shouye);
        assertSelected(main, 0);
    }

    @Test
    public void nearbyStoresPageAndOrderByDistanceOrRating() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.lay_ziyuan);
        // The fragment is read straight from MainActivity's fragment_ziYuan field.
        View tab = main.fragment_ziYuan.getView();
        // recycler() searches below lv_product, because the view with that id may only wrap the
        // RecyclerView.
        RecyclerView list = recycler(tab.findViewById(R.id.lv_product));
        assertEquals(15 + 1, list.getAdapter().getItemCount()); // 15 rows and the load-more footer
        assertEquals("康驰口腔（人民广场店）", row(list, 0));
        assertEquals("康驰口腔（新天地店）", row(list, 1));

        list.scrollToPosition(15); // the end of the list loads page 2: the last 3 of 18 stores
        settle();
        // 18 + 1: the 3 new rows are appended after the 15, and the footer stays last.
        assertEquals(18 + 1, list.getAdapter().getItemCount());
        list.scrollToPosition(18);
        settle();
        // With rows at positions 0 to 17, position 18 is the footer. Its text changes once all 18
        // stores are loaded.
        assertEquals("没有更多了", ((TextView) list.getLayoutManager().findViewByPosition(18)).getText().toString());

        ((TabLayout) tab.findViewById(R.id.toolbar_tab)).getTabAt(1).select();
        // Changing the sort reloads from page 1, so the count drops back to 15 + 1 instead of
        // staying at 19.
        settle();
        list.scrollToPosition(0);
        settle();
        // Row 0 is the same as in distance order, which places 人民广场店 first in both sorts.
        assertEquals(15 + 1, list.getAdapter().getItemCount());
        // best rated first, nearer first among equals: 静安寺 (5, 2.7km) now comes before 新天地 (4.5, 1.2km)
        assertEquals("康驰口腔（人民广场店）", row(list, 0));
        assertEquals("康驰口腔（静安寺店）", row(list, 1));
        TabLayout sorts = tab.findViewById(R.id.toolbar_tab);
        sorts.getTabAt(0).select();
        sorts.getTabAt(1).select(); // before the distance page has come
        settle();
        // Both tab changes are started before settle(), yet the list ends up as one page plus its
        // footer. The two replies therefore do not add up to 30 rows.
        assertEquals(15 + 1, list.getAdapter().getItemCount());

        Params.Temp_Lat = ""; // no location: the tab shows without a spinner that never stops
        click(main, R.id.lay_shouye);
        click(main, R.id.lay_ziyuan);
        // Switching away and back reloads the tab with an empty Temp_Lat.
        assertFalse(((SwipeRefreshLayout) tab.findViewById(R.id.swipe_con)).isRefreshing());
        Params.Temp_Lat = "31.2303720000"; // the app's default, for the tests after this one
    }

    @Test
    public void shopTabShowsRecommendedAndDiscountGoods() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.lay_quan);
        View shop = fragment(main, Fragment_ShangCheng.class).getView();
        List<String> recommended = new ArrayList<>(), discount = new ArrayList<>();
        // The expected names are collected in the table's own order, so the assertions check both
        // the filter and the order. A good is counted when its recommend or discount value is the
        // string "1".
        for (JsonObject g : server.store().table("goods")) {
            if (g.get("recommend").getAsString().equals("1")) recommended.add(g.get("goodsName").getAsString());
            if (g.get("discount").getAsString().equals("1")) discount.add(g.get("goodsName").getAsString());
        }
        assertEquals(recommended, names((GridView) shop.findViewById(R.id.lv_tuijian)));
        assertEquals(discount, names((GridView) shop.findViewById(R.id.lv_zhekou)));
    }

    @Test
    public void dailySignInAddsPointsOnce() {
        offShanghaiDate();
        User user = login();
        int points = user.points;
        MainActivity main = start(MainActivity.class);
        MainActivity other = start(MainActivity.class); // a second screen that loaded the profile too
        click(main, R.id.lay_wode);
        click(other, R.id.lay_wode);

        // The dialog shows the reward, 5 points, before the tap.
        AlertDialog dialog = openSignIn(main);
        assertEquals("5", ((TextView) dialog.findViewById(R.id.tv_jifen)).getText().toString());
        Button sign = dialog.findViewById(R.id.btn_qiandao);
        assertEquals("签到", sign.getText().toString());
        sign.performClick();
        settle();
        assertEquals("签到成功，获得5积分", lastToast());
        assertEquals(points + 5, user.points);
        // createDate must begin with today's ISO date followed by a space, for example "yyyy-MM-dd
        // " plus the time. Index 0 is the newest log row.
        assertTrue(Reply.str(user.list("pointsLog").get(0), "createDate").startsWith(LocalDate.now() + " "));
        assertFalse(dialog.isShowing());
        // When the dialog is opened again, its button shows it was already used and is disabled.
        Button again = openSignIn(main).findViewById(R.id.btn_qiandao);
        assertEquals("已签到", again.getText().toString());
        assertFalse(again.isEnabled());

        // the other screen still offers it; the server refuses and the screen says why
        Button stale = openSignIn(other).findViewById(R.id.btn_qiandao);
        stale.performClick();
        settle();
        assertEquals("今天已经签到过了，明天再来吧", lastToast());
        // Refused by the server, so the points stay at points + 5.
        assertEquals(points + 5, user.points);

        server.down = true; // before the profile has come, the label opens nothing (and does not crash)
        MainActivity offline = start(MainActivity.class);
        click(offline, R.id.lay_wode);
        // The latest dialog is captured before the tap; assertSame afterwards proves the tap
        // opened no new AlertDialog.
        AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        fragment(offline, Fragment_Wo.class).getView().findViewById(R.id.tv_qiandao).performClick();
        assertSame(last, ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Taps the sign-in label of the me tab and returns the newest AlertDialog. It fails if that
     * dialog is not showing.
     */
    private static AlertDialog openSignIn(MainActivity main) {
        fragment(main, Fragment_Wo.class).getView().findViewById(R.id.tv_qiandao).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * For each tab i, the fragment must be shown only when i == selected. The label colour must be
     * APP_P on the selected tab and Foot_Gray elsewhere, and the icon must equal ON[i] only on the
     * selected tab. A fragment that was never added is null and counts as hidden.
     */
    private static void assertSelected(MainActivity main, int selected) {
        int on = main.getResources().getColor(R.color.APP_P), off = main.getResources().getColor(R.color.Foot_Gray);
        for (int i = 0; i < TABS.length; i++) {
            Fragment f = fragment(main, FRAGMENTS.get(i));
            assertEquals("fragment " + i, i == selected, f != null && shown(f.getView()));
            assertEquals("label " + i, i == selected ? on : off, ((TextView) main.findViewById(LABELS[i])).getCurrentTextColor());
            int icon = shadowOf(((ImageView) main.findViewById(ICONS[i])).getDrawable()).getCreatedFromResId();
            assertEquals("icon " + i, i == selected, icon == ON[i]);
        }
    }

    /**
     * Returns the first fragment in the support fragment manager that is an instance of type, or
     * null if none is. assertSelected relies on null for tabs not opened yet.
     */
    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F fragment(MainActivity main, Class<F> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (F) f;
        }
        return null;
    }

    /**
     * Builds each cell through the adapter with no recycled view, so every item is read, including
     * cells the grid has not laid out.
     */
    private static List<String> names(GridView grid) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            out.add(((TextView) cell.findViewById(R.id.tv_name)).getText().toString());
        }
        return out;
    }

    /**
     * Only works for a laid-out position: findViewByPosition returns no view otherwise. That is
     * why the nearby test scrolls and settles before calling it.
     */
    private static String row(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        return ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
    }

    /**
     * Depth-first search that returns the first RecyclerView found, starting with v itself, or
     * null if there is none.
     */
    private static RecyclerView recycler(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = recycler(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
