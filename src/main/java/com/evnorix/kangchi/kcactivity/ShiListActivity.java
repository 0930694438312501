/*
 * Shows the second level of the region list, for the area id passed in the Intent extra id, and
 * forwards a tapped row to QuListActivity. It reuses the layout of ShengListActivity, hides layTag
 * and shows Params.Temp_CityName in the header. On a tap it passes the row's area id on, records
 * the row's name in Params.Temp_City and stores this activity in Params.Temp_ShiListActivity.
 */
package com.evnorix.kangchi.kcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.bean.CityListM;
import com.evnorix.kangchi.kcadapter.KCCityAdapter;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.share.Params;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

public class ShiListActivity extends BaseActivity {

    @BindView(R.id.tv_cityname)
    TextView tvCityname;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.lay_tag)
    LinearLayout layTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This shares its layout with ShengListActivity, which is why layTag exists here and is
        // hidden in init().
        setContentView(R.layout.activity_sheng_list);
        ButterKnife.bind(this);
        changTitle("选择城市");
        init();
        getShi();
    }

    private void init() {
        tvCityname.setText(Params.Temp_CityName);
        layTag.setVisibility(View.GONE);
    }

    private void getShi() {
        mRequest = NoHttp.createStringRequest(HttpIp.Shi, HttpIp.POST);
        // The id extra is put by ShengListActivity. If it is absent, getStringExtra returns null
        // and that null is added as areaId.
        mRequest.add("areaId", getIntent().getStringExtra("id"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<CityListM>(this, true, CityListM.class) {
            @Override
            public void doWork(final CityListM data, String code, String json) {
                System.out.print(json);
                try {
                    // The list is filled only after a reply has been parsed, and any exception
                    // here is swallowed and leaves the list empty.
                    lvList.setAdapter(new KCCityAdapter(ShiListActivity.this, data.getObject().getAreas()));
                    lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(ShiListActivity.this, QuListActivity.class);
                            intent.putExtra("id", data.getObject().getAreas().get(position).getAreaId());
                            startActivity(intent);
                            // Row n's name comes from the same getAreas() list as its id. It is
                            // stored during the click, before QuListActivity's onCreate runs on
                            // the UI thread.
                            Params.Temp_City = data.getObject().getAreas().get(position).getAreaName();
                            Params.Temp_ShiListActivity = ShiListActivity.this;
                        }
                    });
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                // isfirst becomes false after the first reply, whatever the outcome, and later
                // requests from this activity pass that value.
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }
}
