/*
 * Collects an aid application made of personal details, a home address, family finances, study and
 * career plans and a list of family members, and posts it as one request. Family members and the
 * home region come back from two child screens through onActivityResult, matched by Params.N101
 * and Params.N102. Sex and birth date come from dialogs on this screen. Temp_List, sex and the
 * three region ids are the state those callbacks fill and save() later reads. save() checks the
 * inputs in a fixed order and stops at the first gap with a toast; otherwise it builds the POST,
 * with the member list as JSON, and closes the screen on success.
 */
package com.evnorix.kangchi.kcactivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.kcadapter.QinShuChengYuanAdapter;
import com.evnorix.kangchi.kcbean.QinShuChengYuanM;
import com.evnorix.kangchi.kcbean.ReturnM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.share.Params;
import com.evnorix.kangchi.utils.DialogHelper;
import com.evnorix.kangchi.utils.Utils;
import com.evnorix.kangchi.view.MyListView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * 我需要帮助
 */

public class WoXuYaoBangZhuActivity extends BaseActivity {

    /**
     * Family members collected so far, in the order added. Entries are appended from the N101
     * result, removed by delQinShu, shown through adapter and sent as JSON in familyMember; save()
     * refuses to submit while the list is empty.
     */
    private List<QinShuChengYuanM> Temp_List = new ArrayList<>();
    /**
     * Created in init() over this same Temp_List object, so any change to the list needs only
     * notifyDataSetChanged() to appear on screen.
     */
    private QinShuChengYuanAdapter adapter;

    /**
     * Views injected by ButterKnife.bind in onCreate and assigned by
     * WoXuYaoBangZhuActivity_ViewBinding, which writes these fields directly, so they cannot be
     * private; they are null until bind runs.
     */
    @BindView(R.id.et_xingming)
    EditText etXingming;
    @BindView(R.id.tv_xingbie)
    TextView tvXingbie;
    @BindView(R.id.lay_xingbie)
    LinearLayout layXingbie;
    @BindView(R.id.tv_chushengnianyue)
    TextView tvChushengnianyue;
    @BindView(R.id.lay_chushengnianyue)
    LinearLayout layChushengnianyue;
    @BindView(R.id.et_jiguan)
    EditText etJiguan;
    @BindView(R.id.lay_jiguan)
    LinearLayout layJiguan;
    @BindView(R.id.et_minzu)
    EditText etMinzu;
    @BindView(R.id.et_shenfenzhenghao)
    EditText etShenfenzhenghao;
    @BindView(R.id.et_xuexiao)
    EditText etXuexiao;
    @BindView(R.id.et_zhuanye)
    EditText etZhuanye;
    @BindView(R.id.et_nianji)
    EditText etNianji;
    @BindView(R.id.et_youxiang)
    EditText etYouxiang;
    @BindView(R.id.et_shoujihao)
    EditText etShoujihao;
    @BindView(R.id.tv_jiatingsuozaidi)
    TextView tvJiatingsuozaidi;
    @BindView(R.id.lay_jiatingsuozaidi)
    LinearLayout layJiatingsuozaidi;
    @BindView(R.id.et_xiangxidizhi)
    EditText etXiangxidizhi;
    @BindView(R.id.et_jiatinghukou)
    EditText etJiatinghukou;
    @BindView(R.id.lay_jiatinghukou)
    LinearLayout layJiatinghukou;
    @BindView(R.id.et_jiatingnianshouru)
    EditText etJiatingnianshouru;
    @BindView(R.id.et_jiatingzongrenshu)
    EditText etJiatingzongrenshu;
    @BindView(R.id.et_shourulaiyuan)
    EditText etShourulaiyuan;
    @BindView(R.id.lv_list)
    MyListView lvList;
    @BindView(R.id.lay_xinzengjiatingchengyuan)
    LinearLayout layXinzengjiatingchengyuan;
    @BindView(R.id.et_shenqingliyou)
    EditText etShenqingliyou;
    @BindView(R.id.et_xuexiguihua)
    EditText etXuexiguihua;
    @BindView(R.id.et_zhiyeguihua)
    EditText etZhiyeguihua;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * setContentView must come before ButterKnife.bind, and bind before init(), because bind looks
     * the views up in the inflated layout and init() dereferences every bound field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wo_xu_yao_bang_zhu);
        ButterKnife.bind(this);
        changTitle("我需要帮助");
        init();
    }

    /**
     * Applies the shared inputFilter to most free-text fields; the phone, household, income and
     * head-count fields are left out. setFilters replaces the whole filter array, so any filters
     * declared in the layout for these fields no longer apply. It then wires the list adapter and
     * the click handlers that open the child screens and dialogs.
     */
    private void init() {
        etXingming.setFilters(new InputFilter[]{inputFilter});
        etJiguan.setFilters(new InputFilter[]{inputFilter});
        etMinzu.setFilters(new InputFilter[]{inputFilter});
        etShenfenzhenghao.setFilters(new InputFilter[]{inputFilter});
        etXuexiao.setFilters(new InputFilter[]{inputFilter});
        etZhuanye.setFilters(new InputFilter[]{inputFilter});
        etNianji.setFilters(new InputFilter[]{inputFilter});
        etYouxiang.setFilters(new InputFilter[]{inputFilter});
        etXiangxidizhi.setFilters(new InputFilter[]{inputFilter});
        etShourulaiyuan.setFilters(new InputFilter[]{inputFilter});
        etShenqingliyou.setFilters(new InputFilter[]{inputFilter});
        etXuexiguihua.setFilters(new InputFilter[]{inputFilter});
        etZhiyeguihua.setFilters(new InputFilter[]{inputFilter});

        adapter = new QinShuChengYuanAdapter(this, Temp_List);
        lvList.setAdapter(adapter);

        // The add-member screen is started for a result; the member it returns is appended in
        // onActivityResult under Params.N101.
        layXinzengjiatingchengyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WoXuYaoBangZhuActivity.this, AddJiaTingChengYuanActivity.class);
                startActivityForResult(intent, Params.N101);
            }
        });

        layXingbie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseSex();
            }
        });

        // The region picker returns the names and ids of a province, city and district, which are
        // handled under Params.N102.
        layJiatingsuozaidi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WoXuYaoBangZhuActivity.this, SelectShengShiQuActivity.class);
                startActivityForResult(intent, Params.N102);
            }
        });

        layChushengnianyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker range is computed from the current year: with current year Y, it
                // offers Y-100 up to Y.
                Calendar instance = Calendar.getInstance();
                int year = instance.get(Calendar.YEAR);

                DialogHelper.showDateDialog(WoXuYaoBangZhuActivity.this, year - 100, year, 6,
                        true, true, new DialogHelper.DateAllCallBack() {
                            @Override
                            public void doWork(int year, int month, int day, int hour, int minute, String text) {

                            }

                            @Override
                            public void doWork2(int year, int month, int day, String label, int hour, int minute, String text) {
                                // Only the month is zero-padded here: year 2001, month 3, day 15
                                // gives 2001-03-15, while month 11 is used as is.
                                String ymonth = "";
                                if (month < 10) {
                                    ymonth = "0" + month;
                                } else {
                                    ymonth = month + "";
                                }
                                tvChushengnianyue.setText(year + "-" + ymonth + "-" + day);
                            }

                            @Override
                            public void dismissDialog() {
                            }
                        });
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * Sex code sent to the server: "1" or "0" once chosen in chooseSex(), and empty before that.
     * save() checks the label in tvXingbie, not this field.
     */
    private String sex = "";

    /**
     * Results are matched by request code alone, and a null Intent is ignored. A member result
     * builds one QinShuChengYuanM from the extras and appends it. A region result stores the three
     * ids for save() and shows the province, city and district names joined with no separator.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == Params.N101) {
                QinShuChengYuanM cm = new QinShuChengYuanM();
                cm.setName(data.getStringExtra("jiashuxingming"));
                cm.setAge(data.getStringExtra("nianling"));
                cm.setDepartment(data.getStringExtra("danweimingcheng"));
                cm.setDuty(data.getStringExtra("zhiye"));
                cm.setMobile(data.getStringExtra("lianxidianhua"));
                cm.setRelation(data.getStringExtra("jiashuguanxiid"));
                Temp_List.add(cm);
                adapter.notifyDataSetChanged();
            }
            if (requestCode == Params.N102) {
                areaId = data.getStringExtra("quId");
                shiId = data.getStringExtra("shiId");
                shengId = data.getStringExtra("shengId");
                String sheng = data.getStringExtra("sheng");
                String shi = data.getStringExtra("shi");
                String qu = data.getStringExtra("qu");
                tvJiatingsuozaidi.setText(sheng + shi + qu);
            }
        }
    }

    /**
     * Region ids from the last N102 result, sent as districtId, cityId and provinceId. They stay
     * null until a region has been picked.
     */
    private String areaId;
    private String shiId;
    private String shengId;

    /**
     * Removes the member at position and refreshes the list. position must lie in 0..size-1, or
     * List.remove throws IndexOutOfBoundsException.
     */
    public void delQinShu(int position) {
        Temp_List.remove(position);
        adapter.notifyDataSetChanged();
    }

    /**
     * Checks the required inputs from top to bottom and stops at the first missing one with a
     * toast naming it, so each tap reports only one problem. The name counts as empty when blank
     * after trimming, the picker-filled labels must be non-empty, and the other text fields go
     * through Utils.isEmptyEdit. When every check passes, it builds and queues the POST.
     */
    private void save() {
        if (TextUtils.isEmpty(etXingming.getText().toString().trim())) {
            Utils.showToast(getApplicationContext(), "请输入您的姓名");
            return;
        }

        if (TextUtils.isEmpty(tvXingbie.getText().toString())) {
            Utils.showToast(getApplicationContext(), "请选择性别");
            return;
        }

        if (TextUtils.isEmpty(tvChushengnianyue.getText().toString())) {
            Utils.showToast(getApplicationContext(), "请选择出生年月");
            return;
        }

        if (Utils.isEmptyEdit(etJiguan)) {
            Utils.showToast(getApplicationContext(), "请输入籍贯");
            return;
        }

        if (Utils.isEmptyEdit(etMinzu)) {
            Utils.showToast(getApplicationContext(), "请输入民族");
            return;
        }

        if (Utils.isEmptyEdit(etShenfenzhenghao)) {
            Utils.showToast(getApplicationContext(), "请输入身份证号");
            return;
        }

        if (Utils.isEmptyEdit(etXuexiao)) {
            Utils.showToast(getApplicationContext(), "请输入学校");
            return;
        }

        if (Utils.isEmptyEdit(etZhuanye)) {
            Utils.showToast(getApplicationContext(), "请输入专业");
            return;
        }

        if (Utils.isEmptyEdit(etNianji)) {
            Utils.showToast(getApplicationContext(), "请输入年级");
            return;
        }

        if (Utils.isEmptyEdit(etYouxiang)) {
            Utils.showToast(getApplicationContext(), "请输入邮箱");
            return;
        }

        if (Utils.isEmptyEdit(etShoujihao)) {
            Utils.showToast(getApplicationContext(), "请输入手机号");
            return;
        }

        // At least one family member must have been added before the address fields are even
        // checked.
        if (Temp_List.size() == 0) {
            Utils.showToast(getApplicationContext(), "请完善家庭成员");
            return;
        }

        if (TextUtils.isEmpty(tvJiatingsuozaidi.getText().toString())) {
            Utils.showToast(getApplicationContext(), "请选择家庭所在地");
            return;
        }

        if (Utils.isEmptyEdit(etXiangxidizhi)) {
            Utils.showToast(getApplicationContext(), "请输入详细地址");
            return;
        }

        if (Utils.isEmptyEdit(etJiatinghukou)) {
            Utils.showToast(getApplicationContext(), "请输入家庭户口");
            return;
        }

        if (Utils.isEmptyEdit(etJiatingnianshouru)) {
            Utils.showToast(getApplicationContext(), "请输入家庭年收入");
            return;
        }

        if (Utils.isEmptyEdit(etJiatingzongrenshu)) {
            Utils.showToast(getApplicationContext(), "请输入家庭总人数");
            return;
        }

        if (Utils.isEmptyEdit(etShourulaiyuan)) {
            Utils.showToast(getApplicationContext(), "请输入收入来源");
            return;
        }

        if (Utils.isEmptyEdit(etShenqingliyou)) {
            Utils.showToast(getApplicationContext(), "请输入申请理由");
            return;
        }

        if (Utils.isEmptyEdit(etXuexiguihua)) {
            Utils.showToast(getApplicationContext(), "请输入学习规划");
            return;
        }

        if (Utils.isEmptyEdit(etZhiyeguihua)) {
            Utils.showToast(getApplicationContext(), "请输入职业规划");
            return;
        }

        // Network only: a failed request is not answered from the cache.
        mRequest = NoHttp.createStringRequest(HttpIp.WoXuYaoBangZhu, HttpIp.POST);
        // The token header is read from sp and falls back to an empty string when none is stored.
        mRequest.setCacheKey(HttpIp.WoXuYaoBangZhu);
        mRequest.setCacheMode(CacheMode.DEFAULT);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("name", etXingming.getText().toString().trim());
        mRequest.add("sex", sex);
        mRequest.add("birthdate", tvChushengnianyue.getText().toString().trim());
        mRequest.add("birthplace", etJiguan.getText().toString().trim());
        mRequest.add("nation", etMinzu.getText().toString().trim());
        mRequest.add("identitycard", etShenfenzhenghao.getText().toString().trim());
        mRequest.add("school", etXuexiao.getText().toString().trim());
        mRequest.add("domain", etZhuanye.getText().toString().trim());
        mRequest.add("grade", etNianji.getText().toString().trim());
        mRequest.add("email", etYouxiang.getText().toString().trim());
        mRequest.add("mobile", etShoujihao.getText().toString().trim());

        // These are the ids stored with the last region pick in onActivityResult.
        mRequest.add("districtId", areaId);
        mRequest.add("cityId", shiId);
        mRequest.add("provinceId", shengId);
        mRequest.add("addressdetails", etXiangxidizhi.getText().toString().trim());
        mRequest.add("household", etJiatinghukou.getText().toString());
        mRequest.add("income", etJiatingnianshouru.getText().toString().trim());
        mRequest.add("peoplecount", etJiatingzongrenshu.getText().toString().trim());
        mRequest.add("incomesource", etShourulaiyuan.getText().toString().trim());
        mRequest.add("reason", etShenqingliyou.getText().toString().trim());
        mRequest.add("studyplan", etXuexiguihua.getText().toString().trim());
        mRequest.add("careerplan", etZhiyeguihua.getText().toString().trim());
        // The whole member list goes as one JSON array string that Gson builds from the
        // QinShuChengYuanM objects.
        mRequest.add("familyMember", new Gson().toJson(Temp_List));

        // The listener decides the outcome: doWork shows a success toast and finishes the
        // activity, and onFinally resets isfirst and shows the server's message for any code other
        // than "100".
        CallServer.getRequestInstance().add(this, 0, mRequest,
                new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
                    @Override
                    public void doWork(ReturnM result, String code, String json) {
                        System.out.print(json);
                        Utils.showToast(WoXuYaoBangZhuActivity.this, "公益帮助申请添加成功");
                        finish();
                    }

                    @Override
                    public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                        super.onFinally(jo, code, isSucceed);
                        isfirst = true;
                        // A code other than "100" is reported by showing the response's info
                        // field; if reading it throws, the exception is swallowed and nothing is
                        // shown.
                        if (!code.equals("100")) {
                            try {
                                Utils.showToast(WoXuYaoBangZhuActivity.this, jo.getString("info"));
                            } catch (Exception e) {
                            }
                            return;
                        }
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        super.onFailed(what, url, tag, exception, responseCode, networkMillis);

                    }
                }, true, isfirst);

    }

    /**
     * Offers the two options in an action sheet, and the tapped position sets both the sex code
     * and the visible label: position 0 gives "1" with 男, position 1 gives "0" with 女. Any other
     * position changes nothing, and the dialog is dismissed in every case.
     */
    private void chooseSex() {
        final String[] stringItems = {"男", "女"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.widthScale(1f)
                .layoutAnimation(null)
                .isTitleShow(false)
                .dividerHeight(0.5f)
                .cornerRadius(0)
                .itemTextColor(Color.parseColor("#333333"))
                .cancelText(Color.parseColor("#333333"))
                .itemPressColor(Color.parseColor("#cfcfcf"))
                .show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {

                switch (position) {
                    case 0:
                        sex = "1";
                        tvXingbie.setText("男");
                        break;
                    case 1:
                        sex = "0";
                        tvXingbie.setText("女");
                        break;
                }
                dialog.dismiss();
            }
        });
    }
}
