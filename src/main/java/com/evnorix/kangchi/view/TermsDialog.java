/*
 * Shows a terms dialog with two links and a confirm and cancel button. Each link starts
 * WebRuleActivity with a key that picks the page to load, and leaves the dialog open. Either
 * button first calls the optional listener set through setOnClickListener, then dismisses the
 * dialog.
 */
package com.evnorix.kangchi.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcactivity.WebRuleActivity;

public class TermsDialog extends Dialog implements View.OnClickListener {
    private Activity activity;
    private TextView tv_xieyi, tv_xieyi_yinsi;
    private TextView btn_cancle;
    private Button btn_sure;
    /**
     * May stay null; the buttons then just dismiss the dialog.
     */
    private OnClickListener listener;

    public TermsDialog(Activity activity) {
        super(activity, R.style.BaseDialog);
        // Reads only the dialog's own window, not the activity field, so it can run before that
        // field is set.
        hideBottomUIMenu();
        this.activity = activity;
        init();
    }

    @SuppressLint("SetTextI18n")
    public void init() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_terms, null);
        setContentView(view);
        tv_xieyi = view.findViewById(R.id.tv_xieyi);
        tv_xieyi_yinsi = view.findViewById(R.id.tv_xieyi_yinsi);
        btn_cancle = view.findViewById(R.id.btn_cancle);
        btn_sure = view.findViewById(R.id.btn_sure);
        tv_xieyi.setOnClickListener(this);
        tv_xieyi_yinsi.setOnClickListener(this);
        btn_cancle.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_xieyi) {
            On_Xieyi();

        } else if (id == R.id.tv_xieyi_yinsi) {
            On_Yinsi();

        } else if (id == R.id.btn_sure) {
            if (listener != null) {
                listener.onSure();
            }
            dismiss();

        } else if (id == R.id.btn_cancle) {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        }


    }

    /**
     * WebRuleActivity maps key "ZCXY" to the user agreement title and page URL.
     */
    private void On_Xieyi() {
        Intent intent = new Intent(activity, WebRuleActivity.class);
        intent.putExtra("key", "ZCXY");
        activity.startActivity(intent);
    }

    /**
     * WebRuleActivity maps key "YSXY" to the privacy policy title and page URL.
     */
    private void On_Yinsi() {
        Intent intent = new Intent(activity, WebRuleActivity.class);
        intent.putExtra("key", "YSXY");
        activity.startActivity(intent);
    }

    protected void hideBottomUIMenu() {
        // API levels 12 to 18 set the flag on the decor view. Level 19 and up instead set the
        // flags in the window's layout params, adding IMMERSIVE, which those levels support. Level
        // 11 and below change nothing.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            window.setAttributes(params);
        }
    }

    /**
     * Both callbacks run before the dialog dismisses itself, so a listener needs no dismiss call
     * of its own.
     */
    public interface OnClickListener {
        void onSure();

        void onCancel();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

}
