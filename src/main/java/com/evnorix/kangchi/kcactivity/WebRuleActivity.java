package com.evnorix.kangchi.kcactivity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;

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
        // The activity needs a "key" extra; without one it closes at once and loads nothing.
        if (getIntent().getStringExtra("key") != null) {
            key = getIntent().getStringExtra("key");
            if (key.equals("ZCXY")) {
                changTitle("用户协议");
                url = "http://www.rules-site.example/index.php?s=/Home/Index/resources_con/newsId/90.html";
            } else if (key.equals("YSXY")) {
                changTitle("隐私政策");
                url = "http://www.rules-site.example/index.php?s=/Home/Index/resources_con/newsId/91.html";
            } else {
                changTitle("第三方SDK信息收集说明");
                url = "http://www.rules-site.example/index.php?s=/Home/Index/resources_con/newsId/89.html";
            }
            // Every branch above sets url first, so loadUrl never receives null here.
            showHtmlData();
        } else {
            finish();
        }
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
        webContent.loadUrl(url);
    }

}
