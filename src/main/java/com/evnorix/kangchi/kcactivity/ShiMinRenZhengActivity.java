/*
 * Sends a real name and an ID card number for verification and closes the screen once the server
 * accepts them. The save button is the only trigger: save() checks both inputs, disables the
 * button, and posts them with the stored token. The listener's doWork records the pass in the
 * shared preferences and finishes. onFinally turns the button back on and shows the server's info
 * text for any code other than "100".
 */
package com.evnorix.kangchi.kcactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.kcbean.ReturnM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.utils.Utils;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

/**
 * 实名认证 (the pay screens open it while "ispass" is not "1"): real name and ID card number go to
 * HttpIp.ShiMingRenZheng; on success "ispass" becomes "1" and the screen closes.
 */
public class ShiMinRenZhengActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idno)
    EditText etIdno;
    @BindView(R.id.btn_save)
    Button btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shi_min_ren_zheng);
        ButterKnife.bind(this);
        changTitle("实名认证");
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * Stops at the first failing check, so an empty name and a bad ID number produce only the name
     * toast, and no request is built.
     */
    private void save() {
        if (Utils.isEmptyEdit(etName)) {
            Utils.showToast(this, "请输入真实姓名");
            return;
        }
        // Trimming and upper-casing let a lowercase final x pass the pattern, and the value sent
        // is the normalised one.
        String idNo = etIdno.getText().toString().trim().toUpperCase();
        // Only the format is checked, not the check digit: 17 digits plus a digit or X, or 15
        // digits; for example "11010519491231002x" becomes "...002X" and passes, while 16 digits
        // fail.
        if (!idNo.matches("\\d{17}[\\dX]|\\d{15}")) {
            Utils.showToast(this, "请输入正确的身份证号");
            return;
        }
        // Disabled while the request is pending so repeated taps cannot queue duplicate
        // submissions; onFinally enables it again.
        btnSave.setEnabled(false);
        mRequest = NoHttp.createStringRequest(HttpIp.ShiMingRenZheng, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("realname", etName.getText().toString().trim());
        mRequest.add("identitytype", "0");
        mRequest.add("idno", idNo);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM returnM, String code, String json) {
                // commit() writes synchronously, so the pass flag is stored before finish()
                // returns to the screen that opened this one.
                sp.edit().putString("ispass", "1").commit();
                Utils.showToast(ShiMinRenZhengActivity.this, returnM.getInfo());
                finish();
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                // isfirst goes back to true here, while the detail screens set it to false; it is
                // passed as the last argument to CallServer's add.
                isfirst = true;
                btnSave.setEnabled(true);
                // The null check keeps a response without a JSON body from throwing before the
                // code comparison.
                if (jo != null && !code.equals("100")) {
                    Utils.showToast(ShiMinRenZhengActivity.this, jo.optString("info"));
                }
            }
        }, true, isfirst);
    }
}
