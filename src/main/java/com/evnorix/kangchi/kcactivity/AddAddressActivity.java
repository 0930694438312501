/*
 * Form for creating or editing a delivery address; the presence of a "type" intent extra selects
 * edit mode. In edit mode the fields are prefilled from extras and save posts to EditAddress with
 * deliveryAddressId; otherwise it posts to AddAddress. The region comes from
 * SelectShengShiQuActivity under request code Params.N101, whose result sets the three region ids
 * and the joined names shown in tvAddress. mRequest, sp, isfirst and inputFilter are inherited
 * from BaseActivity.
 */
package com.evnorix.kangchi.kcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.bean.AddAddressM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.share.Params;
import com.evnorix.kangchi.utils.Utils;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_phonenum)
    TextView tvPhonenum;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.lay_selectaddress)
    RelativeLayout laySelectaddress;
    @BindView(R.id.tv_detaiaddress)
    TextView tvDetaiaddress;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Id of the address being edited; it stays empty in add mode and is sent only in edit mode.
     */
    private String aid="";//收货地址id
    /**
     * The province, city and district ids are what save sends; the names sheng, shi and qu are
     * only joined for display. They are set only in the edit branch of onCreate and in
     * onActivityResult.
     */
    private String shengId;
    private String shiId;
    private String quId;
    private String sheng;
    private String shi;
    private String qu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        // Only whether "type" is present matters; its value is never read, and save repeats the
        // same test to choose the endpoint.
        if (getIntent().getStringExtra("type") != null) {
            changTitle("编辑地址");
            shengId = getIntent().getStringExtra("shengId");
            shiId = getIntent().getStringExtra("shiId");
            quId = getIntent().getStringExtra("quId");
            sheng = getIntent().getStringExtra("sheng");
            shi = getIntent().getStringExtra("shi");
            qu = getIntent().getStringExtra("qu");
            tvAddress.setText(sheng + shi + qu);
            etAddress.setText(getIntent().getStringExtra("address"));
            etName.setText(getIntent().getStringExtra("name"));
            etPhone.setText(getIntent().getStringExtra("tel"));
            aid = getIntent().getStringExtra("aid");
        } else {
            changTitle("收货地址");
        }
        init();
    }


    private void init() {
        // Both free-text fields take the inherited inputFilter.
        etAddress.setFilters(new InputFilter[]{inputFilter});
        etName.setFilters(new InputFilter[]{inputFilter});
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
        laySelectaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddAddressActivity.this, SelectShengShiQuActivity.class);
                // The same request code is matched in onActivityResult to read the picked region.
                startActivityForResult(intent, Params.N101);
            }
        });
    }

    /**
     * Checks name, phone, region and detail address in that order; the first one that fails shows
     * a toast and stops before any request is built.
     */
    private void save() {
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            Utils.showToast(getApplicationContext(), "请输入联系人");
            return;
        }
        if (Utils.isEmptyEdit(etPhone)) {
            Utils.showToast(getApplicationContext(), "请输入联系人电话");
            return;
        }
        // The region text is not trimmed, unlike the name and the detail address.
        if (TextUtils.isEmpty(tvAddress.getText().toString())) {
            Utils.showToast(getApplicationContext(), "请选择地区");
            return;
        }
        if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
            Utils.showToast(getApplicationContext(), "请输入详细地址");
            return;
        }
        if (getIntent().getStringExtra("type") != null) {
            mRequest = NoHttp.createStringRequest(HttpIp.EditAddress, HttpIp.POST);
            mRequest.add("deliveryAddressId", aid);
        } else {
            mRequest = NoHttp.createStringRequest(HttpIp.AddAddress, HttpIp.POST);
        }
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("linkman", etName.getText().toString());
        mRequest.add("mobile", etPhone.getText().toString());
        mRequest.add("province", shengId);
        mRequest.add("city", shiId);
        mRequest.add("district", quId);
        // Every address is saved as non-default.
        mRequest.add("isDefault", "0");
        mRequest.add("addressDetails", etAddress.getText().toString());
        CallServer.getRequestInstance().add(AddAddressActivity.this, 0, mRequest, new CustomHttpListener<AddAddressM>(this, true, AddAddressM.class) {
            @Override
            public void doWork(AddAddressM result, String code, String json) {
                System.out.print(json);
                try {
                    // Only edit mode sets result code 101 (with an empty intent) before finishing;
                    // add mode finishes without setting a result.
                    if (getIntent().getStringExtra("type") != null) {
                        Intent intent = new Intent();
                        setResult(101, intent);
                    }
                } catch (Exception e) {
                }
                finish();
            }

            @Override
            public void onFinally(JSONObject object, String code, boolean isSucceed) {
                super.onFinally(object, code, isSucceed);
                // Set after every request, so later saves pass true as the last argument of add.
                isfirst = true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent is ignored, so closing the picker without a result keeps the previous
        // region; resultCode is not checked.
        if (data != null && requestCode == Params.N101) {
            shengId = data.getStringExtra("shengId");
            shiId = data.getStringExtra("shiId");
            quId = data.getStringExtra("quId");
            sheng = data.getStringExtra("sheng");
            shi = data.getStringExtra("shi");
            qu = data.getStringExtra("qu");
            tvAddress.setText(sheng + shi + qu);
        }
    }

}
