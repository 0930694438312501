/*
 * Form that adds a person with name, phone, sex and a relationship, posted to HttpIp.AddJiaShuKa.
 * The relationship is picked in SelectGuanXIActivity under request code Params.N101; the returned
 * name fills tvGuanxi and the returned id is stored in id. The save button checks name, phone and
 * relationship in that order before calling save, which finishes the activity after a successful
 * response.
 */
package com.evnorix.kangchi.kcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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

public class AddJiaShuKaActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rb_nan)
    RadioButton rbNan;
    @BindView(R.id.rb_nv)
    RadioButton rbNv;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.lay_guanxi)
    LinearLayout layGuanxi;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_guanxi)
    TextView tvGuanxi;
    /**
     * Relationship id sent as relationshipId; it stays empty until a picker result arrives, and
     * the tvGuanxi check keeps save from running before one is shown.
     */
    private String id="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_jia_shu_ka);
        ButterKnife.bind(this);
        changTitle("就诊卡");
        init();
    }

    private void init() {
        etName.setFilters(new InputFilter[]{inputFilter});
        layGuanxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(AddJiaShuKaActivity.this,SelectGuanXIActivity.class);
                startActivityForResult(intent, Params.N101);
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Texts are not trimmed, so input made only of spaces passes these checks.
                if(TextUtils.isEmpty(etName.getText().toString())){
                    Utils.showToast(AddJiaShuKaActivity.this,"请输入姓名");
                    return;
                }
                if(TextUtils.isEmpty(etTel.getText().toString())){
                    Utils.showToast(AddJiaShuKaActivity.this,"请输入联系电话");
                    return;
                }
                if(TextUtils.isEmpty(tvGuanxi.getText().toString())){
                    Utils.showToast(AddJiaShuKaActivity.this,"请选择关系");
                    return;
                }
                save();

            }
        });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, meaning no result from the picker, leaves the previous relationship in
        // place.
        if (data != null && requestCode == Params.N101) {
            tvGuanxi.setText(data.getStringExtra("name"));
            id=data.getStringExtra("id");
        }
    }
    /**
     * Builds a POST with the token header, relationship id, name, phone and sex, then toasts the
     * server's info and finishes on success.
     */
    private void save() {
        mRequest = NoHttp.createStringRequest(HttpIp.AddJiaShuKa, HttpIp.POST);
        // Network only: a failed request is not answered from the cache.
        mRequest.setCacheKey(HttpIp.AddJiaShuKa);
        // The cache key is the endpoint constant, so every save from this screen shares one key.
        mRequest.setCacheMode(CacheMode.DEFAULT);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("relationshipId", id);
        mRequest.add("relationName", etName.getText().toString());
        mRequest.add("mobile", etTel.getText().toString());
        // Women are sent as "0"; everything else, including neither button checked, is sent as
        // "1".
        if(rbNv.isChecked()) {
            mRequest.add("sex", "0");
        }else{
            mRequest.add("sex", "1");
        }
        CallServer.getRequestInstance().add(AddJiaShuKaActivity.this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM result, String code, String json) {
                System.out.print(json);
                Utils.showToast(AddJiaShuKaActivity.this,result.getInfo());
                finish();
            }

            @Override
            public void onFinally(JSONObject object, String code, boolean isSucceed) {
                super.onFinally(object, code, isSucceed);
                // Set after every request, so later saves pass true as the last argument of add.
                isfirst = true;
                // Any code other than "100" shows the "info" string from the raw response; if that
                // key or the object is missing, the exception is swallowed and no toast appears.
                if(!code.equals("100")){
                    try {
                        Utils.showToast(AddJiaShuKaActivity.this,object.getString("info"));
                    }catch (Exception e){}
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }
}
