/*
 * Lets the user pick a province, city and district on three chained wheels and returns the ids and
 * names of all three. Each level is fetched from the server using the selected parent's areaId:
 * showSheng starts getShi, and showShi starts getQu, so opening the screen fills all three wheels
 * with their first entries. Changing an upper wheel empties and hides the lower wheels and fetches
 * them again. Each CityListM response is kept beside a name list in the same order, so one wheel
 * index reads both. Save returns six extras with result code 100.
 */
package com.evnorix.kangchi.kcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.bean.CityListM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.utils.Utils;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 选择省，市区
 */

public class SelectShengShiQuActivity extends BaseActivity {
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.wv_sheng)
    LoopView wvSheng;
    @BindView(R.id.wv_shi)
    LoopView wvShi;
    @BindView(R.id.wv_qu)
    LoopView wvQu;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Holds the response for each level. A wheel's selected index picks the same entry from the
     * matching name list and from these area lists.
     */
    private CityListM shengData;
    private CityListM shiData;
    private CityListM quData;
    List<String> sheng;
    private List<String> shi;
    List<String> qu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_sheng_shi_qu);
        ButterKnife.bind(this);
        init();

    }

    private void init() {
        getSheng();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null means that level has never loaded, for example while the first city request
                // is still running.
                if (sheng == null || shi == null || qu == null) {
                    Utils.showToast(SelectShengShiQuActivity.this, "请选择完整地区信息");
                    return;
                }
                // Empty lists come from a change on an upper wheel that cleared them. For example,
                // after a new province is picked, save shows the toast until the new cities and
                // districts arrive.
                if (sheng.size() == 0 || shi.size() == 0 || qu.size() == 0) {
                    Utils.showToast(SelectShengShiQuActivity.this, "请选择完整地区信息");
                    return;
                }
                Intent intent = new Intent();
                // Ids and names are read from the responses at each wheel's selected index. That
                // index matches the name lists because they were built in the same order.
                intent.putExtra("shengId", shengData.getObject().getAreas().get(wvSheng.getSelectedItem()).getAreaId());
                intent.putExtra("shiId", shiData.getObject().getAreas().get(wvShi.getSelectedItem()).getAreaId());
                intent.putExtra("quId", quData.getObject().getAreas().get(wvQu.getSelectedItem()).getAreaId());
                intent.putExtra("sheng", shengData.getObject().getAreas().get(wvSheng.getSelectedItem()).getAreaName());
                intent.putExtra("shi", shiData.getObject().getAreas().get(wvShi.getSelectedItem()).getAreaName());
                intent.putExtra("qu", quData.getObject().getAreas().get(wvQu.getSelectedItem()).getAreaName());
                setResult(100, intent);
                finish();
            }
        });
    }

    private void getSheng() {
        // No parameter is sent for the province list.
        mRequest = NoHttp.createStringRequest(HttpIp.Sheng, HttpIp.POST);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<CityListM>(this, true, CityListM.class) {
            @Override
            public void doWork(CityListM data, String code, String json) {
                System.out.print(json);
                try {
                    shengData = data;
                    showSheng();
                } catch (Exception e) {
                }
            }
            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                // Clears isfirst after the first request finishes, so each later request passes
                // false.
                isfirst = false;
            }
            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    private void showSheng() {
        try {
            sheng = new ArrayList<>();
            for (int i = 0; i < shengData.getObject().getAreas().size(); i++) {
                sheng.add(shengData.getObject().getAreas().get(i).getAreaName());
            }
            wvSheng.setItems(sheng);
            wvSheng.setItemsVisibleCount(10);
            wvSheng.setNotLoop();
            // Sets the wheel to its first entry, so the next line requests that province's cities
            // without any user action.
            wvSheng.setInitPosition(0);
            getShi(shengData.getObject().getAreas().get(wvSheng.getSelectedItem()).getAreaId());
            wvSheng.setListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int i) {
                    // Empties and hides the lower wheels first, so save is blocked and old cities
                    // or districts are not shown while the new request runs. showShi and getQu
                    // make the wheels visible again.
                    if (qu != null) {
                        qu.clear();
                        wvQu.setVisibility(View.INVISIBLE);
                    }
                    if (shi != null) {
                        shi.clear();
                        wvShi.setVisibility(View.INVISIBLE);
                    }
                    // Reads the wheel's current selection instead of the callback argument i.
                    getShi(shengData.getObject().getAreas().get(wvSheng.getSelectedItem()).getAreaId());
                }
            });
        } catch (Exception e) {
        }
    }

    private void getShi(String areaId) {
        mRequest = NoHttp.createStringRequest(HttpIp.Shi, HttpIp.POST);
        // The parent area id goes in the form field areaId.
        mRequest.add("areaId", areaId);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<CityListM>(this, true, CityListM.class) {
            @Override
            public void doWork(CityListM data, String code, String json) {
                System.out.print(json);
                try {
                    shiData = data;
                    showShi();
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

    private void showShi() {
        try {
            shi = new ArrayList<>();
            for (int i = 0; i < shiData.getObject().getAreas().size(); i++) {
                shi.add(shiData.getObject().getAreas().get(i).getAreaName());
            }
            // The city wheel is shown only when cities arrived. With none, looking up the selected
            // area on the following lines throws, the catch swallows it, and no district request
            // is made.
            if (shi.size() > 0) {
                wvShi.setVisibility(View.VISIBLE);
            }
            wvShi.setItems(shi);
            wvShi.setItemsVisibleCount(10);
            wvShi.setNotLoop();
            wvShi.setInitPosition(0);
            // Requests the districts for the city at the selected index, which completes the chain
            // started in showSheng.
            getQu(shiData.getObject().getAreas().get(wvShi.getSelectedItem()).getAreaId());
            wvShi.setListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int i) {
                    // A new city empties and hides only the district wheel; the province and its
                    // city list stay as they are.
                    if (qu != null) {
                        qu.clear();
                        wvQu.setVisibility(View.INVISIBLE);
                    }
                    getQu(shiData.getObject().getAreas().get(wvShi.getSelectedItem()).getAreaId());
                }
            });
        } catch (Exception e) {

        }
    }

    private void getQu(String areaId) {
        mRequest = NoHttp.createStringRequest(HttpIp.Qu, HttpIp.POST);
        mRequest.add("areaId", areaId);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<CityListM>(this, true, CityListM.class) {
            @Override
            public void doWork(CityListM data, String code, String json) {
                System.out.print(json);
                try {
                    quData = data;
                    // The district wheel is shown for any non-null response, even one that has no
                    // districts.
                    if (quData != null) {
                        wvQu.setVisibility(View.VISIBLE);
                    }
                    showQu();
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

    private void showQu() {
        try {
            qu = new ArrayList<>();
            // showQu ends the chain: no further request follows, and no listener is set on the
            // district wheel, whose selection is only read on save.
            for (int i = 0; i < quData.getObject().getAreas().size(); i++) {
                qu.add(quData.getObject().getAreas().get(i).getAreaName());
            }
            wvQu.setItems(qu);
            wvQu.setItemsVisibleCount(10);
            wvQu.setNotLoop();
            wvQu.setInitPosition(0);
        } catch (Exception e) {
        }
    }
}
