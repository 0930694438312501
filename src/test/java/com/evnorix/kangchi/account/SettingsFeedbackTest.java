/*
 * Tests the settings screen: clearing the cache, the version check against the server's version
 * setting, logging out, and the feedback screen it links to. Each test logs in first, then checks
 * the screen's labels, toasts and dialogs against the files on disk, the server's store and the
 * token preference.
 */
package com.evnorix.kangchi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcactivity.LoginActivity;
import com.evnorix.kangchi.kcactivity.MainActivity;
import com.evnorix.kangchi.kcactivity.SettingsActivity;
import com.evnorix.kangchi.kcactivity.YiJianFanKuiActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Settings (cache, version, log out) and the feedback screen it opens. */
public class SettingsFeedbackTest extends AccountTest {

    @Test
    public void clearingTheCacheEmptiesItAndShowsZero() throws IOException {
        login();
        // A 3 KB file in the image cache folder makes the shown size something other than 0.00KB
        // before cleaning.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache/a.0");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3 * 1024]);
        }
        SettingsActivity settings = start(SettingsActivity.class);
        assertNotEquals("0.00KB", text(settings, R.id.tv_huancun));
        click(settings, R.id.rl_clean);
        // Cleaning both resets the label and deletes the file from disk.
        assertEquals("0.00KB", text(settings, R.id.tv_huancun));
        assertFalse(cached.exists());
    }

    @Test
    public void versionCheckSaysLatestOrOffersTheNewerOne() {
        login();
        SettingsActivity settings = start(SettingsActivity.class);
        // The installed version shows as V1.0.0, and the first check reports it as the latest.
        assertEquals("V1.0.0", text(settings, R.id.tv_banben2));
        click(settings, R.id.rl_version_update);
        assertEquals("已是最新版本", lastToast());

        // Once the server reports 1.0.10, the check shows tv_banben and a dialog naming that
        // version.
        server.store().setAndroidVersion("1.0.10");
        click(settings, R.id.rl_version_update);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_banben).getVisibility());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本1.0.10", shadowOf(dialog).getMessage().toString());
        // Accepting opens the download as ACTION_VIEW on the base URL joined with the apkPath
        // setting.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent download = nextStarted(settings);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server.baseUrl() + server.store().setting("apkPath"), download.getDataString());
    }

    @Test
    public void logOutDropsTheTokenAndTheMeTabOpensLogin() {
        login();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.lay_wode);
        click(main, R.id.lay_shezhi);
        SettingsActivity settings = start(SettingsActivity.class, nextStarted(main));
        click(settings, R.id.btn_exit);
        assertTrue(settings.isFinishing());
        // Logging out finishes settings and leaves the token empty.
        assertEquals("", prefs().getString("token", ""));

        click(main, R.id.lay_wode);
        // With the token gone, the me tab starts the login screen again.
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void feedbackReachesTheServerAndEmptyIsRefused() {
        login();
        SettingsActivity settings = start(SettingsActivity.class);
        clickText(settings, "意见反馈");
        YiJianFanKuiActivity feedback = start(YiJianFanKuiActivity.class, nextStarted(settings));
        click(feedback, R.id.btn_save);
        assertEquals("请输入内容", lastToast());
        // An empty submit is refused and stores nothing on the server.
        assertTrue(server.store().table("feedback").isEmpty());

        type(feedback, R.id.et_content, "预约时间能否延长到晚上八点？");
        click(feedback, R.id.btn_save);
        assertTrue(feedback.isFinishing());
        assertEquals("预约时间能否延长到晚上八点？", server.store().table("feedback").get(0).get("content").getAsString());
        server.down = true; // feedback the server never got is not shown as sent
        YiJianFanKuiActivity offline = start(YiJianFanKuiActivity.class);
        type(offline, R.id.et_content, "再说一句");
        click(offline, R.id.btn_save);
        assertEquals(NET_FAIL, lastToast());
        assertFalse(offline.isFinishing());
    }
}
