package com.evnorix.kangchi.kcactivity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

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

public class WebRuleActivity extends BaseActivity {
    @BindView(R.id.web_content)
    WebView webContent;
    private String url;
    private String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coins_rules);
        ButterKnife.bind(this);
        // The rules and agreement screen of the whole app (callers once named it CoinsRulesActivity): a "key" extra picks
        // a text the server holds (ZCXY, YSXY, SDK, YQGZ, JFGZ, lmjs, about); a "content" extra (MsgHomeActivity) is
        // the text itself. With neither it closes at once and loads nothing.
        if (getIntent().getStringExtra("content") != null) {
            changTitle("消息详情");
            showHtmlData(getIntent().getStringExtra("content"));
        } else if (getIntent().getStringExtra("key") != null) {
            key = getIntent().getStringExtra("key");
            url = HttpIp.ZhuCeXieYi;
            if (key.equals("ZCXY")) {
                changTitle("用户协议");
            } else if (key.equals("YSXY")) {
                changTitle("隐私政策");
            } else if (key.equals("YQGZ")) {
                changTitle("邀请规则");
            } else if (key.equals("JFGZ")) {
                changTitle("积分规则");
            } else if (key.equals("lmjs")) {
                changTitle("联盟介绍");
                url = HttpIp.LianMengJieShao;
            } else if (key.equals("about")) {
                changTitle("关于我们");
                url = HttpIp.AboutUs;
            } else {
                changTitle("第三方SDK信息收集说明");
                key = "SDK";
            }
            getData();
        } else {
            finish();
        }
    }

    /** Asks the server for the text of the key; its object is the HTML. */
    private void getData() {
        mRequest = NoHttp.createStringRequest(url, HttpIp.POST);
        mRequest.add("key", key);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM returnM, String code, String json) {
                showHtmlData(returnM.getObject());
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                isfirst = false;
                if (jo != null && !code.equals("100")) {
                    Utils.showToast(WebRuleActivity.this, jo.optString("info"));
                }
            }
        }, true, isfirst);
    }

    private void showHtmlData(String html) {
        WebSettings webSettings = webContent.getSettings();
//设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);
//设置可以支持缩放
        webSettings.setSupportZoom(true);
//设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
//扩大比例的缩放
        webSettings.setUseWideViewPort(true);
        // Together with the wide viewport and overview mode, the page opens zoomed out to fit the
        // screen width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
//自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webContent.loadDataWithBaseURL(HttpIp.BaseImgPath, html, "text/html", "utf-8", null);
    }

}
