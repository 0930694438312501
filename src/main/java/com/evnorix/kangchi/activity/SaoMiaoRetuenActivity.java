/*
 * Looks up a scanned code, passed as the extra "num", and shows the matching good with its image,
 * name, price and owner. onCreate calls save(), which posts the code to ErWeiMaChaXun; the
 * listener stores the response in returnM, and showData() fills the views and sets up layLingqu
 * from getGoodsPointsStatus. While the status is "0", pressing layLingqu calls getData(), which
 * posts the same code to FangWeiJiFen; its doWork shows the server message as a toast and disables
 * the button. In both requests, a code other than "100" in onFinally opens a dialog with the
 * server's msg, and either button closes the activity.
 */
package com.evnorix.kangchi.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.bean.SaoMiaoReturnM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.utils.Utils;
import com.evnorix.kangchi.view.CircularImage;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

public class SaoMiaoRetuenActivity extends BaseActivity {
    @BindView(R.id.img_head)
    CircularImage imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_uname)
    TextView tvUname;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.lay_lingqu)
    Button layLingqu;
    @BindView(R.id.lay_jifen)
    LinearLayout layJifen;
    @BindView(R.id.lay_jiage)
    LinearLayout layJiage;
    /**
     * Holds the latest response from either request, but only the save() response is ever shown,
     * because getData() does not call showData().
     */
    private SaoMiaoReturnM returnM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sao_miao_retuen);
        ButterKnife.bind(this);

        changTitle("扫描结果");

        // init() is empty, so all view wiring happens in showData() once the lookup response
        // arrives.
        save();
        init();
    }

    private void init() {

    }

    private void save() {
        isfirst = true;
        mRequest = NoHttp.createStringRequest(HttpIp.ErWeiMaChaXun, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("codeNo", getIntent().getStringExtra("num"));

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<SaoMiaoReturnM>(this, true, SaoMiaoReturnM.class) {
            @Override
            public void doWork(SaoMiaoReturnM data, String code, String json) {
                try {
                    returnM = data;
                    showData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                isfirst = true;
                // Only "100" counts as success here; any other code opens the dialog. doWork may
                // already have filled the views before this point.
                if (!code.equals("100")) {
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SaoMiaoRetuenActivity.this);
                        // If jo is null or has no "msg", the exception is caught, no dialog
                        // appears, and the activity stays open.
                        builder.setMessage(jo.getString("msg"));
                        // Both buttons dismiss the dialog and call finish(), so either choice
                        // returns the user to the previous screen.
                        builder.setPositiveButton("联系客服",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();

                            }
                        });
                        builder.create().show();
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

    private void showData() {
        try {
            // The image URL is BaseImgPath followed by the good's image path. The launcher icon
            // shows while the image loads and if it fails.
            Glide.with(this)
                    .load(HttpIp.BaseImgPath + returnM.getObject().getGoodsImg())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(imgHead);
            tvName.setText(returnM.getObject().getGoodsName());
            // For example, a price of 30 is shown as "30元".
            tvPrice.setText(returnM.getObject().getPrice() + "元");
            tvUname.setText("所属人：" + returnM.getObject().getUserName());
            // An empty or null status hides the button and both layouts. The code below still
            // runs: a null status throws at equals and ends in the catch, while an empty status
            // reaches the else branch and disables the hidden button.
            if (TextUtils.isEmpty(returnM.getObject().getGoodsPointsStatus())) {
                layLingqu.setVisibility(View.GONE);
                layJifen.setVisibility(View.GONE);
                layJiage.setVisibility(View.GONE);
            }

            // Only the exact string "0" leaves the button active with a click handler. Any other
            // value sets the other label and disables the button.
            if (returnM.getObject().getGoodsPointsStatus().equals("0")) {
                layLingqu.setText("未获取");
                layLingqu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button stays enabled, and each tap sends another request, until
                        // getData()'s doWork disables it.
                        getData();
                    }
                });
            } else {
                layLingqu.setText("已获取");
                layLingqu.setEnabled(false);
            }
        } catch (Exception e) {

        }
    }

    private void getData() {
        isfirst = true;
        mRequest = NoHttp.createStringRequest(HttpIp.FangWeiJiFen, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        // Sends the same codeNo as the lookup. The response is read as SaoMiaoReturnM, but only
        // getMsg() is used from it.
        mRequest.add("codeNo", getIntent().getStringExtra("num"));

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<SaoMiaoReturnM>(this, true, SaoMiaoReturnM.class) {
            @Override
            public void doWork(SaoMiaoReturnM data, String code, String json) {
                try {
                    // returnM is replaced, but the name, price and owner views keep the values
                    // from the lookup.
                    returnM = data;
                    Utils.showToast(SaoMiaoRetuenActivity.this, data.getMsg());
                    layLingqu.setText("已获取");
                    layLingqu.setEnabled(false);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                isfirst = true;

                // Failure is handled the same way as in save(): a code other than "100" shows the
                // server message, and either button closes the activity.
                if (!code.equals("100")) {
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SaoMiaoRetuenActivity.this);
                        builder.setMessage(jo.getString("msg"));
                        builder.setPositiveButton("联系客服",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();

                            }
                        });
                        builder.create().show();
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
