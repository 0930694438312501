package com.evnorix.kangchi.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.evnorix.kangchi.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * The sharing panel: lists WeChat, WeChat Moments and QQ; the chosen platform gets the link with its title, text and
 * thumbnail (the app icon when no image is given), and the outcome is shown as a toast.
 */
public class PopuShowShare {

    public static void share(final Activity activity, String title, String text, String url, String img) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(text);
        web.setThumb(TextUtils.isEmpty(img) ? new UMImage(activity, R.mipmap.ic_launcher) : new UMImage(activity, img));
        new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                .withText(text)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        Utils.showToast(activity, "分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        Utils.showToast(activity, "分享失败" + (t != null && t.getMessage() != null ? "：" + t.getMessage() : ""));
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        Utils.showToast(activity, "分享已取消");
                    }
                })
                .open();
    }
}
