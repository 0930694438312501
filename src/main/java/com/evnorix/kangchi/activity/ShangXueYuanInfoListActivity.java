/*
 * Pages through the courses of one school type. ye counts the pages asked for, and each getData
 * raises it before the request. Load-more asks for the next page, while pull-to-refresh clears the
 * rows and restarts at page 1. Answers are appended to the adapter, and a page of fewer than 15
 * rows tells the list there is nothing more to load. isfirst makes only the first request show the
 * loading dialog.
 */
package com.evnorix.kangchi.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;
import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.bean.ShangXueYuanListM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.List;

import org.json.JSONObject;

/**
 * 商学院 course list of one second-level type (extras id = businessSchoolId, name = the title), paged; a tap opens the
 * course (WebShangXueYuanDetailActivity, courseId).
 */
public class ShangXueYuanInfoListActivity extends BaseActivity {
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    @BindView(R.id.lv_list)
    RefreshRecyclerView lvList;
    @BindView(R.id.lay_loadmore)
    LinearLayout layLoadmore;

    private CourseAdapter adapter;
    /** Last requested page; 0 = none yet. */
    private int ye = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shang_xue_yuan_info_list);
        ButterKnife.bind(this);
        // Without a name extra the title falls back to 商学院.
        changTitle(getIntent().getStringExtra("name") == null ? "商学院" : getIntent().getStringExtra("name"));
        init();
        getData();
    }

    private void init() {
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new CourseAdapter(this);
        lvList.setLayoutManager(linearLayoutManager);
        lvList.setAdapter(adapter);
        lvList.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The rows are cleared and ye is reset before the request, so the refreshed page 1
                // is not appended after the old rows.
                adapter.clear();
                ye = 0;
                getData();
            }
        });
    }

    private void getData() {
        // Raised first, so the page sent is 1 on the first call or after a refresh, then 2, 3 … on
        // each load-more.
        ye++;
        mRequest = NoHttp.createStringRequest(HttpIp.ShangXueYuanList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("businessSchoolId", getIntent().getStringExtra("id"));
        mRequest.add("page", ye);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ShangXueYuanListM>(this, true, ShangXueYuanListM.class) {
            // Kept per request and starting at 0; an answer whose list is null, or no doWork call
            // at all, leaves it 0, which ends paging below.
            private int rows;

            @Override
            public void doWork(ShangXueYuanListM data, String code, String json) {
                List<ShangXueYuanListM.SchoolCourseListBean> list = data.getSchoolCourseList();
                if (list != null) {
                    rows = list.size();
                    adapter.addAll(list);
                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                isfirst = false;
                swipeCon.setRefreshing(false);
                // For example, 15 rows keep load-more active, while 9 rows or 0 rows show the
                // no-more footer.
                if (rows < 15) {
                    lvList.showNoMore();
                }
            }
        }, true, isfirst);
    }

    /**
     * Keeps its own context, used by Glide and to start the detail screen.
     */
    static class CourseAdapter extends RecyclerAdapter<ShangXueYuanListM.SchoolCourseListBean> {
        private final Context context;

        CourseAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public BaseViewHolder<ShangXueYuanListM.SchoolCourseListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder<ShangXueYuanListM.SchoolCourseListBean>(parent, R.layout.lay_shangxueyuan2_item) {
                @Override
                public void setData(ShangXueYuanListM.SchoolCourseListBean item) {
                    super.setData(item);
                    ((TextView) findViewById(R.id.tv_name)).setText(item.getCourseTitle());
                    // The image URL is BaseImgPath plus courseImg; the launcher icon shows while
                    // loading and when the load fails.
                    Glide.with(context).load(HttpIp.BaseImgPath + item.getCourseImg()).placeholder(R.mipmap.ic_launcher)
                            .error(R.mipmap.ic_launcher).into((ImageView) findViewById(R.id.img_head));
                }

                @Override
                public void onItemViewClick(ShangXueYuanListM.SchoolCourseListBean item) {
                    Intent i = new Intent(context, WebShangXueYuanDetailActivity.class);
                    // The detail screen reads the course by this courseId extra.
                    i.putExtra("courseId", item.getSchoolCourseId());
                    context.startActivity(i);
                }
            };
        }
    }
}
