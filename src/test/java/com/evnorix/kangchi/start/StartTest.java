/*
 * Launches the app through the manifest's launcher intent and checks the home tab against the data
 * the test server holds, the first-start consent dialog and its remembered answer, and the update
 * dialog driven by the server's Android version. One test also scans the compiled classes so any
 * activity class missing from the manifest fails it. Before each test the shared static Params
 * location is set to a Shanghai position and city name, which the home tab's city label is
 * expected to show.
 */
package com.evnorix.kangchi.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.ScreenTest;
import com.evnorix.kangchi.kcactivity.MainActivity;
import com.evnorix.kangchi.kcactivity.XiangQingDetailActivity;
import com.evnorix.kangchi.share.Params;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** The launcher: the declared screens, the consent dialog, the home tab with the server's index data, and the version check. */
public class StartTest extends ScreenTest {

    /**
     * Params fields are static and outlive a test, so they are set before every test rather than
     * once.
     */
    @Before
    public void shanghai() {
        Params.Temp_Lat = "31.2303720000";
        Params.Temp_Lng = "121.4736620000";
        Params.Temp_CityName = "上海市";
    }

    /** The intent Android starts the app with: its manifest's launcher. */
    static Intent launcher() {
        // Asks the package manager for the launch intent, so a change of launcher in the manifest
        // shows up here; it is null when none is declared.
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void launcherShowsHomeWithServerData() {
        Intent launch = launcher();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = start(MainActivity.class, launch);
        // The home tab is the fragment_shouYe field of the main screen, and its view must be
        // visible.
        View home = main.fragment_shouYe.getView();
        assertTrue(shown(home));
        assertEquals("上海市", text(main, R.id.tv_dingweiname));

        // The banner's ViewPager is the first child of rp_view; three pages are expected.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.rp_view)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());

        ViewGroup marquee = home.findViewById(R.id.marqueeview);
        List<JsonObject> notices = server.store().table("notices");
        // Five marquee children; the first shows the title of the first stored notice.
        assertEquals(5, marquee.getChildCount());
        assertEquals(notices.get(0).get("title").getAsString(), ((TextView) marquee.getChildAt(0)).getText().toString());

        ListView stores = home.findViewById(R.id.lv_mendian);
        assertEquals(3, stores.getAdapter().getCount());
        assertEquals("康驰口腔（人民广场店）", rowText(stores, 0));

        ListView charity = home.findViewById(R.id.lv_gongyi);
        assertEquals(3, charity.getAdapter().getCount());
        assertEquals(server.store().table("commonweals").get(0).get("title").getAsString(), rowText(charity, 0));
        ListView health = home.findViewById(R.id.lv_jiankang);
        assertEquals(3, health.getAdapter().getCount());
        // Health rows follow the server's order: row 1 matches the second stored article.
        assertEquals(server.store().table("healths").get(1).get("title").getAsString(), rowText(health, 1));

        // a charity row opens its detail, as on the charity list screen
        charity.getAdapter().getView(0, null, charity).performClick();
        // The charity row passes type "gongyi" and the first charity's id, "1", as extras.
        Intent detail = nextStarted(main);
        assertEquals(XiangQingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("gongyi", detail.getStringExtra("type"));
        assertEquals("1", detail.getStringExtra("id"));
    }

    @Test
    public void everyScreenThatBuildsIsDeclared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Relies on the compiled output under target/classes, relative to the directory the tests
        // run in.
        Path classes = Paths.get("target/classes");
        List<Path> files;
        try (Stream<Path> walk = Files.walk(classes)) {
            files = walk.filter(f -> f.toString().endsWith("Activity.class")).collect(Collectors.toList());
        }
        int declared = 0;
        for (Path f : files) {
            // Turns a relative path such as com/x/FooActivity.class into the class name
            // com.x.FooActivity.
            String name = classes.relativize(f).toString().replace(File.separatorChar, '.').replace(".class", "");
            // BaseActivity is skipped, as are classes whose name ends in Activity without being
            // one.
            if (name.endsWith(".BaseActivity") || !Activity.class.isAssignableFrom(Class.forName(name))) continue;
            app.getPackageManager().getActivityInfo(new ComponentName(app, name), 0); // throws when undeclared
            declared++;
        }
        // 92 declared screens; adding or removing an activity means changing this count.
        assertEquals(92, declared);
        // Exactly one receiver in the app's package must answer the push library's rich push
        // callback action.
        Intent richPush = new Intent("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK").setPackage(app.getPackageName());
        assertEquals(1, app.getPackageManager().queryBroadcastReceivers(richPush, 0).size());
    }

    @Test
    public void firstStartAsksConsentOnceAndAgreeingIsRemembered() {
        MainActivity main = start(MainActivity.class, launcher());
        // The consent dialog appears on the first start.
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());
        terms.findViewById(R.id.tv_xieyi_yinsi).performClick();
        // The privacy link opens a screen with key "YSXY" and leaves the dialog up.
        assertEquals("YSXY", nextStarted(main).getStringExtra("key"));
        assertTrue(terms.isShowing());
        terms.findViewById(R.id.btn_sure).performClick();
        assertFalse(terms.isShowing());
        // Agreeing dismisses the dialog and keeps the app running.
        assertFalse(main.isFinishing());

        start(MainActivity.class, launcher());
        assertSame(terms, ShadowDialog.getLatestDialog()); // not asked again
    }

    @Test
    public void decliningConsentClosesTheAppAndAsksAgainNextTime() {
        MainActivity main = start(MainActivity.class, launcher());
        Dialog terms = ShadowDialog.getLatestDialog();
        terms.findViewById(R.id.btn_cancle).performClick();
        // Declining finishes the main screen; the next start then shows a fresh dialog.
        assertTrue(main.isFinishing());

        start(MainActivity.class, launcher());
        assertNotSame(terms, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void newerVersionOnServerShowsUpdateDialogThatDownloadsIt() {
        start(MainActivity.class);
        // With the server's default version no update dialog is shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        server.store().setAndroidVersion("0.10.1"); // older than 1.0.0, though "0101" > "100"
        start(MainActivity.class);
        // Version parts must be compared as numbers one by one: 0 < 1 at the first part decides
        // it, so no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        server.store().setAndroidVersion("1.0.1");
        start(MainActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The message names the server's version.
        assertEquals("本次版本1.0.1", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // 取消
        settle();
        // The positive button only cancels; the single queued download checked below comes from
        // the other button.
        assertFalse(dialog.isShowing());

        start(MainActivity.class);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // 确定
        settle();
        DownloadManager manager = (DownloadManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one download is queued; its id is read from the manager's query to fetch the
        // request.
        assertEquals(1, shadowOf(manager).getRequestCount());
        Cursor queued = manager.query(new DownloadManager.Query());
        queued.moveToFirst();
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(
                queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID))));
        // The APK comes from the server's download path and lands in the public Downloads folder,
        // named after the new version.
        assertEquals(server.baseUrl() + "download/kangchi.apk", request.getUri().toString());
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "1.0.1.apk").getPath(), request.getDestination().getPath());
    }

    /**
     * Builds the row view at a position through the list's adapter and reads its tv_name text, so
     * rows off screen can be read too.
     */
    static String rowText(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
    }
}
