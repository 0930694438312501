// Stand-in for com.flyco.dialog (FlycoDialog_Lib 1.x) as this app calls it: a bottom sheet listing items, with a cancel row; no title.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;

/**
 * Rows tapped go to the OnOperItemClickL (the caller dismisses); the cancel row dismisses.
 * The sheet has square corners and never shows a title, whatever cornerRadius and isTitleShow say.
 */
public class ActionSheetDialog extends Dialog {
    private final String[] items;
    private float widthScale = 1f;
    private LayoutAnimationController layoutAnimation;
    private float dividerHeightDp = 0.5f;
    private int itemTextColor = 0xFF333333;
    private int cancelTextColor = 0xFF333333;
    private int itemPressColor = 0xFFCFCFCF;
    private OnOperItemClickL onOperItemClickL;

    /**
     * animateView is dropped in this stub, while the library's sheet passes it on for its show and
     * dismiss animation.
     */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        this.items = items;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public ActionSheetDialog widthScale(float widthScale) {
        this.widthScale = widthScale;
        return this;
    }

    public ActionSheetDialog layoutAnimation(LayoutAnimationController animation) {
        this.layoutAnimation = animation;
        return this;
    }

    public ActionSheetDialog isTitleShow(boolean show) {
        return this;
    }

    public ActionSheetDialog dividerHeight(float dp) {
        this.dividerHeightDp = dp;
        return this;
    }

    public ActionSheetDialog cornerRadius(float dp) {
        return this;
    }

    public ActionSheetDialog itemTextColor(int color) {
        this.itemTextColor = color;
        return this;
    }

    public ActionSheetDialog cancelText(int color) {
        this.cancelTextColor = color;
        return this;
    }

    public ActionSheetDialog itemPressColor(int color) {
        this.itemPressColor = color;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL listener) {
        this.onOperItemClickL = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFE5E5E5);

        ListView list = new ListView(context);
        list.setBackgroundColor(Color.WHITE);
        list.setDivider(new ColorDrawable(0xFFDDDDDD));
        list.setDividerHeight(Math.max(1, dp(dividerHeightDp)));
        list.setLayoutAnimation(layoutAnimation);
        list.setAdapter(new ArrayAdapter<String>(context, 0, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = convertView != null ? (TextView) convertView : row();
                row.setText(getItem(position));
                row.setTextColor(itemTextColor);
                return row;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onOperItemClickL != null) {
                    onOperItemClickL.onOperItemClick(parent, view, position, id);
                }
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = row();
        cancel.setText("取消");
        cancel.setTextColor(cancelTextColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.topMargin = dp(8);
        root.addView(cancel, cancelParams);
        setContentView(root);

        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthScale);
        window.setAttributes(params);
    }

    private TextView row() {
        TextView row = new TextView(getContext());
        row.setGravity(Gravity.CENTER);
        row.setMinHeight(dp(48));
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(itemPressColor));
        background.addState(new int[]{}, new ColorDrawable(Color.WHITE));
        row.setBackground(background);
        return row;
    }

    private int dp(float dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
