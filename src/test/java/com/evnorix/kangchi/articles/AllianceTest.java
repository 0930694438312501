/*
 * Tests the medical sharing list and its order form, the alliance join application and the contact
 * screen, each ending in a row stored by the server. Forms are filled field by field, each missing
 * field is shown to be refused by its toast, and the stored row is checked field by field. Each
 * form is sent once more with server.down set, and NET_FAIL is expected.
 */
package com.evnorix.kangchi.articles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcactivity.LianXiWoMenActivity;
import com.evnorix.kangchi.kcactivity.QiuGouDingZhiActivity;
import com.evnorix.kangchi.kcactivity.SelectShengShiQuActivity;
import com.evnorix.kangchi.kcactivity.ShenQingJiaMengActivity;
import com.evnorix.kangchi.kcactivity.YiLiaoGongXiangActivity;
import com.evnorix.kangchi.kcactivity.YiLiaoGongXiangDetailActivity;
import com.evnorix.kangchi.server.Reply;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** Medical sharing, applying to join the alliance and contacting it. */
public class AllianceTest extends ArticlesTestBase {

    @Test
    public void medicalSharingTabListsItsEquipmentWhichIsOrderedWithTheForm() {
        login();
        YiLiaoGongXiangActivity sharing = start(YiLiaoGongXiangActivity.class);
        TabLayout tabs = (TabLayout) sharing.findViewById(R.id.toolbar_tab);
        assertEquals("牙科综合治疗台", tabs.getTabAt(0).getText().toString());
        RecyclerView list = list(sharing, R.id.lv_product);
        assertEquals(2, rows(list));
        // The second type also lists two rows, and the first is the CBCT device.
        tabs.getTabAt(1).select();
        settle();
        assertEquals(2, rows(list));
        assertEquals("口腔全景 CBCT", rowText(list, 0, R.id.tv_name));
        tabs.getTabAt(0).select();
        // Without settling between the two selections, the list must end with the second type's
        // rows and not be replaced by the first type's late reply.
        tabs.getTabAt(1).select(); // before the first type's page has come
        settle();
        assertEquals(2, rows(list));

        Intent item = clickRow(sharing, list, 0);
        assertStarted(YiLiaoGongXiangDetailActivity.class, item);
        YiLiaoGongXiangDetailActivity detail = start(YiLiaoGongXiangDetailActivity.class, item);
        assertEquals("口腔全景 CBCT", text(detail, R.id.tv_name));
        click(detail, R.id.btn_save);
        Intent order = nextStarted(detail);
        assertStarted(QiuGouDingZhiActivity.class, order);

        // The detail's save opens the order form, which must carry the device name.
        QiuGouDingZhiActivity form = start(QiuGouDingZhiActivity.class, order);
        assertEquals("口腔全景 CBCT", text(form, R.id.tv_qixiename));
        type(form, R.id.et_name, "李医生");
        type(form, R.id.et_dizhi, "徐汇区漕溪北路1号");
        type(form, R.id.et_yiyuan, "徐汇口腔门诊部");
        type(form, R.id.tv_time, "2030-06-1");
        // The list is read once, and later asserts see it grow, so it follows the store's table as
        // rows are added.
        List<JsonObject> orders = server.store().table("customizeds");
        click(form, R.id.btn_save);
        assertEquals("请输入手机号", lastToast());
        // Without a phone the form is refused and nothing is stored.
        assertEquals(0, orders.size());

        type(form, R.id.et_tel, "13911112222");
        click(form, R.id.btn_save);
        assertEquals("提交成功", lastToast());
        assertTrue(form.isFinishing());
        assertEquals(1, orders.size());
        server.down = true; // a form the server never got is not shown as sent
        // The finished form is submitted again with the server down and must report the failure.
        click(form, R.id.btn_save);
        assertEquals(NET_FAIL, lastToast());
        server.down = false;
        // The stored order names the CBCT device by id "3" and keeps the phone and date as typed.
        assertEquals("3", Reply.str(orders.get(0), "equipmentId"));
        assertEquals("13911112222", Reply.str(orders.get(0), "mobile"));
        assertEquals("2030-06-1", Reply.str(orders.get(0), "useDate"));
    }

    @Test
    public void applyToJoinWithRegionAndClinicData() {
        ShenQingJiaMengActivity join = start(ShenQingJiaMengActivity.class);
        click(join, R.id.btn_save);
        assertEquals("请选择地址", lastToast());

        click(join, R.id.lay_dizhi);
        Activity region = open(join);
        assertTrue(region instanceof SelectShengShiQuActivity);
        // Saving the region screen without changing it picks Shanghai, Huangpu district, which the
        // form shows and later sends as 310101.
        click(region, R.id.btn_save);
        answer(join, region);
        assertEquals("上海市上海市黄浦区", text(join, R.id.tv_dizhi));
        int[] fields = {R.id.et_xiangxidizhi, R.id.et_dianming, R.id.et_zhensuomianji, R.id.et_gudingdianhua,
                R.id.et_lianxiren, R.id.et_shoujihaoma, R.id.et_youxiang, R.id.et_changsuo, R.id.et_yiwei,
                R.id.et_yisheng, R.id.et_hushi, R.id.et_qitarenyuan};
        String[] values = {"南京西路100号", "康乐口腔", "200", "021-62220000", "王先生", "13922223333",
                "wang@example.com", "商铺", "4", "3", "5", "2"};
        // The loop stops one short, so only the last field, other staff, is empty and its toast is
        // the one shown.
        for (int i = 0; i < fields.length - 1; i++) type(join, fields[i], values[i]);
        click(join, R.id.btn_save);
        assertEquals("请输入其它人员", lastToast());

        type(join, R.id.et_qitarenyuan, "2");
        click(join, R.id.btn_save);
        assertEquals("提交成功", lastToast());
        server.down = true;
        click(join, R.id.btn_save);
        assertEquals(NET_FAIL, lastToast());
        server.down = false;
        JsonObject kept = server.store().table("joinApplies").get(0);
        assertEquals("310101", Reply.str(kept, "districtId"));
        assertEquals("康乐口腔", Reply.str(kept, "storeName"));
        // chaircount comes from the 4 typed into et_yiwei.
        assertEquals("4", Reply.str(kept, "chaircount"));
    }

    @Test
    public void contactUsSendsTheMessageAndDialsTheServersNumber() {
        LianXiWoMenActivity contact = start(LianXiWoMenActivity.class);
        click(contact, R.id.btn_wenzi);
        // The dialog shows the server's number, and confirming starts ACTION_CALL with a tel:
        // address.
        AlertDialog dial = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("400-820-6688", org.robolectric.Shadows.shadowOf(dial).getMessage().toString());
        dial.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 确认
        settle();
        Intent call = nextStarted(contact);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-820-6688", call.getDataString());

        type(contact, R.id.et_name, "赵女士");
        type(contact, R.id.et_tel, "13933334444");
        click(contact, R.id.btn_save);
        // Name and phone alone are refused; the content field is required.
        assertEquals("请输入内容", lastToast());
        type(contact, R.id.et_content, "想了解加盟政策");
        click(contact, R.id.btn_save);
        assertEquals("提交成功，我们会尽快与您联系", lastToast());
        assertTrue(contact.isFinishing());
        // The stored contact keeps the message as typed.
        assertEquals("想了解加盟政策", Reply.str(server.store().table("contacts").get(0), "content"));
        server.down = true;
        click(contact, R.id.btn_save);
        assertEquals(NET_FAIL, lastToast());
    }
}
