/*
 * Tests registration, login and the forgotten-password reset, all reached from the login screen.
 * Each flow types into the screens, acts on buttons by touch or by their words, and then checks
 * the server's store, the token and pwd preferences, the toast shown and which screens finish.
 * Steps that need an SMS code read the last code the server sent to that phone. The offline cases
 * set server.down and expect NET_FAIL with the screen left open.
 */
package com.evnorix.kangchi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.WangJiMiMaActivity;
import com.evnorix.kangchi.kcactivity.LoginActivity;
import com.evnorix.kangchi.kcactivity.MainActivity;
import com.evnorix.kangchi.kcactivity.ZhuCeActivity;
import com.evnorix.kangchi.server.User;

import org.junit.Test;

import java.time.Duration;

/** Register, log in and the forgotten password, from the login screen the me tab opens. */
public class RegisterLoginTest extends AccountTest {
    /**
     * This phone has no account at first; the refusal test checks that none is created for it.
     */
    private static final String NEW_PHONE = "13900000011";

    private ZhuCeActivity openRegister(LoginActivity login) {
        clickText(login, "注册账号");
        Intent next = nextStarted(login);
        assertEquals(ZhuCeActivity.class.getName(), next.getComponent().getClassName());
        return start(ZhuCeActivity.class, next);
    }

    /**
     * Fills code, password and repeat, then touches register, so each call is one submit attempt.
     */
    private static void fill(ZhuCeActivity reg, String code, String pwd, String repeat) {
        type(reg, R.id.et_v, code);
        type(reg, R.id.et_pwd, pwd);
        type(reg, R.id.et_rpwd, repeat);
        touch(reg, R.id.btn_reg);
    }

    @Test
    public void registerWithTheSmsCodeCreatesTheAccountAndLogsIn() {
        LoginActivity login = start(LoginActivity.class);
        ZhuCeActivity reg = openRegister(login);
        type(reg, R.id.et_phone, NEW_PHONE);
        touch(reg, R.id.btn_getV);
        assertEquals("验证码已发到您手机，请注意查收！", lastToast());
        fill(reg, server.lastSmsCode(NEW_PHONE), "qwe123", "qwe123");

        User u = server.store().user(NEW_PHONE);
        assertTrue(u.checkPassword("qwe123"));
        assertEquals(u.accountInfoId, prefs().getString("accountInfoId", ""));
        assertFalse(prefs().getString("token", "").isEmpty());
        assertFalse(prefs().contains("pwd")); // the password is not kept on the device
        assertTrue(reg.isFinishing());
        // A successful registration finishes the login screen as well as the register screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerRefusesBadPhoneEmptyFieldsWrongCodeAndMismatch() {
        ZhuCeActivity reg = openRegister(start(LoginActivity.class));
        // A seven-digit number is refused before any code is sent.
        type(reg, R.id.et_phone, "1380000");
        touch(reg, R.id.btn_getV);
        assertEquals("手机格式错误", lastToast());
        assertNull(server.lastSmsCode("1380000"));

        type(reg, R.id.et_phone, NEW_PHONE);
        touch(reg, R.id.btn_getV);
        // With the code empty, its check is the one that refuses the submit.
        fill(reg, "", "qwe123", "qwe123");
        assertEquals("请输入验证码", lastToast());
        // The wrong code is 000000 unless that is the real one, in which case 111111 is used, so
        // it always differs from the sent code.
        fill(reg, "000000".equals(server.lastSmsCode(NEW_PHONE)) ? "111111" : "000000", "qwe123", "qwe123");
        assertEquals("验证码错误", lastToast());
        // With the right code but no password, the password check refuses before the repeat is
        // compared.
        fill(reg, server.lastSmsCode(NEW_PHONE), "", "");
        assertEquals("请输入密码", lastToast());
        fill(reg, server.lastSmsCode(NEW_PHONE), "qwe123", "qwe124");
        assertEquals("密码不一致", lastToast());
        String code = server.lastSmsCode(NEW_PHONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(reg, R.id.btn_getV); // during the countdown: no second code
        assertEquals(code, server.lastSmsCode(NEW_PHONE));
        // After every refusal no account exists and the register screen is still open.
        assertNull(server.store().user(NEW_PHONE));
        assertFalse(reg.isFinishing());
    }

    @Test
    public void loginFromTheMeTabStoresTheTokenAndTheTabShowsTheUser() {
        // With no one logged in, the me tab starts the login screen rather than showing the tab.
        MainActivity main = start(MainActivity.class);
        click(main, R.id.lay_wode);
        Intent next = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = start(LoginActivity.class, next);
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_pwd, "wrong1");
        clickText(login, "登录");
        assertEquals("密码错误", lastToast());
        // A wrong password saves no token, so the preference still falls back to empty.
        assertEquals("", prefs().getString("token", ""));

        type(login, R.id.et_pwd, PASSWORD);
        clickText(login, "登录");
        assertTrue(login.isFinishing());
        // The saved token must resolve on the server to the same user as the phone.
        assertEquals(server.store().user(PHONE), server.store().byToken(prefs().getString("token", "")));
        assertFalse(prefs().contains("pwd")); // the password is not kept on the device
        server.down = true; // a login while the network fails is not answered with the last one
        LoginActivity offline = start(LoginActivity.class);
        type(offline, R.id.et_phone, PHONE);
        type(offline, R.id.et_pwd, "wrong1");
        clickText(offline, "登录");
        assertEquals(NET_FAIL, lastToast());
        assertFalse(offline.isFinishing());
        server.down = false;
        // Once logged in, the me tab opens in place and shows the default nickname 康驰会员 and the
        // phone.
        click(main, R.id.lay_wode);
        View me = main.fragment_wo.getView();
        assertEquals("康驰会员", ((TextView) me.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(PHONE, ((TextView) me.findViewById(R.id.tv_tel)).getText().toString());
    }

    @Test
    public void forgottenPasswordReplacesTheOldOne() {
        LoginActivity login = start(LoginActivity.class);
        clickText(login, "忘记密码");
        Intent next = nextStarted(login);
        assertEquals(WangJiMiMaActivity.class.getName(), next.getComponent().getClassName());
        WangJiMiMaActivity forget = start(WangJiMiMaActivity.class, next);
        type(forget, R.id.et_phone, PHONE);
        touch(forget, R.id.btn_getV);
        type(forget, R.id.et_v, server.lastSmsCode(PHONE));
        type(forget, R.id.et_pwd, "new456");
        type(forget, R.id.et_rpwd, "new456");
        touch(forget, R.id.btn_reg);
        assertEquals("修改成功", lastToast());
        assertTrue(forget.isFinishing());
        server.down = true; // a reset the server never got is not shown as done
        // The reset screen is finishing but can still be touched; resubmitting with the server
        // down must report the failure.
        touch(forget, R.id.btn_reg);
        assertEquals(NET_FAIL, lastToast());
        server.down = false;

        // The earlier login screen is still there: the old password is now refused and the new one
        // yields a token.
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_pwd, PASSWORD);
        clickText(login, "登录");
        assertEquals("密码错误", lastToast());
        type(login, R.id.et_pwd, "new456");
        clickText(login, "登录");
        assertFalse(prefs().getString("token", "").isEmpty());
    }
}
