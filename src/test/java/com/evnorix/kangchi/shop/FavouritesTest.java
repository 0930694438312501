/*
 * Checks the favourites screen: four favourites of three target types are added on the server,
 * then each tab must list only its own type, and removing a row must reach the server.
 */
package com.evnorix.kangchi.shop;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcactivity.MyShouCangActivity;
import com.evnorix.kangchi.server.User;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** My favourites: goods, stores and health articles in three tabs; remove one. */
public class FavouritesTest extends ShopTest {

    @Test
    public void threeTabsListGoodsStoresAndArticlesAndOneIsRemoved() {
        User u = login();
        // Goods 6 is added after goods 1, and the goods tab lists it first.
        api("collecon_add", "targetId", "1", "targetType", "goods");
        api("collecon_add", "targetId", "6", "targetType", "goods");
        api("collecon_add", "targetId", "2", "targetType", "store");
        api("collecon_add", "targetId", "3", "targetType", "health");

        MyShouCangActivity mine = start(MyShouCangActivity.class);
        assertEquals(Arrays.asList("冰川白亮白牙膏", "声波电动牙刷 S1"), texts(mine, R.id.lv_product, R.id.tv_name));
        TabLayout tabs = mine.findViewById(R.id.toolbar_tab);
        tabs.getTabAt(1).select();
        settle();
        assertEquals(Collections.singletonList("康驰口腔（新天地店）"), texts(mine, R.id.lv_product, R.id.tv_name));
        tabs.getTabAt(2).select();
        settle();
        assertEquals(Collections.singletonList("儿童第一次看牙应该在什么时候"), texts(mine, R.id.lv_product, R.id.tv_name));

        // Tab 1 is left before its answer is handled; the goods tab must not be overwritten by the
        // late stores list.
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select(); // before the stores have come
        settle();
        assertEquals(Arrays.asList("冰川白亮白牙膏", "声波电动牙刷 S1"), texts(mine, R.id.lv_product, R.id.tv_name));
        clickIn(rows(mine, R.id.lv_product).get(0), R.id.tv_cancel);
        assertEquals(Collections.singletonList("声波电动牙刷 S1"), texts(mine, R.id.lv_product, R.id.tv_name));
        // Four favourites less the removed goods leave three on the server.
        assertEquals(3, u.list("favourites").size());
    }
}
