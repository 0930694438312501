/*
 * Lists the entries returned by the JiaShuKaList endpoint and, when the screen is opened with type
 * "select", returns the tapped entry to the caller. Each onResume calls getData, which empties
 * Temp_List, shows an empty adapter and posts the request. On success doWork fills Temp_List, and
 * showData rebuilds the adapter and the item click handler. The add button opens
 * AddJiaShuKaActivity, and the reload on resume then shows any entry added there.
 */
package com.evnorix.kangchi.kcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.kcadapter.JiaShuKaListAdapter;
import com.evnorix.kangchi.kcbean.JiaShuKaListM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.share.Params;
import com.evnorix.kangchi.view.MyListView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 绑定的就诊卡列表
 */
public class JiaShuKaListActivity extends BaseActivity {
    @BindView(R.id.lv_list)
    MyListView lvList;
    @BindView(R.id.btn_add)
    Button btnAdd;
    private List<JiaShuKaListM.ObjectBean> Temp_List = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jia_shu_ka_list);
        ButterKnife.bind(this);
        changTitle("就诊卡");
        init();

    }

    /**
     * Reloads on every resume, including the first one after onCreate, which is why onCreate does
     * not call getData itself.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void init() {

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JiaShuKaListActivity.this, AddJiaShuKaActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * 接口
     */

    private void getData() {

        Temp_List.clear();
        // Setting an adapter over the just-cleared list blanks the screen while the request is in
        // flight.
        lvList.setAdapter(new JiaShuKaListAdapter(Temp_List, this));
        mRequest = NoHttp.createStringRequest(HttpIp.JiaShuKaList, HttpIp.POST);
        // The cache is keyed by the endpoint constant, so the last stored response is read when
        // the network request fails.
        mRequest.setCacheKey(HttpIp.JiaShuKaList);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<JiaShuKaListM>(this, true, JiaShuKaListM.class) {
            @Override
            public void doWork(JiaShuKaListM data, String code, String json) {
                System.out.print(json);
                try {
                    // An empty result adds nothing, but showData still runs and still attaches the
                    // click handler.
                    if (data.getObject().size() > 0) {
                        Temp_List.addAll(data.getObject());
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
        // A new adapter is built over Temp_List on each load, and the click listener reads
        // positions from that same list.
        lvList.setAdapter(new JiaShuKaListAdapter(Temp_List, this));
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Outside select mode a tap does nothing. In select mode, the tapped entry's
                // relation id and name are returned under result code Params.N101 and the screen
                // closes.
                if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("select")) {

                    Intent intent = new Intent();
                    intent.putExtra("id", Temp_List.get(position).getRelationId());
                    intent.putExtra("name", Temp_List.get(position).getRelationName());
                    setResult(Params.N101, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Public entry point that reloads the list the same way onResume does.
     */
    public void reInit() {
        getData();
    }

}
