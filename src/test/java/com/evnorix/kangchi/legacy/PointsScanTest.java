/*
 * Tests points and the anti-fake scan: reading my points, claiming a scanned code's points, and
 * the distributor upgrade request that needs enough points. It also covers the camera scanner that
 * turns a QR link into a code, and the invitation screen's share panel. Scanned codes reach
 * SaoMiaoRetuenActivity as the "num" extra, the same extra the scanner returns, and scanResult
 * opens the result screen directly with a code in it. Points claimed on the scan screen raise the
 * logged-in User's points, which the upgrade button and the points list then read. Dialogs are
 * found through ShadowAlertDialog, and settle runs pending work after their buttons are pressed.
 */
package com.evnorix.kangchi.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.ErWeiMa2Activity;
import com.evnorix.kangchi.activity.InviteActivity;
import com.evnorix.kangchi.activity.MyCoinsActivity;
import com.evnorix.kangchi.activity.SaoMiaoRetuenActivity;
import com.evnorix.kangchi.kcactivity.MainActivity;
import com.evnorix.kangchi.kcactivity.WebRuleActivity;
import com.evnorix.kangchi.server.User;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Points: my points as the account holds them, the anti-fake scan and its points, my points with the upgrade request, the scanner, the invitation. */
public class PointsScanTest extends LegacyTest {

    private static SaoMiaoRetuenActivity scanResult(String code) {
        return start(SaoMiaoRetuenActivity.class, intent(SaoMiaoRetuenActivity.class, "num", code));
    }

    @Test
    public void antiFakePointsCountTowardsTheUpgradeRequest() {
        User user = login();
        MyCoinsActivity coins = start(MyCoinsActivity.class);
        click(coins, R.id.btn_shengji);
        // 120 points are below the 500 the upgrade needs, so the first request is refused with
        // both numbers in the toast.
        assertEquals("积分不足，升级分销需要500积分，当前120积分", lastToast());

        SaoMiaoRetuenActivity scan = scanResult("KC8800010001");
        assertEquals("声波电动牙刷 S1", text(scan, R.id.tv_name));
        assertEquals("299.00元", text(scan, R.id.tv_price));
        assertEquals("所属人：康驰口腔（人民广场店）", text(scan, R.id.tv_uname));
        assertEquals("未获取", text(scan, R.id.lay_lingqu));
        click(scan, R.id.lay_lingqu);
        // Claiming gives 400 points, which takes the total from 120 to 520, enough for the
        // upgrade. The button then reads 已获取 and is disabled so the code cannot be claimed twice.
        assertEquals("领取成功，获得400积分", lastToast());
        assertEquals("已获取", text(scan, R.id.lay_lingqu));
        assertFalse(scan.findViewById(R.id.lay_lingqu).isEnabled());
        assertEquals(520, user.points);

        coins = start(MyCoinsActivity.class);
        // The claim heads the reopened points list as an anti-fake entry with +400.
        assertEquals("防伪积分：声波电动牙刷 S1", texts(coins, R.id.lv_list, R.id.tv_name).get(0));
        assertEquals("+400", texts(coins, R.id.lv_list, R.id.tv_jifen).get(0));
        click(coins, R.id.btn_shengji);
        assertEquals("升级申请已提交，请等待审核", lastToast());
        // A second request while one is pending is not filed again: it toasts that the request is
        // under review.
        click(coins, R.id.btn_shengji);
        assertEquals("您的升级申请正在审核中", lastToast());
        click(coins, R.id.btn_wenzi);
        assertEquals("JFGZ", nextStarted(coins).getStringExtra("key"));
    }

    @Test
    public void myPointsShowTheAccountsPointsAndAfterASignInTheNewTotal() {
        login();
        MainActivity main = openMeTab();
        assertEquals("120", text(start(MyCoinsActivity.class), R.id.tv_jifen));

        // Signing in from the 我的 tab adds 5 points, taking 120 to 125, and a newly started points
        // screen shows the new total.
        main.findViewById(R.id.tv_qiandao).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_qiandao).performClick();
        settle();
        assertEquals("签到成功，获得5积分", lastToast());
        assertEquals("125", text(start(MyCoinsActivity.class), R.id.tv_jifen));
    }

    @Test
    public void scanResultsOfClaimedPointlessAndUnknownCodes() {
        login();
        SaoMiaoRetuenActivity claimed = scanResult("KC8800010002");
        // KC8800010002 is already claimed, so its button starts as 已获取 and disabled. KC8800010003
        // gives no points and hides the button.
        assertEquals("已获取", text(claimed, R.id.lay_lingqu));
        assertFalse(claimed.findViewById(R.id.lay_lingqu).isEnabled());
        assertEquals(View.GONE, scanResult("KC8800010003").findViewById(R.id.lay_lingqu).getVisibility());

        SaoMiaoRetuenActivity unknown = scanResult("KC0000000000");
        // An unknown code raises a warning dialog instead of a result, and its negative button
        // closes the screen.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("查询不到该防伪码，请谨慎购买", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(unknown.isFinishing());
    }

    @Test
    public void scannerHandsBackTheCodeOfALinkAndSwitchesTheLight() {
        ErWeiMa2Activity scanner = start(ErWeiMa2Activity.class);
        assertEquals("开灯", text(scanner, R.id.tv_wenzi));
        // The light toggles from either tv_wenzi or img_icon. The label reads 开灯 while the light
        // is off and 关灯 while it is on.
        click(scanner, R.id.tv_wenzi);
        assertEquals("关灯", text(scanner, R.id.tv_wenzi));
        click(scanner, R.id.img_icon);
        assertEquals("开灯", text(scanner, R.id.tv_wenzi));

        CaptureFragment camera = (CaptureFragment) scanner.getSupportFragmentManager()
                .findFragmentById(R.id.fl_my_container);
        // A blank bitmap holds no code, so decoding fails with a retry toast and the scanner stays
        // open.
        camera.decodeFrame(Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888));
        assertEquals("扫描失败,请重试", lastToast());
        assertFalse(scanner.isFinishing());
        // A readable QR of a link returns only the codeNo query value as "num", with result code
        // 101, and the scanner finishes.
        camera.decodeFrame(qr("http://kangchi.example/scan?codeNo=KC8800010001"));
        assertEquals(101, shadowOf(scanner).getResultCode());
        assertEquals("KC8800010001", shadowOf(scanner).getResultIntent().getStringExtra("num"));
        assertTrue(scanner.isFinishing());
    }

    private static Bitmap qr(String text) {
        try {
            // Draws the text as a 240×240 QR code so that the scanner's decoder has a real code to
            // read.
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            int[] px = new int[m.getWidth() * m.getHeight()];
            for (int y = 0; y < m.getHeight(); y++) {
                // Pixels are stored row by row, so module (x, y) lands at index y × width + x. Set
                // modules are black and the rest white.
                for (int x = 0; x < m.getWidth(); x++) px[y * m.getWidth() + x] = m.get(x, y) ? Color.BLACK : Color.WHITE;
            }
            return Bitmap.createBitmap(px, m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            // An encoding failure shows up as a test failure, so callers need not declare a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void invitationNeedsALevelAndOffersTheSharePanel() {
        login();
        InviteActivity invite = start(InviteActivity.class);
        Button rules = invite.findViewById(R.id.btn_wenzi);
        assertEquals("邀请规则", rules.getText().toString());
        click(invite, R.id.lay_qq);
        // Sharing needs a level first. Without one, the QQ button only toasts 请选择邀请级别.
        assertEquals("请选择邀请级别", lastToast());

        click(invite, R.id.ck_shidai);
        click(invite, R.id.lay_qq);
        AlertDialog board = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // With ck_shidai ticked, the share panel offers three items. The first reports 分享失败
        // because the share service is not connected.
        assertEquals(3, shadowOf(board).getItems().length);
        shadowOf(board).clickOnItem(0);
        settle();
        assertEquals("分享失败：分享服务未接入", lastToast());

        // Clicking ck_shidai again unticks it, so the level prompt returns.
        click(invite, R.id.ck_shidai);
        click(invite, R.id.lay_qq);
        assertEquals("请选择邀请级别", lastToast());
        click(invite, R.id.btn_wenzi);
        assertEquals(WebRuleActivity.class.getName(), started(nextStarted(invite)));
    }
}
