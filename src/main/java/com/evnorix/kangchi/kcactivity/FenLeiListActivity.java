/*
 * Shows a category list beside a three-column grid of items for the selected category, loading
 * both from the same endpoint, `HttpIp.ShangChengFenLei`. The category call sends an empty
 * `parentId`; the item calls send the selected `brandId` as `parentId` together with a page
 * number. `onCreate` binds the views, wires the listeners in `init` and starts `getFenLei`, whose
 * reply feeds `showFenLei`. That method selects the first category and calls `getGoods`, which
 * appends each page to the grid through `showData`. The fields `ye`, `brandId`, `Temp_GoodList`
 * and the inherited `mRequest` are shared by the refresh, load-more and category-tap paths.
 * `onResume` refreshes the cart count each time the screen returns.
 */
package com.evnorix.kangchi.kcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.kcadapter.FenLeiOneAdapter;
import com.evnorix.kangchi.kcadapter.FenLeiTwoAdapter;
import com.evnorix.kangchi.kcbean.CarNumM;
import com.evnorix.kangchi.kcbean.FenLeiListM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 商品分类详情
 */
public class FenLeiListActivity extends BaseActivity implements TextView.OnEditorActionListener {
    /**
     * These view fields are filled by `ButterKnife.bind` in `onCreate` through
     * `FenLeiListActivity_ViewBinding`, which assigns them directly, so they are not private.
     */
    @BindView(R.id.f_search)
    FrameLayout fSearch;
    @BindView(R.id.f_car)
    FrameLayout fCar;
    @BindView(R.id.lv_fenlei)
    ListView lvFenlei;
    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    @BindView(R.id.et_tsearch)
    EditText etTsearch;
    @BindView(R.id.tv_tcount)
    TextView tvTcount;
    private FenLeiOneAdapter fenLeiAdapter;
    private FenLeiTwoAdapter productAdapter;
    /**
     * Every category returned by the top-level call, in the order the left list shows them; list
     * positions index into it.
     */
    private List<FenLeiListM.ObjectBean.GoodsTypeListBean> Temp_FenLeiList = new ArrayList<>();
    /**
     * Holds only the most recent page of items, because `getGoods` clears it before each request;
     * the grid adapter keeps the accumulated rows.
     */
    private List<FenLeiListM.ObjectBean.GoodsTypeListBean> Temp_GoodList = new ArrayList<>();
    GridLayoutManager gridLayoutManager;
    /**
     * Id of the selected category, sent as `parentId` when items are requested.
     */
    private String brandId;
    /**
     * Page counter: 0 means nothing is loaded yet, and `getGoods` increments it before sending, so
     * the first request after a reset asks for page 1.
     */
    private int ye;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fen_lei_list);
        ButterKnife.bind(this);
        init();
        getFenLei();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getCarNumData();
    }


    private void init() {
        fSearch.setVisibility(View.VISIBLE);
        fCar.setVisibility(View.VISIBLE);
        etTsearch.setOnEditorActionListener(this);
        // Three items per grid row.
        gridLayoutManager = new GridLayoutManager(this, 3);
        productAdapter = new FenLeiTwoAdapter(this);
        lvProduct.setSwipeRefreshColors(0xFF437845, 0xFFE44F98, 0xFF2FAC21);
        lvProduct.setLayoutManager(gridLayoutManager);
        lvProduct.setAdapter(productAdapter);
        // Scrolling to the end of the grid requests the next page with the current `brandId` and
        // `ye`.
        lvProduct.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getGoods();
            }
        });
        fCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored token sends the user to the login screen instead of the cart.
                if (sp.getString("token", "").equals("")) {
                    startActivity(new Intent(FenLeiListActivity.this, LoginActivity.class));
                } else {
                    Intent intent = new Intent(FenLeiListActivity.this, CarActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Pull-to-refresh empties the grid and resets `ye` to 0, so the following `getGoods`
        // reloads page 1 of the current category.
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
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

    /**
     * Requests the top-level categories; only on success does `showFenLei` run, which then starts
     * the first item load.
     */
    private void getFenLei() {
        mRequest = NoHttp.createStringRequest(HttpIp.ShangChengFenLei, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("parentId", "");
        CallServer.getRequestInstance().add(this, 0, mRequest,
                new CustomHttpListener<FenLeiListM>(FenLeiListActivity.this, true, FenLeiListM.class) {
                    @Override
                    public void doWork(FenLeiListM response, String code, String json) {
                        System.out.print(json);
                        try {
                            Temp_FenLeiList.addAll(response.getObject().getGoodsTypeList());
                            showFenLei();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                        super.onFinally(jo, code, isSucceed);
                        isfirst = false;
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        super.onFailed(what, url, tag, exception, responseCode, networkMillis);
                    }
                }, true, isfirst);
    }

    /**
     * Builds the category list and preselects position 0. If the list is empty, `get(0)` throws
     * inside the try, the exception is swallowed, and no item request is made.
     */
    private void showFenLei() {
        try {
            fenLeiAdapter = new FenLeiOneAdapter(this, Temp_FenLeiList);
            lvFenlei.setAdapter(fenLeiAdapter);
            lvFenlei.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Cancels the request `mRequest` currently holds, so a page still loading for
                    // the previous category is not appended after the grid is cleared.
                    mRequest.cancel();
                    swipeCon.setRefreshing(false);
                    // Marks the tapped row as selected before the grid is reset for the new
                    // category.
                    fenLeiAdapter.setIndex(position);
                    fenLeiAdapter.notifyDataSetChanged();
                    if (productAdapter != null) {
                        productAdapter.clear();
                        productAdapter.notifyDataSetChanged();
                    }
                    Temp_GoodList.clear();
                    ye = 0;
                    // The position indexes Temp_FenLeiList directly, since the adapter was built
                    // from that list.
                    brandId = Temp_FenLeiList.get(position).getId();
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
            brandId = Temp_FenLeiList.get(0).getId();
            swipeCon.setRefreshing(true);
            getGoods();
        } catch (Exception e) {

        }
    }

    /**
     * Clears the last page, moves `ye` to the next page, and posts `brandId` and `page`. On a
     * successful reply the items are appended by `showData`.
     */
    private void getGoods() {
        Temp_GoodList.clear();
        ye = ye + 1;
        mRequest = NoHttp.createStringRequest(HttpIp.ShangChengFenLei, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("parentId", brandId);
        mRequest.add("page", ye);
        CallServer.getRequestInstance().add(this, 0, mRequest,
                new CustomHttpListener<FenLeiListM>(FenLeiListActivity.this, true, FenLeiListM.class) {
                    @Override
                    public void doWork(FenLeiListM response, String code, String json) {
                        try {
                            // A response without an object or list throws here and is swallowed,
                            // which leaves `Temp_GoodList` empty.
                            Temp_GoodList.addAll(response.getObject().getGoodsTypeList());
                            showData();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                        super.onFinally(jo, code, isSucceed);
                        isfirst = false;
                        swipeCon.setRefreshing(false);
                        // Fewer than 15 items on the page just received ends load-more; for
                        // example, 15 items keeps it on, and 14 items or a failed call shows no
                        // more. The list was cleared before sending, so a failure counts as 0.
                        if (Temp_GoodList.size() < 15) {
                            lvProduct.showNoMore();
                        }
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        super.onFailed(what, url, tag, exception, responseCode, networkMillis);
                    }
                }, true, isfirst);
    }


    /**
     * Appends the latest page to the grid and jumps to the top only on page 1, so the rows shown
     * after a reset or category change start at the first item.
     */
    private void showData() {
        try {
            productAdapter.addAll(Temp_GoodList);
            if (ye == 1) {
                gridLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {
        }
    }

    /**
     * When the search action has non-empty text, opens the product list with the trimmed text as
     * `key` and consumes the event. Any other action returns false, so default handling continues.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            if (TextUtils.isEmpty(etTsearch.getText().toString())) {
                return false;
            } else {
                Intent intent = new Intent(this, ShangPinListActivity.class);
                intent.putExtra("key", etTsearch.getText().toString().trim());
                startActivity(intent);
                return true;
            }
        }
        return false;
    }

    /**
     * 获取购物车数量
     */
    private void getCarNumData() {
        // Posts only the token header and shows the returned count; a failed or malformed reply
        // leaves the badge unchanged.
        mRequest = NoHttp.createStringRequest(HttpIp.ShopCarCount, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(this, 0, mRequest,
                new CustomHttpListener<CarNumM>(FenLeiListActivity.this, true, CarNumM.class) {
                    @Override
                    public void doWork(CarNumM response, String code, String json) {
                        System.out.print(json);
                        try {
                            tvTcount.setText(response.getObject().getCount());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                        super.onFinally(jo, code, isSucceed);
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        super.onFailed(what, url, tag, exception, responseCode, networkMillis);
                    }
                }, true, isfirst);
    }
}
