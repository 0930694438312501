/*
 * Shows the first level of a region list fetched from HttpIp.Sheng. tvCityname shows
 * Params.Temp_CityName. btnWenzi writes fixed values into Params.Temp_CityName, Temp_Lng and
 * Temp_Lat and closes the screen. Once the list arrives, tapping a row opens ShiListActivity with
 * that row's area id and stores this activity in Params.Temp_ShengListActivity.
 */
package com.evnorix.kangchi.kcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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

public class ShengListActivity extends BaseActivity {

    @BindView(R.id.tv_cityname)
    TextView tvCityname;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.btn_wenzi)
    Button btnWenzi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sheng_list);
        ButterKnife.bind(this);
        changTitle("选择城市");
        init();
        // init runs before the request, so the header and btnWenzi are set up even if the request
        // fails.
        getSheng();
    }

    private void init() {
        tvCityname.setText(Params.Temp_CityName);
        btnWenzi.setText("海外");
        btnWenzi.setVisibility(View.VISIBLE);
        btnWenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the shared static Params fields, with the coordinates as strings, then
                // closes without setting a result.
                Params.Temp_CityName = "海外";
                Params.Temp_Lng = "144.58";
                Params.Temp_Lat = "-37.50";
                finish();
            }
        });
    }

    private void getSheng() {
        // The request carries no parameters.
        mRequest = NoHttp.createStringRequest(HttpIp.Sheng, HttpIp.POST);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<CityListM>(this, true, CityListM.class) {
            @Override
            public void doWork(final CityListM data, String code, String json) {
                System.out.print(json);
                try {
                    // The adapter and the click handler are attached only after a reply has been
                    // parsed. Any exception here, such as a null object in the reply, is swallowed
                    // and leaves the list empty.
                    lvList.setAdapter(new KCCityAdapter(ShengListActivity.this, data.getObject().getAreas()));
                    lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(ShengListActivity.this, ShiListActivity.class);
                            // position indexes the same getAreas() list the adapter was built
                            // from, so row n sends the id of the nth area under the key id, which
                            // ShiListActivity reads.
                            intent.putExtra("id", data.getObject().getAreas().get(position).getAreaId());
                            startActivity(intent);
                            Params.Temp_ShengListActivity = ShengListActivity.this;
                        }
                    });
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                // isfirst becomes false after the first reply, whether or not it succeeded, and is
                // passed to CallServer on later requests.
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }
}
