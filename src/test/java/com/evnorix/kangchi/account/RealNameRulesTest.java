/*
 * Tests real-name verification reached from balance payment, the rule and agreement texts
 * WebRuleActivity shows for each key, and the links in the login screen and the terms dialog.
 * shownHtml reads, through the WebView shadow, either the HTML last loaded with a base URL or else
 * the last loaded address, so one helper covers both kinds of page.
 */
package com.evnorix.kangchi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcactivity.LoginActivity;
import com.evnorix.kangchi.kcactivity.PaySubmitActivity;
import com.evnorix.kangchi.kcactivity.ShiMinRenZhengActivity;
import com.evnorix.kangchi.kcactivity.WebRuleActivity;
import com.evnorix.kangchi.server.User;
import com.evnorix.kangchi.view.TermsDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Real-name verification from the balance payment, and the rules and agreement texts. */
public class RealNameRulesTest extends AccountTest {

    @Test
    public void balancePaymentAsksForRealNameAndTheServerThenReportsVerified() {
        User u = login();
        // The user is marked unverified both on the server and in the ispass preference, so the
        // payment screen treats it as not verified.
        u.isPass = "0";
        prefs().edit().putString("ispass", "0").commit();
        PaySubmitActivity pay = start(PaySubmitActivity.class);
        click(pay, R.id.lay_yue);
        click(pay, R.id.btn_save);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("余额支付需实名认证", shadowOf(dialog).getMessage().toString());
        // On this dialog the negative button leads on to verification; the test expects
        // ShiMinRenZhengActivity to be started next.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        Intent next = nextStarted(pay);
        assertEquals(ShiMinRenZhengActivity.class.getName(), next.getComponent().getClassName());

        ShiMinRenZhengActivity verify = start(ShiMinRenZhengActivity.class, next);
        click(verify, R.id.btn_save);
        assertEquals("请输入真实姓名", lastToast());
        type(verify, R.id.et_name, "李雷");
        // A 14-digit number is refused and the user stays unverified; the 18 characters ending in
        // x at the next step are accepted.
        type(verify, R.id.et_idno, "11010119900307");
        click(verify, R.id.btn_save);
        assertEquals("请输入正确的身份证号", lastToast());
        assertEquals("0", u.isPass);

        type(verify, R.id.et_idno, "11010119900307123x");
        click(verify, R.id.btn_save);
        assertEquals("实名认证成功", lastToast());
        assertTrue(verify.isFinishing());
        assertEquals("1", u.isPass);
        assertEquals("李雷", u.realName);
        // After success the ispass preference is "1" as well, so the app's saved flag matches the
        // server.
        assertEquals("1", prefs().getString("ispass", ""));
    }

    /**
     * Builds an explicit intent with one string extra and opens the rule screen with it.
     */
    private static WebRuleActivity rules(String extra, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebRuleActivity.class).putExtra(extra, value);
        return start(WebRuleActivity.class, intent);
    }

    /** The text the screen shows, or the address of the page it opened. */
    private static String shownHtml(WebRuleActivity screen) {
        WebView web = (WebView) screen.findViewById(R.id.web_content);
        // Pages shown from data return that data; pages opened by address return the address.
        return shadowOf(web).getLastLoadDataWithBaseURL() != null
                ? shadowOf(web).getLastLoadDataWithBaseURL().data : shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void eachKeyOpensItsText() {
        // Each pair holds the key extra and the title its screen must show.
        String[][] keys = {{"ZCXY", "用户协议"}, {"YSXY", "隐私政策"}, {"YQGZ", "邀请规则"}, {"JFGZ", "积分规则"},
                {"lmjs", "联盟介绍"}, {"about", "关于我们"}, {"SDK", "第三方SDK信息收集说明"}};
        for (String[] k : keys) {
            WebRuleActivity screen = rules("key", k[0]);
            assertEquals(k[1], text(screen, R.id.tv_title));
            if (k[0].equals("ZCXY") || k[0].equals("YSXY") || k[0].equals("SDK")) {
                // These three keys open a page whose address holds newsId 90, 91 or 89; for YSXY
                // the nested choice gives 91. Every other key must show the server's stored text
                // for that key.
                assertTrue(shownHtml(screen).contains("newsId/" + (k[0].equals("ZCXY") ? 90 : k[0].equals("YSXY") ? 91 : 89)));
            } else {
                assertEquals(k[0], server.store().text(k[0]), shownHtml(screen));
            }
        }
        // A content extra is shown exactly as passed, with no server lookup.
        assertEquals("<p>您的预约已确认</p>", shownHtml(rules("content", "<p>您的预约已确认</p>")));
        // An extra the screen does not know makes it finish at once.
        assertTrue(rules("other", "x").isFinishing());
    }

    @Test
    public void loginAgreementAndTermsDialogLinksOpenTheirTexts() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_xieyi);
        Intent agreement = nextStarted(login);
        assertEquals(WebRuleActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("ZCXY", agreement.getStringExtra("key"));

        // A one-element array lets the anonymous listener record the sure click.
        final boolean[] sure = {false};
        TermsDialog dialog = new TermsDialog(login);
        dialog.setOnClickListener(new TermsDialog.OnClickListener() {
            @Override
            public void onSure() {
                sure[0] = true;
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
        dialog.findViewById(R.id.tv_xieyi).performClick();
        // The dialog's links start their screens from login, its owner, so nextStarted(login) sees
        // them.
        assertEquals("ZCXY", nextStarted(login).getStringExtra("key"));
        dialog.findViewById(R.id.tv_xieyi_yinsi).performClick();
        Intent privacy = nextStarted(login);
        assertEquals(WebRuleActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("YSXY", privacy.getStringExtra("key"));
        assertTrue(shownHtml(start(WebRuleActivity.class, privacy)).contains("newsId/91"));
        // Following either link leaves the dialog open; only btn_sure closes it and calls onSure.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_sure).performClick();
        assertTrue(sure[0]);
        assertFalse(dialog.isShowing());
    }
}
