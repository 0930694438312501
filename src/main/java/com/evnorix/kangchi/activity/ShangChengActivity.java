/*
 * Mall screen: a brand list on the left and a paged product list on the right, inside a
 * pull-to-refresh layout. All three requests post to the same endpoint. getFenLei asks for brand
 * data and fills the brand list. getCar runs in every onResume and shows the cart count. getGoods
 * fetches one page of goods for the selected brand. Once brands arrive, the first brand is
 * selected and page 1 is loaded. Tapping a brand or pulling to refresh clears the products and
 * resets the page counter to 0, and load-more requests the next page.
 */
package com.evnorix.kangchi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.adapter.FenLeiAdapter;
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

/**
 * 商城
 */
public class ShangChengActivity extends BaseActivity {

    @BindView(R.id.et_tsearch)
    EditText etTsearch;
    @BindView(R.id.f_search)
    FrameLayout fSearch;
    /**
     * Shows the shopping-cart count set by getCar.
     */
    @BindView(R.id.tv_tcount)
    TextView tvTcount;
    @BindView(R.id.f_car)
    FrameLayout fCar;
    @BindView(R.id.lv_fenlei)
    ListView lvFenlei;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;

    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    private FenLeiAdapter fenLeiAdapter;
    /**
     * Brands from getFenLei; its indices match lvFenlei positions, which is how a tapped row maps
     * to a brandId.
     */
    private List<ShangChengListM.BrandShowBean> Temp_FenLeiList = new ArrayList<>();
    /**
     * Holds only the most recent page: getGoods clears it before each request, and its size after
     * the response decides whether more pages exist.
     */
    private List<ShangChengListM.GoodsDataBean> Temp_GoodList = new ArrayList<>();
    /**
     * Last requested page number; 0 means none yet, and getGoods increments it before sending, so
     * the first page requested is 1.
     */
    private int ye = 0;
    private ProductAdapter productAdapter;
    /**
     * Brand sent with every goods request; set from the selected brand.
     */
    private String brandId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shang_cheng);
        ButterKnife.bind(this);

        init();
        initCar();
        getFenLei();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart count each time the screen becomes visible again.
        getCar();
    }

    private void init() {
        fSearch.setVisibility(View.VISIBLE);
        etTsearch.setVisibility(View.VISIBLE);
        // Tapping the search box opens SearchActivity rather than accepting input here.
        etTsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ShangChengActivity.this, SearchActivity.class);
                startActivity(i);
            }
        });
        fCar.setVisibility(View.VISIBLE);

        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        productAdapter = new ProductAdapter(this);
        lvProduct.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);

        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(productAdapter);
        // Load-more fetches page ye + 1 for the current brandId.
        lvProduct.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getGoods();
            }
        });


        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (productAdapter != null) {
                    productAdapter.clear();
                    productAdapter.notifyDataSetChanged();
                }

                Temp_GoodList.clear();
                // Resetting to 0 makes the following getGoods request page 1.
                ye = 0;
                swipeCon.setRefreshing(true);
                getGoods();
            }
        });

    }


    /**
     * Appends the latest page to the adapter, and scrolls to the top only for page 1, for example
     * after switching brands.
     */
    private void showData() {
        try {
            productAdapter.addAll(Temp_GoodList);
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {

        }
    }


    /**
     * Requests brand data with an empty brandId and page 1; the returned brands are appended to
     * Temp_FenLeiList.
     */
    private void getFenLei() {
        //参数ID不传为全部商品
        mRequest = NoHttp.createStringRequest(HttpIp.ShangChengFenLei, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("brandData", "brandData");
        mRequest.add("brandId", "");
        mRequest.add("page", "1");
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ShangChengListM>(this, true, ShangChengListM.class) {
            @Override
            public void doWork(ShangChengListM data, String code, String json) {
                System.out.print(json);
                try {
                    Temp_FenLeiList.addAll(data.getBrandShow());
                    showFenLei();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, boolean isSucceed) {
                super.onFinally(jsonObject, code, isSucceed);
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode,
                                 long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    /**
     * Sends the same request as getFenLei but reads only the cart count from the response; it does
     * not change isfirst.
     */
    private void getCar() {
        //参数ID不传为全部商品
        mRequest = NoHttp.createStringRequest(HttpIp.ShangChengFenLei, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("brandData", "brandData");
        mRequest.add("brandId", "");
        mRequest.add("page", "1");
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ShangChengListM>(this, true, ShangChengListM.class) {
            @Override
            public void doWork(ShangChengListM data, String code, String json) {
                System.out.print(json);
                try {
                    tvTcount.setText(data.getShoppingcartNum());
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, boolean isSucceed) {
                super.onFinally(jsonObject, code, isSucceed);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode,
                                 long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }


    /**
     * Empties the page buffer, advances ye, then requests that page for brandId with brandData
     * left empty.
     */
    private void getGoods() {
        Temp_GoodList.clear();
        ye++;
        mRequest = NoHttp.createStringRequest(HttpIp.ShangChengFenLei, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("brandData", "");
        mRequest.add("brandId", brandId);
        mRequest.add("page", ye);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ShangChengListM>(this, true, ShangChengListM.class) {
            @Override
            public void doWork(ShangChengListM data, String code, String json) {
                try {
                    Temp_GoodList.addAll(data.getGoodsData());
                    showData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, boolean isSucceed) {
                super.onFinally(jsonObject, code, isSucceed);
                isfirst = false;
                swipeCon.setRefreshing(false);
                // Fewer than 15 items marks the last page: page 3 returning 7 items calls
                // showNoMore. If the request failed, the buffer is still empty from getGoods, so
                // showNoMore is called too.
                if (Temp_GoodList.size() < 15) {
                    lvProduct.showNoMore();
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode,
                                 long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);


    }

    /**
     * Builds the brand adapter, highlights row 0 and wires row taps, then selects the first brand
     * and loads its page 1. With no brands, get(0) throws and the catch skips loading goods.
     */
    private void showFenLei() {
        try {
            fenLeiAdapter = new FenLeiAdapter(this, Temp_FenLeiList);
            lvFenlei.setAdapter(fenLeiAdapter);
            fenLeiAdapter.setIndex(0);
            lvFenlei.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Cancels whatever request mRequest holds at that moment before the new
                    // brand's first page is requested.
                    mRequest.cancel();
                    swipeCon.setRefreshing(false);

                    fenLeiAdapter.setIndex(position);
                    fenLeiAdapter.notifyDataSetChanged();

                    if (productAdapter != null) {
                        productAdapter.clear();
                        productAdapter.notifyDataSetChanged();
                    }

                    Temp_GoodList.clear();
                    ye = 0;
                    // The tapped row's brand becomes the filter for this and later load-more
                    // requests.
                    brandId = Temp_FenLeiList.get(position).getBrandId();
                    swipeCon.setRefreshing(true);
                    getGoods();
                }
            });

            fenLeiAdapter.setIndex(0);
            fenLeiAdapter.notifyDataSetChanged();
            isfirst = false;
            swipeCon.setRefreshing(true);

            Temp_GoodList.clear();
            ye = 0;
            brandId = Temp_FenLeiList.get(0).getBrandId();
            swipeCon.setRefreshing(true);
            getGoods();


        } catch (Exception e) {
        }

    }

    public void editNum(String field, String type) {
    }


}
