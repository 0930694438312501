/*
 * Shows an invite screen where the user picks one invite level from four checkboxes and shares a
 * link that carries the chosen level. onCreate binds the views, sets up the share objects, wires
 * the listeners and then posts a request for the level list. The reply is stored in dengJiM, and
 * the three agent-level checkboxes search it by level name to set tag. tag is the shared state:
 * empty means nothing is chosen, and the QQ row refuses to share until it holds a value. Share SDK
 * results are forwarded in onActivityResult and reported as toasts.
 */
package com.evnorix.kangchi.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.bean.DengJiM;
import com.evnorix.kangchi.kcactivity.WebRuleActivity;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.utils.PopuShowShare;
import com.evnorix.kangchi.utils.Utils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * ShareBoardlistener is implemented only for onclick, which does nothing here.
 */
public class InviteActivity extends BaseActivity implements ShareBoardlistener {

    /**
     * The title-bar text button, shown here as a link to the invite rules page.
     */
    @BindView(R.id.btn_wenzi)
    Button btnWenzi;
    /**
     * The four checkboxes form one single-choice group: each listener unchecks the other three
     * when its own box is checked.
     */
    @BindView(R.id.ck_vip)
    CheckBox ckVip;
    @BindView(R.id.ck_jingxiao)
    CheckBox ckJingxiao;
    @BindView(R.id.ck_shidai)
    CheckBox ckShidai;
    @BindView(R.id.ck_shengdai)
    CheckBox ckShengdai;
    /**
     * Tapping this row starts the share, but only once a level has been chosen.
     */
    @BindView(R.id.lay_qq)
    LinearLayout layQq;

    //分享监听
    private UMShareListener mShareListener;
    /**
     * Built with this activity as its board click callback; onConfigurationChanged closes it.
     */
    private ShareAction mShareAction;

    /**
     * Stays null until the level request succeeds; the agent-level listeners return early while it
     * is null.
     */
    private DengJiM dengJiM;        //等级实体类
    /**
     * Holds "vip" for the VIP box, a level id taken from dengJiM for the other boxes, or "" when
     * nothing is chosen.
     */
    private String tag = "";        //vip分类标签

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        // Must come before any use of btnWenzi or the checkboxes, which are null until bound.
        ButterKnife.bind(this);
        changTitle("我要邀请");
        btnWenzi.setVisibility(View.VISIBLE);
        btnWenzi.setText("邀请规则");
        initShare();
        init();
        // Runs last, since the listeners already handle the level list not having arrived yet.
        getData();
    }

    private void init() {
        btnWenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InviteActivity.this, WebRuleActivity.class);
                intent.putExtra("key", "YQGZ");
                startActivity(intent);
            }
        });


        layQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty tag can also result from checking an agent level before the list loads,
                // so that case lands here too.
                if (TextUtils.isEmpty(tag)) {
                    Utils.showToast(InviteActivity.this, "请选择邀请级别");
                } else {
                    // With accountInfoId "123" and tag "vip", the link ends in
                    // ?referrerUser=123&inviteVipLevel=vip; a missing account id leaves
                    // referrerUser empty.
                    PopuShowShare.share(InviteActivity.this,
                            "示例优选",
                            "示例优选",
                            HttpIp.YaoQing + "?referrerUser=" + sp.getString("accountInfoId", "")
                                    + "&inviteVipLevel=" + tag, "");

                }
            }
        });

        ckShengdai.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Unchecking a sibling fires its listener with false, which sets tag to "". tag
                // must therefore be assigned after these three calls, or it would be wiped.
                if (isChecked) {
                    ckJingxiao.setChecked(false);
                    ckShidai.setChecked(false);
                    ckVip.setChecked(false);
                    // 等级列表尚未加载
                    if (dengJiM == null) {
                        // By this point tag has already been reset to "" by the sibling listeners,
                        // so without the list no level is chosen.
                        return;
                    }
                    // Scans the whole list, so if several entries share the name, the last match
                    // wins; if none matches, tag stays "".
                    for (int i = 0; i < dengJiM.getLevelList().size(); i++) {
                        if (dengJiM.getLevelList().get(i).getVipLevelName().equals("省代V1")) {
                            tag = dengJiM.getLevelList().get(i).getVipLevelId();
                        }
                    }

                } else {
                    // Also runs when another box's listener unchecks this one, before that
                    // listener sets its own tag.
                    tag = "";
                }

            }
        });

        // Same pattern as the province box, matching the level named 市代.
        ckShidai.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    ckJingxiao.setChecked(false);
                    ckShengdai.setChecked(false);
                    ckVip.setChecked(false);
                    if (dengJiM == null) {
                        return;
                    }
                    for (int i = 0; i < dengJiM.getLevelList().size(); i++) {
                        if (dengJiM.getLevelList().get(i).getVipLevelName().equals("市代")) {
                            tag = dengJiM.getLevelList().get(i).getVipLevelId();
                        }
                    }
                } else {
                    tag = "";
                }
            }
        });

        // Same pattern again, matching the level named 分销.
        ckJingxiao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    ckShengdai.setChecked(false);
                    ckShidai.setChecked(false);
                    ckVip.setChecked(false);
                    if (dengJiM == null) {
                        return;
                    }
                    for (int i = 0; i < dengJiM.getLevelList().size(); i++) {
                        if (dengJiM.getLevelList().get(i).getVipLevelName().equals("分销")) {
                            tag = dengJiM.getLevelList().get(i).getVipLevelId();
                        }
                    }
                } else {
                    tag = "";
                }
            }
        });


        ckVip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    ckShengdai.setChecked(false);
                    ckShidai.setChecked(false);
                    ckJingxiao.setChecked(false);
                    // VIP needs no lookup, so this choice works even before the level list has
                    // loaded.
                    tag = "vip";
                } else {
                    tag = "";
                }
            }
        });

    }


    //---分享第三方设置---
    private void initShare() {
        // The listener holds the activity only weakly, so it does not keep a finished activity
        // alive.
        mShareListener = new InviteActivity.CustomShareListener(InviteActivity.this);
        new ShareAction(InviteActivity.this).setDisplayList(
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ);
        // Registering this activity as the board callback routes board clicks to onclick.
        mShareAction = new ShareAction(this).setShareboardclickCallback(this);
    }

    /**
     * 分享回调
     */
    class CustomShareListener implements UMShareListener {
        /**
         * get() returns null once the activity has been collected.
         */
        private WeakReference<InviteActivity> mActivity;

        private CustomShareListener(InviteActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            System.out.print("");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A success toast is shown for WEIXIN_FAVORITE and for any platform outside the list
            // below; the listed platforms finish silently.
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
            // Uses the same exclusion list as onResult; the cause is logged only when one is
            // given.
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
            // Unlike success and error, cancellation is toasted for every platform.
            Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes the result on to the Umeng share API so it can complete share callbacks from apps
        // that return through an activity result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newconfig) {
        super.onConfigurationChanged(newconfig);
        //屏幕旋转时关闭分享面板
        mShareAction.close();

    }

    /**
     * Share board clicks are ignored.
     */
    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

    }

    /**
     * 获取等级列表
     */
    private void getData() {
        // Each call replaces mRequest, a field inherited from BaseActivity.
        mRequest = NoHttp.createStringRequest(HttpIp.DengJi, HttpIp.POST);

        mRequest.setCacheKey(HttpIp.DengJi);
        // Tries the network first and falls back to the cached reply stored under the URL key, so
        // a previously loaded level list can still appear offline.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // Sends an empty token when none is stored.
        mRequest.setHeader("token", sp.getString("token", ""));


        // The listener parses the reply into DengJiM and hands it to doWork.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<DengJiM>(this, true, DengJiM.class) {
            @Override
            public void doWork(DengJiM dengJiM, String code, String json) {
                System.out.print(json);
                // Boxes that were checked before this point do not re-run their listeners, so
                // their tag stays "" until the user toggles them again.
                InviteActivity.this.dengJiM = dengJiM;
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                // isfirst, a BaseActivity field passed as the last argument to add, becomes true
                // after the first reply.
                isfirst = true;
                // Any code other than "100" shows the server's msg; an exception from reading msg
                // is swallowed, so no toast appears.
                if (!code.equals("100")) {
                    try {
                        Utils.showToast(InviteActivity.this, jo.getString("msg"));
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // Failure handling is left entirely to the parent listener.
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        }, true, isfirst);
    }
}
