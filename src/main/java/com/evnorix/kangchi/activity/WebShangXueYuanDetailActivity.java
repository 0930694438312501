/*
 * Shows a course page in a WebView. onCreate asks the server for the course named by the intent's
 * courseId extra, and the reply's link URL is loaded into webContent. getData stores the parsed
 * reply in shangXueYuanDetailM before it calls showData, which reads that field, so the order
 * matters. ExampleWebViewClient keeps link navigation inside the view and cancels pages that fail
 * the certificate check. The share listener and the activity-result and configuration hooks pass
 * share events to the share SDK, and onDestroy releases the WebView.
 */
package com.evnorix.kangchi.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.bean.ShangXueYuanDetailM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;
import com.yolanda.nohttp.NoHttp;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class WebShangXueYuanDetailActivity extends BaseActivity {
    @BindView(R.id.web_content)
    WebView webContent;
    private ShareAction mShareAction;
    private ShangXueYuanDetailM shangXueYuanDetailM;

    private UMShareListener mShareListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        changTitle("详情");
        init();
        getData();
    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.ShangXueYuanDetail, HttpIp.POST);
        // The saved login token goes in a header; an empty string is sent when none is stored.
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("schoolCourseId", getIntent().getStringExtra("courseId"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ShangXueYuanDetailM>(this, true, ShangXueYuanDetailM.class) {

            @Override
            public void doWork(ShangXueYuanDetailM data, String code, String json) {
                System.out.print(json);
                // Any exception while saving or showing the data is swallowed, so a bad reply
                // leaves the page empty with no message.
                try {
                    shangXueYuanDetailM = data;
                    showData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, boolean isSucceed) {
                super.onFinally(jsonObject, code, isSucceed);
                // isfirst is cleared after each reply; its value is passed as the last argument of
                // CallServer's add.
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    private void showData() {
        try {
            webContent.getSettings().setJavaScriptEnabled(true);//允许使用js
            // These settings lay the page out in one column and zoom out to the content width,
            // with the on-screen zoom buttons hidden.
            webContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webContent.getSettings().setDisplayZoomControls(false);
            webContent.getSettings().setUseWideViewPort(true);
            webContent.getSettings().setLoadWithOverviewMode(true);
            if (shangXueYuanDetailM.getSchoolCourse().getLinkUrl().toLowerCase().startsWith("http"))
                webContent.loadUrl(shangXueYuanDetailM.getSchoolCourse().getLinkUrl());//加载url
            else
                webContent.loadUrl("http://" + shangXueYuanDetailM.getSchoolCourse().getLinkUrl());//加载url
            webContent.setWebViewClient(new ExampleWebViewClient());//重写WebViewClient
        } catch (Exception e) {
        }
    }

    private void init() {
    }

    /**
     * Share callbacks reach the activity only through a weak reference, so a pending share does
     * not keep a closed activity in memory. mActivity.get() returns null once the activity has
     * been collected.
     */
    class CustomShareListener implements UMShareListener {
        private WeakReference<WebShangXueYuanDetailActivity> mActivity;

        private CustomShareListener(WebShangXueYuanDetailActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // WEIXIN_FAVORITE always gets the success toast. Other platforms get it unless they
            // are one of the twelve listed below.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mActivity.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(mActivity.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();

                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Failure is reported for the same platforms that get a success toast, and the
            // throwable's message is logged when one is given.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
                if (t != null) {
                    Log.d("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Cancellation is reported for every platform, including those left out of the result
            // and error toasts.
            Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share SDK learn the outcome of the app it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // An open share panel is closed when the configuration changes, for example on rotation,
        // instead of being kept across it.
        if (mShareAction != null) {
            mShareAction.close();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed with the activity so its page stops and its resources are
        // released.
        webContent.destroy();
    }

    private class ExampleWebViewClient extends WebViewClient {

        //使用WebView加载显示url
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading every requested URL in the same view and returning true keeps link
            // navigation inside this WebView instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }

        //网页加载结束时调用
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        //网页开始加载调用
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        //网页加载的每一个资源时调用
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        //证书校验失败时取消加载
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    }
}
