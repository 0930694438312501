package com.evnorix.kangchi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evnorix.kangchi.server.KangChiServer;
import com.evnorix.kangchi.server.User;
import com.yolanda.nohttp.rest.RequestQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalTime;
import java.time.ZoneId;
import java.util.TimeZone;

/**
 * Base of the screen tests: one stand-in server for the test run (HttpIp reads its address once), reset to its seed
 * before each test, and helpers to let the app's requests finish.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    /** The seeded account of stubs/server/data/seed.json. */
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "abc123";
    public static final String PAY_PASSWORD = "123456";
    /** The toast of a request that fails on the network (see server.down). */
    public static final String NET_FAIL = "网络请求失败，请稍后重试";

    protected static KangChiServer server;

    @Before
    public void resetServer() {
        if (server == null) {
            server = KangChiServer.start(0);
            System.setProperty("kangchi.server", server.baseUrl());
        }
        server.reset();
    }

    private static final TimeZone MACHINE_ZONE = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(MACHINE_ZONE);
    }

    /**
     * Puts the machine (device and server alike) in a zone whose date now differs from Shanghai's, and resets the
     * server under it.
     */
    public static void offShanghaiDate() {
        boolean early = LocalTime.now(ZoneId.of("Asia/Shanghai")).getHour() < 18;
        TimeZone.setDefault(TimeZone.getTimeZone(early ? "Etc/GMT+12" : "Etc/GMT-14"));
        server.reset();
    }

    /** Runs the main looper until every request sent has been answered and handled. */
    public static void settle() {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (RequestQueue.unFinishSize() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                if (RequestQueue.unFinishSize() == 0) {
                    return;
                }
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return;
            }
        }
        throw new AssertionError("requests still running after 15 s");
    }

    /** Logs the seeded user in on the server and stores the token as LoginActivity does. */
    public static User login() {
        User user = server.store().user(PHONE);
        String token = server.store().login(user);
        prefs().edit().putString("token", token).putString("tel", PHONE)
                .putString("ispass", "1").commit();
        return user;
    }

    public static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("info", Context.MODE_PRIVATE);
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The activity the given one started last, or null. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static boolean shown(View view) {
        return view != null && view.isShown();
    }
}
