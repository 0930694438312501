/*
 * Loads one expert's profile and shows the photo, name, title, workplace and HTML introduction.
 * getData() posts the "id" extra and a "type", which defaults to "0" when the intent has none.
 * doWork fills the views from the returned object; onFinally clears isfirst and shows the server's
 * message when the request did not succeed.
 */
package com.evnorix.kangchi.kcactivity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.kcbean.ZhuanJiaDetailM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.utils.Utils;
import com.evnorix.kangchi.view.RoundImageView;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

/**
 * 专家详情: the expert or team of the "id" extra (ZhuanJiaTuanDuiAdapter): photo, name, title, where they work and
 * the HTML introduction. The list sends no "type"; "0" (expert) is sent unless the extra names one.
 */
public class ZhuanJiaTuanDuiDetailActivity extends BaseActivity {

    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_zhicheng)
    TextView tvZhicheng;
    @BindView(R.id.tv_keshi)
    TextView tvKeshi;
    @BindView(R.id.web_content)
    WebView webContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuan_jia_tuan_dui_detail);
        ButterKnife.bind(this);
        changTitle("专家详情");
        getData();
    }

    private void getData() {
        String type = getIntent().getStringExtra("type");
        mRequest = NoHttp.createStringRequest(HttpIp.ZhuanJiaTuanDuiDetail, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("id", getIntent().getStringExtra("id"));
        // With no "type" extra the request asks for an expert ("0"); a caller may pass another
        // type to fetch something else from the same endpoint.
        mRequest.add("type", type == null ? "0" : type);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ZhuanJiaDetailM>(this, true, ZhuanJiaDetailM.class) {
            @Override
            public void doWork(ZhuanJiaDetailM data, String code, String json) {
                ZhuanJiaDetailM.ObjectBean expert = data.getObject();
                tvName.setText(expert.getExpertName());
                tvZhicheng.setText(expert.getLevel());
                tvKeshi.setText(expert.getCompany());
                // The head field is a path relative to BaseImgPath; the launcher icon is shown
                // while loading and when loading fails.
                Glide.with(ZhuanJiaTuanDuiDetailActivity.this).load(HttpIp.BaseImgPath + expert.getExpertHead())
                        .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgHead);
                // A null introduction becomes an empty page instead of being passed to the
                // WebView.
                webContent.loadDataWithBaseURL(HttpIp.BaseImgPath, expert.getIntroduction() == null ? "" : expert.getIntroduction(),
                        "text/html", "utf-8", null);
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                isfirst = false;
                // The error toast depends on isSucceed, not on the code; a failure without a JSON
                // body shows nothing.
                if (!isSucceed && jo != null) {
                    Utils.showToast(ZhuanJiaTuanDuiDetailActivity.this, jo.optString("info"));
                }
            }
        }, true, isfirst);
    }
}
