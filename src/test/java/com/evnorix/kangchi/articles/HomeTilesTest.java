/*
 * Logs in and taps each tile or "more" id on the main screen. The activity started next must be
 * the class paired with that id. The booking tile starts nothing and instead shows the main
 * screen's fragment_ziYuan view. The alliance menu test checks that its intro row starts the web
 * rule screen with key "lmjs" and that each other row starts its paired screen. The service
 * guarantee test checks three tabs and the first tab's title. It also checks that the WebView's
 * loaded HTML changes when the third tab is selected.
 */
package com.evnorix.kangchi.articles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcactivity.FuWuBaoZhangActivity;
import com.evnorix.kangchi.kcactivity.GongGaoActivity;
import com.evnorix.kangchi.kcactivity.JinPaiMenDianListActivity;
import com.evnorix.kangchi.kcactivity.KangChiGongYiListActivity;
import com.evnorix.kangchi.kcactivity.KangChiLianMengActivity;
import com.evnorix.kangchi.kcactivity.KouQiangJianKangListActivity;
import com.evnorix.kangchi.kcactivity.LianMengZiXunActivity;
import com.evnorix.kangchi.kcactivity.LianXiWoMenActivity;
import com.evnorix.kangchi.kcactivity.MainActivity;
import com.evnorix.kangchi.kcactivity.SearchMenDianActivity;
import com.evnorix.kangchi.kcactivity.ShenQingJiaMengActivity;
import com.evnorix.kangchi.kcactivity.ShengListActivity;
import com.evnorix.kangchi.kcactivity.WebRuleActivity;
import com.evnorix.kangchi.kcactivity.XiaoXiListActivity;
import com.evnorix.kangchi.kcactivity.YiLiaoGongXiangActivity;
import com.evnorix.kangchi.kcactivity.ZhuanJiaTuanDuiActivity;

import android.support.design.widget.TabLayout;
import android.webkit.WebView;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/** The home page's tiles and "more" rows, the alliance menu's rows, and the service guarantee they lead to. */
public class HomeTilesTest extends ArticlesTestBase {

    @Test
    public void homeTilesAndMoreRowsOpenTheirScreens() {
        login();
        MainActivity main = start(MainActivity.class);
        // Each entry pairs a view id with the activity class it must start. Several ids, such as a
        // tile and its "more" row, lead to the same screen.
        Object[][] tiles = {{R.id.lay_kangchilianeng, KangChiLianMengActivity.class},
                {R.id.lay_fuwubaozhang, FuWuBaoZhangActivity.class}, {R.id.lay_zhuanjia, ZhuanJiaTuanDuiActivity.class},
                {R.id.lay_zixun, LianMengZiXunActivity.class}, {R.id.lay_kangchigongyi, KangChiGongYiListActivity.class},
                {R.id.lay_gongyimore, KangChiGongYiListActivity.class},
                {R.id.lay_kouqiangjiankang, KouQiangJianKangListActivity.class},
                {R.id.lay_jiankangmore, KouQiangJianKangListActivity.class},
                {R.id.lay_mendianmore, JinPaiMenDianListActivity.class}, {R.id.tv_more, GongGaoActivity.class},
                {R.id.img_nmore, GongGaoActivity.class}, {R.id.img_msg, XiaoXiListActivity.class},
                {R.id.img_dingwei, ShengListActivity.class}, {R.id.tv_dingweiname, ShengListActivity.class},
                {R.id.et_search, SearchMenDianActivity.class}};
        // Each tap is checked before the next one, so the intent read is the one that tap started.
        for (Object[] tile : tiles) {
            // The table is Object[][], so the id is cast back to Integer before it is used as a
            // view id.
            click(main, (Integer) tile[0]);
            assertStarted((Class<?>) tile[1], nextStarted(main));
        }
        // booking goes to the nearby stores tab, where a store is picked
        click(main, R.id.lay_yuyue);
        // A null here means the booking tile started no activity at all.
        assertNull(nextStarted(main));
        // The tile's effect is instead visible on the main screen: fragment_ziYuan's view is now
        // shown.
        assertTrue(shown(main.fragment_ziYuan.getView()));
    }

    @Test
    public void allianceMenuRowsOpenTheirScreens() {
        KangChiLianMengActivity menu = start(KangChiLianMengActivity.class);
        click(menu, R.id.lay_lianmengjieshao);
        Intent intro = nextStarted(menu);
        assertStarted(WebRuleActivity.class, intro);
        // The web rule screen is told which text to show through the "key" extra.
        assertEquals("lmjs", intro.getStringExtra("key"));
        Object[][] rows = {{R.id.lay_zhuangjia, ZhuanJiaTuanDuiActivity.class},
                {R.id.lay_yiliaogongxiang, YiLiaoGongXiangActivity.class},
                {R.id.lay_lianmengzixun, LianMengZiXunActivity.class},
                {R.id.lay_shenqingjiameng, ShenQingJiaMengActivity.class}, {R.id.lay_lianxi, LianXiWoMenActivity.class}};
        for (Object[] row : rows) {
            click(menu, (Integer) row[0]);
            assertStarted((Class<?>) row[1], nextStarted(menu));
        }
    }

    @Test
    public void serviceGuaranteeShowsOneTabPerSection() {
        FuWuBaoZhangActivity screen = start(FuWuBaoZhangActivity.class);
        TabLayout tabs = (TabLayout) screen.findViewById(R.id.toolbar_tab);
        // The guarantee screen builds exactly three tabs, and the first is titled "全国联保".
        assertEquals(3, tabs.getTabCount());
        assertEquals("全国联保", tabs.getTabAt(0).getText().toString());
        WebView web = (WebView) screen.findViewById(R.id.web_content);
        // Robolectric records the last loadDataWithBaseURL call, so the check reads the HTML given
        // for the selected tab.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("全国所有联盟门店"));
        // Selecting the third tab must replace the WebView's content with that section's text.
        tabs.getTabAt(2).select();
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("种植体终身保修"));
    }
}
