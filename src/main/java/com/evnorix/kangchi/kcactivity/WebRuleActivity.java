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
    /** The text to show, when it is not a page at url. */
    private String html;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coins_rules);
        ButterKnife.bind(this);
        // The activity needs a "key" extra, or a "content" extra holding the text itself (MsgHomeActivity); without
        // either it closes at once and loads nothing. The keys of the callers that once named this screen
        // CoinsRulesActivity (YQGZ, JFGZ, lmjs, about) are texts the server holds.
        if (getIntent().getStringExtra("content") != null) {
            changTitle("消息详情");
            html = getIntent().getStringExtra("content");
            showHtmlData();
        } else if (getIntent().getStringExtra("key") != null) {
            key = getIntent().getStringExtra("key");
            if (key.equals("ZCXY")) {
                changTitle("用户协议");
                url = "http://www.rules-site.example/index.php?s=/Home/Index/resources_con/newsId/90.html";
            } else if (key.equals("YSXY")) {
                changTitle("隐私政策");
                url = "http://www.rules-site.example/index.php?s=/Home/Index/resources_con/newsId/91.html";
            } else if (key.equals("YQGZ") || key.equals("JFGZ")) {
                changTitle(key.equals("YQGZ") ? "邀请规则" : "积分规则");
                getData(HttpIp.ZhuCeXieYi);
                return;
            } else if (key.equals("lmjs")) {
                changTitle("联盟介绍");
                getData(HttpIp.LianMengJieShao);
                return;
            } else if (key.equals("about")) {
                changTitle("关于我们");
                getData(HttpIp.AboutUs);
                return;
            } else {
                changTitle("第三方SDK信息收集说明");
                url = "http://www.rules-site.example/index.php?s=/Home/Index/resources_con/newsId/89.html";
            }
            // Every URL branch above sets url first, so loadUrl never receives null here.
            showHtmlData();
        } else {
            finish();
        }
    }

    /** Asks the server for the text of the key; its object is the HTML. */
    private void getData(String textUrl) {
        mRequest = NoHttp.createStringRequest(textUrl, HttpIp.POST);
        mRequest.add("key", key);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM returnM, String code, String json) {
                html = returnM.getObject();
                showHtmlData();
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

    private void showHtmlData() {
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
        if (html == null) {
            webContent.loadUrl(url);
        } else {
            webContent.loadDataWithBaseURL(HttpIp.BaseImgPath, html, "text/html", "utf-8", null);
        }
    }

}
