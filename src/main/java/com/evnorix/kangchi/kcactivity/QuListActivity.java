/*
 * Lists the sub-areas of the area whose id arrives as the extra "id", fetched from HttpIp.Qu. When
 * the user taps a row, the chosen coordinates are stored in the static Params fields. The province
 * and city list screens registered there are closed, and then this one, which ends the whole
 * selection chain at once.
 */
package com.evnorix.kangchi.kcactivity;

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

public class QuListActivity extends BaseActivity {


    @BindView(R.id.tv_cityname)
    TextView tvCityname;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.lay_tag)
    LinearLayout layTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the province list layout; the tag row that layout contains is hidden in init.
        setContentView(R.layout.activity_sheng_list);
        ButterKnife.bind(this);
        changTitle("选择城市");


        init();

        getQu();
    }

    private void init() {

        // The header shows whatever city name an earlier screen left in Params.Temp_CityName.
        tvCityname.setText(Params.Temp_CityName);

        layTag.setVisibility(View.GONE);

    }

    private void getQu() {
        //获取列表
        mRequest = NoHttp.createStringRequest(HttpIp.Qu, HttpIp.POST);
        // The parent area's id is sent as areaId; a missing extra sends null.
        mRequest.add("areaId", getIntent().getStringExtra("id"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<CityListM>(this, true, CityListM.class) {
            @Override
            public void doWork(CityListM data, String code, String json) {
                System.out.print(json);
                try {

                    // Any exception, such as a null object in the reply, is swallowed, which
                    // leaves the list empty with no message.
                    lvList.setAdapter(new KCCityAdapter(QuListActivity.this, data.getObject().getAreas()));

                    lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                // The stored name comes from Params.Temp_City, not from the tapped
                                // row; only the longitude and latitude come from the item at
                                // position.
                                Params.Temp_CityName = Params.Temp_City;

                                Params.Temp_Lng = data.getObject().getAreas().get(position).getLng();
                                Params.Temp_Lat = data.getObject().getAreas().get(position).getLat();

                            // Each earlier list screen is finished only if it registered itself in
                            // Params, so the null checks allow this screen to be reached by other
                            // paths.
                            if (Params.Temp_ShengListActivity != null) {
                                Params.Temp_ShengListActivity.finish();
                            }

                            if (Params.Temp_ShiListActivity != null) {
                                Params.Temp_ShiListActivity.finish();
                            }
                                finish();

                        }
                    });

                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                // isfirst is cleared here, but getQu never sets it to true before sending.
                isfirst = false;

            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);

    }


}
