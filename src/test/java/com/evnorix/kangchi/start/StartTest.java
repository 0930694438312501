package com.evnorix.kangchi.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.ScreenTest;
import com.evnorix.kangchi.kcactivity.MainActivity;
import com.evnorix.kangchi.kcactivity.XiangQingDetailActivity;
import com.evnorix.kangchi.share.Params;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** The launcher: the home tab with the server's index data, and the version check. */
public class StartTest extends ScreenTest {

    @Before
    public void shanghai() {
        Params.Temp_Lat = "31.2303720000";
        Params.Temp_Lng = "121.4736620000";
        Params.Temp_CityName = "上海市";
    }

    @Test
    public void launcherShowsHomeWithServerData() {
        MainActivity main = start(MainActivity.class);
        View home = main.fragment_shouYe.getView();
        assertTrue(shown(home));
        assertEquals("上海市", text(main, R.id.tv_dingweiname));

        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.rp_view)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());

        ViewGroup marquee = home.findViewById(R.id.marqueeview);
        List<JsonObject> notices = server.store().table("notices");
        assertEquals(5, marquee.getChildCount());
        assertEquals(notices.get(0).get("title").getAsString(), ((TextView) marquee.getChildAt(0)).getText().toString());

        ListView stores = home.findViewById(R.id.lv_mendian);
        assertEquals(3, stores.getAdapter().getCount());
        assertEquals("康驰口腔（人民广场店）", rowText(stores, 0));

        ListView charity = home.findViewById(R.id.lv_gongyi);
        assertEquals(3, charity.getAdapter().getCount());
        assertEquals(server.store().table("commonweals").get(0).get("title").getAsString(), rowText(charity, 0));
        ListView health = home.findViewById(R.id.lv_jiankang);
        assertEquals(3, health.getAdapter().getCount());
        assertEquals(server.store().table("healths").get(1).get("title").getAsString(), rowText(health, 1));

        // a charity row opens its detail, as on the charity list screen
        charity.getAdapter().getView(0, null, charity).performClick();
        Intent detail = nextStarted(main);
        assertEquals(XiangQingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("gongyi", detail.getStringExtra("type"));
        assertEquals("1", detail.getStringExtra("id"));
    }

    @Test
    public void newerVersionOnServerShowsUpdateDialog() {
        start(MainActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        server.store().setAndroidVersion("1.0.1");
        start(MainActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("本次版本1.0.1", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // 取消
        settle();
        assertFalse(dialog.isShowing());
    }

    static String rowText(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
    }
}
