/*
 * Shows a store home page with a search box, category and cart buttons, an image carousel and two
 * product grids. All of it is filled from one POST request sent with the stored token.
 * onViewCreated loads the "info" preferences before init and getData, because both the cart button
 * and the request read the token from them. Each response replaces shengChengIndexM, and showData
 * then rebuilds the carousel and both grids from it. Each part has its own guard, so one failing
 * part does not stop the others. Pull-to-refresh just sends the request again, with no page
 * counter involved.
 */
package com.evnorix.kangchi.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.rollviewpager.RollPagerView;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.adapter.ShangXueYuan1Adapter;
import com.evnorix.kangchi.bean.ShangXueYuanYiJiM;
import com.evnorix.kangchi.kcactivity.CarActivity;
import com.evnorix.kangchi.kcactivity.FenLeiListActivity;
import com.evnorix.kangchi.kcactivity.LoginActivity;
import com.evnorix.kangchi.kcactivity.ShangPinDetailActivity;
import com.evnorix.kangchi.kcactivity.ShangPinListActivity;
import com.evnorix.kangchi.kcadapter.IndexTuiJianProductAdapter;
import com.evnorix.kangchi.kcadapter.IndexZheKouProductAdapter;
import com.evnorix.kangchi.kcbean.ShengChengIndexM;
import com.evnorix.kangchi.lunboadapter.LoopAdapter2;
import com.evnorix.kangchi.lunboadapter.SliderInfoM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.utils.Utils;
import com.evnorix.kangchi.view.MyGridView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Fragment_ShangCheng extends Fragment implements TextView.OnEditorActionListener {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_ettag)
    ImageView imgEttag;
    @BindView(R.id.img_fenlei)
    ImageView imgFenlei;
    @BindView(R.id.img_gouwuche)
    ImageView imgGouwuche;
    @BindView(R.id.lay_head)
    LinearLayout layHead;
    @BindView(R.id.rp_view)
    RollPagerView rpView;
    @BindView(R.id.indicator)
    LinearLayout indicator;
    @BindView(R.id.tv_heng)
    TextView tvHeng;
    @BindView(R.id.lay_lunbo)
    LinearLayout layLunbo;
    @BindView(R.id.lv_tuijian)
    MyGridView lvTuijian;
    @BindView(R.id.lv_zhekou)
    MyGridView lvZhekou;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;

    private ShangXueYuan1Adapter adapter;
    private int ye = 0;
    private List<ShangXueYuanYiJiM.OneLevelTypelistBean> Temp_List = new ArrayList<>();
    public Request mRequest;
    private SharedPreferences sp;
    /**
     * Latest parsed index response, replaced on every getData. The grid click listeners read it at
     * click time, so a click always looks up the response that arrived last.
     */
    private ShengChengIndexM shengChengIndexM;
    GridLayoutManager linearLayoutManager;

    public Fragment_ShangCheng() {
    }

    public static Fragment_ShangCheng instantiation() {
        return new Fragment_ShangCheng();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quan, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sp = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE);
        init();
        getData();

    }

    private void init() {
        // Nothing is reset before the request is sent again, because each response replaces the
        // carousel and grid adapters.
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                swipeCon.setRefreshing(true);
                getData();
            }
        });
        imgFenlei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FenLeiListActivity.class);
                startActivity(intent);
            }
        });
        imgGouwuche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored token, which a missing key also yields through the default,
                // counts as logged out. In that case the login screen opens with a toast instead
                // of the cart.
                if (sp.getString("token", "").equals("")) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    Utils.showToast(getActivity(), "请先登录");
                } else {
                    Intent intent = new Intent(getActivity(), CarActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Search submissions are handled by onEditorAction on this fragment.
        etSearch.setOnEditorActionListener(this);
        etSearch.setEnabled(true);
    }


    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.ShangChengIndex, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<ShengChengIndexM>(getActivity(), true, ShengChengIndexM.class) {
            @Override
            public void doWork(ShengChengIndexM result, String code, String json) {
                System.out.print(json);
                try {
                    shengChengIndexM = result;
                } catch (Exception e) {
                } finally {
                    // showData runs in finally, so it runs after every response. If result is
                    // null, the getObject calls inside each section throw and are caught there.
                    showData();
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, boolean isSuccess) {
                super.onFinally(jsonObject, code, isSuccess);
                // Stops the spinner that onRefresh started.
                swipeCon.setRefreshing(false);

            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        }, true, false);
    }

    /**
     * 展示数据
     */
    private void showData() {
        // Each section gets its own try, so an exception in the carousel still lets both grids be
        // rebuilt.
        try {
            showLunBo();
        } catch (Exception e) {

        }
        try {
            showTuiJian();
        } catch (Exception e) {

        }
        try {
            showZheKou();
        } catch (Exception e) {

        }
    }

    /**
     * 展示热门推荐
     */
    private void showTuiJian() {
        try {
            // getObject() is evaluated before setAdapter, so a null response throws here and the
            // grid keeps its previous adapter. The click handler reads the item at the same
            // position in the recommend list, so grid positions must match list indices.
            lvTuijian.setAdapter(new IndexTuiJianProductAdapter(shengChengIndexM.getObject().getRecommendGoods(), getActivity()));
            lvTuijian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getActivity(), ShangPinDetailActivity.class);
                    intent.putExtra("id", shengChengIndexM.getObject().getRecommendGoods().get(position).getGoodsId());
                    startActivity(intent);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * 展示折扣
     */
    private void showZheKou() {
        try {
            // Same pattern as showTuiJian, using the discount list for both the adapter and the
            // clicked item's goods id.
            lvZhekou.setAdapter(new IndexZheKouProductAdapter(shengChengIndexM.getObject().getDiscountGoods(), getActivity()));
            lvZhekou.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getActivity(), ShangPinDetailActivity.class);
                    intent.putExtra("id", shengChengIndexM.getObject().getDiscountGoods().get(position).getGoodsId());
                    startActivity(intent);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Maps each slider entry to a SliderInfoM, with the slider id taken from getSliderId and the
     * type from getJumpType. The adapter is attached before the loop, so a failure mid-way leaves
     * a carousel whose images were never set.
     */
    private void showLunBo() {
        try {
            LoopAdapter2 adapter2 = new LoopAdapter2(getActivity(), rpView);
            rpView.setAdapter(adapter2);
            ArrayList<SliderInfoM> list = new ArrayList<>();
            for (int i = 0; i < shengChengIndexM.getObject().getSliderList().size(); i++) {
                SliderInfoM sliderInfoM = new SliderInfoM();
                sliderInfoM.setSliderImg(shengChengIndexM.getObject().getSliderList().get(i).getSliderImg());
                sliderInfoM.setSliderId(shengChengIndexM.getObject().getSliderList().get(i).getSliderId());
                sliderInfoM.setType(shengChengIndexM.getObject().getSliderList().get(i).getJumpType());
                sliderInfoM.setUrl(shengChengIndexM.getObject().getSliderList().get(i).getHref());
                list.add(sliderInfoM);
            }
            adapter2.setImgs(list);
        } catch (Exception e) {

        }

    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Hides the root view while the fragment is not menu-visible. Before the view is created,
        // getView() is null and this does nothing.
        if (getView() != null) {
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is handled; any other action returns false so the event is
        // not consumed. Empty text also returns false and opens nothing. Otherwise the trimmed
        // text is passed to the product list as "key", so input of only spaces passes the empty
        // check and arrives as an empty key.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(etSearch.getText().toString())) {
                return false;
            }
            Intent i = new Intent(getActivity(), ShangPinListActivity.class);
            i.putExtra("key", etSearch.getText().toString().trim());
            startActivity(i);
            return true;
        }
        return false;
    }
}
