/*
 * Tests the category browser and the goods list: the sub-categories of each top category, the
 * goods of a sub-category, sorting by price and by sales in both directions, and searching by key
 * with an empty state. The goods list is opened with either an "id" extra for a category or a
 * "key" extra for a search. The category screen hands its choice on as such an "id". Rows are read
 * back from the list views, with each price taken from whichever price field the row shows.
 */
package com.evnorix.kangchi.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcactivity.FenLeiListActivity;
import com.evnorix.kangchi.kcactivity.ShangPinListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Categories, the goods of one, sorting, searching. */
public class BrowseTest extends ShopTest {

    private static ShangPinListActivity goodsOf(String category) {
        // Opens the goods list for one category through the "id" extra, the same extra the
        // category screen passes on.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShangPinListActivity.class);
        i.putExtra("id", category);
        return start(ShangPinListActivity.class, i);
    }

    @Test
    public void aCategoryListsItsSubCategoriesAndTheirGoods() {
        FenLeiListActivity fenLei = start(FenLeiListActivity.class);
        assertEquals(Arrays.asList("牙刷", "牙膏", "口腔护理", "儿童专区"), texts(fenLei, R.id.lv_fenlei, R.id.tv_name));
        // The first category is shown at start, so its sub-categories fill lv_product before any
        // tap.
        assertEquals(Arrays.asList("电动牙刷", "手动牙刷"), texts(fenLei, R.id.lv_product, R.id.tv_name));

        // Position 2 is 口腔护理, and its three sub-categories replace the list. The third of them,
        // 牙线, passes id 33 on.
        fenLei.<android.widget.ListView>findViewById(R.id.lv_fenlei).performItemClick(null, 2, 2);
        settle();
        assertEquals(Arrays.asList("漱口水", "冲牙器", "牙线"), texts(fenLei, R.id.lv_product, R.id.tv_name));

        rows(fenLei, R.id.lv_product).get(2).performClick();
        Intent next = nextStarted(fenLei);
        assertEquals(ShangPinListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("33", next.getStringExtra("id"));
        ShangPinListActivity list = start(ShangPinListActivity.class, next);
        assertEquals(Arrays.asList("扁线牙线棒（50支）", "含蜡牙线 50m"), texts(list, R.id.lv_product, R.id.tv_name));
    }

    @Test
    public void sortingByPriceOrSalesReordersBothWays() {
        ShangPinListActivity list = goodsOf("1");
        assertEquals(4, rows(list, R.id.lv_product).size());

        click(list, R.id.lay_jiage);
        // The first price tap sorts from high to low, 499.00 down to 9.90. The second tap reverses
        // it, listing the names cheapest first.
        assertEquals(Arrays.asList("￥499.00", "￥299.00", "￥29.90", "￥9.90"), prices(list));
        click(list, R.id.lay_jiage);
        assertEquals(Arrays.asList("竹炭细毛牙刷", "软毛护龈牙刷（4支装）", "声波电动牙刷 S1", "声波电动牙刷 S3 Pro"),
                texts(list, R.id.lv_product, R.id.tv_name));

        click(list, R.id.lay_xiaoliang);
        // The sales sort likewise starts high to low with 1860, and a second tap puts the lowest,
        // 211, first.
        assertEquals(Arrays.asList("销量：1860", "销量：740", "销量：532", "销量：211"), texts(list, R.id.lv_product, R.id.tv_count));
        click(list, R.id.lay_xiaoliang);
        assertEquals("销量：211", texts(list, R.id.lv_product, R.id.tv_count).get(0));
    }

    /** The price a goods row shows: cash, cash + points or points. */
    private static java.util.List<String> prices(ShangPinListActivity list) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (View row : rows(list, R.id.lv_product)) {
            // Rows with lay_qian visible are read from tv_xianjia and the others from tv_qian, so
            // each row gives the price it actually shows.
            int id = row.findViewById(R.id.lay_qian).getVisibility() == View.VISIBLE ? R.id.tv_xianjia : R.id.tv_qian;
            out.add(((android.widget.TextView) row.findViewById(id)).getText().toString());
        }
        return out;
    }

    @Test
    public void aSearchKeyFindsGoodsAndNothingShowsTheEmptyState() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShangPinListActivity.class);
        i.putExtra("key", "漱口水");
        ShangPinListActivity list = start(ShangPinListActivity.class, i);
        assertEquals(Arrays.asList("无酒精漱口水 500ml", "清新薄荷漱口水"), texts(list, R.id.lv_product, R.id.tv_name));
        assertTrue(!shown(list.findViewById(R.id.lay_null)));

        EditText search = list.findViewById(R.id.et_tsearch);
        search.setText("金牙");
        // A key that matches nothing empties the list and shows lay_null.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(0, rows(list, R.id.lv_product).size());
        assertTrue(shown(list.findViewById(R.id.lay_null)));
    }
}
