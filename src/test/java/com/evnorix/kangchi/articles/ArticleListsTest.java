/*
 * Runs three article list screens through one shared check. pagesAndOpens adds 20 rows to the fake
 * server's table for that list. It then checks that the first page shows 15 rows, that scrolling
 * to the end brings in the rest, and that a second scroll adds nothing. Last, tapping a row must
 * start the detail screen with the type and id extras, and that detail must show the row's title
 * and date. A separate test logs in, taps the detail screen's right image for a "jiankang"
 * article, and expects that article as the only row under the favourites screen's third tab.
 */
package com.evnorix.kangchi.articles;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcactivity.KangChiGongYiListActivity;
import com.evnorix.kangchi.kcactivity.KouQiangJianKangListActivity;
import com.evnorix.kangchi.kcactivity.LianMengZiXunActivity;
import com.evnorix.kangchi.kcactivity.MyShouCangActivity;
import com.evnorix.kangchi.kcactivity.XiangQingDetailActivity;
import com.evnorix.kangchi.server.Reply;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The health, alliance news and charity lists: they page, open their detail, and a health article is favoured. */
public class ArticleListsTest extends ArticlesTestBase {

    @Test
    public void healthListPagesAndOpensItsDetail() {
        // The table name, id field and type extra must agree with what the list screen reads and
        // what the detail screen receives. The type is compared with the detail intent's "type"
        // extra.
        pagesAndOpens(KouQiangJianKangListActivity.class, "healths", "healthId", "jiankang");
    }

    @Test
    public void allianceNewsPagesAndOpensItsDetail() {
        pagesAndOpens(LianMengZiXunActivity.class, "unions", "unionId", "zixun");
    }

    @Test
    public void charityListPagesAndOpensItsDetail() {
        pagesAndOpens(KangChiGongYiListActivity.class, "commonweals", "commonwealId", "gongyi");
    }

    /** With 20 articles more than the seed's the list shows 15, then all of them in order, and a row opens its detail. */
    private void pagesAndOpens(Class<? extends Activity> screen, String table, String idField, String type) {
        // The test depends on rows added to this list being served by the fake server. That way
        // articles.size() afterwards is the seed count plus 20.
        List<JsonObject> articles = server.store().table(table);
        for (int i = 1; i <= 20; i++) {
            // Ids are built by string concatenation, so i = 3 gives "93" and i = 12 gives "912".
            articles.add(Reply.row(idField, "9" + i, "title", "文章" + i, "img", "img/x.png", "createDate", "2023-01-01"));
        }
        Activity a = start(screen);
        RecyclerView list = list(a, R.id.lv_product);
        // rows() leaves out the load-more footer, so 15 is the first page's item count alone.
        assertEquals(15, rows(list));
        scrollToEnd(list);
        assertEquals(articles.size(), rows(list));
        // Position 15 is the first row after the first page. It must match articles.get(15), which
        // shows that the list keeps the server's order.
        assertEquals(Reply.str(articles.get(15), "title"), rowText(list, 15, R.id.tv_name));
        // A second scroll past the end must neither duplicate nor add rows, so the count stays at
        // articles.size().
        scrollToEnd(list);
        assertEquals(articles.size(), rows(list));

        // Row 1 is tapped, so both the id extra and the detail's texts are checked against
        // articles.get(1).
        Intent detail = clickRow(a, list, 1);
        assertStarted(XiangQingDetailActivity.class, detail);
        assertEquals(type, detail.getStringExtra("type"));
        assertEquals(Reply.str(articles.get(1), idField), detail.getStringExtra("id"));
        XiangQingDetailActivity shown = start(XiangQingDetailActivity.class, detail);
        assertEquals(Reply.str(articles.get(1), "title"), text(shown, R.id.tv_name));
        assertEquals(Reply.str(articles.get(1), "createDate"), text(shown, R.id.tv_date));
    }

    @Test
    public void favouredHealthArticleIsInMyFavourites() {
        login();
        XiangQingDetailActivity detail = start(XiangQingDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), XiangQingDetailActivity.class)
                        .putExtra("type", "jiankang").putExtra("id", "2"));
        // The favourites tab below must list only this article, id "2" in the "healths" table.
        click(detail, R.id.img_right);

        MyShouCangActivity mine = start(MyShouCangActivity.class);
        ((TabLayout) mine.findViewById(R.id.toolbar_tab)).getTabAt(2).select();
        // settle lets the newly selected tab load its list before the rows are counted.
        settle();
        RecyclerView list = list(mine, R.id.lv_product);
        assertEquals(1, rows(list));
        assertEquals(Reply.str(server.store().find("healths", "healthId", "2"), "title"),
                rowText(list, 0, R.id.tv_name));
    }
}
