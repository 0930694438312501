/*
 * Shows an order form for one item, whose display name and id arrive as the intent extras "name"
 * and "id", and posts the filled-in details to the server. onCreate binds the views and then calls
 * init, which wires the date picker and the save button. The date callback accepts only today or a
 * later day and writes it into tvTime. The save button checks every field, then calls submit,
 * which sends the request using the inherited fields mRequest, sp and isfirst. On success the
 * screen shows a toast and closes; a reply with any other code shows the server's own message.
 */
package com.evnorix.kangchi.kcactivity;

import android.os.Bundle;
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
import com.evnorix.kangchi.utils.DialogHelper;
import com.evnorix.kangchi.utils.Utils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class QiuGouDingZhiActivity extends BaseActivity {


    @BindView(R.id.tv_qixiename)
    TextView tvQixiename;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_yiyuan)
    EditText etYiyuan;
    @BindView(R.id.et_dizhi)
    EditText etDizhi;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.lay_time)
    LinearLayout layTime;
    @BindView(R.id.btn_save)
    Button btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qiu_gou_ding_zhi);
        // Binding must follow setContentView so the annotated fields can be found in the inflated
        // layout; init depends on those fields being set.
        ButterKnife.bind(this);
        changTitle("产品订购");
        init();

    }

    private void init() {
        // The inherited inputFilter is applied to the three free-text fields; the phone field is
        // given no filter here.
        etDizhi.setFilters(new InputFilter[]{inputFilter});
        etName.setFilters(new InputFilter[]{inputFilter});
        etYiyuan.setFilters(new InputFilter[]{inputFilter});

        tvQixiename.setText(getIntent().getStringExtra("name"));

        layTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current year is passed as both year arguments of the dialog.
                int year = Calendar.getInstance().get(Calendar.YEAR);
                DialogHelper.showDateDialog(QiuGouDingZhiActivity.this, year, year, 6, true, true, new DialogHelper.DateAllCallBack() {
                    @Override
                    public void doWork(int selectedYear, int selectedMonth, int selectedDay, int startYear, int startMonth, String selectedTerm) {

                    }

                    @Override
                    public void dismissDialog() {

                    }

                    @Override
                    public void doWork2(int selectedYear, int selectedMonth, int selectedDay, String ziwei, int type, int type1, String time) {
                        String monthStr = "";
                        // Pads the month to two digits, so month 3 becomes "03" and the number
                        // built below always has eight digits.
                        if (selectedMonth < 10) {
                            monthStr = "0" + selectedMonth;
                        } else {
                            monthStr = "" + selectedMonth;
                        }
                        // day padded so the yyyyMMdd comparison stays numeric-correct
                        String dayStr = selectedDay < 10 ? "0" + selectedDay : "" + selectedDay;
                        // For month 3 and day 5 the string is the year followed by "0305". A
                        // result of 0 (today) or 1 (later) is accepted.
                        if (dateCompare(selectedYear + "" + monthStr + dayStr) >= 0) {
                            // The display pads the month but shows the day as picked, so month 3
                            // day 5 appears as year-03-5; submit sends exactly this text.
                            tvTime.setText(selectedYear + "-" + monthStr + "-" + selectedDay);
                        } else {
                            // Clearing the text means the save button's time check will block
                            // submission until a valid date is picked.
                            tvTime.setText("");
                            Utils.showToast(QiuGouDingZhiActivity.this, "请选择大于当前日期");
                        }
                    }
                });
            }
        });


        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in a fixed order: name, phone, address, hospital, time. The first
                // empty field shows its own toast and stops. The phone is checked only for being
                // non-empty.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    Utils.showToast(QiuGouDingZhiActivity.this, "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(etTel.getText().toString())) {
                    Utils.showToast(QiuGouDingZhiActivity.this, "请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(etDizhi.getText().toString())) {
                    Utils.showToast(QiuGouDingZhiActivity.this, "请输入地址");
                    return;
                }
                if (TextUtils.isEmpty(etYiyuan.getText().toString())) {
                    Utils.showToast(QiuGouDingZhiActivity.this, "请输入医院名称");
                    return;
                }
                if (TextUtils.isEmpty(tvTime.getText().toString())) {
                    Utils.showToast(QiuGouDingZhiActivity.this, "请选择时间");
                    return;
                }
                submit();
            }
        });

    }


    /**
     * Returns -1, 0 or 1 by comparing today's yyyyMMdd value with paraDate as integers. paraDate
     * must be all digits, or Integer.parseInt throws NumberFormatException.
     */
    public int dateCompare(String paraDate) {
        int nowDate = Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date()));
        int dat = Integer.parseInt(paraDate);
        if (nowDate > dat) {
            return -1;
        } else if (nowDate < dat) {
            return 1;
        } else {
            return 0;
        }
    }


    private void submit() {
        // isfirst is set to true before it is handed to the request queue, and onFinally sets it
        // back to false.
        isfirst = true;
        //提交
        mRequest = NoHttp.createStringRequest(HttpIp.SubmitYiLiaoGongXiang, HttpIp.POST);
        mRequest.setCacheMode(CacheMode.DEFAULT);
        // The token comes from the inherited preferences; if none is stored, an empty string is
        // sent.
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("equipmentId", getIntent().getStringExtra("id"));
        // Replaces the half-day words with fixed clock times when the date text contains them;
        // otherwise the text is sent unchanged.
        mRequest.add("useDate", tvTime.getText().toString().replace("上午", "09:00:00").replace("下午", "15:00:00"));
        mRequest.add("name", etName.getText().toString());
        mRequest.add("mobile", etTel.getText().toString());
        mRequest.add("hospitalName", etYiyuan.getText().toString());
        mRequest.add("hospitalAddress", etDizhi.getText().toString());
        // The listener parses the reply into ReturnM and calls doWork with the result.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM data, String code, String json) {
                System.out.print(json);
                try {

                    // The toast is shown before finish() closes the form and returns to the
                    // previous screen.
                    Utils.showToast(QiuGouDingZhiActivity.this, "提交成功");
                    finish();

                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                // Resets the flag whatever the outcome. Because the code compare uses code.equals,
                // a null code would throw here.
                isfirst = false;
                // Any reply whose code is not "100" shows the server's "info" message; a
                // missing field or null object is swallowed.
                if (!code.equals("100")) {
                    try {
                        Utils.showToast(QiuGouDingZhiActivity.this, jo.getString("info"));
                    } catch (Exception ignored) {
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
