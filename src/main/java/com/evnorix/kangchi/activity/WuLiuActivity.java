/*
 * Shows the tracking history of a shipment. The carrier code and tracking number from the intent
 * are posted to the server, and the reply's result string is parsed with Gson into a WuLiuListM.
 * When success is "true", each trace becomes a row in lv_wuliu; otherwise showNull is called.
 */
package com.evnorix.kangchi.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.bean.WuLiuListM;
import com.evnorix.kangchi.bean.WuLiuReturnM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WuLiuActivity extends BaseActivity {

    /**
     * Not bound by ButterKnife; it is looked up with findViewById, and only after a successful
     * reply.
     */
    ListView lvWuliu;

    private WuLiuListM wuLiuListM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wu_liu);
        ButterKnife.bind(this);
        changTitle("物流信息");
        getData();
    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.WuLiuList, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.WuLiuList);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);//请求网络失败时读取缓存
        mRequest.setHeader("token", sp.getString("token", ""));
        // Both values come straight from the starting intent's extras and are sent as given.
        mRequest.add("logisticsCode", getIntent().getStringExtra("logisticsCode"));
        mRequest.add("logisticsNO", getIntent().getStringExtra("logisticsNO"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<WuLiuReturnM>(this, true, WuLiuReturnM.class) {

            @Override
            public void doWork(WuLiuReturnM wuLiuReturnM, String code, String json) {
                Gson gson = new Gson();
                // The result field holds a second JSON document as a string, so it is parsed again
                // here into the trace model.
                wuLiuListM = gson.fromJson(wuLiuReturnM.getResult(), WuLiuListM.class);
                // success is compared as text, so only the exact string "true" shows the traces.
                if(wuLiuListM.getSuccess().equals("true")){
                    // One row per trace: where the parcel was, and when.
                    List<Map<String, String>> rows = new ArrayList<>();
                    for (WuLiuListM.TracesBean trace : wuLiuListM.getTraces()) {
                        Map<String, String> row = new HashMap<>();
                        row.put("station", trace.getAcceptStation());
                        row.put("time", trace.getAcceptTime());
                        rows.add(row);
                    }
                    lvWuliu = (ListView) findViewById(R.id.lv_wuliu);
                    // SimpleAdapter copies each row's station value into tv_content and its time
                    // value into tv_date in the lay_wuliu_item layout.
                    lvWuliu.setAdapter(new SimpleAdapter(WuLiuActivity.this, rows, R.layout.lay_wuliu_item,
                            new String[]{"station", "time"}, new int[]{R.id.tv_content, R.id.tv_date}));
                }else{
                    showNull();
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, boolean isSucceed) {
                super.onFinally(jsonObject, code, isSucceed);
                // isfirst is set to true after each reply that reaches onFinally, whether it
                // succeeded or not, and is passed as the last argument of CallServer's add.
                isfirst = true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }
}
