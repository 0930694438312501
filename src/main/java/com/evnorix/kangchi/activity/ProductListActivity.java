/*
 * Shows a paged list of goods that match the search key passed in the launching intent. More pages
 * load as the user scrolls, and pull-to-refresh starts again from the first page. getGoods()
 * increments the page counter ye and posts the request; its listener copies the returned goods
 * into Temp_GoodList, and showData() appends them to the adapter. onFinally stops the refresh
 * spinner and marks the list as ended when a page comes back short.
 */
package com.evnorix.kangchi.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.adapter.ProductAdapter;
import com.evnorix.kangchi.bean.ShangChengListM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProductListActivity extends BaseActivity {
    /**
     * Holds only the goods of the page received last. It is cleared at the start of every request
     * and on refresh, so it never accumulates pages.
     */
    private List<ShangChengListM.GoodsDataBean> Temp_GoodList = new ArrayList<>();
    /**
     * Number of the page requested last. It starts at 0, so the first getGoods() asks for page 1.
     */
    private int ye = 0;
    private String brandId = "";
    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    @BindView(R.id.lay_null)
    LinearLayout layNull;
    private ProductAdapter productAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        ButterKnife.bind(this);

        // The same "key" extra is also sent as goodsName in every request.
        changTitle(getIntent().getStringExtra("key"));

        init();
        getGoods();
    }

    private void init() {
        // Kept in the inherited field so that showData() can scroll this manager back to the top.
        linearLayoutManager = new WrapContentLinearLayoutManager(this);

        productAdapter = new ProductAdapter(ProductListActivity.this);

        lvProduct.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(productAdapter);
        // Load-more just calls getGoods(), which increments ye and so asks for the page after the
        // last one fetched.
        lvProduct.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
               getGoods();
            }
        });

        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh empties the adapter and Temp_GoodList and resets ye to 0. The following
                // getGoods() then requests page 1, and showData() scrolls back to the first item.
                if (productAdapter != null) {
                    productAdapter.clear();
                    productAdapter.notifyDataSetChanged();
                }
                Temp_GoodList.clear();
                ye = 0;
                swipeCon.setRefreshing(true);
                getGoods();
            }
        });

    }

    private void getGoods() {
        // ye is incremented before the request is built: the first call sends page 1, the next
        // sends 2, and so on.
        ye++;
        Temp_GoodList.clear();
        mRequest = NoHttp.createStringRequest(HttpIp.ShangChengFenLei, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("brandData", "");
        mRequest.add("brandId", "");
        mRequest.add("goodsName", getIntent().getStringExtra("key"));
        mRequest.add("page", ye);

        // isfirst comes from the base class and is passed as the last argument. onFinally sets it
        // to false, so every request after the first one to finish passes false.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ShangChengListM>(this, true, ShangChengListM.class) {
            @Override
            public void doWork(ShangChengListM data, String code, String json) {
                // Temp_GoodList holds only this page; showData() appends it to the adapter.
                Temp_GoodList.addAll(data.getGoodsData());
                showData();
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                isfirst = false;
                swipeCon.setRefreshing(false);
                try {
                    // A page of fewer than 15 goods is the last one.
                    if (Temp_GoodList.size() < 15) {
                        lvProduct.showNoMore();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    private void showData() {
        try {
            // addAll appends, so pages accumulate in the adapter. Only page 1 scrolls to the top,
            // which also happens after a refresh.
            productAdapter.addAll(Temp_GoodList);
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {

        }
    }
}
