/*
 * Collects a donation pledge from either a unit or an individual and posts it to the server. A tab
 * strip picks the donor kind. Its listener swaps which input block is visible and sets type.
 * save() then reads type to decide which fields to require and which fields fill the department
 * and linkman parameters. The project is chosen in a separate list screen opened for a result, and
 * onActivityResult puts its name in the project field and its id in commonwealId. After a
 * successful reply the screen shows a toast and closes itself.
 */
package com.evnorix.kangchi.kcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.InputFilter;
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

/**
 * @描述 我要做公益
 */

public class WoYaoZuoGongYiActivity extends BaseActivity {

    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    @BindView(R.id.et_jianzhurenxingming)
    EditText etJianzhurenxingming;
    @BindView(R.id.et_gongzuodanwei)
    EditText etGongzuodanwei;
    @BindView(R.id.et_zhiwu)
    EditText etZhiwu;
    @BindView(R.id.lay_geren)
    LinearLayout layGeren;
    @BindView(R.id.et_juanzhudanwei)
    EditText etJuanzhudanwei;
    @BindView(R.id.et_lianxiren)
    EditText etLianxiren;
    @BindView(R.id.lay_danwei)
    LinearLayout layDanwei;
    @BindView(R.id.et_juanzhujine)
    EditText etJuanzhujine;
    @BindView(R.id.et_lianxidianhua)
    EditText etLianxidianhua;
    @BindView(R.id.et_dianziyouxiang)
    EditText etDianziyouxiang;
    @BindView(R.id.et_youjidizhi)
    EditText etYoujidizhi;
    @BindView(R.id.et_youzhenbianma)
    EditText etYouzhenbianma;
    @BindView(R.id.et_xiangxidizhi)
    TextView etXiangxidizhi;
    @BindView(R.id.et_zizhuyixiang)
    EditText etZizhuyixiang;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.lay_xiangmu)
    LinearLayout layXiangmu;

    /**
     * Starts as "0", the unit tab that the screen opens on (the first tab is selected and the unit
     * block shown before any tab change reaches the listener); an empty start sent no type at all.
     */
    private String type = "0";
    /**
     * Id of the chosen project, set only in onActivityResult. It stays empty until a project is
     * picked and is sent as the commonwealId parameter.
     */
    private String commonwealId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wo_yao_zuo_gong_yi);
        // Binding must follow setContentView so the ids can be found, and must come before init(),
        // which uses every bound view.
        ButterKnife.bind(this);
        changTitle("我要做公益");
        init();
    }

    private void init() {

        // The same inherited inputFilter goes on the eight free-text fields, while contact,
        // amount, phone and postcode get none here. setFilters replaces any filters given in the
        // layout.
        etJuanzhudanwei.setFilters(new InputFilter[]{inputFilter});
        etJianzhurenxingming.setFilters(new InputFilter[]{inputFilter});
        etGongzuodanwei.setFilters(new InputFilter[]{inputFilter});
        etXiangxidizhi.setFilters(new InputFilter[]{inputFilter});
        etZizhuyixiang.setFilters(new InputFilter[]{inputFilter});
        etYoujidizhi.setFilters(new InputFilter[]{inputFilter});
        etDianziyouxiang.setFilters(new InputFilter[]{inputFilter});
        etZhiwu.setFilters(new InputFilter[]{inputFilter});
        // Posted to the view's queue, so setIndicator runs on the UI thread after onCreate returns
        // instead of while the tab strip is still being built.
        toolbarTab.post(new Runnable() {
            @Override
            public void run() {
                Utils.setIndicator(toolbarTab, 60, 60);
            }
        });
        toolbarTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the unit form and any other position the individual form. For
                // example, picking the second tab hides layDanwei, shows layGeren and sets type to
                // "1".
                if (tab.getPosition() == 0) {
                    layDanwei.setVisibility(View.VISIBLE);
                    layGeren.setVisibility(View.GONE);
                    type = "0";
                } else {
                    layDanwei.setVisibility(View.GONE);
                    layGeren.setVisibility(View.VISIBLE);
                    type="1";
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // Opens the project list in "select" mode with request code Params.N101, and the pick
        // comes back through onActivityResult.
        layXiangmu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WoYaoZuoGongYiActivity.this, KangChiGongYiListActivity.class);
                intent.putExtra("type", "select");
                startActivityForResult(intent, Params.N101);
            }
        });
    }

    /**
     * Checks fields in a fixed order and stops at the first empty one with a toast naming it, so
     * at most one message shows per tap. The request is built and sent only when every check
     * passes.
     */
    private void save() {
        // Unit donors must give the unit and a contact person. The unit is tested after trim, so
        // spaces alone count as empty.
        if (type.equals("0")) {
            if (TextUtils.isEmpty(etJuanzhudanwei.getText().toString().trim())) {
                Utils.showToast(getApplicationContext(), "请输入捐助单位");
                return;
            }
            if (Utils.isEmptyEdit(etLianxiren)) {
                Utils.showToast(getApplicationContext(), "请输入联系人");
                return;
            }
        }

        if (Utils.isEmptyEdit(etJuanzhujine)) {
            Utils.showToast(getApplicationContext(), "请输入捐助金额");
            return;
        }
        if (Utils.isEmptyEdit(etLianxidianhua)) {
            Utils.showToast(getApplicationContext(), "请输入联系电话");
            return;
        }
        if (Utils.isEmptyEdit(etDianziyouxiang)) {
            Utils.showToast(getApplicationContext(), "请输入电子邮箱");
            return;
        }
        if (Utils.isEmptyEdit(etYoujidizhi)) {
            Utils.showToast(getApplicationContext(), "请输入邮寄地址");
            return;
        }
        if (Utils.isEmptyEdit(etYouzhenbianma)) {
            Utils.showToast(getApplicationContext(), "请输入邮政编码");
            return;
        }
        // Individual donors must give name, work unit and duty. None of these is required when
        // type is "0".
        if (type.equals("1")) {
            if (Utils.isEmptyEdit(etJianzhurenxingming)) {
                Utils.showToast(getApplicationContext(), "请输入捐助姓名");
                return;
            }
            if (Utils.isEmptyEdit(etGongzuodanwei)) {
                Utils.showToast(getApplicationContext(), "请输入工作单位");
                return;
            }
            if (Utils.isEmptyEdit(etZhiwu)) {
                Utils.showToast(getApplicationContext(), "请输入职位");
                return;
            }
        }
        // This field is filled by onActivityResult rather than typed, so it is checked without
        // trim.
        if (TextUtils.isEmpty(etXiangxidizhi.getText().toString())) {
            Utils.showToast(getApplicationContext(), "请选择捐款项目");
            return;
        }
        if (Utils.isEmptyEdit(etZizhuyixiang)) {
            Utils.showToast(getApplicationContext(), "请输入捐助意向");
            return;
        }
        mRequest = NoHttp.createStringRequest(HttpIp.WoYaoZuoGongYi, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.WoYaoZuoGongYi);
        // Network only: a failed request is not answered from the cache.
        mRequest.setCacheMode(CacheMode.DEFAULT);
        // The stored token goes in a header, and an empty string is sent when none is saved.
        mRequest.setHeader("token", sp.getString("token", ""));
        // Both donor kinds use the same two keys with different sources. For type "1", department
        // takes the work unit and linkman takes the donor's name.
        if (type.equals("0")) {
            mRequest.add("department", etJuanzhudanwei.getText().toString().trim());
            mRequest.add("linkman", etLianxiren.getText().toString().trim());
        } else {
            mRequest.add("department", etGongzuodanwei.getText().toString().trim());
            mRequest.add("linkman", etJianzhurenxingming.getText().toString().trim());

        }
        // duty is sent in both modes. In unit mode it carries whatever the hidden duty field
        // holds, which save() did not check.
        mRequest.add("duty", etZhiwu.getText().toString().trim());
        mRequest.add("amount", etJuanzhujine.getText().toString().trim());
        // moneytype is always "0" from this screen.
        mRequest.add("moneytype", "0");
        mRequest.add("mobile", etLianxidianhua.getText().toString().trim());
        mRequest.add("email", etDianziyouxiang.getText().toString().trim());
        mRequest.add("address", etYoujidizhi.getText().toString().trim());
        mRequest.add("postcode", etYouzhenbianma.getText().toString().trim());
        mRequest.add("purpose", etZizhuyixiang.getText().toString().trim());
        mRequest.add("type", type);
        mRequest.add("commonwealId", commonwealId);
        // Sent with what = 0, and ReturnM.class is given as the type the listener parses the reply
        // into.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM result, String code, String json) {
                System.out.print(json);
                Utils.showToast(WoYaoZuoGongYiActivity.this, "公益捐款添加成功");
                // Closes the form right after the success toast.
                finish();
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                // isfirst is set to true in onFinally whatever isSucceed is, and it is passed as
                // the last argument of the next add call.
                isfirst = true;
                // Any code other than "100" shows the server's info text; a reply with no info
                // key shows nothing, because the exception is swallowed.
                if (!code.equals("100")) {
                    try {
                        Utils.showToast(WoYaoZuoGongYiActivity.this, jo.getString("info"));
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

    /**
     * requestCode and resultCode are not checked, so any return carrying an Intent replaces both
     * the project name and the id. A missing extra makes getStringExtra give null, and a null name
     * shows as empty text, so save() will ask for a project again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            etXiangxidizhi.setText(data.getStringExtra("name"));
            commonwealId = data.getStringExtra("id");
        }
    }
}
