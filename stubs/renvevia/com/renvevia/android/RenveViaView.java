// Stand-in for com.renvevia.android.RenveViaView (an in-tree module whose source is missing), written from its callers: a number keypad for the pay password.
package com.renvevia.android;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * Shows R.xml.keyboard_number (digits, an empty key, 0 and delete). A digit reaches the listener
 * as onInsertKeyEvent("<digit>"), the delete key (code -5) as onDeleteKeyEvent(); other keys do nothing.
 */
public class RenveViaView extends KeyboardView {
    private IOnKeyboardListener listener;

    public RenveViaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKeyboard(new Keyboard(context, R.xml.keyboard_number));
        setPreviewEnabled(false);
        setOnKeyboardActionListener(new OnKeyboardActionListener() {
            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                if (listener == null) {
                    return;
                }
                if (primaryCode == Keyboard.KEYCODE_DELETE) {
                    listener.onDeleteKeyEvent();
                } else if (primaryCode >= '0' && primaryCode <= '9') {
                    listener.onInsertKeyEvent(String.valueOf((char) primaryCode));
                }
            }

            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void swipeUp() {
            }
        });
    }

    public void setIOnKeyboardListener(IOnKeyboardListener listener) {
        this.listener = listener;
    }

    public interface IOnKeyboardListener {
        void onInsertKeyEvent(String text);

        void onDeleteKeyEvent();
    }
}
