/*
 * Collects a form of store and staff details and posts it to HttpIp.ShenQingJiaMeng. Tapping
 * layDizhi opens SelectShengShiQuActivity with request code Params.N101. Its result fills shengId,
 * shiId, quId and the address label, and save() later sends these as provinceId, cityId and
 * districtId. save() checks the label and then each EditText in a fixed order, stopping at the
 * first empty one with a toast, and only then builds and sends the request. A reply that reaches
 * doWork closes the screen, and a reply code other than "100" shows the server's info text.
 */
package com.evnorix.kangchi.kcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.kcbean.ReturnM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.share.Params;
import com.evnorix.kangchi.utils.Utils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import org.json.JSONObject;

public class ShenQingJiaMengActivity extends BaseActivity {

    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.lay_dizhi)
    LinearLayout layDizhi;
    @BindView(R.id.et_xiangxidizhi)
    EditText etXiangxidizhi;
    @BindView(R.id.et_dianming)
    EditText etDianming;
    @BindView(R.id.et_zhensuomianji)
    EditText etZhensuomianji;
    @BindView(R.id.et_gudingdianhua)
    EditText etGudingdianhua;
    @BindView(R.id.et_lianxiren)
    EditText etLianxiren;
    @BindView(R.id.et_shoujihaoma)
    EditText etShoujihaoma;
    @BindView(R.id.et_youxiang)
    EditText etYouxiang;
    @BindView(R.id.et_yiwei)
    EditText etYiwei;
    @BindView(R.id.et_yisheng)
    EditText etYisheng;
    @BindView(R.id.et_hushi)
    EditText etHushi;
    @BindView(R.id.et_qitarenyuan)
    EditText etQitarenyuan;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.et_changsuo)
    EditText etChangsuo;
    /**
     * These ids are set only in onActivityResult and are sent unchanged by save(). Until a pick
     * returns, quId is an empty string and shengId and shiId are null.
     */
    private String quId = "";
    private String shengId;
    private String shiId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shen_qing_jia_meng);
        ButterKnife.bind(this);
        changTitle("申请加盟");
        init();
    }

    /**
     * Called from onCreate after ButterKnife.bind, so layDizhi and btnSave are already assigned
     * when the listeners are attached.
     */
    private void init() {
        layDizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShenQingJiaMengActivity.this, SelectShengShiQuActivity.class);
                // The request code must match the check in onActivityResult, or the returned
                // region is ignored.
                startActivityForResult(intent, Params.N101);
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data for Params.N101 is taken, since resultCode is not checked.
        // A pick that returns no data changes nothing.
        if (data != null) {
            if (requestCode == Params.N101) {
                shengId = data.getStringExtra("shengId");
                shiId = data.getStringExtra("shiId");
                quId = data.getStringExtra("quId");

                String shengName = data.getStringExtra("sheng");
                String shiName = data.getStringExtra("shi");
                String quName = data.getStringExtra("qu");

                // The names are joined with no separator, so A, B and C give ABC. A missing extra
                // is null and shows up as the text null.
                String addr = shengName + shiName + quName;

                tvDizhi.setText(addr);
            }
        }
    }


    /**
     * The checks run top to bottom and return at the first failure, so the user sees one toast,
     * for the first missing input. The request is built only when the label and all twelve
     * EditTexts are non-empty, and the emptiness test for each EditText is left to
     * Utils.isEmptyEdit.
     */
    private void save() {

        // In this class the label is set only by onActivityResult, so this test means a region has
        // been picked. The label text is trimmed before it is tested.
        if (TextUtils.isEmpty(tvDizhi.getText().toString().trim())) {
            Utils.showToast(getApplicationContext(), "请选择地址");
            return;
        }
        if (Utils.isEmptyEdit(etXiangxidizhi)) {
            Utils.showToast(getApplicationContext(), "请输入详细地址");
            return;
        }
        if (Utils.isEmptyEdit(etDianming)) {
            Utils.showToast(getApplicationContext(), "请输入店名");
            return;
        }
        if (Utils.isEmptyEdit(etZhensuomianji)) {
            Utils.showToast(getApplicationContext(), "请输入诊所面积");
            return;
        }
        if (Utils.isEmptyEdit(etGudingdianhua)) {
            Utils.showToast(getApplicationContext(), "请输入固定电话");
            return;
        }
        if (Utils.isEmptyEdit(etLianxiren)) {
            Utils.showToast(getApplicationContext(), "请输入联系人");
            return;
        }
        if (Utils.isEmptyEdit(etShoujihaoma)) {
            Utils.showToast(getApplicationContext(), "请输入手机号");
            return;
        }
        if (Utils.isEmptyEdit(etYouxiang)) {
            Utils.showToast(getApplicationContext(), "请输入邮箱");
            return;
        }
        if (Utils.isEmptyEdit(etChangsuo)) {
            Utils.showToast(getApplicationContext(), "请输入场所");
            return;
        }
        if (Utils.isEmptyEdit(etYiwei)) {
            Utils.showToast(getApplicationContext(), "请输入椅位");
            return;
        }

        if (Utils.isEmptyEdit(etYisheng)) {
            Utils.showToast(getApplicationContext(), "请输入医生");
            return;
        }
        if (Utils.isEmptyEdit(etHushi)) {
            Utils.showToast(getApplicationContext(), "请输入护士");
            return;
        }
        if (Utils.isEmptyEdit(etQitarenyuan)) {
            Utils.showToast(getApplicationContext(), "请输入其它人员");
            return;
        }


        // mRequest comes from BaseActivity, so each save() replaces the request object it held
        // before.
        mRequest = NoHttp.createStringRequest(HttpIp.ShenQingJiaMeng, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.ShenQingJiaMeng);
        // Network only: a failed request is not answered from the cache.
        mRequest.setCacheMode(CacheMode.DEFAULT);

        // The token is read from sp with an empty-string default, so the header is sent even when
        // no token is stored.
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("districtId", quId);
        mRequest.add("cityId", shiId);
        mRequest.add("provinceId", shengId);
        // Each text value is trimmed before it is added. The parameter names differ from the view
        // names, for example etYouxiang is sent as postcode and etYiwei as chaircount.
        mRequest.add("address", etXiangxidizhi.getText().toString().trim());
        mRequest.add("storeName", etDianming.getText().toString().trim());
        mRequest.add("acreage", etZhensuomianji.getText().toString().trim());
        mRequest.add("telephone", etGudingdianhua.getText().toString().trim());
        mRequest.add("linkman", etLianxiren.getText().toString().trim());
        mRequest.add("mobile", etShoujihaoma.getText().toString().trim());
        mRequest.add("postcode", etYouxiang.getText().toString().trim());

        mRequest.add("place", etChangsuo.getText().toString().trim());
        mRequest.add("chaircount", etYiwei.getText().toString().trim());
        mRequest.add("doctorcount", etYisheng.getText().toString().trim());
        mRequest.add("nursecount", etHushi.getText().toString().trim());
        mRequest.add("othercount", etQitarenyuan.getText().toString().trim());

        // The listener parses the reply into ReturnM. The what value 0, the true flag and the
        // current isfirst are handed to CallServer as they are.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM result, String code, String json) {
                System.out.print(json);
                // The activity is used as the toast context just before finish(), so the toast
                // appears as the screen closes.
                Utils.showToast(ShenQingJiaMengActivity.this, "提交成功");
                finish();
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                // isfirst is set to true after every reply, and the next save() passes this value
                // to CallServer.
                isfirst = true;
                // Any code other than "100" shows the info field of jo. If that key is missing or
                // jo is null, the exception is swallowed and no message appears.
                if (!code.equals("100")) {
                    try {
                        Utils.showToast(ShenQingJiaMengActivity.this, jo.getString("info"));
                    } catch (Exception ex) {

                    }
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);

    }
}
