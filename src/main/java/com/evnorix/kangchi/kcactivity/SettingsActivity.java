/*
 * Builds the settings page from local state: the app version, the combined size of the internal
 * and external cache folders, and a log-out button shown only when a token is stored. A silent
 * version check runs on create and a visible one runs on tapping the version row. Both go through
 * getBanBen and compare, and they differ only in whether the user is told the result. Clearing the
 * cache empties both folders with delete and measures them again with size, so the label shows
 * what is left. Logging out removes the stored session keys and closes the screen.
 */
package com.evnorix.kangchi.kcactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.activity.WenTiActivity;
import com.evnorix.kangchi.bean.BanBenM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListenerBanBen;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.utils.CommonUtil;
import com.evnorix.kangchi.utils.Utils;
import com.yolanda.nohttp.NoHttp;

import java.io.File;
import java.util.Locale;

/**
 * 设置: about us, questions, feedback, the cache (its size, and clearing it), the version with an update check, and log out
 * (the token and the user's details are dropped; the app goes on logged out).
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_aboutus)
    RelativeLayout rlAboutus;
    @BindView(R.id.rl_more_wenti)
    RelativeLayout rlMoreWenti;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.tv_huancun)
    TextView tvHuancun;
    @BindView(R.id.rl_clean)
    RelativeLayout rlClean;
    @BindView(R.id.iv_weibo)
    ImageView ivWeibo;
    @BindView(R.id.tv_banben)
    ImageView tvBanben;
    @BindView(R.id.rl_version_update)
    RelativeLayout rlVersionUpdate;
    @BindView(R.id.btn_exit)
    Button btnExit;
    @BindView(R.id.tv_banben2)
    TextView tvBanben2;
    @BindView(R.id.rl_banben)
    RelativeLayout rlBanben;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        changTitle("设置");
        init();
        getBanBen(false);
    }

    private void init() {
        rlAboutus.setOnClickListener(this);
        rlMoreWenti.setOnClickListener(this);
        rlClean.setOnClickListener(this);
        rlVersionUpdate.setOnClickListener(this);
        btnExit.setOnClickListener(this);
        // No QQ or Weibo address is known to the app: the icons stay hidden.
        ivQq.setVisibility(View.GONE);
        ivWeibo.setVisibility(View.GONE);
        // The red dot stays hidden until a check reports a newer version.
        tvBanben.setVisibility(View.GONE);
        tvBanben2.setText("V" + CommonUtil.getVersion(this));
        // size treats a null folder as 0, so a missing external cache adds nothing to the total.
        tvHuancun.setText(sizeText(size(getCacheDir()) + size(getExternalCacheDir())));
        // An empty token means nobody is logged in, so there is nothing to log out from.
        btnExit.setVisibility(sp.getString("token", "").equals("") ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_aboutus:
                Intent intent = new Intent(this, WebRuleActivity.class);
                intent.putExtra("key", "about");
                startActivity(intent);
                break;
            case R.id.rl_more_wenti:
                startActivity(new Intent(this, WenTiActivity.class));
                break;
            case R.id.rl_clean:
                delete(getCacheDir());
                delete(getExternalCacheDir());
                // The folders are measured again after deleting, so files that could not be
                // removed still count in the total.
                tvHuancun.setText(sizeText(size(getCacheDir()) + size(getExternalCacheDir())));
                Utils.showToast(this, "缓存已清除");
                break;
            case R.id.rl_version_update:
                getBanBen(true);
                break;
            case R.id.btn_exit:
                // commit writes synchronously, so the keys are gone before the screen closes and
                // the previous screen resumes.
                sp.edit().remove("token").remove("pwd").remove("ispass").remove("accountInfoId")
                        .remove("username").remove("head").commit();
                Utils.showToast(this, "已退出登录");
                finish();
                break;
        }
    }

    /** The 意见反馈 row of the layout (android:onClick). */
    public void On_FanKui(View view) {
        // The layout finds this method by name through android:onClick, so it must stay public,
        // keep its name and take one View.
        startActivity(new Intent(this, YiJianFanKuiActivity.class));
    }

    /** Asks for the newest version; a newer one shows the red dot, and when asked for, a dialog that offers it. */
    private void getBanBen(final boolean asked) {
        mRequest = NoHttp.createStringRequest(HttpIp.BanBen, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListenerBanBen<BanBenM>(this, true, BanBenM.class) {
            @Override
            public void doWork(final BanBenM banBenM, String code, String json) {
                // A result above zero means the server's version is ahead of the installed one; an
                // equal or older version gives no dot.
                boolean newer = compare(banBenM.getAndroid_version(), CommonUtil.getVersion(SettingsActivity.this)) > 0;
                tvBanben.setVisibility(newer ? View.VISIBLE : View.GONE);
                // The silent check from onCreate ends here, once the dot is updated.
                if (!asked) {
                    return;
                }
                if (!newer) {
                    Utils.showToast(SettingsActivity.this, "已是最新版本");
                    return;
                }
                new AlertDialog.Builder(SettingsActivity.this).setTitle("版本更新")
                        .setMessage("发现新版本" + banBenM.getAndroid_version())
                        .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The server's configVal is appended to the image base path and
                                // opened with a view intent, which leaves the link to whichever
                                // app handles it.
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(HttpIp.BaseImgPath + banBenM.getConfigVal())));
                            }
                        })
                        .setNegativeButton("取消", null).show();
            }

            @Override
            public void onFinally(org.json.JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                isfirst = false;
                // A null body means no usable answer came back; only a check the user asked for
                // reports that.
                if (asked && jo == null) {
                    Utils.showToast(SettingsActivity.this, "网络请求失败，请稍后重试");
                }
            }
        }, true, asked);
    }

    /** Compares dotted versions part by part ("1.0.10" is newer than "1.0.9"); a missing part counts as 0. */
    static int compare(String a, String b) {
        // A null version becomes an empty string, which splits into one empty part worth 0.
        String[] x = (a == null ? "" : a.trim()).split("\\."), y = (b == null ? "" : b.trim()).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Example: 1.0.10 against 1.0.9 gives the differences 0, 0, then 10 minus 9, so the
            // result is 1 at the third part; 1.2 against 1.2.0 runs to the end and gives 0.
            int d = part(x, i) - part(y, i);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            // Non-digits are stripped first, so "v2" reads as 2 and "2-beta" as 2; a part with no
            // digits, or one too long for an int, falls to 0 through the exception.
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long size(File f) {
        if (f == null || !f.exists()) {
            return 0;
        }
        if (f.isFile()) {
            return f.length();
        }
        long n = 0;
        // listFiles gives null for a folder it cannot read, which then counts as 0; sizes add up
        // recursively through the subfolders.
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                n += size(c);
            }
        }
        return n;
    }

    /** Empties the folder (the folder itself stays). */
    private static void delete(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File c : children) {
            // Each child is emptied before it is deleted, because a folder that still has entries
            // cannot be deleted; failed deletions are ignored.
            delete(c);
            c.delete();
        }
    }

    static String sizeText(long bytes) {
        // Below 1 MiB the size is shown in kilobytes: 512 bytes gives 0.50KB and 1048576 gives
        // 1.00MB; Locale.US keeps a dot as the decimal separator.
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", bytes / 1024.0);
        }
        return String.format(Locale.US, "%.2fMB", bytes / 1024.0 / 1024.0);
    }
}
