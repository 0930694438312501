package com.evnorix.kangchi.utils;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks and small helpers shared by the screens.
 */
public class Utils {

    private static final Pattern LEADING_NUMBER = Pattern.compile("^\\s*(-?\\d+(?:\\.\\d+)?)(.*)$", Pattern.DOTALL);

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static boolean isEmptyEdit(EditText editText) {
        return editText.getText().toString().trim().length() == 0;
    }

    /** A mainland mobile number: 11 digits starting with 1 and 3-9. */
    public static boolean isPhoneNum(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /** 6 to 20 letters or digits. */
    public static boolean isPwd(String pwd) {
        return pwd != null && pwd.matches("[A-Za-z0-9]{6,20}");
    }

    public static boolean isSame(String a, String b) {
        return a != null && a.equals(b);
    }

    /** The leading number with two decimals, keeping any text after it ("30积分" gives "30.00积分"); else the text as given. */
    public static String getFloat2(String value) {
        if (value == null) {
            return "0.00";
        }
        Matcher m = LEADING_NUMBER.matcher(value);
        if (!m.matches()) {
            return value;
        }
        return String.format(Locale.US, "%.2f", Double.parseDouble(m.group(1))) + m.group(2);
    }

    /** Makes each tab's indicator as wide as its text by giving the tab views the given side margins. */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        if (tabs.getChildCount() == 0 || !(tabs.getChildAt(0) instanceof LinearLayout)) {
            return;
        }
        LinearLayout strip = (LinearLayout) tabs.getChildAt(0);
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, tabs.getResources().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, tabs.getResources().getDisplayMetrics());
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            tab.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            tab.setLayoutParams(params);
            tab.invalidate();
        }
    }
}
