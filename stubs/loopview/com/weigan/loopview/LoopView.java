// Stand-in for com.weigan.loopview (androidWheelView) as this app calls it: a small non-looping wheel picker; drag or tap a row to select it.
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the items as a vertical column with the selected one in the middle between two lines.
 * Dragging moves the column; on release it snaps to the nearest row. A tap on a row selects it.
 * The listener hears of every change made by touch.
 */
public class LoopView extends View {
    private final List<String> items = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final float itemHeight;
    private final int touchSlop;
    private int visibleCount = 7;
    private int selected;
    private float offset;      // drag distance in pixels, positive when moving towards later items
    private float downY;
    private float lastY;
    private OnItemSelectedListener listener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = 36 * density;
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFCCCCCC);
        linePaint.setStrokeWidth(density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Replaces the items (copied) and selects the first. */
    public void setItems(List<String> newItems) {
        items.clear();
        items.addAll(newItems);
        selected = 0;
        offset = 0;
        requestLayout();
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        visibleCount = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    /** This wheel never loops: it stops at the first and the last item. */
    public void setNotLoop() {
    }

    public void setInitPosition(int position) {
        if (position >= 0 && position < items.size()) {
            selected = position;
            offset = 0;
            invalidate();
        }
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedItem() {
        return selected;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight * visibleCount), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        float textOffset = -(textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        for (int i = 0; i < items.size(); i++) {
            float y = centerY + (i - selected) * itemHeight - offset;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            boolean middle = Math.abs(y - centerY) < itemHeight / 2;
            textPaint.setColor(middle ? Color.BLACK : Color.GRAY);
            canvas.drawText(items.get(i), x, y + textOffset, textPaint);
        }
    }

    /**
     * Letting go snaps to the nearest row with no fling, unlike the library's LoopView, whose
     * fling keeps the wheel scrolling; a drag here also stops at the first and last items, because
     * this stub never loops.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastY = downY;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += lastY - event.getY();
                lastY = event.getY();
                float min = -selected * itemHeight;
                float max = (items.size() - 1 - selected) * itemHeight;
                offset = Math.max(min, Math.min(max, offset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                int target;
                if (Math.abs(event.getY() - downY) < touchSlop) {
                    target = selected + Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                } else {
                    target = selected + Math.round(offset / itemHeight);
                }
                select(target);
                return true;
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void select(int target) {
        target = Math.max(0, Math.min(items.size() - 1, target));
        offset = 0;
        invalidate();
        if (target != selected) {
            selected = target;
            if (listener != null) {
                listener.onItemSelected(target);
            }
        }
    }
}
