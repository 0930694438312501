/*
 * Lets the user book an appointment: pick a family member, pick a day, describe the complaint,
 * then submit to the server. Name and phone are pre-filled from stored values, and the member
 * comes back from JiaShuKaListActivity through onActivityResult. The save button validates the
 * fields in order and then calls submit, which posts them with the saved token. Success opens a
 * dialog that ends the activity when closed. A non-"100" code shows the server's info text
 * instead.
 */
package com.evnorix.kangchi.kcactivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.evnorix.kangchi.utils.DialogHelper;
import com.evnorix.kangchi.utils.Utils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.Calendar;

import org.json.JSONObject;

public class AddYuYueActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.tv_jiashu)
    TextView tvJiashu;
    @BindView(R.id.lay_selectjiashu)
    LinearLayout laySelectjiashu;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.lay_time)
    LinearLayout layTime;
    @BindView(R.id.et_zhusu)
    EditText etZhusu;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Id of the family member returned by the selection screen. It is sent as relationId, and it
     * stays the empty string until a selection comes back.
     */
    private String jiashuId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_yu_yue);
        ButterKnife.bind(this);
        changTitle("提交预约");
        init();
    }

    /**
     * Wires all input behaviour. It must run after ButterKnife.bind, since it touches the bound
     * views.
     */
    private void init() {
        // The same inherited inputFilter limits both the name and the complaint text.
        etName.setFilters(new InputFilter[]{inputFilter});
        etZhusu.setFilters(new InputFilter[]{inputFilter});
        // Pre-fills from values stored under "username" and "tel", defaulting to empty when
        // nothing is saved.
        etName.setText(sp.getString("username",""));
        etTel.setText(sp.getString("tel",""));
        layTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                // The current year is passed as both the lower and the upper year bound.
                final int minYear = calendar.get(Calendar.YEAR);
                DialogHelper.showDateDialog(AddYuYueActivity.this, minYear, minYear, 5, true, true, new DialogHelper.DateAllCallBack() {
                    @Override
                    public void doWork(int targetYear, int month, int day, int targetHour, int targetMinute, String timeShow) {
                    }

                    // Only this callback fills the time field. Month and day are zero-padded to
                    // two digits, so month 3 becomes 03 while 11 stays 11. The week-day text is
                    // appended after two spaces.
                    @Override
                    public void doWork2(int year, int month, int day, String weekDay, int targetHour, int targetMinute, String timeShow) {
                        String monthStr = "" + month;
                        if (month < 10) {
                            monthStr = "0" + month;
                        }
                        String dayStr = "" + day;
                        if (day < 10) {
                            dayStr = "0" + day;
                        }
                        tvTime.setText(year + "-" + monthStr + "-" + dayStr + "  " + weekDay);

                    }

                    @Override
                    public void dismissDialog() {

                    }
                });
            }
        });
        laySelectjiashu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "select" type extra asks the list screen to return a choice. The result is
                // matched by Params.N101 in onActivityResult.
                Intent intent = new Intent(AddYuYueActivity.this, JiaShuKaListActivity.class);
                intent.putExtra("type", "select");
                startActivityForResult(intent, Params.N101);
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order (name, phone, complaint, member, time). The first
                // empty one shows its toast and stops, so only one message appears per tap. Only
                // emptiness is checked, not the format.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    Utils.showToast(AddYuYueActivity.this, "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(etTel.getText().toString())) {
                    Utils.showToast(AddYuYueActivity.this, "请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(etZhusu.getText().toString())) {
                    Utils.showToast(AddYuYueActivity.this, "请输入主诉");
                    return;
                }
                if (TextUtils.isEmpty(tvJiashu.getText().toString())) {
                    Utils.showToast(AddYuYueActivity.this, "请选择就诊人");
                    return;
                }
                if (TextUtils.isEmpty(tvTime.getText().toString())) {
                    Utils.showToast(AddYuYueActivity.this, "请选择时间");
                    return;
                }
                // Reached only when all five fields hold text.
                submit();
            }
        });
    }

    /**
     * Ignores null data and any request code other than Params.N101. The result code is not
     * checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == Params.N101) {
                tvJiashu.setText(data.getStringExtra("name"));
                jiashuId = data.getStringExtra("id");
                // Picking a member also overwrites the name typed or pre-filled earlier with that
                // member's name.
                etName.setText(data.getStringExtra("name"));
            }
        }
    }

    /**
     * Builds the booking POST and hands it to CallServer. Each value is read from the views at the
     * moment of the call.
     */
    private void submit() {
        // isfirst is set before the request and passed as the last argument to add. onFinally sets
        // it back to false.
        isfirst = true;
        mRequest = NoHttp.createStringRequest(HttpIp.YuYueSubmit, HttpIp.POST);
        // This POST submission goes to the network only: a failed send is not answered from the cache.
        mRequest.setCacheMode(CacheMode.DEFAULT);
        mRequest.setHeader("token", sp.getString("token", ""));
        // Sends whatever jiashuId holds. Validation checks only the member's display text, not
        // this id.
        mRequest.add("relationId", jiashuId);
        // The store id comes from the Intent that opened this activity. It is null if the caller
        // passed no "id" extra.
        mRequest.add("storeId", getIntent().getStringExtra("id"));
        // Morning and afternoon slots are sent as fixed clock times
        mRequest.add("arrivalDate", tvTime.getText().toString().replace("上午","09:00:00").replace("下午","15:00:00"));
        mRequest.add("symptom", etZhusu.getText().toString());
        mRequest.add("name", etName.getText().toString());
        mRequest.add("telephone", etTel.getText().toString());
        // CustomHttpListener is parsed into ReturnM. doWork runs for a handled response, and
        // onFinally runs afterwards with the code.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM data, String code, String json) {
                try {
                    System.out.print(json);
                    showSuccess();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSuccess) {
                super.onFinally(jo, code, isSuccess);
                isfirst = false;
                // Only code "100" counts as success. For any other code the server's "info"
                // message is toasted. A missing key or a null object is ignored by the empty
                // catch.
                if (!code.equals("100")) {
                    try {
                        Utils.showToast(AddYuYueActivity.this, jo.getString("info"));
                    } catch (Exception e) {
                    }
                }
            }
        }, true, isfirst);
    }

    /**
     * Shows the confirmation in a custom AlertDialog inflated from kclay_yuyue_success_item.
     */
    private void showSuccess() {
        final AlertDialog dialog = new AlertDialog.Builder(AddYuYueActivity.this).create();
        // Back and outside taps cannot close the dialog. The img_del icon is the only way out, and
        // it also finishes the activity.
        dialog.setCancelable(false);
        View view = LayoutInflater.from(AddYuYueActivity.this).inflate(R.layout.kclay_yuyue_success_item, null);
        dialog.setView(view);
        dialog.show();
        ImageView imgDel = (ImageView) view.findViewById(R.id.img_del);
        imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }
}
