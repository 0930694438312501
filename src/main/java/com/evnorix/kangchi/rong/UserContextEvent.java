/*
 * Keeps a Context and a static self-reference. The private one-argument constructor stores both,
 * while the private no-argument one leaves them null.
 */
package com.evnorix.kangchi.rong;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

public class UserContextEvent {

    private NotificationManager manager;

    private Context context;
    private static final String TAG = "UserContextEvent";

    private static UserContextEvent instance;
    SharedPreferences sp;

    private UserContextEvent() {
    }

    private UserContextEvent(Context context) {
        this.context = context;

        instance = this;

    }

}
