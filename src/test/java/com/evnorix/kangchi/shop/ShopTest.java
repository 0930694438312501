package com.evnorix.kangchi.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.evnorix.kangchi.ScreenTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Shop screens: the user logged in, requests to the stand-in server as the app sends them, list rows, dialogs. */
public abstract class ShopTest extends ScreenTest {

    /** A request to the stand-in server with the stored token (for state the test sets up, not the screen). */
    static JsonObject api(String name, String... namesAndValues) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(namesAndValues[i]).append('=')
                        .append(URLEncoder.encode(namesAndValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "api/" + name + ".rm").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("token", prefs().getString("token", ""));
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
            }
            JsonObject o = JsonParser.parseString(bytes.toString("UTF-8")).getAsJsonObject();
            if (!"100".equals(o.get("code").getAsString())) throw new AssertionError(name + ": " + o);
            return o;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Adds a delivery address (Shanghai Xuhui by default region) and answers its id. */
    static String addAddress(String linkman, String district) {
        api("deliveryaddress_add", "linkman", linkman, "mobile", "13900000001", "province", "310000",
                "city", "310100", "district", district, "isDefault", "0", "addressDetails", linkman + "家");
        return api("deliveryaddress_list").getAsJsonObject("object").getAsJsonArray("deliveryAddressList")
                .get(0).getAsJsonObject().get("deliveryAddressId").getAsString();
    }

    /**
     * The rows of a list (a ListView, a RecyclerView or the cn.lemon RefreshRecyclerView around one), each made
     * and bound by the list's own adapter, so rows off screen count too and their buttons work.
     */
    static List<View> rows(Activity activity, int listId) {
        View list = activity.findViewById(listId);
        List<View> rows = new ArrayList<>();
        if (list instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) list;
            if (av.getAdapter() != null) {
                for (int i = 0; i < av.getAdapter().getCount(); i++) {
                    rows.add(av.getAdapter().getView(i, null, (ViewGroup) list));
                }
            }
            return rows;
        }
        RecyclerView rv = recycler(list);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == Integer.MIN_VALUE) continue;  // the load-more footer
            RecyclerView.ViewHolder h = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(h, i);
            rows.add(h.itemView);
        }
        return rows;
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

    /** The text of the view textId in every row of the list. */
    static List<String> texts(Activity activity, int listId, int textId) {
        List<String> out = new ArrayList<>();
        for (View row : rows(activity, listId)) out.add(((TextView) row.findViewById(textId)).getText().toString());
        return out;
    }

    /** Clicks the view of the row and lets the requests finish. */
    static void clickIn(View row, int id) {
        row.findViewById(id).performClick();
        settle();
    }

    /** Clicks the button with this text on the dialog shown last. */
    static void dialogButton(String text) {
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            Button b = d.getButton(which);
            if (b != null && text.contentEquals(b.getText())) {
                b.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** The next activity the screen starts, waiting a little for one started from a worker thread (payments). */
    static Intent awaitStarted(Activity activity) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = nextStarted(activity);
            if (next != null) return next;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                break;
            }
        }
        return null;
    }

    /** Hands a result back to the screen as if the started one had finished with it. */
    static void result(Activity activity, Intent started, int resultCode, Intent data) {
        shadowOf(activity).receiveResult(started, resultCode, data);
        settle();
    }
}
