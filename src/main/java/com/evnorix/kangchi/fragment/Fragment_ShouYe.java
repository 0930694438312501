/*
 * Builds the home tab: onViewCreated reads the "info" preferences, wires every clickable view and
 * row, then loads index.rm, whose answer is kept in indexM and drawn by showData part by part.
 * Taps go through onClick, which maps each view id to a screen class and launches it, while
 * marquee and store-row taps look their item up by position in the stored indexM lists. shownCity
 * records which Params.Temp_CityName the last load used, and setMenuVisibility compares against
 * it. HolderListAdapter lets the charity and health lists reuse the row holders of
 * RecyclerAdapters inside plain ListViews.
 */
package com.evnorix.kangchi.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcactivity.FuWuBaoZhangActivity;
import com.evnorix.kangchi.kcactivity.GongGaoActivity;
import com.evnorix.kangchi.kcactivity.GongGaoDetailActivity;
import com.evnorix.kangchi.kcactivity.JinPaiMenDianListActivity;
import com.evnorix.kangchi.kcactivity.KangChiGongYiListActivity;
import com.evnorix.kangchi.kcactivity.KangChiLianMengActivity;
import com.evnorix.kangchi.kcactivity.KouQiangJianKangListActivity;
import com.evnorix.kangchi.kcactivity.LianMengZiXunActivity;
import com.evnorix.kangchi.kcactivity.LoginActivity;
import com.evnorix.kangchi.kcactivity.MainActivity;
import com.evnorix.kangchi.kcactivity.MenDianDetailActivity;
import com.evnorix.kangchi.kcactivity.SearchMenDianActivity;
import com.evnorix.kangchi.kcactivity.ShengListActivity;
import com.evnorix.kangchi.kcactivity.XiaoXiListActivity;
import com.evnorix.kangchi.kcactivity.ZhuanJiaTuanDuiActivity;
import com.evnorix.kangchi.kcadapter.GongYiAdapter;
import com.evnorix.kangchi.kcadapter.IndexMenDianAdapter;
import com.evnorix.kangchi.kcadapter.KouQiangJianKangAdapter;
import com.evnorix.kangchi.kcbean.IndexM;
import com.evnorix.kangchi.lunboadapter.LoopAdapter2;
import com.evnorix.kangchi.lunboadapter.SliderInfoM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.share.Params;
import com.evnorix.kangchi.utils.Utils;
import com.evnorix.kangchi.view.MyListView;
import com.jude.rollviewpager.RollPagerView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Home tab: location, store search and messages in the header; banner, notice marquee and the shortcut tiles; the
 * recommended stores, charity and oral-health lists of index.rm, each with a "more" row. Reloads on pull-to-refresh
 * and when the tab is shown again after the city was changed.
 */
public class Fragment_ShouYe extends Fragment implements View.OnClickListener {
    /**
     * ButterKnife fills these in onCreateView and they are null before that; showData tests rpView
     * and onFinally tests swipeContain for that case.
     */
    @BindView(R.id.rp_view)
    RollPagerView rpView;
    @BindView(R.id.indicator)
    LinearLayout indicator;
    @BindView(R.id.tv_heng)
    TextView tvHeng;
    @BindView(R.id.lay_lunbo)
    LinearLayout layLunbo;
    @BindView(R.id.lay_fuwubaozhang)
    LinearLayout layFuwubaozhang;
    @BindView(R.id.lay_kangchigongyi)
    LinearLayout layKangchigongyi;
    @BindView(R.id.lay_kouqiangjiankang)
    LinearLayout layKouqiangjiankang;
    @BindView(R.id.lay_kangchilianeng)
    LinearLayout layKangchilianeng;
    @BindView(R.id.lay_mendianmore)
    LinearLayout layMendianmore;
    @BindView(R.id.lv_mendian)
    MyListView lvMendian;
    @BindView(R.id.lay_gongyimore)
    LinearLayout layGongyimore;
    @BindView(R.id.lv_gongyi)
    MyListView lvGongyi;
    @BindView(R.id.lay_jiankangmore)
    LinearLayout layJiankangmore;
    @BindView(R.id.lv_jiankang)
    MyListView lvJiankang;
    @BindView(R.id.swipe_contain)
    SwipeRefreshLayout swipeContain;
    @BindView(R.id.img_dingwei)
    ImageView imgDingwei;
    @BindView(R.id.tv_dingweiname)
    TextView tvDingweiname;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_ettag)
    ImageView imgEttag;
    @BindView(R.id.img_msg)
    ImageView imgMsg;
    @BindView(R.id.nesc)
    NestedScrollView nesc;
    @BindView(R.id.lay_head)
    LinearLayout layHead;
    @BindView(R.id.marqueeview)
    MarqueeView marqueeview;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.lay_paomadeng)
    LinearLayout layPaomadeng;
    @BindView(R.id.img_nmore)
    ImageView imgNmore;
    @BindView(R.id.lay_yuyue)
    LinearLayout layYuyue;
    @BindView(R.id.lay_zhuanjia)
    LinearLayout layZhuanjia;
    @BindView(R.id.lay_zixun)
    LinearLayout layZixun;

    /**
     * The "info" preferences, set in onViewCreated; the token read from it goes into the request
     * header and decides where the message icon leads.
     */
    private SharedPreferences sp;
    /**
     * Replaced by each getData call; only the newest request is kept here.
     */
    private Request<String> mRequest;
    /**
     * Last parsed answer; the marquee and store-row click listeners look items up in it by
     * position, so the shown rows must come from this same object.
     */
    private IndexM indexM;
    /** The city whose data is shown; a different Params.Temp_CityName when the tab is shown again reloads. */
    private String shownCity;

    /**
     * Factory with no arguments; it just calls the constructor.
     */
    public static Fragment_ShouYe instantiation() {
        return new Fragment_ShouYe();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shou_ye, container, false);
        // Binds the @BindView fields to this view; every later use of them depends on this having
        // run.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before init and getData because getData reads the token; setMenuVisibility tests sp
        // for null so it does not load before this point.
        sp = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE);
        init();
        getData();
    }

    private void init() {
        // A pull runs the same getData as the first load; the spinner is stopped in the listener's
        // onFinally.
        swipeContain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        // Every view here sends taps to onClick; a view added to this array needs a matching case
        // there, or its taps launch nothing because screen stays null.
        View[] clickable = {imgDingwei, tvDingweiname, etSearch, imgEttag, imgMsg, tvMore, imgNmore, layFuwubaozhang,
                layKangchigongyi, layKouqiangjiankang, layKangchilianeng, layYuyue, layZhuanjia, layZixun,
                layMendianmore, layGongyimore, layJiankangmore};
        for (View v : clickable) {
            v.setOnClickListener(this);
        }
        // The box only leads to the store search screen, which has the history and the search itself.
        etSearch.setFocusable(false);
        // The marquee list is built from noticeList with one title per notice in order, so
        // position indexes noticeList directly: tapping the third title opens noticeList.get(2).
        marqueeview.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                Intent intent = new Intent(getActivity(), GongGaoDetailActivity.class);
                intent.putExtra("id", indexM.getObject().getNoticeList().get(position).getNoticeId());
                startActivity(intent);
            }
        });
        // The store adapter is built from getStoreList, so position maps to the same store; its
        // storeId goes to the detail screen as the id extra.
        lvMendian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), MenDianDetailActivity.class);
                intent.putExtra("id", indexM.getObject().getStoreList().get(position).getStoreId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each case only picks a screen class; one launch at the end starts it, and an id with no
        // screen, such as lay_yuyue, leaves it null.
        Class<?> screen = null;
        switch (v.getId()) {
            case R.id.img_dingwei:
            case R.id.tv_dingweiname:
                screen = ShengListActivity.class;
                break;
            case R.id.et_search:
            case R.id.img_ettag:
                screen = SearchMenDianActivity.class;
                break;
            case R.id.img_msg:
                // An empty or missing token counts as logged out: a toast is shown and the login
                // screen opens instead of the message list.
                if (sp.getString("token", "").equals("")) {
                    Utils.showToast(getActivity(), "请先登录");
                    screen = LoginActivity.class;
                } else {
                    screen = XiaoXiListActivity.class;
                }
                break;
            case R.id.tv_more:
            case R.id.img_nmore:
                screen = GongGaoActivity.class;
                break;
            case R.id.lay_fuwubaozhang:
                screen = FuWuBaoZhangActivity.class;
                break;
            case R.id.lay_kangchigongyi:
            case R.id.lay_gongyimore:
                screen = KangChiGongYiListActivity.class;
                break;
            case R.id.lay_kouqiangjiankang:
            case R.id.lay_jiankangmore:
                screen = KouQiangJianKangListActivity.class;
                break;
            case R.id.lay_kangchilianeng:
                screen = KangChiLianMengActivity.class;
                break;
            case R.id.lay_zhuanjia:
                screen = ZhuanJiaTuanDuiActivity.class;
                break;
            case R.id.lay_zixun:
                screen = LianMengZiXunActivity.class;
                break;
            case R.id.lay_mendianmore:
                screen = JinPaiMenDianListActivity.class;
                break;
            case R.id.lay_yuyue:
                // An appointment is made at a store: the nearby tab lists them, and a store's page books.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).initMenDian();
                }
                // In hosts other than MainActivity the tap does nothing, since screen stays null
                // here too.
                break;
        }
        if (screen != null) {
            startActivity(new Intent(getActivity(), screen));
        }
    }

    /** index.rm with the chosen location: banner, notices, nearest stores, charity and health items. */
    private void getData() {
        // Recorded when the request starts, not when it succeeds, so setMenuVisibility does not
        // reload for the same city even if this load fails.
        shownCity = Params.Temp_CityName;
        tvDingweiname.setText(Params.Temp_CityName);
        mRequest = NoHttp.createStringRequest(HttpIp.IndexData, HttpIp.POST);
        // Logged-out users send an empty token header rather than none.
        mRequest.setHeader("token", sp.getString("token", ""));
        // Coordinates come from the shared Params values, so the answer follows whatever location
        // was last stored there.
        mRequest.add("lng", Params.Temp_Lng);
        mRequest.add("lat", Params.Temp_Lat);
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<IndexM>(getActivity(), true, IndexM.class) {
            @Override
            public void doWork(IndexM data, String code, String json) {
                // Stored before showData, which reads indexM rather than taking a parameter.
                indexM = data;
                showData();
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                // The spinner is stopped here rather than in doWork so it is not tied to a parsed
                // answer; the null check covers a call that arrives when no view is bound.
                super.onFinally(jo, code, isSucceed);
                if (swipeContain != null) {
                    swipeContain.setRefreshing(false);
                }
            }
        }, true, false);
    }

    /** Each part is shown on its own, so a bad part does not keep the others away. */
    private void showData() {
        // Nothing is drawn without an answer, its object or bound views; in that case the previous
        // content stays.
        if (indexM == null || indexM.getObject() == null || rpView == null) {
            return;
        }
        IndexM.ObjectBean home = indexM.getObject();
        // Exceptions are swallowed without a message, so a failing part keeps what it showed
        // before while the later parts still update.
        try {
            showLunBo(home.getSliderList());
        } catch (Exception ignored) {
        }
        try {
            // A null notice list yields no titles, which hides the marquee row; startWithList is
            // still called with the empty list.
            List<String> titles = new ArrayList<>();
            if (home.getNoticeList() != null) {
                for (IndexM.ObjectBean.NoticeListBean n : home.getNoticeList()) {
                    titles.add(n.getTitle());
                }
            }
            layPaomadeng.setVisibility(titles.isEmpty() ? View.GONE : View.VISIBLE);
            marqueeview.startWithList(titles);
        } catch (Exception ignored) {
        }
        try {
            // A fresh adapter per load replaces the old rows rather than updating them.
            lvMendian.setAdapter(new IndexMenDianAdapter(home.getStoreList(), getActivity()));
        } catch (Exception ignored) {
        }
        try {
            // The charity rows reuse GongYiAdapter's holders through HolderListAdapter, which
            // turns a null list into an empty one.
            lvGongyi.setAdapter(new HolderListAdapter<>(new GongYiAdapter(getActivity()), home.getCommonwealList()));
        } catch (Exception ignored) {
        }
        try {
            // Same wrapping for the health list with KouQiangJianKangAdapter.
            lvJiankang.setAdapter(new HolderListAdapter<>(new KouQiangJianKangAdapter(getActivity()), home.getHealthList()));
        } catch (Exception ignored) {
        }
    }

    private void showLunBo(List<IndexM.ObjectBean.SliderListBean> sliders) {
        // Each slider is copied into a SliderInfoM, with jumpType becoming type and href becoming
        // url; a null list gives an empty banner.
        ArrayList<SliderInfoM> list = new ArrayList<>();
        if (sliders != null) {
            for (IndexM.ObjectBean.SliderListBean s : sliders) {
                SliderInfoM sliderInfoM = new SliderInfoM();
                sliderInfoM.setSliderImg(s.getSliderImg());
                sliderInfoM.setSliderId(s.getSliderId());
                sliderInfoM.setType(s.getJumpType());
                sliderInfoM.setUrl(s.getHref());
                list.add(sliderInfoM);
            }
        }
        // With no sliders the whole banner block is hidden, though the adapter is still set up
        // below.
        layLunbo.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        LoopAdapter2 adapter2 = new LoopAdapter2(getActivity(), rpView);
        // The adapter is set on rpView before its images are given, and a new one is made on each
        // load.
        rpView.setAdapter(adapter2);
        adapter2.setImgs(list);
    }

    /** Hidden while another tab is shown; shown again after the city was changed elsewhere, it reloads. */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // getView is null before onCreateView, so calls that come that early are skipped; after
        // that the root is hidden or shown with the tab.
        if (getView() != null) {
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
            // Reloads only when shown, bound and the stored city differs: shownCity holding one
            // city and Params.Temp_CityName another triggers getData, while the same name does
            // nothing.
            if (menuVisible && sp != null && !Params.Temp_CityName.equals(shownCity)) {
                getData();
            }
        }
    }

    /**
     * Shows the rows of a list screen's RecyclerAdapter (its holders, row layouts and row clicks) in one of the home
     * page's full-height ListViews.
     */
    static class HolderListAdapter<T> extends BaseAdapter {
        /**
         * Used only to create holders; its own item list is never read, so the rows come from
         * list.
         */
        private final RecyclerAdapter<T> rows;
        private final List<T> list;

        HolderListAdapter(RecyclerAdapter<T> rows, List<T> list) {
            this.rows = rows;
            // A null list becomes an empty one, so getCount returns 0 instead of failing.
            this.list = list == null ? new ArrayList<T>() : list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, since the items carry no numeric id here.
            return position;
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(int position, View convertView, ViewGroup parent) {
            // View type 0 is always passed; a recycled row gives its holder back through the tag,
            // so one holder is made per created view and reused after that.
            BaseViewHolder<T> holder = convertView == null
                    ? rows.onCreateBaseViewHolder(parent, 0) : (BaseViewHolder<T>) convertView.getTag();
            // Tagging the root lets the next reuse of this view find its holder; setData then
            // binds the item at position.
            holder.itemView.setTag(holder);
            holder.setData(list.get(position));
            return holder.itemView;
        }
    }
}
