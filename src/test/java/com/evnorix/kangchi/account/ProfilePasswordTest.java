/*
 * Walks the profile screen reached from the me tab and the screens it opens for the nickname, the
 * avatar, the login password and the pay password. Each test logs in first. Each change is checked
 * through the toast it shows, the user record on the server and, where used, the saved
 * preferences. Most changes are then repeated with server.down set, to check that a failed request
 * shows NET_FAIL and leaves the screen open. follow links a click to the intent it started and
 * asserts that intent's target before opening the screen.
 */
package com.evnorix.kangchi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.widget.TextView;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcactivity.AlterPayPwdActivity;
import com.evnorix.kangchi.kcactivity.AlterPwdActivity;
import com.evnorix.kangchi.kcactivity.MainActivity;
import com.evnorix.kangchi.kcactivity.NickNameActivity;
import com.evnorix.kangchi.kcactivity.PersonalMessageActivity;
import com.evnorix.kangchi.kcactivity.SettingPayMiMaActivity;
import com.evnorix.kangchi.server.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.time.Duration;

/** The profile (nickname, avatar) the me tab opens, and the login and pay passwords it leads to. */
public class ProfilePasswordTest extends AccountTest {
    /**
     * Image bytes decoded from Base64 with default flags; they are served as the content behind
     * the gallery uri that the avatar test picks.
     */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0);

    /**
     * Takes the intent that from started last and asserts it names screen. It then starts screen
     * with that same intent so its extras arrive, and fails if the click opened any other screen.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = nextStarted(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return start(screen, next);
    }

    /**
     * Both clicks land on the main activity, since the me tab is part of it, so the profile intent
     * is read from main.
     */
    private PersonalMessageActivity openProfile(MainActivity main) {
        click(main, R.id.lay_wode);
        click(main, R.id.lay_info);
        return follow(main, PersonalMessageActivity.class);
    }

    @Test
    public void nicknameChangedInTheProfileShowsOnTheMeTab() {
        User u = login();
        // The controller is kept so the main activity can later be paused, stopped and brought
        // back, which checks that the me tab refreshes on return.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        MainActivity main = app.get();
        PersonalMessageActivity profile = openProfile(main);
        app.pause().stop();
        assertEquals(PHONE, text(profile, R.id.tv_tel));
        click(profile, R.id.lay_name);
        NickNameActivity nick = follow(profile, NickNameActivity.class);
        // A name of two spaces is refused like an empty one, so blanks alone never reach the
        // server.
        type(nick, R.id.et_name, "  ");
        click(nick, R.id.btn_save);
        assertEquals("请输入昵称", lastToast());
        type(nick, R.id.et_name, "小明");
        click(nick, R.id.btn_save);
        assertEquals("修改成功", lastToast());
        assertTrue(nick.isFinishing());
        assertEquals("小明", u.nickName);
        server.down = true; // a change the server never got is not shown as made
        // Started without an intent, this screen must stay open after the failed save, and the
        // refused name 小红 must never replace 小明.
        NickNameActivity offline = start(NickNameActivity.class);
        type(offline, R.id.et_name, "小红");
        click(offline, R.id.btn_save);
        assertEquals(NET_FAIL, lastToast());
        assertFalse(offline.isFinishing());
        server.down = false;

        // Restarting and resuming main brings the me tab back; it must show the name the server
        // accepted.
        app.restart().resume();
        settle();
        assertEquals("小明", ((TextView) main.fragment_wo.getView().findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void avatarPickedFromTheGalleryIsStoredByTheServer() {
        User u = login();
        PersonalMessageActivity profile = start(PersonalMessageActivity.class);
        click(profile, R.id.lay_head);
        // The head row starts a chooser, and the actual GET_CONTENT request for any image type
        // sits inside it under EXTRA_INTENT.
        Intent chooser = nextStarted(profile);
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The content resolver now returns the PNG bytes for this uri, so the app can read the
        // picked image.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(PNG));
        // The result is delivered against the chooser intent, because that is the request the
        // profile started.
        shadowOf(profile).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
        settle();

        // The server stores the head under an upload/head/ path, keeps the file under that name,
        // and the app saves the same path in the head preference.
        assertTrue(u.userHead, u.userHead.startsWith("upload/head/"));
        assertNotNull(server.store().files.get(u.userHead));
        assertEquals(u.userHead, prefs().getString("head", ""));
    }

    @Test
    public void loginPasswordChangesOnlyWithTheRightOldOne() {
        User u = login();
        PersonalMessageActivity profile = start(PersonalMessageActivity.class);
        click(profile, R.id.lay_pwd);
        AlterPwdActivity alter = follow(profile, AlterPwdActivity.class);
        // New and repeat match here, so only the wrong old password can cause the refusal, and the
        // stored password stays PASSWORD.
        type(alter, R.id.et_opwd, "abc999");
        type(alter, R.id.et_npwd, "xyz789");
        type(alter, R.id.et_rpwd, "xyz789");
        click(alter, R.id.btn_save);
        assertEquals("原密码错误", lastToast());
        assertTrue(u.checkPassword(PASSWORD));

        // Only the old field is retyped; the new and repeat fields still hold xyz789.
        type(alter, R.id.et_opwd, PASSWORD);
        click(alter, R.id.btn_save);
        assertTrue(alter.isFinishing());
        assertTrue(u.checkPassword("xyz789"));
        server.down = true;
        AlterPwdActivity offline = start(AlterPwdActivity.class);
        type(offline, R.id.et_opwd, "xyz789");
        type(offline, R.id.et_npwd, "qqq111");
        type(offline, R.id.et_rpwd, "qqq111");
        click(offline, R.id.btn_save);
        assertEquals(NET_FAIL, lastToast());
        assertFalse(offline.isFinishing());
        // The pwd preference never appears, not even after the earlier successful change.
        assertFalse(prefs().contains("pwd"));
    }

    @Test
    public void payPasswordSetWithSmsThenChangedWithTheOldOne() {
        User u = login();
        PersonalMessageActivity profile = start(PersonalMessageActivity.class);
        click(profile, R.id.lay_paypwd);
        SettingPayMiMaActivity set = follow(profile, SettingPayMiMaActivity.class);
        // The first touch sends a code. After one second of the countdown, a second touch must not
        // replace it.
        touch(set, R.id.btn_getV);
        String code = server.lastSmsCode(PHONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(set, R.id.btn_getV); // during the countdown: no second code
        assertEquals(code, server.lastSmsCode(PHONE));
        type(set, R.id.et_v, code);
        type(set, R.id.et_pwd, "654321");
        type(set, R.id.et_rpwd, "654321");
        touch(set, R.id.btn_reg);
        assertEquals("修改成功", lastToast());
        assertTrue(u.checkPayPassword("654321"));
        server.down = true;
        // The same filled form is submitted again with the server down and must report the failure
        // rather than success.
        touch(set, R.id.btn_reg);
        assertEquals(NET_FAIL, lastToast());
        server.down = false;

        click(profile, R.id.lay_alterpaypwd);
        AlterPayPwdActivity alter = follow(profile, AlterPayPwdActivity.class);
        // The SMS reset changed the pay password to 654321, so the old PAY_PASSWORD is refused
        // here and the screen stays open.
        type(alter, R.id.et_opwd, PAY_PASSWORD);
        type(alter, R.id.et_npwd, "222222");
        type(alter, R.id.et_rpwd, "222222");
        click(alter, R.id.btn_save);
        assertEquals("原支付密码错误", lastToast());
        assertFalse(alter.isFinishing());

        type(alter, R.id.et_opwd, "654321");
        click(alter, R.id.btn_save);
        assertTrue(alter.isFinishing());
        assertTrue(u.checkPayPassword("222222"));
        server.down = true;
        AlterPayPwdActivity offline = start(AlterPayPwdActivity.class);
        type(offline, R.id.et_opwd, "222222");
        type(offline, R.id.et_npwd, "333333");
        type(offline, R.id.et_rpwd, "333333");
        click(offline, R.id.btn_save);
        assertEquals(NET_FAIL, lastToast());
        assertFalse(offline.isFinishing());
    }
}
