/*
 * Adds rows to the fake server's "notices" and "messages" tables. It checks the first page of 15
 * rows, the rows a scroll to the end brings in, and the detail screen a tapped row opens. For
 * pushes, it sends broadcasts with JPush actions and a JSON extra naming a type and a businessId.
 * It checks that "MSG", "SYS" and "ORDERBUS" each start their own screen from the application.
 */
package com.evnorix.kangchi.articles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcactivity.GongGaoActivity;
import com.evnorix.kangchi.kcactivity.GongGaoDetailActivity;
import com.evnorix.kangchi.kcactivity.PushDetailActivity;
import com.evnorix.kangchi.kcactivity.PushXiaoXiDetailActivity;
import com.evnorix.kangchi.kcactivity.ShangChengOrderDetailActivity;
import com.evnorix.kangchi.kcactivity.XiaoXiDetailActivity;
import com.evnorix.kangchi.kcactivity.XiaoXiListActivity;
import com.evnorix.kangchi.server.Reply;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Notices and the user's messages (list, page, detail) and the screens a push opens. */
public class NoticeMessagePushTest extends ArticlesTestBase {

    @Test
    public void noticesPageAndOpenTheirDetail() {
        List<JsonObject> notices = server.store().table("notices");
        // Adds 14 notices with ids "91" to "914". After one scroll to the end the list must show
        // 20 rows.
        for (int i = 1; i <= 14; i++) {
            notices.add(Reply.row("noticeId", "9" + i, "title", "公告" + i, "createDate", "2023-01-01 08:00:00",
                    "content", "<p>公告内容" + i + "</p>"));
        }
        GongGaoActivity list = start(GongGaoActivity.class);
        RecyclerView rows = list(list, R.id.lv_list);
        assertEquals(15, rows(rows));
        scrollToEnd(rows);
        assertEquals(20, rows(rows));
        assertEquals("公告10", rowText(rows, 15, R.id.tv_date)); // the notice row shows its title in tv_date

        // Position 19 holds the notice with i = 14, so its id extra is "9" + 14 = "914". Position
        // 15 holds i = 10, which shows that the added notices keep insertion order.
        Intent open = clickRow(list, rows, 19);
        assertStarted(GongGaoDetailActivity.class, open);
        assertEquals("914", open.getStringExtra("id"));
        GongGaoDetailActivity detail = start(GongGaoDetailActivity.class, open);
        assertEquals("公告14", text(detail, R.id.tv_name));
        // The detail shows the whole date-time string as stored, not a shortened date.
        assertEquals("2023-01-01 08:00:00", text(detail, R.id.tv_date));
    }

    @Test
    public void messagesPageAndOpenTheirDetail() {
        List<JsonObject> messages = server.store().table("messages");
        // Adds 14 messages for account "1", sent 2023-12-10 to 2023-12-23. The row for account "2"
        // is newer than all of them but must not appear.
        for (int i = 10; i < 24; i++) {
            messages.add(Reply.row("msgReciveId", "" + i, "accountInfoId", "1", "title", "消息" + i,
                    "content", "<p>内容</p>", "sendDate", "2023-12-" + i + " 08:00:00"));
        }
        messages.add(Reply.row("msgReciveId", "99", "accountInfoId", "2", "title", "别人的消息",
                "sendDate", "2024-03-01 08:00:00"));
        // Login comes after seeding, and the list must show only account "1"'s messages.
        login();
        XiaoXiListActivity list = start(XiaoXiListActivity.class);
        RecyclerView rows = list(list, R.id.lv_list);
        assertEquals(15, rows(rows));
        // Row 0 is a seeded message sent 2024-02-01 (checked on its detail). It is newer than
        // every added one, so it heads the list.
        assertEquals("您的预约已确认", rowText(rows, 0, R.id.tv_content));
        scrollToEnd(rows);
        assertEquals(17, rows(rows));
        // With newest first, i = 10 (2023-12-10) is the oldest added message and lands last, at
        // position 16 of 17.
        assertEquals("消息10", rowText(rows, 16, R.id.tv_content)); // newest first, another user's left out

        Intent open = clickRow(list, rows, 0);
        assertStarted(XiaoXiDetailActivity.class, open);
        XiaoXiDetailActivity detail = start(XiaoXiDetailActivity.class, open);
        assertEquals("您的预约已确认", text(detail, R.id.tv_name));
        assertEquals("2024-02-01 09:00:00", text(detail, R.id.tv_date));
    }

    @Test
    public void pushOpensTheScreenItNames() {
        login();
        Application app = RuntimeEnvironment.getApplication();
        // Opening a "MSG" notification with businessId "2" must start the push message detail.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "MSG", "2");
        Intent message = shadowOf(app).getNextStartedActivity();
        assertStarted(PushXiaoXiDetailActivity.class, message);
        // The screen is started from the application rather than an activity. Android requires
        // FLAG_ACTIVITY_NEW_TASK for that.
        assertTrue((message.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        PushXiaoXiDetailActivity shown = start(PushXiaoXiDetailActivity.class, message);
        assertEquals("您的订单已发货", text(shown, R.id.tv_name));

        // A received, not opened, "SYS" push still starts its detail screen.
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "SYS", "1");
        Intent system = shadowOf(app).getNextStartedActivity();
        assertStarted(PushDetailActivity.class, system);
        assertEquals("春节营业时间调整", text(start(PushDetailActivity.class, system), R.id.tv_name));

        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "ORDERBUS", "77");
        Intent order = shadowOf(app).getNextStartedActivity();
        assertStarted(ShangChengOrderDetailActivity.class, order);
        // The push's businessId is passed on as the order screen's "orderBusId" extra.
        assertEquals("77", order.getStringExtra("orderBusId"));
    }

    /** The broadcast JPush sends the app for a push whose extra names a type and a businessId. */
    private static void push(String action, String type, String businessId) {
        // setPackage limits delivery to this app's receivers. The JSON is built by concatenation
        // with no escaping, so type and businessId must not contain quotes.
        Intent intent = new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"" + type + "\",\"businessId\":\"" + businessId + "\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // settle lets the receiver run and start its screen before the test reads the next started
        // activity.
        settle();
    }
}
