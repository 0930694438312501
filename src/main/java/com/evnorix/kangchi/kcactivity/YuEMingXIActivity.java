/*
 * Shows the paged balance log, filtered by a date range and an income/expense type. getData reads
 * three inputs: the tvStart and tvEnd text set by date pickers, and payType set from the action
 * sheet behind the header button. Query, type choice and pull-down all clear the adapter and
 * Temp_List and set ye to 0 before calling getData; load-more calls it without a reset. Each
 * response is staged in Temp_List, appended to the adapter and compared against 15 to decide
 * whether more pages exist.
 */
package com.evnorix.kangchi.kcactivity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.kcadapter.YuEMingXiAdapter;
import com.evnorix.kangchi.kcbean.YuEMingXiM;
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

public class YuEMingXIActivity extends BaseActivity {
    @BindView(R.id.btn_wenzi)
    Button btnWenzi;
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
    private YuEMingXiAdapter adapter;
    /**
     * Holds only the most recent page; it is cleared at the start of each getData.
     */
    private List<YuEMingXiM.ObjectBean.BalanceLogListBean> Temp_List = new ArrayList<YuEMingXiM.ObjectBean.BalanceLogListBean>();
    private int ye = 0;
    /**
     * Sent as the type parameter; empty for the "全部" row, "2" or "1" for the other two rows.
     */
    private String payType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yu_eming_xi);
        ButterKnife.bind(this);
        changTitle("余额明细");
        init();
        initList();
        // The first load runs before any filter is chosen, so beginDate, endDate and type are all
        // sent empty with page 1.
        getData();
    }

    private void init() {
        // The title bar's text button is reused here to open the type filter sheet.
        btnWenzi.setText("收支明细");
        btnWenzi.setVisibility(View.VISIBLE);
        btnWenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int year = Calendar.getInstance().get(Calendar.YEAR);
                // The picker's year range runs from ten years before the current year up to the
                // current year.
                DialogHelper.showDateDialog(YuEMingXIActivity.this, year - 10, year, 6, true, false, new DialogHelper.DateAllCallBack() {
                    @Override
                    public void dismissDialog() {
                    }

                    @Override
                    public void doWork(int year, int month, int day, int hour, int min, String text) {
                        // Pads month and day to two digits: year Y, month 3 and day 7 give
                        // "Y-03-07".
                        String sMonth = month < 10 ? "0" + month : month + "";
                        String sDay = day < 10 ? "0" + day : day + "";
                        tvStart.setText(year + "-" + sMonth + "-" + sDay);
                    }

                    @Override
                    public void doWork2(int year, int month, int day, String label, int hour, int min, String text) {

                    }
                });
            }
        });
        tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int year = Calendar.getInstance().get(Calendar.YEAR);
                DialogHelper.showDateDialog(YuEMingXIActivity.this, year - 10, year, 6, true, false, new DialogHelper.DateAllCallBack() {
                    @Override
                    public void dismissDialog() {
                    }

                    @Override
                    public void doWork(int year, int month, int day, int hour, int min, String text) {
                        String sMonth = month < 10 ? "0" + month : month + "";
                        String sDay = day < 10 ? "0" + day : day + "";
                        tvEnd.setText(year + "-" + sMonth + "-" + sDay);
                    }

                    @Override
                    public void doWork2(int year, int month, int day, String label, int hour, int min, String text) {

                    }
                });
            }
        });
        btnChaxun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refused only when both dates are empty; one date alone is enough, and the other
                // is sent as an empty string.
                if (TextUtils.isEmpty(tvStart.getText().toString()) && TextUtils.isEmpty(tvEnd.getText().toString())) {
                    Utils.showToast(YuEMingXIActivity.this, "请选择时间");
                    return;
                }
                swipeCon.setRefreshing(true);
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

    private void showDialog() {
        final String[] stringItems = {"全部", "支出", "收入"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.widthScale(1f).layoutAnimation(null).isTitleShow(false)
                .dividerHeight(0.5f).cornerRadius(0).itemTextColor(Color.parseColor("#333333"))
                .cancelText(Color.parseColor("#333333"))
                .itemPressColor(Color.parseColor("#cfcfcf"));
        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps the sheet rows to type codes. Row 0 clears the filter, row 1 ("支出") sends
                // "2", and row 2 ("收入") sends "1"; any other position keeps the current value.
                switch (position) {
                    case 0:
                        payType = "";
                        break;
                    case 1:
                        payType = "2";
                        break;
                    case 2:
                        payType = "1";
                        break;
                    default:
                        break;
                }
                dialog.dismiss();
                // Changing the type restarts from page 1, so rows from the previous filter are not
                // mixed with new ones.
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
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new YuEMingXiAdapter(this);
        lvList.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        lvList.setLayoutManager(linearLayoutManager);
        lvList.setAdapter(adapter);
        // Load-more keeps the current filters and ye, so the next getData asks for the following
        // page.
        lvList.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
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


    private void getData() {
        // Clearing first means showData appends only the rows from this response.
        Temp_List.clear();
        // After any reset ye is 0, so this sends page 1; each load-more then adds one.
        ye++;
        mRequest = NoHttp.createStringRequest(HttpIp.YuEMingXiList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", ye);
        // The dates are sent as the displayed yyyy-MM-dd text, or as empty strings when never
        // picked.
        mRequest.add("beginDate", tvStart.getText().toString());
        mRequest.add("endDate", tvEnd.getText().toString());
        mRequest.add("type", payType);


        CallServer.getRequestInstance().add(this, 0, mRequest,
                new CustomHttpListener<YuEMingXiM>(this, true,

                        YuEMingXiM.class) {
                    @Override
                    public void doWork(YuEMingXiM result, String code, String jsonString) {

                        try {
                            Temp_List.addAll(result.getObject().getBalanceLogList());
                            showData();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFinally(JSONObject jsonObject, String code, boolean isSucceed) {
                        super.onFinally(jsonObject, code, isSucceed);
                        // Once any response finishes, later requests pass false as the last
                        // argument to CallServer.add.
                        isfirst = false;
                        swipeCon.setRefreshing(false);
                        try {
                            // Fewer than 15 rows marks the end, so 15 keeps load-more open and 4
                            // shows no more. An empty Temp_List also shows the no-more state.
                            if (Temp_List.size() < 15) {
                                lvList.showNoMore();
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
            adapter.addAll(Temp_List);
            // Scrolls to the top only on page 1, so filtered or refreshed results start at the
            // first entry while appended pages keep the scroll position.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);//列表定位到第一个前面，即确保第一个可见
            }
        } catch (Exception e) {
        }

    }


}
