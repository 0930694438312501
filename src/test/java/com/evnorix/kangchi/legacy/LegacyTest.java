package com.evnorix.kangchi.legacy;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.ScreenTest;
import com.evnorix.kangchi.kcactivity.MainActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Screens of the earlier version (activity/): started with their extras, lists read through their adapters. */
public abstract class LegacyTest extends ScreenTest {

    /** An intent for the screen with extras given as name/value pairs. */
    static Intent intent(Class<?> screen, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int k = 0; k + 1 < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return i;
    }

    /** The rows of a ListView/GridView or of a (Refresh)RecyclerView, each made and bound by the list's adapter. */
    static List<View> rows(Activity activity, int listId) {
        View list = activity.findViewById(listId);
        List<View> rows = new ArrayList<>();
        if (list instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) list;
            for (int i = 0; av.getAdapter() != null && i < av.getAdapter().getCount(); i++) {
                rows.add(av.getAdapter().getView(i, null, (ViewGroup) list));
            }
            return rows;
        }
        RecyclerView rv = recycler(list);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == Integer.MIN_VALUE) continue; // the load-more footer
            RecyclerView.ViewHolder h = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(h, i);
            rows.add(h.itemView);
        }
        return rows;
    }

    private static RecyclerView recycler(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = recycler(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    static List<String> texts(Activity activity, int listId, int textId) {
        List<String> out = new ArrayList<>();
        for (View row : rows(activity, listId)) out.add(((TextView) row.findViewById(textId)).getText().toString());
        return out;
    }

    /** Taps an item of a ListView/GridView. */
    static void clickItem(Activity activity, int listId, int position) {
        AdapterView<?> av = activity.findViewById(listId);
        av.performItemClick(null, position, position);
        settle();
    }

    /** A finger lifted on the view (buttons the screens drive by OnTouchListener). */
    static void touchUp(Activity activity, int id) {
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0);
        activity.findViewById(id).dispatchTouchEvent(up);
        up.recycle();
        settle();
    }

    /** A finger put down and lifted on the middle of the view, as the screen's window receives it. */
    static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
            view.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        settle();
    }

    /** Opens the me tab as a logged-in user does, which keeps the profile in "info" for the other screens. */
    static MainActivity openMeTab() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.lay_wode);
        return main;
    }

    static String started(Intent next) {
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }
}
