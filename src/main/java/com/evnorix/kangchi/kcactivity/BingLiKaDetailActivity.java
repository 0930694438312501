/*
 * Shows one medical-record card. onCreate requests the appointment detail by the "id" intent
 * extra, and the listener stores the parsed YuYueDetailM in a field before showData() copies
 * patient, doctor, store and appointment text into the bound views. When the appointment carries
 * tooth taggings, showYa() splits them by jaw into position-to-number maps. It hands those maps,
 * with fixed image arrays, to ShangYaAdapter and XiaYaAdapter on two grids. The steps sit inside
 * try blocks with empty catches, so a missing part of the response leaves the remaining views
 * unfilled instead of ending the screen.
 */
package com.evnorix.kangchi.kcactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.kcadapter.ShangYaAdapter;
import com.evnorix.kangchi.kcadapter.XiaYaAdapter;
import com.evnorix.kangchi.kcbean.YuYueDetailM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.view.MyGridView;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BingLiKaDetailActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_sex)
    ImageView imgSex;
    @BindView(R.id.tv_zhuzhiyisheng)
    TextView tvZhuzhiyisheng;
    @BindView(R.id.tv_suoshumendian)
    TextView tvSuoshumendian;
    @BindView(R.id.tv_xianbingshi)
    TextView tvXianbingshi;
    @BindView(R.id.tv_zhusu)
    TextView tvZhusu;
    @BindView(R.id.tv_jiancha)
    TextView tvJiancha;
    @BindView(R.id.tv_zhenduan)
    TextView tvZhenduan;
    @BindView(R.id.tv_zhiliaojihua)
    TextView tvZhiliaojihua;
    @BindView(R.id.tv_zhiliaoguocheng)
    TextView tvZhiliaoguocheng;
    @BindView(R.id.lay_yaweitu)
    LinearLayout layYaweitu;
    @BindView(R.id.gv_shang)
    MyGridView gvShang;
    @BindView(R.id.gv_xia)
    MyGridView gvXia;
    /**
     * Set only from the response in doWork; showData() and showYa() both read it and assume it is
     * non-null.
     */
    private YuYueDetailM yuYueDetailM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_bing_li_ka_detail);
        ButterKnife.bind(this);
        changTitle("病历卡详情");
        getData();
    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.YuYueOrderDetail, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));

        // The appointment id comes from the intent extra "id"; no default is applied here.
        mRequest.add("appointmentId", getIntent().getStringExtra("id"));
        CallServer.getRequestInstance().add(BingLiKaDetailActivity.this, 0, mRequest, new CustomHttpListener<YuYueDetailM>(this, true, YuYueDetailM.class) {
            @Override
            public void doWork(YuYueDetailM bean, String code, String json) {
                try {
                    // The field is assigned before showData() so that both display methods can
                    // read it.
                    yuYueDetailM = bean;
                    showData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                // isfirst is cleared after any response, so later requests from this screen pass
                // false as their final argument.
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    private void showData() {
        try {
            tvName.setText(yuYueDetailM.getObject().getRelation().getRelationName());
            // A sex value equal to "1" picks store_icon03, and any other value shows store_icon02.
            // A null sex throws and is caught below, leaving every later field unset.
            if (yuYueDetailM.getObject().getRelation().getSex().equals("1")) {
                imgSex.setImageResource(R.mipmap.store_icon03);
            } else {
                imgSex.setImageResource(R.mipmap.store_icon02);
            }

            tvJiancha.setText(yuYueDetailM.getObject().getAppointment().getInspect());
            tvSuoshumendian.setText(yuYueDetailM.getObject().getStore().getStoreName());
            tvXianbingshi.setText(yuYueDetailM.getObject().getHopi());
            tvZhenduan.setText(yuYueDetailM.getObject().getAppointment().getDiagnosis());
            tvZhiliaoguocheng.setText(yuYueDetailM.getObject().getAppointment().getTreatmenProcess());
            tvZhiliaojihua.setText(yuYueDetailM.getObject().getAppointment().getTreatmentPlanning());
            tvZhusu.setText(yuYueDetailM.getObject().getAppointment().getSymptom());
            tvZhuzhiyisheng.setText(yuYueDetailM.getObject().getDoctor().getDoctorName());
            // The tooth section stays hidden unless at least one tagging exists. A null list
            // throws here, after all text fields have already been filled.
            if(yuYueDetailM.getObject().getAppointmentTaggingList().size()>0)
            {
                layYaweitu.setVisibility(View.VISIBLE);
                showYa();
            }

        } catch (Exception e) {
        }
    }

    private void showYa() {
        // Each array holds sixteen image ids in tooth-position order, for the upper (top) and
        // lower (bottom) jaw.
        final Integer[] top_md_id = {R.mipmap.top1_tooth_01, R.mipmap.top1_tooth_02, R.mipmap.top1_tooth_03,
                R.mipmap.top1_tooth_04, R.mipmap.top1_tooth_05, R.mipmap.top1_tooth_06, R.mipmap.top1_tooth_07,
                R.mipmap.top1_tooth_08, R.mipmap.top1_tooth_09, R.mipmap.top1_tooth_10, R.mipmap.top1_tooth_11,
                R.mipmap.top1_tooth_12, R.mipmap.top1_tooth_13, R.mipmap.top1_tooth_14, R.mipmap.top1_tooth_15,
                R.mipmap.top1_tooth_16};
        final Integer[] top_hx_id = {R.mipmap.top_tooth_01, R.mipmap.top_tooth_02, R.mipmap.top_tooth_03
                , R.mipmap.top_tooth_04, R.mipmap.top_tooth_05, R.mipmap.top_tooth_06, R.mipmap.top_tooth_07,
                R.mipmap.top_tooth_08, R.mipmap.top_tooth_09, R.mipmap.top_tooth_10, R.mipmap.top_tooth_11,
                R.mipmap.top_tooth_12, R.mipmap.top_tooth_13, R.mipmap.top_tooth_14, R.mipmap.top_tooth_15
                , R.mipmap.top_tooth_16};
        final Integer[] lower_md_id = {R.mipmap.bottom1_tooth_01, R.mipmap.bottom1_tooth_02, R.mipmap.bottom1_tooth_03,
                R.mipmap.bottom1_tooth_04, R.mipmap.bottom1_tooth_05, R.mipmap.bottom1_tooth_06, R.mipmap.bottom1_tooth_07,
                R.mipmap.bottom1_tooth_08, R.mipmap.bottom1_tooth_09, R.mipmap.bottom1_tooth_10, R.mipmap.bottom1_tooth_11,
                R.mipmap.bottom1_tooth_12, R.mipmap.bottom1_tooth_13, R.mipmap.bottom1_tooth_14, R.mipmap.bottom1_tooth_15,
                R.mipmap.bottom1_tooth_16};
        final Integer[] lower_hx_id = {R.mipmap.bottom_tooth_01, R.mipmap.bottom_tooth_02,
                R.mipmap.bottom_tooth_03, R.mipmap.bottom_tooth_04, R.mipmap.bottom_tooth_05, R.mipmap.bottom_tooth_06,
                R.mipmap.bottom_tooth_07, R.mipmap.bottom_tooth_08, R.mipmap.bottom_tooth_09, R.mipmap.bottom_tooth_10,
                R.mipmap.bottom_tooth_11, R.mipmap.bottom_tooth_12, R.mipmap.bottom_tooth_13, R.mipmap.bottom_tooth_14,
                R.mipmap.bottom_tooth_15, R.mipmap.bottom_tooth_16};
        try {
            Map<Integer, String> shang = new HashMap<>();
            Map<Integer, String> xia = new HashMap<>();
            // A tooth string containing "t" goes to the upper map with "t" removed and the rest
            // parsed as an integer, so "t3" gives key 3. Every other string has "b" removed and
            // goes to the lower map, so "b12" gives key 12. The value stored is the tagging's
            // getNo(), and a later tagging for the same position overwrites an earlier one.
            for (int i = 0; i < yuYueDetailM.getObject().getAppointmentTaggingList().size(); i++) {
                if (yuYueDetailM.getObject().getAppointmentTaggingList().get(i).getTooth().contains("t")) {
                    shang.put(Integer.valueOf(yuYueDetailM.getObject().getAppointmentTaggingList().get(i).getTooth().replace("t", "")), yuYueDetailM.getObject().getAppointmentTaggingList().get(i).getNo());
                } else {
                    // A string that is not numeric after the strip throws NumberFormatException.
                    // The outer catch takes it, so neither grid gets an adapter.
                    xia.put(Integer.valueOf(yuYueDetailM.getObject().getAppointmentTaggingList().get(i).getTooth().replace("b", "")), yuYueDetailM.getObject().getAppointmentTaggingList().get(i).getNo());
                }
            }

            // Each adapter gets its jaw's image array, this context and its map. An empty map is
            // still passed when all taggings belong to the other jaw.
            ShangYaAdapter shangAdapter = new ShangYaAdapter(top_md_id, this, shang);
            try {
                // The size is read again from the response; it was already above zero when
                // showData() called this method.
                if (yuYueDetailM.getObject().getAppointmentTaggingList().size()>0) {
                    gvShang.setAdapter(shangAdapter);
                }
            } catch (Exception e) {
            }
            XiaYaAdapter xiaAdapter = new XiaYaAdapter(lower_md_id, this, xia);
            try {
                if (yuYueDetailM.getObject().getAppointmentTaggingList().size()>0) {
                    gvXia.setAdapter(xiaAdapter);
                }
            } catch (Exception e) {
            }
        } catch (Exception e) {
            System.out.print("");
        }

    }
}
