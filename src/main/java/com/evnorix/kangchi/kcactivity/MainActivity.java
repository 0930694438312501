/*
 * Hosts the app's four-tab home screen and runs start-up work. A tab click resets the footer,
 * highlights the chosen tab and records it in IndexTag. It then has a FragmentPagerAdapter find or
 * create the fragment tagged with the clicked layout id. onResume creates all four fragments and
 * re-selects the remembered tab. onCreate binds views before anything touches them, asks for terms
 * consent, registers the saved token as the JPush alias through a Handler and fires the user-info
 * and version requests. When the server reports a newer version, a DownloadManager job saves the
 * APK under versionName, and a broadcast receiver installs it only if its signatures match this
 * app's.
 */
package com.evnorix.kangchi.kcactivity;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.bean.BanBenM;
import com.evnorix.kangchi.fragment.Fragment_ShangCheng;
import com.evnorix.kangchi.fragment.Fragment_ShouYe;
import com.evnorix.kangchi.fragment.Fragment_Wo;
import com.evnorix.kangchi.fragment.Fragment_ZhouBian;
import com.evnorix.kangchi.kcbean.IndexM;
import com.evnorix.kangchi.kcbean.UserInfoM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.nohttp.CustomHttpListenerBanBen;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.utils.CommonUtil;
import com.evnorix.kangchi.view.TermsDialog;
import com.yolanda.nohttp.NoHttp;

import java.io.File;
import java.util.Arrays;
import java.util.Set;

import org.json.JSONObject;

/**
 * sp (read for "token", "rongtoken" and "agree") and mRequest are inherited; each request method
 * overwrites mRequest before queueing it.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Parent view the adapter adds tab fragments to; its id is also part of each fragment's tag,
     * so a tab's fragment is found again on later clicks.
     */
    @BindView(R.id.container)
    FrameLayout container;

    @BindView(R.id.img_shouye)
    ImageView imgShouye;
    @BindView(R.id.tv_shouye)
    TextView tvShouye;
    @BindView(R.id.lay_shouye)
    LinearLayout layShouye;

    @BindView(R.id.img_ziyuan)
    ImageView imgZiyuan;
    @BindView(R.id.tv_ziyuan)
    TextView tvZiyuan;
    @BindView(R.id.lay_ziyuan)
    LinearLayout layZiyuan;

    @BindView(R.id.img_quan)
    ImageView imgQuan;
    @BindView(R.id.tv_quan)
    TextView tvQuan;
    @BindView(R.id.lay_quan)
    LinearLayout layQuan;

    @BindView(R.id.img_car)
    ImageView imgCar;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.lay_car)
    LinearLayout layCar;

    @BindView(R.id.img_wode)
    ImageView imgWode;
    @BindView(R.id.tv_wode)
    TextView tvWode;
    @BindView(R.id.lay_wode)
    LinearLayout layWode;

    /**
     * Last user-info response, set in getData's success callback.
     */
    private UserInfoM infoM;
    private IndexM indexM;

    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * is always more than 2000 ms after it.
     */
    private long mExitTime;

    /**
     * These are set only when getItem actually creates a fragment, so they stay null if the
     * fragment manager already holds a fragment with that tag.
     */
    public Fragment_ShouYe fragment_shouYe;
    public Fragment_ZhouBian fragment_ziYuan;
    private Fragment_ShangCheng fragment_quan;
    public Fragment_Wo fragment_wo;

    private DownloadManager downloadManager;

    /**
     * Used without a ViewPager: callers pass a layout id as position, and the stock
     * instantiateItem puts it (through getItemId) into the fragment tag. It reattaches an existing
     * fragment with that tag and calls getItem only when none exists. An id outside the four cases
     * returns whatever fragment_shouYe currently holds, which may be null.
     */
    private FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        // position 为底部标签布局的 id
        @Override
        public Fragment getItem(int position) {
            Fragment fragItem = fragment_shouYe;
            switch (position) {
                case R.id.lay_shouye:
                    fragment_shouYe = Fragment_ShouYe.instantiation();
                    fragItem = fragment_shouYe;
                    break;
                case R.id.lay_ziyuan:
                    fragment_ziYuan = Fragment_ZhouBian.instantiation();
                    fragItem = fragment_ziYuan;
                    break;
                case R.id.lay_quan:
                    fragment_quan = Fragment_ShangCheng.instantiation();
                    fragItem = fragment_quan;
                    break;
                case R.id.lay_wode:
                    fragment_wo = Fragment_Wo.instantiation();
                    fragItem = fragment_wo;
                    break;
            }
            return fragItem;
        }

        @Override
        public int getCount() {
            return 4;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before init, which clicks the bound footer views.
        ButterKnife.bind(this);
        // init's click runs before the terms dialog appears, so a tab is already selected behind
        // it.
        init();
        showTerms();
        // JPush is initialised before setAlias queues the alias call; a logged-out user sends an
        // empty alias.
        JPushInterface.init(getApplicationContext());
        setAlias(sp.getString("token", ""));
        conn(sp.getString("rongtoken", ""));
        getData();
        // Both requests use the same inherited mRequest field, each built and queued before the
        // next one replaces it.
        getBanBenData();
    }

    /** Asks for consent to the user agreement and the privacy policy until the user agrees; 不同意 closes the app. */
    private void showTerms() {
        // Only onSure stores "1", so the dialog shows on every launch until the user agrees.
        if (sp.getString("agree", "").equals("1")) {
            return;
        }
        TermsDialog terms = new TermsDialog(this);
        terms.setCancelable(false);
        terms.setOnClickListener(new TermsDialog.OnClickListener() {
            @Override
            public void onSure() {
                sp.edit().putString("agree", "1").commit();
            }

            @Override
            public void onCancel() {
                // Cancelling finishes this activity without storing the flag.
                finish();
            }
        });
        terms.show();
    }

    private void init() {
        layShouye.setOnClickListener(this);
        layZiyuan.setOnClickListener(this);
        layQuan.setOnClickListener(this);
        layWode.setOnClickListener(this);
        // A "type" extra of "gouwu" opens the third tab; any other value, or no extra, opens home.
        // performClick goes through onClick, which also sets IndexTag.
        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getStringExtra("type").equals("gouwu")) {
                layQuan.performClick();
            } else {
                layShouye.performClick();
            }
        } else {
            layShouye.performClick();
        }
    }

    /**
     * Remembers the selected tab so onResume can restore it: 1 home, 2 ziyuan, 3 quan, 5 wode.
     */
    private int IndexTag = 1;

    @Override
    public void onClick(View v) {
        // Without a token, the wode tab opens login and returns before the footer, IndexTag or the
        // shown fragment change, so the previous tab stays selected and highlighted.
        if (v.getId() == R.id.lay_wode && sp.getString("token", "").equals("")) {
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
            return;
        }
        // All four icons and labels go gray first, so only the case below ends up highlighted.
        initFoot();
        switch (v.getId()) {
            case R.id.lay_shouye:
                IndexTag = 1;
                imgShouye.setImageResource(R.mipmap.index_bottom_icon02);
                tvShouye.setTextColor(getResources().getColor(R.color.APP_P));
                break;
            case R.id.lay_ziyuan:
                IndexTag = 2;
                imgZiyuan.setImageResource(R.mipmap.index_bottom_icon04);
                tvZiyuan.setTextColor(getResources().getColor(R.color.APP_P));
                break;
            case R.id.lay_quan:
                IndexTag = 3;
                imgQuan.setImageResource(R.mipmap.index_bottom_icon06);
                tvQuan.setTextColor(getResources().getColor(R.color.APP_P));
                break;
            case R.id.lay_wode:
                IndexTag = 5;
                imgWode.setImageResource(R.mipmap.index_bottom_icon08);
                tvWode.setTextColor(getResources().getColor(R.color.APP_P));
                break;
        }
        // instantiateItem reattaches or creates the fragment for this layout id inside a pending
        // transaction, setPrimaryItem marks it current, and finishUpdate commits the transaction.
        Fragment fragCurrent = (Fragment) mFragmentPagerAdapter.instantiateItem(container, v.getId());
        mFragmentPagerAdapter.setPrimaryItem(container, 0, fragCurrent);
        mFragmentPagerAdapter.finishUpdate(container);
    }

    private void initFoot() {
        imgShouye.setImageResource(R.mipmap.index_bottom_icon01);
        imgZiyuan.setImageResource(R.mipmap.index_bottom_icon03);
        imgQuan.setImageResource(R.mipmap.index_bottom_icon05);
        imgWode.setImageResource(R.mipmap.index_bottom_icon07);


        tvShouye.setTextColor(getResources().getColor(R.color.Foot_Gray));
        tvZiyuan.setTextColor(getResources().getColor(R.color.Foot_Gray));
        tvQuan.setTextColor(getResources().getColor(R.color.Foot_Gray));
        tvWode.setTextColor(getResources().getColor(R.color.Foot_Gray));

    }

    /**
     * Back is always consumed. A press more than 2000 ms after the last toast shows the toast
     * again and restarts the window; a press within it finishes. E.g. presses at 10000 and 11500
     * ms give a gap of 1500, not above 2000, so the second press finishes.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        // Keys other than back keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs the find-or-create step for each of the four tabs in turn, so every fragment exists and
     * getItem fills its field on first creation. The last one marked primary is the wode fragment,
     * so onResume clicks a tab afterwards to put the right one back.
     */
    private void checkAll() {
        Fragment shouyefrag = (Fragment) mFragmentPagerAdapter.instantiateItem(container, R.id.lay_shouye);
        mFragmentPagerAdapter.setPrimaryItem(container, 0, shouyefrag);
        mFragmentPagerAdapter.finishUpdate(container);

        Fragment ziyuanfrag = (Fragment) mFragmentPagerAdapter.instantiateItem(container, R.id.lay_ziyuan);
        mFragmentPagerAdapter.setPrimaryItem(container, 0, ziyuanfrag);
        mFragmentPagerAdapter.finishUpdate(container);

        Fragment quanfrag = (Fragment) mFragmentPagerAdapter.instantiateItem(container, R.id.lay_quan);
        mFragmentPagerAdapter.setPrimaryItem(container, 0, quanfrag);
        mFragmentPagerAdapter.finishUpdate(container);

        Fragment wofrag = (Fragment) mFragmentPagerAdapter.instantiateItem(container, R.id.lay_wode);
        mFragmentPagerAdapter.setPrimaryItem(container, 0, wofrag);
        mFragmentPagerAdapter.finishUpdate(container);
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkAll();
        // IndexTag 5 without a token falls back to home, because a wode click without a token
        // would open login instead of the tab.
        if (IndexTag == 1) {
            layShouye.performClick();
        }
        if (IndexTag == 2) {
            layZiyuan.performClick();
        }
        if (IndexTag == 3) {
            layQuan.performClick();
        }
        if (IndexTag == 5) {
            if (sp.getString("token", "").equals("")) {
                layShouye.performClick();
            } else {
                layWode.performClick();
            }
        }
    }

    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;

    /**
     * The alias goes through mHandler so the retry in mAliasCallback can send the same kind of
     * message later.
     */
    private void setAlias(String alias) {
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, String.valueOf(alias)));
    }

    /**
     * Built with the no-argument constructor on the main thread, so it runs on that thread's
     * looper. handleMessage ignores msg.what and treats every message object as an alias string.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 调用 JPush 接口来设置别名。
            JPushInterface.setAliasAndTags(getApplicationContext(),
                    (String) msg.obj,
                    null,
                    mAliasCallback);
        }
    };

    /**
     * Code 0 ends the sequence. 6002 re-sends the same alias after 1000 * 60 = 60000 ms, and this
     * repeats for as long as that code comes back. Other codes are not retried.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    break;
                case 6002:
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    logs = "极光推送设置失败，" + "Failed with errorCode = " + code;
            }
        }

    };

    private void conn(String token) {

    }

    private void showData() {

    }

    /**
     * Posts to HttpIp.UserInfo with the saved token as a header and keeps the parsed UserInfoM in
     * infoM; an exception in that step is swallowed.
     */
    private void getData() {

        mRequest = NoHttp.createStringRequest(HttpIp.UserInfo, HttpIp.POST);

        mRequest.setHeader("token", sp.getString("token", ""));


        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<UserInfoM>(this, true, UserInfoM.class) {
            @Override
            public void doWork(UserInfoM data, String code, String json) {
                System.out.print(json);
                try {
                    infoM = data;
                    showData();
                } catch (Exception e) {

                }

            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);

            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, false);


    }

    /**
     * Fetches version info and offers an update only when the server's Android version is newer
     * than the installed one; an equal or older version shows nothing.
     */
    private void getBanBenData() {

        mRequest = NoHttp.createStringRequest(HttpIp.BanBen, HttpIp.POST);

        mRequest.setHeader("token", sp.getString("token", ""));


        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListenerBanBen<BanBenM>(this, true, BanBenM.class) {
            @Override
            public void doWork(BanBenM banBenM, String code, String json) {
                System.out.print(json);
                try {
                    // Versions are compared part by part, as the settings screen does ("1.0.10" is newer than "1.0.9").
                    if (SettingsActivity.compare(banBenM.getAndroid_version(), CommonUtil.getVersion(MainActivity.this)) > 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setTitle("版本更新");
                        builder.setMessage("本次版本" + banBenM.getAndroid_version()).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The download URL is HttpIp.BaseImgPath followed by
                                // getConfigVal(); the version string becomes the saved file's
                                // name.
                                downloadAPK(HttpIp.BaseImgPath + banBenM.getConfigVal(), banBenM.getAndroid_version());
                                dialog.dismiss();
                            }
                        }).setPositiveButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                } catch (Exception e) {
                    // A null banBenM throws inside the try and is only printed, so no dialog
                    // appears.
                    System.out.print(e);
                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);

            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, false);


    }

    /**
     * Registered by downloadAPK for ACTION_DOWNLOAD_COMPLETE. Any completed download calls
     * installApk, which reads the file named by versionName at that moment.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                installApk(context);
            }
        }

        private void installApk(Context context) {
            try {
                // This path must match setDestinationInExternalPublicDir in downloadAPK: the
                // public Downloads folder plus versionName + ".apk".
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), versionName + ".apk");
                // An archive that can't be read, or isn't signed like this app, is dropped without
                // any prompt.
                if (!isSignedAsThisApp(file)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // From Android N a file URI can't be passed to another app, so the file goes
                // through FileProvider with a read grant; that authority must match a provider
                // declared for this app. Older versions pass the file URI directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri contentUri = FileProvider.getUriForFile(MainActivity.this, "com.evnorix.lantingji.fileprovider", file);
                    intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                } else {
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // Any failure here, such as a missing file, an unknown authority or no installer,
                // ends silently.
                MainActivity.this.startActivity(intent);
            } catch (Exception e) {

            }

        }
    };

    /**
     * Base name of the pending APK. It is "apk" until downloadAPK sets it, so the default path is
     * Downloads/apk.apk.
     */
    private String versionName = "apk";

    /**
     * Reads the archive's package name and signatures. The package name must equal this app's, and
     * the two signature arrays must be equal element by element in the same order. An unreadable
     * file, missing or empty signatures, or any exception gives false.
     */
    private boolean isSignedAsThisApp(File file) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            Signature[] own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            return own != null && own.length > 0 && Arrays.equals(own, archive.signatures);
        } catch (Exception e) {
            return false;
        }
    }

    private void downloadAPK(String download_link, String versionName) {
        // getName keeps only the last path segment: "1.2.0" stays "1.2.0", and "a/b" becomes "b".
        // installApk rebuilds the same name from this field.
        this.versionName = new File(versionName).getName();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(download_link));
        // 下载时，通知栏显示途中
        request.setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE);
        // The mime type is looked up from the URL's extension, e.g. "apk" for a link ending in
        // ".apk".
        String type = MimeTypeMap.getFileExtensionFromUrl(download_link);
        String mimeString = MimeTypeMap.getSingleton().getMimeTypeFromExtension(type);

        request.setAllowedOverRoaming(false);//漫游网络是否可以下载

//设置文件类型
        request.setMimeType(mimeString);


//在下载管理界面中显示
        request.setVisibleInDownloadsUi(true);

        //sdcard的目录下的download文件夹
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, this.versionName + ".apk");

//将下载请求加入下载队列
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);


        //注册广播接收者，监听下载状态
        registerReceiver(receiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Switches to the second tab through the same click path, so IndexTag becomes 2 and onResume
     * keeps that tab.
     */
    public void initMenDian() {

        layZiyuan.performClick();
    }

}
