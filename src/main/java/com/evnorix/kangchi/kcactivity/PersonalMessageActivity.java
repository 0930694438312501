/*
 * Shows the signed-in user's profile from shared preferences and opens the matching screen for
 * each other row; the avatar row is handled here. Picking an avatar returns through
 * onActivityResult, which reads and shrinks the image in read, encodes it as Base64 and hands it
 * to changeHead. When the server accepts the image, the returned path replaces "head" in
 * preferences, and showData redraws the page from the updated values. Every shown value is reread
 * in onResume, so changes made while another screen was in front appear on return.
 */
package com.evnorix.kangchi.kcactivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.kcbean.ReturnM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.utils.Utils;
import com.evnorix.kangchi.view.RoundImageView;
import com.yolanda.nohttp.NoHttp;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * 个人信息 (opened by the me tab): the avatar (picked from the gallery and sent to the server), the nickname
 * (NickNameActivity), the phone, real-name verification, the delivery addresses (ManagerAddressActivity), and the login
 * and pay passwords. The values shown are the ones the me tab stored in "info" (username, head, tel, ispass).
 */
public class PersonalMessageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code that pairs the chooser started for the avatar with its answer in
     * onActivityResult.
     */
    static final int PICK_HEAD = 1;

    @BindView(R.id.lay_head)
    LinearLayout layHead;
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.lay_name)
    LinearLayout layName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.lay_renzheng)
    LinearLayout layRenzheng;
    @BindView(R.id.tv_renzheng)
    TextView tvRenzheng;
    @BindView(R.id.lay_address)
    LinearLayout layAddress;
    @BindView(R.id.lay_pwd)
    LinearLayout layPwd;
    @BindView(R.id.lay_paypwd)
    LinearLayout layPaypwd;
    @BindView(R.id.lay_alterpaypwd)
    LinearLayout layAlterpaypwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_message);
        ButterKnife.bind(this);
        changTitle("个人信息");
        layHead.setOnClickListener(this);
        layName.setOnClickListener(this);
        layRenzheng.setOnClickListener(this);
        layAddress.setOnClickListener(this);
        layPwd.setOnClickListener(this);
        layPaypwd.setOnClickListener(this);
        layAlterpaypwd.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than in onCreate picks up any preference values changed while
        // another screen was in front.
        showData();
    }

    private void showData() {
        tvName.setText(sp.getString("username", ""));
        tvTel.setText(sp.getString("tel", ""));
        // Only the exact string "1" counts as verified; a missing value reads as the empty string
        // and shows unverified.
        tvRenzheng.setText(sp.getString("ispass", "").equals("1") ? "已认证" : "未认证");
        // The stored head is appended to the image base path; an empty or failing path leaves the
        // launcher icon in place.
        Glide.with(this).load(HttpIp.BaseImgPath + sp.getString("head", "")).error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher).into(imgHead);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_head:
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(Intent.createChooser(pick, "选择头像"), PICK_HEAD);
                break;
            case R.id.lay_name:
                startActivity(new Intent(this, NickNameActivity.class));
                break;
            case R.id.lay_renzheng:
                // A verified user gets a toast here, so the verification form is never reopened
                // for them.
                if (sp.getString("ispass", "").equals("1")) {
                    Utils.showToast(this, "您已完成实名认证");
                } else {
                    startActivity(new Intent(this, ShiMinRenZhengActivity.class));
                }
                break;
            case R.id.lay_address:
                startActivity(new Intent(this, ManagerAddressActivity.class));
                break;
            case R.id.lay_pwd:
                startActivity(new Intent(this, AlterPwdActivity.class));
                break;
            case R.id.lay_paypwd:
                startActivity(new Intent(this, SettingPayMiMaActivity.class));
                break;
            case R.id.lay_alterpaypwd:
                startActivity(new Intent(this, AlterPayPwdActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or an answer without a content Uri leaves the
        // avatar as it is.
        if (requestCode == PICK_HEAD && resultCode == RESULT_OK && data != null && data.getData() != null) {
            byte[] image = read(data.getData());
            if (image == null) {
                Utils.showToast(this, "无法读取图片");
                return;
            }
            // NO_WRAP keeps the Base64 text on one line, with no line breaks inserted every 76
            // characters.
            changeHead(Base64.encodeToString(image, Base64.NO_WRAP));
        }
    }

    /** The picked image, made at most 480 pixels wide or high (JPEG); the bytes as they are if they cannot be decoded. */
    private byte[] read(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Copies the whole stream into memory; read returns -1 at the end of the stream, which
            // ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            byte[] bytes = out.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first decode only fills outWidth and outHeight without allocating pixels; data
            // that is not an image leaves outWidth at -1.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            options.inJustDecodeBounds = false;
            // Doubles the sample size until the longer side divided by it is at most 480;
            // inSampleSize starts at 0, so Math.max treats it as 1. Example: 3000 by 2000 gives
            // 3000, 1500, 750, then 375 at size 8, so the image is decoded as 375 by 250.
            while (Math.max(options.outWidth, options.outHeight) / Math.max(options.inSampleSize, 1) > 480) {
                options.inSampleSize = Math.max(options.inSampleSize, 1) * 2;
            }
            Bitmap bitmap = options.outWidth > 0 ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options) : null;
            if (bitmap == null) {
                // Data that cannot be decoded is sent unchanged; an empty stream gives null, which
                // the caller turns into a toast.
                return bytes.length > 0 ? bytes : null;
            }
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, jpeg);
            return jpeg.size() > 0 ? jpeg.toByteArray() : bytes;
        } catch (Exception e) {
            return null;
        }
    }

    /** Sends the avatar (Base64) as userHead; the server answers with its path. */
    private void changeHead(String base64) {
        mRequest = NoHttp.createStringRequest(HttpIp.ChangeHead, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("userHead", base64);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM returnM, String code, String json) {
                // The server's object field holds the new image path; commit writes it
                // synchronously, before showData reads it back.
                sp.edit().putString("head", returnM.getObject()).commit();
                Utils.showToast(PersonalMessageActivity.this, returnM.getInfo());
                showData();
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                // isfirst is switched off after the first answer, whether it succeeded or not, and
                // it is passed as the last argument of later requests.
                isfirst = false;
                // "100" marks success; any other code that comes with a body shows the server's
                // info text.
                if (jo != null && !code.equals("100")) {
                    Utils.showToast(PersonalMessageActivity.this, jo.optString("info"));
                }
            }
        }, true, isfirst);
    }
}
