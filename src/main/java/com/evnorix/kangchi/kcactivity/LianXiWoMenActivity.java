/*
 * Contact screen. When it opens it fetches the service phone number, it offers a dial dialog for
 * that number, and it sends a name, telephone and message to the server. getData stores the parsed
 * reply in contactCallM, and both dialog paths read it. Until the reply arrives the dialog shows
 * placeholder text, and dialing ends in the swallowed exception. save posts the three fields and
 * closes the screen on success. Both requests show the server's info text for any code other than
 * "100".
 */
package com.evnorix.kangchi.kcactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.kcbean.ContactCallM;
import com.evnorix.kangchi.kcbean.ReturnM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.utils.Utils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import org.json.JSONObject;

/**
 * 联系我们
 */

public class LianXiWoMenActivity extends BaseActivity {
    @BindView(R.id.btn_wenzi)
    Button btnWenzi;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tel)
    EditText etTel;
    /**
     * Null until getData's reply arrives; the dial button reads the phone number from it each time
     * it is pressed.
     */
    private ContactCallM contactCallM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lian_xi_wo_men);
        ButterKnife.bind(this);
        changTitle("联系我们");
        init();
        getData();
    }

    private void init() {
        btnWenzi.setText("一键拨号");
        btnWenzi.setVisibility(View.VISIBLE);
        btnWenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stays as the dialog message if contactCallM or its object is still null, because
                // the lookup's exception is caught.
                String tel = "暂无数据";
                try {
                    tel = contactCallM.getObject().getPhone();
                } catch (Exception e) {

                }

                // The positive button only dismisses the dialog; the negative button is the one
                // that places the call.
                new AlertDialog.Builder(LianXiWoMenActivity.this).setTitle("拨打电话")
                        .setMessage(tel)
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                try {
                                    // ACTION_CALL dials at once without opening the dialer. If the
                                    // number is not loaded or the call cannot start, the exception
                                    // is swallowed and the dialog still closes.
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + contactCallM.getObject().getPhone()));
                                    startActivity(intent);
                                } catch (Exception e) {

                                }

                                dialog.dismiss();
                            }
                        }).show();

            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the message is required; name and telephone are sent even when empty.
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    Utils.showToast(LianXiWoMenActivity.this, "请输入内容");
                    return;
                }
                save();
            }
        });
    }

    private void save() {
        mRequest = NoHttp.createStringRequest(HttpIp.LianXiWoMen, HttpIp.POST);
        // Cached under the endpoint constant itself, so every submission shares one cache entry.
        mRequest.setCacheKey(HttpIp.LianXiWoMen);
        mRequest.setCacheMode(CacheMode.DEFAULT);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("name", etName.getText().toString());
        mRequest.add("telephone", etTel.getText().toString());
        mRequest.add("content", etContent.getText().toString());
        CallServer.getRequestInstance().add(
                this, 0,
                mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
                    @Override
                    public void doWork(ReturnM baseM, String code, String json) {
                        System.out.print(json);
                        Utils.showToast(LianXiWoMenActivity.this, baseM.getInfo());
                        // The screen closes only in doWork, so a rejected submission keeps the
                        // typed text for another try.
                        finish();
                    }

                    @Override
                    public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                        super.onFinally(jo, code, isSucceed);
                        isfirst = true;
                        // Any code other than "100" shows the info field from the raw JSON. If
                        // that field is missing, getString throws and nothing is shown.
                        if (!code.equals("100")) {
                            try {
                                Utils.showToast(LianXiWoMenActivity.this, jo.getString("info"));
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        super.onFailed(what, url, tag, exception, responseCode, networkMillis);
                    }
                }, true, isfirst);
    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.ContactCall, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.ContactCall);
        // Asks the network first and reads the copy cached under ContactCall only when the network
        // request fails, so the number can still load offline after one successful fetch.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(
                this, 0,
                mRequest, new CustomHttpListener<ContactCallM>(this, true, ContactCallM.class) {
                    @Override
                    public void doWork(ContactCallM baseM, String code, String json) {
                        System.out.print(json);
                        // Published for the dial button; a later successful reply replaces the
                        // earlier one.
                        contactCallM = baseM;
                    }

                    @Override
                    public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                        super.onFinally(jo, code, isSucceed);
                        // Left true after every response, so later requests pass true as the last
                        // argument to CallServer.
                        isfirst = true;
                        if (!code.equals("100")) {
                            try {
                                Utils.showToast(LianXiWoMenActivity.this, jo.getString("info"));
                            } catch (Exception e) {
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
