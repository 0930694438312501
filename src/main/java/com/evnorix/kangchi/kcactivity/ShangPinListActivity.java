/*
 * Shows a two-column, paged grid of goods that are fetched by POST from HttpIp.ShangPinList and
 * filtered by the intent's "id" extra, a search key, a sort field, a sort direction and a pay
 * type. Every filter change (a sort tab, the keyboard search key, the pay-type sheet,
 * pull-to-refresh) follows the same reset: clear the adapter and Temp_GoodList, set ye to 0, then
 * call getGoods. Load-more calls getGoods without that reset, so the page number advances and the
 * new page is appended. onResume refreshes the cart badge, and tapping the cart opens login when
 * no token is saved.
 */
package com.evnorix.kangchi.kcactivity;

import android.content.Intent;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.kcadapter.ShangPinListAdapter;
import com.evnorix.kangchi.kcbean.CarNumM;
import com.evnorix.kangchi.kcbean.ShangPinListM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

import org.json.JSONObject;

//商品列表
public class ShangPinListActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {
    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    @BindView(R.id.f_search)
    FrameLayout fSearch;
    @BindView(R.id.f_car)
    FrameLayout fCar;
    @BindView(R.id.tv_zonghe)
    TextView tvZonghe;
    @BindView(R.id.tv_zongheview)
    TextView tvZongheview;
    @BindView(R.id.tv_xiaoliang)
    TextView tvXiaoliang;
    @BindView(R.id.tv_xiaoliangview)
    TextView tvXiaoliangview;
    @BindView(R.id.tv_jiage)
    TextView tvJiage;
    @BindView(R.id.tv_jiageview)
    TextView tvJiageview;
    @BindView(R.id.tv_shaixuan)
    TextView tvShaixuan;
    @BindView(R.id.tv_shaixuanview)
    TextView tvShaixuanview;
    @BindView(R.id.lay_zonghe)
    LinearLayout layZonghe;
    @BindView(R.id.lay_xiaoliang)
    LinearLayout layXiaoliang;
    @BindView(R.id.lay_jiage)
    LinearLayout layJiage;
    @BindView(R.id.lay_shaixuan)
    LinearLayout layShaixuan;
    @BindView(R.id.img_xlshangxia)
    ImageView imgXlshangxia;
    @BindView(R.id.img_xlxiashang)
    ImageView imgXlxiashang;
    @BindView(R.id.img_jgshangxia)
    ImageView imgJgshangxia;
    @BindView(R.id.img_jgxiashang)
    ImageView imgJgxiashang;
    @BindView(R.id.et_tsearch)
    EditText etTsearch;
    @BindView(R.id.tv_tcount)
    TextView tvTcount;

    GridLayoutManager gridLayoutManager;
    private ShangPinListAdapter productAdapter;
    /**
     * Holds only the goods of the most recent response, because getGoods clears it before each
     * request; its size after a response is that page's item count, which drives the no-more and
     * empty-state checks.
     */
    private ArrayList<ShangPinListM.ObjectBean.GoodsListBean> Temp_GoodList = new ArrayList<>();
    /**
     * Page counter. 0 means nothing is requested yet; getGoods increments it before sending, so
     * the first request after a reset sends page 1.
     */
    private int ye = 0;
    /**
     * The search key, sort field, sort direction and pay type are always sent with each goods
     * request, even when they are still empty strings.
     */
    private String key ="";
    private String order ="";
    private String sort ="";
    private String payType ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shang_pin_list);
        ButterKnife.bind(this);
        init();
        // init must run first, because it copies the "key" extra into key and creates the adapter
        // that getGoods' response fills.
        getGoods();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the badge is updated after returning from the cart or login
        // screens.
        getCarNumData();
    }

    private void init() {
        // A "key" extra pre-fills the search box and becomes the first search sent by getGoods in
        // onCreate.
        if (getIntent().getStringExtra("key")!=null){
            key = (getIntent().getStringExtra("key"));
            etTsearch.setText(key);
        }
        fSearch.setVisibility(View.VISIBLE);
        fCar.setVisibility(View.VISIBLE);

        fCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // An empty saved token sends the user to login instead of the cart.
                    if (sp.getString("token","").equals("")){
                        startActivity(new Intent(ShangPinListActivity.this,LoginActivity.class));
                    }else{
                        Intent intent = new Intent(ShangPinListActivity.this, CarActivity.class);
                        startActivity(intent);
                    }
            }
        });

        gridLayoutManager = new GridLayoutManager(this,2);
        productAdapter = new ShangPinListAdapter(this);
        lvProduct.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        lvProduct.setLayoutManager(gridLayoutManager);
        lvProduct.setAdapter(productAdapter);
        // Load-more does not reset ye, so successive calls request pages 2, 3 and so on, and
        // showData appends each one.
        lvProduct.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getGoods();
            }
        });
        // Pull-to-refresh restarts from page 1 with the current filters kept.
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

        layZonghe.setOnClickListener(this);
        layJiage.setOnClickListener(this);
        layShaixuan.setOnClickListener(this);
        layXiaoliang.setOnClickListener(this);
        etTsearch.setOnEditorActionListener(this);

    }

    private void getGoods() {
        // Clearing first means the list holds only this page, so the 15-item check in onFinally
        // measures the page just loaded, not the running total.
        Temp_GoodList.clear();
        // Example: after a reset ye is 0, so this request sends page 1; a later load-more sends
        // page 2.
        ye = ye + 1;
        mRequest = NoHttp.createStringRequest(HttpIp.ShangPinList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        // The category id is read from the intent on every request, so it stays fixed for this
        // screen's lifetime.
        mRequest.add("goodsTypeId", getIntent().getStringExtra("id"));
        mRequest.add("searchs", key);
        mRequest.add("order", order);
        mRequest.add("sort", sort);
        mRequest.add("payType", payType);
        mRequest.add("page", ye);
        // The trailing isfirst is true only until the first goods response finishes, because
        // onFinally sets it to false; later requests pass false.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ShangPinListM>(this, true, ShangPinListM.class) {
            @Override
            public void doWork(ShangPinListM baseModel, String code, String json) {
                try {
                    // If the response has no object or goods list, the exception is swallowed and
                    // showData is skipped, so nothing is appended for this page.
                    Temp_GoodList.addAll(baseModel.getObject().getGoodsList());
                    showData();
                } catch (Exception e) {}
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                // onFinally runs for success and failure alike, so the spinner always stops and
                // the paging checks always run.
                isfirst = false;
                swipeCon.setRefreshing(false);
                // A page shorter than 15 items is taken as the last one; for example, 12 items
                // shows no-more, while exactly 15 keeps load-more active.
                if (Temp_GoodList.size() < 15) {
                    lvProduct.showNoMore();
                }
                // A first page with no goods (a search key that matches nothing) shows the empty
                // state; any goods hide it again.
                findViewById(R.id.lay_null).setVisibility(ye == 1 && Temp_GoodList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    /**
     * Appends the current page to the adapter; on page 1 it also scrolls to the top, so a new
     * filter or search starts at the first item.
     */
    private void showData() {
        try {
            productAdapter.addAll(Temp_GoodList);
            if (ye == 1) {
                gridLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {}
    }

    /**
     * Returns all four tabs to the unselected look (indicator hidden, FuTi colour); onClick calls
     * it first, so only the tapped tab ends up highlighted.
     */
    private void black(){
        tvJiageview.setVisibility(View.GONE);
        tvShaixuanview.setVisibility(View.GONE);
        tvZongheview.setVisibility(View.GONE);
        tvXiaoliangview.setVisibility(View.GONE);

        tvZonghe.setTextColor(getResources().getColor(R.color.FuTi));
        tvXiaoliang.setTextColor(getResources().getColor(R.color.FuTi));
        tvJiage.setTextColor(getResources().getColor(R.color.FuTi));
        tvShaixuan.setTextColor(getResources().getColor(R.color.FuTi));
    }

    /**
     * Per-tab sort state: "" means the tab is not active, "0" means descending and "1" means
     * ascending. Choosing the other sort tab resets this one to "", so returning to it starts
     * again at descending.
     */
    private String jiageTag ="";
    private String xiaoliangTag ="";

    @Override
    public void onClick(View v) {
        // The reset runs for the filter tab as well, so it is highlighted even though no fetch
        // happens until a pay type is picked.
        black();
        switch (v.getId()){
            // The default tab clears both sort tags, both arrow pairs, sort and order, so the next
            // request carries no sort at all.
            case R.id.lay_zonghe:
                tvZongheview.setVisibility(View.VISIBLE);
                tvZonghe.setTextColor(getResources().getColor(R.color.APP_P));
                jiageTag ="";
                imgJgshangxia.setImageResource(R.mipmap.shangsanjiao);
                imgJgxiashang.setImageResource(R.mipmap.xiasanjiao);
                xiaoliangTag ="";
                imgXlshangxia.setImageResource(R.mipmap.shangsanjiao);
                imgXlxiashang.setImageResource(R.mipmap.xiasanjiao);
                sort="";
                order="";
                if (productAdapter != null) {
                    productAdapter.clear();
                    productAdapter.notifyDataSetChanged();
                }
                Temp_GoodList.clear();
                ye = 0;
                swipeCon.setRefreshing(true);
                getGoods();
                break;
            // The sales tab first resets the price tab's state and arrows, then cycles its own
            // direction: "" to descending, then ascending, then descending again.
            case R.id.lay_xiaoliang:
                jiageTag ="";
                imgJgshangxia.setImageResource(R.mipmap.shangsanjiao);
                imgJgxiashang.setImageResource(R.mipmap.xiasanjiao);
                tvXiaoliangview.setVisibility(View.VISIBLE);
                tvXiaoliang.setTextColor(getResources().getColor(R.color.APP_P));
                //默认无点击 0 是从上到下 1是从下到上  是第一次点击
                if (TextUtils.isEmpty(xiaoliangTag)){
                    xiaoliangTag ="0";
                    sort="desc";//从大到下
                    imgXlshangxia.setImageResource(R.mipmap.shangsanjiao_p);
                    imgXlxiashang.setImageResource(R.mipmap.xiasanjiao);
                }else if (xiaoliangTag.equals("0")){
                    xiaoliangTag ="1";
                    sort="asc";//从低到上
                    imgXlshangxia.setImageResource(R.mipmap.shangsanjiao);
                    imgXlxiashang.setImageResource(R.mipmap.xiasanjiao_p);
                }else if (xiaoliangTag.equals("1")){
                    xiaoliangTag ="0";
                    sort="desc";//从大到下
                    imgXlshangxia.setImageResource(R.mipmap.shangsanjiao_p);
                    imgXlxiashang.setImageResource(R.mipmap.xiasanjiao);
                }
                // Sent together with sort; for example, a second tap on this tab sends order
                // "salesCount" with sort "asc".
                order="salesCount";
                if (productAdapter != null) {
                    productAdapter.clear();
                    productAdapter.notifyDataSetChanged();
                }
                Temp_GoodList.clear();
                ye = 0;
                swipeCon.setRefreshing(true);
                getGoods();
                break;
            // Mirrors the sales tab, with the roles of the two sort tags swapped.
            case R.id.lay_jiage:
                xiaoliangTag ="";
                imgXlshangxia.setImageResource(R.mipmap.shangsanjiao);
                imgXlxiashang.setImageResource(R.mipmap.xiasanjiao);
                tvJiageview.setVisibility(View.VISIBLE);
                tvJiage.setTextColor(getResources().getColor(R.color.APP_P));
                if (TextUtils.isEmpty(jiageTag)){
                    jiageTag ="0";
                    sort="desc";//从大到下
                    imgJgshangxia.setImageResource(R.mipmap.shangsanjiao_p);
                    imgJgxiashang.setImageResource(R.mipmap.xiasanjiao);
                }else if (jiageTag.equals("0")){
                    jiageTag ="1";
                    sort="asc";//从低到上
                    imgJgshangxia.setImageResource(R.mipmap.shangsanjiao);
                    imgJgxiashang.setImageResource(R.mipmap.xiasanjiao_p);
                }else if (jiageTag.equals("1")){
                    jiageTag ="0";
                    sort="desc";//从大到下
                    imgJgshangxia.setImageResource(R.mipmap.shangsanjiao_p);
                    imgJgxiashang.setImageResource(R.mipmap.xiasanjiao);
                }
                // The field is fixed here, while the direction comes from jiageTag's cycle above.
                order="price";
                if (productAdapter != null) {
                    productAdapter.clear();
                    productAdapter.notifyDataSetChanged();
                }
                Temp_GoodList.clear();
                ye = 0;
                swipeCon.setRefreshing(true);
                getGoods();
                break;
            // This tab only opens the sheet; any fetch happens inside the sheet's item handler,
            // and cancelling the sheet leaves the previous payType in place.
            case R.id.lay_shaixuan:
                tvShaixuanview.setVisibility(View.VISIBLE);
                tvShaixuan.setTextColor(getResources().getColor(R.color.APP_P));
                ShowDialog();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        //判断是否是“搜索”键
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            // Empty text returns false, so key and the list stay unchanged. The check runs before
            // trim, so text of only spaces passes and sets key to "".
            if (TextUtils.isEmpty(etTsearch.getText().toString())){
                return false;
            }
            key = etTsearch.getText().toString().trim();
            if (productAdapter != null) {
                productAdapter.clear();
                productAdapter.notifyDataSetChanged();
            }
            Temp_GoodList.clear();
            ye = 0;
            swipeCon.setRefreshing(true);
            getGoods();
            // Returning true marks the search action as handled here.
            return true;
        }
        return false;
    }

    /**
     * The four items map by position to payType "", "1", "2" and "3"; position 0 (不限) clears the
     * filter. Each choice resets paging and refetches, and the sheet is dismissed afterwards.
     */
    public void ShowDialog() {
        String[] stringItems = {"不限", "钱", "积分", "钱+积分"};
        final ActionSheetDialog dialog = new ActionSheetDialog(ShangPinListActivity.this, stringItems, null);
        dialog.widthScale(1f).layoutAnimation(null).isTitleShow(false).dividerHeight(0.5f).cornerRadius(0f)
                .itemTextColor(Color.parseColor("#333333"))
                .cancelText(Color.parseColor("#333333"))
                .itemPressColor(Color.parseColor("#cfcfcf"))
                .show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                switch (position){
                    case 0:
                        payType = "";
                        break;
                    case 1:
                        payType = "1";
                        break;
                    case 2:
                        payType = "2";
                        break;
                    case 3:
                        payType = "3";
                        break;
                }
                if (productAdapter != null) {
                    productAdapter.clear();
                    productAdapter.notifyDataSetChanged();
                }
                Temp_GoodList.clear();
                ye = 0;
                swipeCon.setRefreshing(true);
                getGoods();
                dialog.dismiss();
            }
        });
    }
    /**
     * Posts the saved token to HttpIp.ShopCarCount and writes the returned count into the badge.
     * Like getGoods, it assigns the shared mRequest field and queues it at once.
     */
    private void getCarNumData() {
        mRequest = NoHttp.createStringRequest(HttpIp.ShopCarCount, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<CarNumM>(this, true, CarNumM.class) {
            @Override
            public void doWork(CarNumM baseModel, String code, String json) {
                System.out.print(json);
                try {
                    // Any exception from a missing object is swallowed, so the badge keeps its
                    // previous text.
                    tvTcount.setText(baseModel.getObject().getCount());
                } catch (Exception e) {}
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
