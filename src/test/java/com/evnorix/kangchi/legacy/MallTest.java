/*
 * Drives the earlier mall screens under Robolectric against the test server's fake store, checking
 * what each screen shows and which screen it starts next. Tests log in where a screen needs a
 * token, and remove the "token" preference partway through to reach the logged-out branch. Each
 * started screen is read back as an Intent from nextStarted, so a test can inspect its extras or
 * launch it with start. The search helper types a key and fires the keyboard's search action, the
 * path a user takes from the search box.
 */
package com.evnorix.kangchi.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.ProductDetailActivity;
import com.evnorix.kangchi.activity.ProductListActivity;
import com.evnorix.kangchi.activity.ProductTypeActivity;
import com.evnorix.kangchi.activity.SearchActivity;
import com.evnorix.kangchi.activity.ShangChengActivity;
import com.evnorix.kangchi.kcactivity.CarActivity;
import com.evnorix.kangchi.kcactivity.LoginActivity;
import com.evnorix.kangchi.server.Reply;
import com.evnorix.kangchi.server.User;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The earlier mall: brands and their goods, search with history, results, product detail into the cart, picker. */
public class MallTest extends LegacyTest {

    @Test
    public void mallShowsBrandsTheFirstBrandsGoodsAndTheCartCount() {
        // The cart row with count 3 is what the badge tv_tcount must echo as "3" once the mall
        // loads.
        login().list("cart").add(Reply.row("shoppingCartId", "1", "goodsId", "1", "count", "3"));
        ShangChengActivity mall = start(ShangChengActivity.class);
        assertEquals(Arrays.asList("牙刷", "牙膏", "口腔护理", "儿童专区"), texts(mall, R.id.lv_fenlei, R.id.tv_name));
        assertTrue(texts(mall, R.id.lv_product, R.id.tv_name).contains("声波电动牙刷 S1"));
        assertEquals("3", text(mall, R.id.tv_tcount));

        // Position 1 of the brand list is the second brand, 牙膏, so every goods name then shown
        // must contain that word. More than one must appear so that the loop checks something.
        clickItem(mall, R.id.lv_fenlei, 1);
        List<String> pastes = texts(mall, R.id.lv_product, R.id.tv_name);
        assertTrue(pastes.size() > 1);
        for (String name : pastes) assertTrue(name, name.contains("牙膏"));

        rows(mall, R.id.lv_product).get(0).performClick();
        Intent detail = nextStarted(mall);
        assertEquals(ProductDetailActivity.class.getName(), started(detail));
        click(mall, R.id.et_tsearch);
        assertEquals(SearchActivity.class.getName(), started(nextStarted(mall)));
        click(mall, R.id.f_car);
        assertEquals(CarActivity.class.getName(), started(nextStarted(mall)));
        // With the token gone, the same cart button must lead to login instead of the cart.
        prefs().edit().remove("token").commit();
        click(mall, R.id.f_car);
        assertEquals(LoginActivity.class.getName(), started(nextStarted(mall)));
    }

    /**
     * Returns the Intent the search started, so callers can check both the target screen and its
     * "key" extra.
     */
    private static Intent search(SearchActivity screen, String key) {
        EditText box = screen.findViewById(R.id.et_tsearch);
        box.setText(key);
        // The search fires from the editor action rather than a button, so the action id must be
        // IME_ACTION_SEARCH.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return nextStarted(screen);
    }

    @Test
    public void searchOpensResultsAndKeepsAHistoryThatCanBeCleared() {
        SearchActivity screen = start(SearchActivity.class);
        List<String> hot = texts(screen, R.id.gv_other, R.id.tv_name);
        assertEquals(6, hot.size());
        assertTrue(rows(screen, R.id.gv_mine).isEmpty());
        clickItem(screen, R.id.gv_other, 0);
        // Tapping a hot word searches it at once and passes the word itself as "key".
        assertEquals(hot.get(0), nextStarted(screen).getStringExtra("key"));

        Intent results = search(screen, "牙膏");
        assertEquals(ProductListActivity.class.getName(), started(results));
        assertEquals("牙膏", results.getStringExtra("key"));
        search(screen, "牙刷");
        // A fresh SearchActivity shows history newest first. 牙刷 was searched after 牙膏, so it heads
        // the list, and position 1 replays 牙膏.
        SearchActivity again = start(SearchActivity.class);
        assertEquals(Arrays.asList("牙刷", "牙膏"), texts(again, R.id.gv_mine, R.id.tv_name));
        clickItem(again, R.id.gv_mine, 1);
        assertEquals("牙膏", nextStarted(again).getStringExtra("key"));

        click(again, R.id.lay_del);
        assertTrue(rows(again, R.id.gv_mine).isEmpty());
        // Clearing must persist, so a newly started screen also shows no history.
        assertTrue(rows(start(SearchActivity.class), R.id.gv_mine).isEmpty());
    }

    @Test
    public void resultsListTheGoodsNamedByTheKey() {
        ProductListActivity list = start(ProductListActivity.class, intent(ProductListActivity.class, "key", "冲牙器"));
        assertEquals("冲牙器", text(list, R.id.tv_title));
        assertEquals(Arrays.asList("便携冲牙器 W1", "家用冲牙器 W5"), texts(list, R.id.lv_product, R.id.tv_name));
        rows(list, R.id.lv_product).get(1).performClick();
        Intent detail = nextStarted(list);
        assertEquals(ProductDetailActivity.class.getName(), started(detail));
        // The detail must receive the store's own goodsId for the tapped second row, looked up by
        // name rather than written in by hand.
        assertEquals(server.store().find("goods", "goodsName", "家用冲牙器 W5").get("goodsId").getAsString(),
                detail.getStringExtra("goodsId"));
    }

    @Test
    public void productDetailCountsTheTotalAndPutsThatManyIntoTheCart() {
        User user = login();
        ProductDetailActivity detail = start(ProductDetailActivity.class,
                intent(ProductDetailActivity.class, "goodsId", "1", "num", ""));
        assertEquals("声波电动牙刷 S1", text(detail, R.id.tv_name));
        assertEquals("¥299.00", text(detail, R.id.tv_price));
        assertEquals("¥399.00", text(detail, R.id.tv_yprice));
        assertEquals("康驰优选", text(detail, R.id.tv_pinpai));
        assertEquals("S1", text(detail, R.id.tv_guige));
        assertEquals("¥299.00", text(detail, R.id.tv_totalPrice));
        // The quantity starts at 1 and minus cannot take it lower. One plus then makes 2 × ¥299.00
        // = ¥598.00.
        click(detail, R.id.btn_jian);
        assertEquals("1", text(detail, R.id.et_num));
        click(detail, R.id.btn_jia);
        assertEquals("¥598.00", text(detail, R.id.tv_totalPrice));

        click(detail, R.id.lay_submit);
        assertEquals("已加入购物车", lastToast());
        // Submitting puts the chosen quantity, 2, into the user's first cart row, and the badge
        // follows it.
        assertEquals("2", user.list("cart").get(0).get("count").getAsString());
        assertEquals("2", text(detail, R.id.tv_tcount));

        prefs().edit().remove("token").commit();
        click(detail, R.id.lay_submit);
        assertEquals(LoginActivity.class.getName(), started(nextStarted(detail)));
    }

    @Test
    public void pickerReturnsTheChosenGoodsOfTheBrand() {
        ProductTypeActivity picker = start(ProductTypeActivity.class, intent(ProductTypeActivity.class, "id", "3"));
        List<String> names = texts(picker, R.id.lv_list, R.id.tv_name);
        assertTrue(names.contains("无酒精漱口水 500ml"));
        clickItem(picker, R.id.lv_list, names.indexOf("无酒精漱口水 500ml"));
        // The picker answers with result code 101 and gives the goods' name and store id as
        // typeName and typeId. Then it finishes.
        assertEquals(101, shadowOf(picker).getResultCode());
        Intent chosen = shadowOf(picker).getResultIntent();
        assertEquals("无酒精漱口水 500ml", chosen.getStringExtra("typeName"));
        assertEquals(server.store().find("goods", "goodsName", "无酒精漱口水 500ml").get("goodsId").getAsString(),
                chosen.getStringExtra("typeId"));
        assertTrue(picker.isFinishing());
    }
}
