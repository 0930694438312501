/*
 * Lists common questions in a RefreshRecyclerView. onCreate sets up a WenTiAdapter, then getData
 * fetches one page from the server, copies its items into Temp_List and appends them to the
 * adapter. When a request ends with fewer than 15 items in Temp_List, the list is told there is
 * nothing more to load.
 */
package com.evnorix.kangchi.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.adapter.WenTiAdapter;
import com.evnorix.kangchi.bean.WenTiM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WenTiActivity extends BaseActivity {
    @BindView(R.id.lv_list)
    RefreshRecyclerView lvList;
    private WenTiAdapter adapter;
    /**
     * Page counter; getData raises it before each request, so the first request asks for page 1.
     */
    private int ye = 0;
    private List<WenTiM.HtmllistBean> Temp_List = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wen_ti);
        ButterKnife.bind(this);
        changTitle("常见问题");
        init();
        getData();
    }

    private void init() {
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        lvList.setLayoutManager(linearLayoutManager);

        adapter = new WenTiAdapter(this);
        lvList.setAdapter(adapter);
    }

    private void getData() {
        ye++;
        mRequest = NoHttp.createStringRequest(HttpIp.WenTi, HttpIp.POST);
        // The cache key is the same for every page, so a reply read from the cache after a network
        // failure is whichever page was last stored under WenTi.
        mRequest.setCacheKey(HttpIp.WenTi);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);//请求网络失败时读取缓存
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", ye);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<WenTiM>(this, true, WenTiM.class) {

            @Override
            public void doWork(WenTiM wenTiM, String code, String json) {
                try {
                    // Clearing first means Temp_List holds only the latest page, which is what
                    // onFinally counts.
                    Temp_List.clear();
                    Temp_List.addAll(wenTiM.getHtmllist());
                    showData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, boolean isSucceed) {
                super.onFinally(jsonObject, code, isSucceed);
                isfirst = false;
                // A page of 8 items ends paging, while 15 items leaves it open. If a request
                // fails, Temp_List keeps the previous page, so before any success it is empty and
                // paging ends as well.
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

    private void showData() {
        try {
            adapter.addAll(Temp_List);
        } catch (Exception e) {
        }
    }
}
