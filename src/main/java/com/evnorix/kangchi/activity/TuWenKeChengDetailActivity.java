/*
 * Shows one course's HTML content, cover image, like count and comment count, and lets the user
 * post a comment or a like for the course id passed in the launching Intent's "courseId" extra.
 * onCreate binds the views, attaches the two tap handlers in init, then getData posts to the
 * course detail endpoint. Its doWork stores the parsed bean in keChengDetailM, and showData copies
 * that bean into the views. sendComment and sendZan each build a new request in the inherited
 * mRequest field, and on success they raise the on-screen counter by parsing its current text
 * instead of fetching the detail again. The inherited isfirst flag is passed to every request and
 * cleared in each onFinally. The UMeng hooks forward activity results to the share SDK and close
 * an open share panel on a configuration change.
 */
package com.evnorix.kangchi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.bean.HuiFuDongTaiM;
import com.evnorix.kangchi.bean.KeChengDetailM;
import com.evnorix.kangchi.kcbean.ReturnM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.utils.Utils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 课程图文详情
 */
public class TuWenKeChengDetailActivity extends BaseActivity {
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.lay_zan)
    LinearLayout layZan;
    @BindView(R.id.tv_pinglun)
    TextView tvPinglun;
    @BindView(R.id.lay_pinglun)
    LinearLayout layPinglun;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.tv_send)
    TextView tvSend;

    /**
     * Holds the last course detail response. It is null until getData's doWork runs, which is why
     * showData is only called from that callback.
     */
    private KeChengDetailM keChengDetailM;
    private UMShareListener mShareListener;
    private ShareAction mShareAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ke_cheng_tu_wen_detail);
        // Must follow setContentView so the ids resolve in the inflated layout. The generated
        // _ViewBinding fills the annotated fields here, and they are null before this call.
        ButterKnife.bind(this);
        changTitle("图文");
        // init only attaches click handlers. getData starts an asynchronous load, and its result
        // arrives later through the listener callbacks.
        init();
        getData();
    }

    private void init() {
        // Tapping the comment area posts whatever text is in etMsg. No check for empty text is
        // made here.
        layPinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendComment();
            }
        });
        layZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendZan();
            }
        });
    }


    private void getData() {
        // mRequest is a reused inherited field, so after this assignment it refers only to the
        // most recently built request.
        mRequest = NoHttp.createStringRequest(HttpIp.KeChengDetail, HttpIp.POST);
        // The token is read from the inherited preferences, and an empty string is sent when none
        // is stored.
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("courseId", getIntent().getStringExtra("courseId"));
        // The listener parses the response into KeChengDetailM before doWork runs. The request
        // uses the what-code 0, and the trailing true and isfirst are handed to CallServer.
        CallServer.getRequestInstance().add(TuWenKeChengDetailActivity.this, 0, mRequest, new CustomHttpListener<KeChengDetailM>(this, true, KeChengDetailM.class) {
            @Override
            public void doWork(KeChengDetailM bean, String code, String json) {
                System.out.print(json);
                // An exception thrown while showing the data is swallowed, so a partial bean
                // leaves the views as they were.
                try {
                    keChengDetailM = bean;
                    showData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, boolean isSucceed) {
                super.onFinally(jsonObject, code, isSucceed);
                // Once any request finishes, isfirst stays false for the rest of the activity's
                // life, so later calls pass false.
                isfirst = false;
            }
        }, true, isfirst);
    }

    private void showData() {
        try {
            // The course content is HTML and is rendered as styled text. No image getter is
            // supplied, so img tags are not loaded.
            tvContent.setText(Html.fromHtml(keChengDetailM.getCourse().getContent()));
            // The cover URL is HttpIp.BaseImgPath followed by the relative file path. The launcher
            // icon shows while the image loads and when loading fails.
            Glide.with(this).load(HttpIp.BaseImgPath + keChengDetailM.getCourse().getFileUrl()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgBg);

            // sendZan and sendComment later read these texts back with Integer.valueOf, so the
            // counters only increment when the shown value is a plain decimal number.
            tvZan.setText(keChengDetailM.getPraiseCount());
            tvPinglun.setText(keChengDetailM.getCommentCount());
        } catch (Exception e) {

        }
    }

    private void sendComment() {

        // The send view stays disabled while the comment request is in flight. Both onFailed and
        // onFinally turn it back on.
        tvSend.setEnabled(false);
        mRequest = NoHttp.createStringRequest(HttpIp.SuCaikuPingLun, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.SuCaikuPingLun);
        // Network only: a failed request is not answered from the cache.
        mRequest.setCacheMode(CacheMode.DEFAULT);
        mRequest.setHeader("token", sp.getString("token", ""));
        // The course id is sent as businessId for the comment.
        mRequest.add("businessId", getIntent().getStringExtra("courseId"));
        mRequest.add("content", etMsg.getText().toString());
        CallServer.getRequestInstance().add(TuWenKeChengDetailActivity.this, 0, mRequest, new CustomHttpListener<HuiFuDongTaiM>(this, true, HuiFuDongTaiM.class) {
            @Override
            public void doWork(HuiFuDongTaiM bean, String code, String json) {
                try {
                    etMsg.setText("");
                    // Adds one to the shown comment count, so "12" becomes "13". If the text is
                    // not an integer, the NumberFormatException is caught here and the
                    // keyboard-hiding steps below are skipped.
                    tvPinglun.setText(String.valueOf(Integer.valueOf(tvPinglun.getText().toString()) + 1));
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard opened for etMsg, using that view's window token.
                    imm.hideSoftInputFromWindow(etMsg.getWindowToken(), 0);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
                tvSend.setEnabled(true);
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, boolean isSucceed) {
                super.onFinally(jsonObject, code, isSucceed);
                tvSend.setEnabled(true);
                isfirst = false;
            }
        }, true, isfirst);
    }

    private void sendZan() {
        mRequest = NoHttp.createStringRequest(HttpIp.KeChengZan, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.KeChengZan);
        mRequest.setCacheMode(CacheMode.DEFAULT);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("materialId", getIntent().getStringExtra("courseId"));
        // praiseType comes from the Intent's "type" extra. getStringExtra gives null when that
        // extra is absent.
        mRequest.add("praiseType", getIntent().getStringExtra("type"));
        CallServer.getRequestInstance().add(TuWenKeChengDetailActivity.this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM bean, String code, String json) {
                // Adds one to the shown like count without refetching, so 7 becomes 8. Each
                // successful response adds one more.
                tvZan.setText(String.valueOf(Integer.valueOf(tvZan.getText().toString()) + 1));
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, boolean isSucceed) {
                super.onFinally(jsonObject, code, isSucceed);
                isfirst = false;
                // When code is anything other than the string "100", the server's "msg" field
                // is shown as a toast. If that field is missing, the JSONException is swallowed
                // and no toast appears.
                if (!code.equals("100")) {
                    try {
                        Utils.showToast(TuWenKeChengDetailActivity.this, jsonObject.getString("msg"));
                    } catch (Exception e) {

                    }
                }
            }
        }, true, isfirst);
    }


    /**
     * Holds the activity through a WeakReference so a pending share callback does not keep it
     * alive. Each toast uses whatever mActivity.get() returns at callback time.
     */
    class CustomShareListener implements UMShareListener {
        private WeakReference<TuWenKeChengDetailActivity> mActivity;

        private CustomShareListener(TuWenKeChengDetailActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // WEIXIN_FAVORITE is matched by its enum name and always shows the success toast.
            // Other platforms show it only when they are not in the list below, so a success via
            // SMS or EMAIL, for example, stays silent.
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
            // Uses the same exclusion list as onResult. A failure on a listed platform produces
            // neither a toast nor a log line.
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
            // Cancellation shows a toast for every platform, with no exclusion list.
            Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the UMeng SDK so that share flows which return through an
        // activity result can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The share panel is closed when the configuration changes. The null check covers the case
        // where no panel was ever created.
        if (mShareAction != null) {
            mShareAction.close();
        }
    }
}
