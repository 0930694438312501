/*
 * Shows one doctor fetched by the "id" extra and lets the user book at that doctor's store. The
 * store comes from the "sid" extra when present, otherwise from the store id in the response, and
 * the booking button's visibility is decided only once the response arrives. The click handler,
 * set in onCreate, reads storeId at click time and checks for a saved token first.
 */
package com.evnorix.kangchi.kcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.kcbean.YiShengDetailM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.utils.Utils;
import com.evnorix.kangchi.view.RoundImageView;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

/**
 * 医生详情: the doctor of the "id" extra (photo, name, title, skills, 担保医生 mark, HTML introduction); btn_save books
 * at the doctor's store ("sid" extra, else the store the server names).
 */
public class MenDianYiShengDetailActivity extends BaseActivity {

    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_zhicheng)
    TextView tvZhicheng;
    @BindView(R.id.tv_yisheng)
    TextView tvYisheng;
    @BindView(R.id.tv_keshi)
    TextView tvKeshi;
    @BindView(R.id.web_content)
    WebView webContent;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Store to book at; it is set from "sid" in onCreate and may be replaced by the doctor's store
     * from the response.
     */
    private String storeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_men_dian_yi_sheng_detail);
        ButterKnife.bind(this);
        changTitle("医生详情");
        storeId = getIntent().getStringExtra("sid");
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a token the user is sent to login instead of booking.
                if (TextUtils.isEmpty(sp.getString("token", ""))) {
                    Utils.showToast(MenDianYiShengDetailActivity.this, "请先登录");
                    startActivity(new Intent(MenDianYiShengDetailActivity.this, LoginActivity.class));
                    return;
                }
                Intent intent = new Intent(MenDianYiShengDetailActivity.this, AddYuYueActivity.class);
                // Read when the button is clicked, so it carries the store filled in from the
                // response.
                intent.putExtra("id", storeId);
                startActivity(intent);
            }
        });
        getData();
    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.MenDianYiShengDetail, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("id", getIntent().getStringExtra("id"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<YiShengDetailM>(this, true, YiShengDetailM.class) {
            @Override
            public void doWork(YiShengDetailM data, String code, String json) {
                YiShengDetailM.ObjectBean doctor = data.getObject();
                tvName.setText(doctor.getDoctorName());
                tvZhicheng.setText(doctor.getLevel());
                tvKeshi.setText("擅长：" + doctor.getGoodAt());
                tvYisheng.setText("担保医生");
                // The 担保医生 mark shows only when isGuarantee is "1"; any other value, null
                // included, hides it.
                tvYisheng.setVisibility("1".equals(doctor.getIsGuarantee()) ? View.VISIBLE : View.GONE);
                // The photo path is relative and gets BaseImgPath prepended; the launcher icon is
                // shown while the photo loads and when it fails.
                Glide.with(MenDianYiShengDetailActivity.this).load(HttpIp.BaseImgPath + doctor.getDoctorHead())
                        .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgHead);
                // A null introduction loads as empty HTML.
                webContent.loadDataWithBaseURL(HttpIp.BaseImgPath, doctor.getIntroduction() == null ? "" : doctor.getIntroduction(),
                        "text/html", "utf-8", null);
                // A "sid" from the caller takes priority; the doctor's own store id is used only
                // when none was passed.
                if (TextUtils.isEmpty(storeId)) {
                    storeId = doctor.getStoreId();
                }
                // When neither source gives a store, booking is impossible and the button stays
                // hidden.
                btnSave.setVisibility(TextUtils.isEmpty(storeId) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                isfirst = false;
                // Shows the server's info text only for a failed request that returned JSON.
                if (!isSucceed && jo != null) {
                    Utils.showToast(MenDianYiShengDetailActivity.this, jo.optString("info"));
                }
            }
        }, true, isfirst);
    }
}
