/*
 * A navigation screen of six layout rows that all use this activity as their click listener. Each
 * row opens its own screen. onClick picks the target by view id. The lay_lianmengjieshao row opens
 * WebRuleActivity with "lmjs" under the extra "key". The other five rows launch their
 * activities with no extras.
 */
package com.evnorix.kangchi.kcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;

/**
 * 类：康齿联盟
 */

public class KangChiLianMengActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.lay_lianmengjieshao)
    LinearLayout layLianmengjieshao;
    @BindView(R.id.lay_zhuangjia)
    LinearLayout layZhuangjia;
    @BindView(R.id.lay_yiliaogongxiang)
    LinearLayout layYiliaogongxiang;
    @BindView(R.id.lay_lianmengzixun)
    LinearLayout layLianmengzixun;
    @BindView(R.id.lay_shenqingjiameng)
    LinearLayout layShenqingjiameng;
    @BindView(R.id.lay_lianxi)
    LinearLayout layLianxi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kang_chi_lian_meng);
        ButterKnife.bind(this);
        changTitle("康齿联盟");
        // init() runs after binding, because it registers listeners on the bound rows.
        init();
    }

    /**
     * Each of the six bound rows gets this activity as its listener here. A row left out would
     * still be bound but would do nothing when tapped.
     */
    private void init() {
        layLianmengjieshao.setOnClickListener(this);
        layZhuangjia.setOnClickListener(this);
        layYiliaogongxiang.setOnClickListener(this);
        layShenqingjiameng.setOnClickListener(this);
        layLianxi.setOnClickListener(this);
        layLianmengzixun.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ids not listed fall through the switch with no action, so a new row needs both a
        // listener above and a case here.
        switch (view.getId()) {
            case R.id.lay_lianmengjieshao:
                Intent intent=new Intent(this,WebRuleActivity.class);
                // Only this row passes an extra, so WebRuleActivity opened from here always
                // receives "lmjs".
                intent.putExtra("key","lmjs");
                startActivity(intent);

                break;
            case R.id.lay_zhuangjia:
                startActivity(new Intent(this, ZhuanJiaTuanDuiActivity.class));
                break;
            case R.id.lay_yiliaogongxiang:
                startActivity(new Intent(this, YiLiaoGongXiangActivity.class));
                break;
            case R.id.lay_shenqingjiameng:
                startActivity(new Intent(this, ShenQingJiaMengActivity.class));
                break;
            case R.id.lay_lianxi:
                startActivity(new Intent(this, LianXiWoMenActivity.class));
                break;
            case R.id.lay_lianmengzixun:
                startActivity(new Intent(this, LianMengZiXunActivity.class));
                break;
        }
    }
}
