package com.evnorix.kangchi.account;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.evnorix.kangchi.ScreenTest;

import java.util.ArrayList;

/** Base of the account tests: buttons that act on a touch (ACTION_UP) and views found by their words. */
public abstract class AccountTest extends ScreenTest {

    /** Lifts a finger from the view (ZhuCe, WangJiMiMa and SettingPayMiMa act on ACTION_UP), then settles. */
    public static void touch(Activity activity, int id) {
        long t = SystemClock.uptimeMillis();
        activity.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        settle();
    }

    /** Clicks the view showing exactly these words that handles clicks (itself or its row), then settles. */
    public static void clickText(Activity activity, String words) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, words, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (!((android.widget.TextView) v).getText().toString().equals(words)) {
                continue;
            }
            while (v != null && !v.hasOnClickListeners()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            if (v != null) {
                v.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no view shows " + words);
    }
}
