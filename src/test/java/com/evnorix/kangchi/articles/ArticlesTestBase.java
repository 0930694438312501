package com.evnorix.kangchi.articles;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnorix.kangchi.ScreenTest;

import cn.lemon.view.adapter.RecyclerAdapter;

/** List helpers of the article, notice, message and form screens' tests. */
abstract class ArticlesTestBase extends ScreenTest {

    /** The RecyclerView inside a screen's list (the cn.lemon RefreshRecyclerView of that id). */
    static RecyclerView list(Activity a, int id) {
        return recycler(a.findViewById(id));
    }

    private static RecyclerView recycler(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = recycler(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Rows shown, the load-more footer left out. */
    static int rows(RecyclerView list) {
        int n = list.getAdapter().getItemCount();
        return n > 0 && ((RecyclerAdapter<?>) list.getAdapter()).isFooter(n - 1) ? n - 1 : n;
    }

    /** Scrolls to the end of the list, which asks for the next page, and lets it come. */
    static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
    }

    /** The row at the position, laid out. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String rowText(RecyclerView list, int position, int textId) {
        return ((TextView) row(list, position).findViewById(textId)).getText().toString();
    }

    /** Taps the row and returns the screen it started. */
    static Intent clickRow(Activity a, RecyclerView list, int position) {
        row(list, position).performClick();
        settle();
        return nextStarted(a);
    }

    static void assertStarted(Class<?> screen, Intent started) {
        org.junit.Assert.assertNotNull("nothing started, " + screen.getSimpleName() + " expected", started);
        org.junit.Assert.assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    /** Starts the screen the caller asked a result of (its last started intent). */
    static Activity open(Activity caller) {
        Intent request = nextStarted(caller);
        try {
            Class<? extends Activity> screen =
                    Class.forName(request.getComponent().getClassName()).asSubclass(Activity.class);
            Activity picker = start(screen, request);
            requests.put(picker, request);
            return picker;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands what the picker (from open) returned to the screen that asked for it, as its onActivityResult. */
    static void answer(Activity caller, Activity picker) {
        org.junit.Assert.assertTrue("the picker has not finished", picker.isFinishing());
        shadowOf(caller).receiveResult(requests.remove(picker), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    /** Opens the picker the caller started, confirms its first choice (btn_save) and hands the answer back. */
    static void pickFirst(Activity caller) {
        Activity picker = open(caller);
        click(picker, com.evnorix.kangchi.R.id.btn_save);
        answer(caller, picker);
    }

    /** The request each screen from open was started with. */
    private static final java.util.Map<Activity, Intent> requests = new java.util.HashMap<>();
}
