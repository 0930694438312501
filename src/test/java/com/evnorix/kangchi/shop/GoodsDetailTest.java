/*
 * Opens the goods detail screen for a given goods id and checks its text, its price-plus-points
 * layout, the cart badge and the favourite toggle against the test server. The cart and favourite
 * actions run for a logged-in user; without one the cart button leads to the login screen.
 */
package com.evnorix.kangchi.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcactivity.LoginActivity;
import com.evnorix.kangchi.kcactivity.MyShouCangActivity;
import com.evnorix.kangchi.kcactivity.ShangPinDetailActivity;
import com.evnorix.kangchi.server.User;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/** The goods detail: what it shows, the cart badge, the favourite. */
public class GoodsDetailTest extends ShopTest {

    /**
     * Passes the goods id as the "id" extra and starts the detail screen with that intent.
     */
    static ShangPinDetailActivity detail(String goodsId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShangPinDetailActivity.class);
        i.putExtra("id", goodsId);
        return start(ShangPinDetailActivity.class, i);
    }

    @Test
    public void showsPricesStockParametersAndReviews() {
        ShangPinDetailActivity d = detail("1");
        assertEquals("声波电动牙刷 S1", text(d, R.id.tv_name));
        assertEquals("￥299.00", text(d, R.id.tv_xianjia));
        assertEquals("￥399.00", text(d, R.id.tv_yuanjia));
        assertEquals("库存：200    销量：532", text(d, R.id.tv_kuncunxiaoliang));
        assertEquals(Arrays.asList("品牌：康驰优选", "规格：S1", "适用人群：成人", "产地：中国"),
                texts(d, R.id.lv_canshu, R.id.tv_name));
        assertEquals(Arrays.asList("刷得很干净，续航也不错。", "震动有点大，适应几天就好了。"),
                texts(d, R.id.lv_pingjia, R.id.tv_content));

        // Goods 4 is sold for money plus points, so the combined price row shows 9.90 yuan and 100
        // points; it has no reviews.
        ShangPinDetailActivity points = detail("4");
        assertTrue(shown(points.findViewById(R.id.lay_qianjiajifen)));
        assertEquals("￥9.90", text(points, R.id.tv_qian));
        assertEquals("100积分", text(points, R.id.tv_jifen));
        assertEquals(Collections.emptyList(), texts(points, R.id.lv_pingjia, R.id.tv_content));
    }

    @Test
    public void addToCartRaisesTheBadge() {
        User u = login();
        ShangPinDetailActivity d = detail("3");
        assertEquals("0", text(d, R.id.tv_tcount));
        click(d, R.id.lay_gouwuche);
        assertEquals("已加入购物车", lastToast());
        // Adding the same goods twice raises the badge from 1 to 2 but keeps a single server row
        // whose count becomes 2.
        assertEquals("1", text(d, R.id.tv_tcount));
        click(d, R.id.lay_gouwuche);
        assertEquals("2", text(d, R.id.tv_tcount));
        assertEquals(1, u.list("cart").size());
        assertEquals("2", u.list("cart").get(0).get("count").getAsString());
    }

    @Test
    public void favouriteAddsItToMyFavouritesAndTapsAgainRemove() {
        User u = login();
        ShangPinDetailActivity d = detail("2");
        click(d, R.id.lay_shoucang);
        assertEquals("收藏成功", lastToast());
        MyShouCangActivity mine = start(MyShouCangActivity.class);
        assertEquals(Collections.singletonList("声波电动牙刷 S3 Pro"), texts(mine, R.id.lv_product, R.id.tv_name));

        // A second tap on the same screen undoes the favourite, leaving none on the server.
        click(d, R.id.lay_shoucang);
        assertEquals("已取消收藏", lastToast());
        assertEquals(0, u.list("favourites").size());
    }

    @Test
    public void withoutLoginTheCartButtonsOpenLogin() {
        // No login here, so the cart button starts the login screen instead of adding.
        ShangPinDetailActivity d = detail("1");
        click(d, R.id.lay_gouwuche);
        assertEquals(LoginActivity.class.getName(), nextStarted(d).getComponent().getClassName());
    }
}
