/*
 * Loads a list of cards from the JiaShuKaList endpoint, sent with the stored token, into a
 * ListView and opens MyBingLiKa2Activity for the tapped entry. onCreate loads once through
 * getData, the whole response goes into Temp_List, and showData builds a new adapter over it. This
 * screen has no paging and no refresh.
 */
package com.evnorix.kangchi.kcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.kcadapter.BingLiKa1ListAdapter;
import com.evnorix.kangchi.kcbean.JiaShuKaListM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyBingLiKaActivity extends BaseActivity {

    @BindView(R.id.lv_list)
    ListView lvList;

    /**
     * Backs the adapter and serves the click lookup, so a row position indexes straight into it.
     */
    private List<JiaShuKaListM.ObjectBean> Temp_List = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bing_li_ka);
        ButterKnife.bind(this);
        changTitle("我的病历卡");
        getData();

    }


    private void getData() {
        Temp_List.clear();
        mRequest = NoHttp.createStringRequest(HttpIp.JiaShuKaList, HttpIp.POST);
        // The cache key is the endpoint alone, because the request carries no body parameters; the
        // token header is not part of the key.
        mRequest.setCacheKey(HttpIp.JiaShuKaList);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(MyBingLiKaActivity.this, 0, mRequest, new CustomHttpListener<JiaShuKaListM>(MyBingLiKaActivity.this, true, JiaShuKaListM.class) {
            @Override
            public void doWork(JiaShuKaListM jiaShuKaListM, String code, String json) {
                System.out.print(json);
                try {
                    // An empty list adds nothing, but showData still runs, so the ListView gets an
                    // adapter over an empty list.
                    if (jiaShuKaListM.getObject().size() > 0) {
                        Temp_List.addAll(jiaShuKaListM.getObject());
                    }
                    showData();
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

    private void showData() {
        // Each call sets a new adapter, always over the same Temp_List instance.
        lvList.setAdapter(new BingLiKa1ListAdapter(Temp_List, this));
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyBingLiKaActivity.this, MyBingLiKa2Activity.class);
                // The relation id and name become the "id" and "name" extras that
                // MyBingLiKa2Activity reads for its requests and its title.
                intent.putExtra("id", Temp_List.get(position).getRelationId());
                intent.putExtra("name", Temp_List.get(position).getRelationName());
                startActivity(intent);
            }
        });
    }


}
