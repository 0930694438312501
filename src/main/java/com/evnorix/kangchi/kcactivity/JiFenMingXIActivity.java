/*
 * Shows a paged list of points-detail rows filtered by a start date and an end date picked from
 * dialogs. onCreate binds the views, wires the date pickers, the query button and the list, then
 * loads page 1. getData increments the shared page counter ye and posts it with the two date
 * strings. On success it moves the returned rows into Temp_List and hands them to showData, which
 * appends them to the adapter. Refresh, load-more and the query button all end in getData; refresh
 * and query first empty the adapter and set ye back to 0, so the next request asks for page 1.
 */
package com.evnorix.kangchi.kcactivity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.kcadapter.JiFenMingXiAdapter;
import com.evnorix.kangchi.kcbean.JiFenMingXiM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.utils.DialogHelper;
import com.evnorix.kangchi.utils.Utils;
import com.evnorix.kangchi.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * 积分明细
 */
public class JiFenMingXIActivity extends BaseActivity {


    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.btn_chaxun)
    Button btnChaxun;
    @BindView(R.id.lv_list)
    RefreshRecyclerView lvList;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    private JiFenMingXiAdapter adapter;
    /**
     * Holds only the most recent page; it is cleared at the start of each getData, so showData
     * appends just that page (as in YuEMingXIActivity).
     */
    private List<JiFenMingXiM.ObjectBean.PointsDetailsListBean> Temp_List = new ArrayList<>();
    /**
     * Last page number requested, where 0 means nothing has been requested since the last reset.
     * getData increments it before sending, so after a reset the request carries page 1, and each
     * load-more then asks for 2, 3 and so on.
     */
    private int ye = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id bound by the ViewBinding class (tv_start, tv_end,
        // btn_chaxun, lv_list, swipe_con), otherwise ButterKnife.bind throws.
        setContentView(R.layout.activity_yu_eming_xi);
        ButterKnife.bind(this);
        changTitle("积分明细");
        init();
        initList();
        // The first load runs before any date is picked, so it sends empty beginDate and endDate.
        getData();
    }

    private void init() {
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is given the current year and the year ten before it. Only doWork is
                // handled; the other two callbacks do nothing.
                Calendar calendar = Calendar.getInstance();
                int y = calendar.get(Calendar.YEAR);
                DialogHelper.showDateDialog(JiFenMingXIActivity.this, y - 10, y, 6, true, true, new DialogHelper.DateAllCallBack() {
                    @Override
                    public void doWork2(int beginyear, int beginmonth, int beginday, String begintime, int endyear, int endmonth, String endtime) {

                    }

                    @Override
                    public void doWork(int year, int month, int day, int hour, int minute, String str) {
                        // Zero-pads the month and day so the field reads year-MM-DD; for example,
                        // month 3 and day 7 become 03 and 07. The text is later sent unchanged as
                        // beginDate.
                        String m = month < 10 ? "0" + month : "" + month;
                        String d = day < 10 ? "0" + day : "" + day;
                        tvStart.setText(year + "-" + m + "-" + d);
                    }

                    @Override
                    public void dismissDialog() {

                    }
                });
            }
        });
        tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                int y = calendar.get(Calendar.YEAR);
                DialogHelper.showDateDialog(JiFenMingXIActivity.this, y - 10, y, 6, true, true, new DialogHelper.DateAllCallBack() {
                    @Override
                    public void doWork2(int beginyear, int beginmonth, int beginday, String begintime, int endyear, int endmonth, String endtime) {

                    }

                    @Override
                    public void doWork(int year, int month, int day, int hour, int minute, String str) {
                        // Same padding as the start field; this text becomes endDate on the next
                        // request.
                        String m = month < 10 ? "0" + month : "" + month;
                        String d = day < 10 ? "0" + day : "" + day;
                        tvEnd.setText(year + "-" + m + "-" + d);
                    }

                    @Override
                    public void dismissDialog() {

                    }
                });
            }
        });
        btnChaxun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The query is blocked only when both dates are empty, so a single filled date is
                // enough to send a request with the other one blank.
                if (TextUtils.isEmpty(tvStart.getText().toString()) && TextUtils.isEmpty(tvEnd.getText().toString())) {
                    Utils.showToast(JiFenMingXIActivity.this, "请选择时间");
                    return;
                }
                swipeCon.setRefreshing(true);
                // Clears the shown rows and resets paging before getData, so results for the new
                // date range replace the old list instead of being appended to it.
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();

                }
                Temp_List.clear();
                ye = 0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });
    }

    private void initList() {
        // linearLayoutManager is an inherited field; showData uses it to scroll back to the top
        // once page 1 arrives.
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new JiFenMingXiAdapter(this);
        lvList.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        lvList.setLayoutManager(linearLayoutManager);
        lvList.setAdapter(adapter);
        // Load-more calls getData without resetting ye, so it fetches the next page and showData
        // appends those rows below the existing ones.
        lvList.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh repeats the query button's reset: it empties the adapter, zeroes
                // ye, and reloads page 1 with the current date filters.
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                Temp_List.clear();
                ye = 0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });


    }

    /**
     * 接口
     */
    private void getData() {
        Temp_List.clear();
        // Incremented before the request is built, so ye holds the number of the page being
        // fetched when showData later checks it.
        ye++;
        mRequest = NoHttp.createStringRequest(HttpIp.JiFenMingXiList, HttpIp.POST);
        // The token comes from the inherited preferences sp; if none is stored, an empty string is
        // sent.
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", ye);
        mRequest.add("beginDate", tvStart.getText().toString());
        mRequest.add("endDate", tvEnd.getText().toString());

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<JiFenMingXiM>(this, true, JiFenMingXiM.class) {
            @Override
            public void doWork(JiFenMingXiM data, String code, String json) {
                try {
                    // A null object or list throws here, and the exception is swallowed, which
                    // leaves Temp_List empty and the adapter unchanged.
                    Temp_List.addAll(data.getObject().getPointsDetailsList());
                    showData();
                } catch (Exception e) {
                }

            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                // Marks the first load as done, so later requests pass false as the last argument
                // to add.
                isfirst = false;
                // Stops the spinner that the refresh or the query button started.
                swipeCon.setRefreshing(false);
                try {
                    // Fewer than 15 rows in the last page turns off loading more.
                    if (Temp_List.size() < 15) {
                        lvList.showNoMore();
                    }
                } catch (Exception ex) {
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
            // Appends the last page only.
            adapter.addAll(Temp_List);

            // Only page 1 scrolls to the top, so a new query or refresh starts at row 0 while
            // appended load-more pages keep the current scroll position.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {
        }


    }


}
