package com.evnorix.kangchi.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The date dialogs of the app: wheels in an AlertDialog with 确定 (and 取消).
 * <ul>
 * <li>type 6: a day: year (startYear..endYear), month, day wheels; today is preselected when it lies in the range.</li>
 * <li>type 5: an appointment slot: a day from today on (30 days at most, none after endYear) and 上午 (09:00) or
 * 下午 (15:00).</li>
 * </ul>
 * On 确定 both callbacks hear the choice (month 1-based): doWork(year, month, day, hour, minute, text) and
 * doWork2(year, month, day, label, hour, minute, text), where text is "yyyy-MM-dd" (type 6) or "yyyy-MM-dd HH:mm:ss"
 * (type 5) and label the weekday ("周四"), for type 5 with the half day ("周四 上午"). dismissDialog runs whenever the
 * dialog closes.
 */
public class DialogHelper {

    public interface DateAllCallBack {
        void doWork(int year, int month, int day, int hour, int minute, String text);

        void doWork2(int year, int month, int day, String label, int hour, int minute, String text);

        void dismissDialog();
    }

    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final String[] HALF_DAYS = {"上午", "下午"};
    private static final int[] HALF_DAY_HOURS = {9, 15};
    /** How many days ahead an appointment may be made. */
    private static final int SLOT_DAYS = 30;

    /**
     * @param cancelable back and a tap outside close the dialog
     * @param showCancel the dialog has a 取消 button
     */
    public static AlertDialog showDateDialog(Context context, int startYear, int endYear, int type, boolean cancelable,
                                             boolean showCancel, final DateAllCallBack callBack) {
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        wheels.setPadding(pad, pad, pad, pad);
        final Runnable confirm = type == 5 ? slotWheels(context, wheels, endYear, callBack)
                : dayWheels(context, wheels, startYear, endYear, callBack);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(type == 5 ? "选择预约时间" : "选择日期")
                .setView(wheels)
                .setCancelable(cancelable)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        confirm.run();
                    }
                });
        if (showCancel) {
            builder.setNegativeButton("取消", null);
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                callBack.dismissDialog();
            }
        });
        dialog.show();
        return dialog;
    }

    /** Year, month and day wheels; the day wheel follows the month's length. Returns what 确定 does. */
    private static Runnable dayWheels(Context context, LinearLayout wheels, final int startYear, int endYear,
                                      final DateAllCallBack callBack) {
        final LoopView year = wheel(context, wheels);
        final LoopView month = wheel(context, wheels);
        final LoopView day = wheel(context, wheels);
        List<String> years = new ArrayList<>();
        for (int y = startYear; y <= endYear; y++) {
            years.add(y + "年");
        }
        List<String> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            months.add(m + "月");
        }
        year.setItems(years);
        month.setItems(months);
        Calendar today = Calendar.getInstance();
        int y0 = today.get(Calendar.YEAR);
        boolean inRange = y0 >= startYear && y0 <= endYear;
        year.setInitPosition(inRange ? y0 - startYear : years.size() - 1);
        month.setInitPosition(inRange ? today.get(Calendar.MONTH) : 0);
        fillDays(day, startYear + year.getSelectedItem(), month.getSelectedItem());
        day.setInitPosition(inRange ? today.get(Calendar.DAY_OF_MONTH) - 1 : 0);
        OnItemSelectedListener follow = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int keep = day.getSelectedItem();
                fillDays(day, startYear + year.getSelectedItem(), month.getSelectedItem());
                day.setInitPosition(Math.min(keep, daysOf(startYear + year.getSelectedItem(), month.getSelectedItem()) - 1));
            }
        };
        year.setListener(follow);
        month.setListener(follow);
        return new Runnable() {
            @Override
            public void run() {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(startYear + year.getSelectedItem(), month.getSelectedItem(), day.getSelectedItem() + 1);
                String text = format(c);
                deliver(callBack, c, WEEK[c.get(Calendar.DAY_OF_WEEK) - 1], 0, text);
            }
        };
    }

    /** A wheel of days from today on and a wheel of half days. Returns what 确定 does. */
    private static Runnable slotWheels(Context context, LinearLayout wheels, int endYear, final DateAllCallBack callBack) {
        final LoopView day = wheel(context, wheels);
        final LoopView half = wheel(context, wheels);
        final List<Calendar> days = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        for (int i = 0; i < SLOT_DAYS && c.get(Calendar.YEAR) <= endYear; i++) {
            Calendar d = Calendar.getInstance();
            d.clear();
            d.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            days.add(d);
            labels.add(String.format(Locale.ROOT, "%02d-%02d %s", d.get(Calendar.MONTH) + 1,
                    d.get(Calendar.DAY_OF_MONTH), WEEK[d.get(Calendar.DAY_OF_WEEK) - 1]));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        day.setItems(labels);
        List<String> halves = new ArrayList<>();
        for (String h : HALF_DAYS) {
            halves.add(h);
        }
        half.setItems(halves);
        return new Runnable() {
            @Override
            public void run() {
                if (days.isEmpty()) {
                    return;
                }
                Calendar d = days.get(day.getSelectedItem());
                int h = half.getSelectedItem();
                String text = format(d) + String.format(Locale.ROOT, " %02d:00:00", HALF_DAY_HOURS[h]);
                deliver(callBack, d, WEEK[d.get(Calendar.DAY_OF_WEEK) - 1] + " " + HALF_DAYS[h], HALF_DAY_HOURS[h], text);
            }
        };
    }

    private static void deliver(DateAllCallBack callBack, Calendar d, String label, int hour, String text) {
        int y = d.get(Calendar.YEAR), m = d.get(Calendar.MONTH) + 1, dd = d.get(Calendar.DAY_OF_MONTH);
        callBack.doWork(y, m, dd, hour, 0, text);
        callBack.doWork2(y, m, dd, label, hour, 0, text);
    }

    private static LoopView wheel(Context context, LinearLayout parent) {
        LoopView wheel = new LoopView(context);
        wheel.setNotLoop();
        wheel.setItemsVisibleCount(5);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private static void fillDays(LoopView day, int year, int month0) {
        List<String> days = new ArrayList<>();
        for (int d = 1; d <= daysOf(year, month0); d++) {
            days.add(d + "日");
        }
        day.setItems(days);
    }

    private static int daysOf(int year, int month0) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month0, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static String format(Calendar d) {
        return String.format(Locale.ROOT, "%04d-%02d-%02d", d.get(Calendar.YEAR), d.get(Calendar.MONTH) + 1,
                d.get(Calendar.DAY_OF_MONTH));
    }
}
