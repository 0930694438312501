/*
 * Shows a paged list of orders fetched from the HttpIp.CurOrder endpoint. onResume and a pull on
 * swipeCon both clear the adapter and Temp_List, reset currentPage to 0 and then call getData. The
 * list's load-more action calls getData without clearing, so each call fetches the next page.
 * getData raises currentPage before posting, copies the response rows into Temp_List, and showData
 * appends them to the adapter. The inherited mRequest holds the one request in flight, and the
 * inherited isfirst flag is set false once a request finishes.
 */
package com.evnorix.kangchi.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.adapter.BuyOrderAdapter;
import com.evnorix.kangchi.bean.OrderListM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CurOrderActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, TextView.OnEditorActionListener {


    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_wuxiao)
    RadioButton rbWuxiao;
    @BindView(R.id.rb_guanbi)
    RadioButton rbGuanbi;
    @BindView(R.id.view_all)
    View viewAll;
    @BindView(R.id.view_wuxiao)
    View viewWuxiao;
    @BindView(R.id.view_guanbi)
    View viewGuanbi;
    @BindView(R.id.et_ordersearch)
    EditText etOrdersearch;
    @BindView(R.id.lay_ordersearch)
    LinearLayout layOrdersearch;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.lay_incluersearch)
    LinearLayout layIncluersearch;
    @BindView(R.id.lay_tag)
    LinearLayout layTag;
    @BindView(R.id.lv_list)
    RefreshRecyclerView lvList;
    @BindView(R.id.lay_yes)
    LinearLayout layYes;
    @BindView(R.id.lay_null)
    LinearLayout layNull;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;

    private String status = "";
    private int year;
    private BuyOrderAdapter adapter;
    private int month;
    /**
     * Last page requested: 0 means none yet, and getData raises it before building the request, so
     * the first page sent is 1.
     */
    private int currentPage = 0;
    /**
     * Rows of the page just fetched (the adapter keeps the earlier pages); cleared before each
     * request.
     */
    private List<OrderListM.OrderListBean.RowsBean> Temp_List = new ArrayList<>();
    private String orderNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_all_order);
        ButterKnife.bind(this);
        changTitle("订单");
        init();
        // The tag row is hidden once after binding, and nothing in this class shows it again.
        layTag.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads from the first page: clearing both lists and resetting currentPage
        // to 0 lets getData raise it to 1. Any exception thrown in this sequence is dropped.
        try {
            Temp_List.clear();
            currentPage = 0;
            if (adapter != null) {
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            getData();
            swipeCon.setRefreshing(true);
        } catch (Exception e) {
        }

    }

    private void init() {
        // linearLayoutManager is an inherited field; showData uses it to scroll back to the top
        // when page 1 arrives.
        linearLayoutManager = new WrapContentLinearLayoutManager(CurOrderActivity.this);
        adapter = new BuyOrderAdapter(this);
        lvList.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        lvList.setLayoutManager(linearLayoutManager);
        lvList.setAdapter(adapter);
        // Reaching the end of the list asks for the next page without clearing, so rows pile up in
        // the adapter, e.g. page 2 after page 1.
        lvList.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });

        // Pull-to-refresh repeats the reset done in onResume: rows cleared, counter back to 0,
        // then page 1 requested.
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                Temp_List.clear();
                currentPage = 0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });

    }

    private void block() {
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            block();

        }
    }

    /**
     * Any unfinished request is cancelled first, so only one is in flight at a time. currentPage
     * is raised before the request is built: 0 becomes 1 after a reset, 2 becomes 3 on load-more.
     */
    private void getData() {
        if (mRequest != null && !mRequest.isFinished()) {
            mRequest.cancel();
        }
        currentPage++;
        Temp_List.clear();
        mRequest = NoHttp.createStringRequest(HttpIp.CurOrder, HttpIp.POST);
        // One cache key per page, so when the network fails a page reads only its own cached answer.
        mRequest.setCacheKey(HttpIp.CurOrder + currentPage);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // The token kept in the inherited preferences sp goes in a header; when none is stored an
        // empty string is sent.
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", currentPage);

        CallServer.getRequestInstance().add(CurOrderActivity.this, 0, mRequest, new CustomHttpListener<OrderListM>(CurOrderActivity.this, true, OrderListM.class) {
            @Override
            public void doWork(OrderListM data, String code, String json) {
                // If the response has no order list or no rows, the exception is swallowed and
                // nothing is appended, so Temp_List stays empty.
                try {
                    Temp_List.addAll(data.getOrderList().getRows());
                    showData();
                } catch (Exception e) {
                }

            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, boolean isSucceed) {
                super.onFinally(jsonObject, code, isSucceed);
                // Runs after success and after failure alike: the spinner stops and isfirst turns
                // false, so later calls pass false to CallServer.
                isfirst = false;
                swipeCon.setRefreshing(false);
                // A page of fewer than 15 rows is the last one.
                if (Temp_List.size() < 15) {
                    lvList.showNoMore();
                }

            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);


            }
        }, true, isfirst);
    }

    /**
     * Appends the fetched page to what the adapter already holds. Only page 1 scrolls the list to
     * the top, so load-more keeps the reader's position.
     */
    private void showData() {
        try {
            adapter.addAll(Temp_List);
            if (currentPage == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return true;
    }
}
