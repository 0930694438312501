/*
 * Fills the donation pledge screen in two ways: as an organisation on the default tab and as a
 * person on tab 1. Each save click checks the toast for the next missing field. A project is
 * chosen through the charity list, which the helpers open for a result and whose answer they hand
 * back. The test then reads donations row 0 from the fake server. The help application test fills
 * its form and adds two family members through a member screen that picks its own relation. It
 * deletes one member, picks a family location, and checks the saved applicant and the remaining
 * member. Sends made while server.down is set must show NET_FAIL.
 */
package com.evnorix.kangchi.articles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.widget.ListView;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcactivity.KangChiGongYiListActivity;
import com.evnorix.kangchi.kcactivity.WoXuYaoBangZhuActivity;
import com.evnorix.kangchi.kcactivity.WoYaoZuoGongYiActivity;
import com.evnorix.kangchi.server.Reply;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Pledging a donation to a charity project, as an organisation and as a person, and applying for help. */
public class CharityTest extends ArticlesTestBase {

    @Test
    public void pledgeAsOrganisationWithTheSelectedProject() {
        login();
        WoYaoZuoGongYiActivity pledge = start(WoYaoZuoGongYiActivity.class);
        assertEquals("", text(pledge, R.id.et_xiangxidizhi)); // its hint 请选择捐助项目 shows
        // The shared fields are filled first, so the toasts that follow come only from the
        // organisation fields and the project.
        common(pledge);
        click(pledge, R.id.btn_save);
        assertEquals("请输入捐助单位", lastToast());
        type(pledge, R.id.et_juanzhudanwei, "康乐科技有限公司");
        type(pledge, R.id.et_lianxiren, "陈经理");
        click(pledge, R.id.btn_save);
        // With the organisation and contact typed, the project is the only field still missing.
        assertEquals("请选择捐款项目", lastToast());

        // Position 1 is the second "commonweals" row, and the saved pledge carries its id as
        // commonwealId "2" (checked below). Position 0 in the person test gives "1".
        pickProject(pledge, 1);

        click(pledge, R.id.btn_save);
        assertEquals("公益捐款添加成功", lastToast());
        server.down = true; // a pledge the server never got is not shown as sent
        click(pledge, R.id.btn_save);
        assertEquals(NET_FAIL, lastToast());
        server.down = false;
        // Row 0 is the pledge from the successful save. The later send failed while server.down
        // was set.
        JsonObject kept = server.store().table("donations").get(0);
        // Type "0" marks the organisation tab. The person tab saves "1".
        assertEquals("0", Reply.str(kept, "type"));
        assertEquals("康乐科技有限公司", Reply.str(kept, "department"));
        assertEquals("陈经理", Reply.str(kept, "linkman"));
        assertEquals("2", Reply.str(kept, "commonwealId"));
        // The amount is the "500" that common typed.
        assertEquals("500", Reply.str(kept, "amount"));
    }

    @Test
    public void pledgeAsPerson() {
        WoYaoZuoGongYiActivity pledge = start(WoYaoZuoGongYiActivity.class);
        ((TabLayout) pledge.findViewById(R.id.toolbar_tab)).getTabAt(1).select();
        assertTrue(shown(pledge.findViewById(R.id.lay_geren)));
        common(pledge);
        // The project is picked before the person fields are typed, so the first toast is the one
        // for the missing name.
        pickProject(pledge, 0);
        click(pledge, R.id.btn_save);
        assertEquals("请输入捐助姓名", lastToast());
        type(pledge, R.id.et_jianzhurenxingming, "周明");
        type(pledge, R.id.et_gongzuodanwei, "第一中学");
        click(pledge, R.id.btn_save);
        assertEquals("请输入职位", lastToast());
        type(pledge, R.id.et_zhiwu, "教师");
        click(pledge, R.id.btn_save);
        assertEquals("公益捐款添加成功", lastToast());
        JsonObject kept = server.store().table("donations").get(0);
        assertEquals("1", Reply.str(kept, "type"));
        // The person's name is stored as linkman and the work unit as department. These are the
        // same columns the organisation pledge fills with its contact and organisation.
        assertEquals("周明", Reply.str(kept, "linkman"));
        assertEquals("第一中学", Reply.str(kept, "department"));
        assertEquals("教师", Reply.str(kept, "duty"));
        assertEquals("1", Reply.str(kept, "commonwealId"));
    }

    /** Picks the project at the position through the charity list opened in select mode. */
    private static void pickProject(Activity pledge, int position) {
        // Tapping the project row starts the charity list for a result. open then starts that
        // screen with the recorded request.
        click(pledge, R.id.lay_xiangmu);
        Activity projects = open(pledge);
        assertTrue(projects instanceof KangChiGongYiListActivity);
        // In select mode the list's lay_caozuo is hidden.
        assertFalse(shown(projects.findViewById(R.id.lay_caozuo)));
        // Tapping the row must finish the list with its choice. answer asserts isFinishing before
        // it passes the result back.
        row(list(projects, R.id.lv_product), position).performClick();
        answer(pledge, projects);
        // The chosen title appears in et_xiangxidizhi, which the organisation test first checks is
        // empty.
        assertEquals(Reply.str(server.store().table("commonweals").get(position), "title"),
                text(pledge, R.id.et_xiangxidizhi));
    }

    /**
     * Fills the amount, phone, email, postal address, postcode and intention. Both pledge tabs
     * need these.
     */
    private static void common(Activity pledge) {
        type(pledge, R.id.et_juanzhujine, "500");
        type(pledge, R.id.et_lianxidianhua, "13955556666");
        type(pledge, R.id.et_dianziyouxiang, "give@example.com");
        type(pledge, R.id.et_youjidizhi, "浦东新区世纪大道1号");
        type(pledge, R.id.et_youzhenbianma, "200120");
        type(pledge, R.id.et_zizhuyixiang, "资助儿童口腔检查");
    }

    @Test
    public void applyForHelpWithFamilyMembers() {
        WoXuYaoBangZhuActivity apply = start(WoXuYaoBangZhuActivity.class);
        click(apply, R.id.btn_save);
        assertEquals("请输入您的姓名", lastToast());
        type(apply, R.id.et_xingming, "刘小红");
        // lay_xingbie opens a dialog. firstList finds the dialog's ListView, and item 1 is tapped.
        // That choice shows "女" and is saved as sex "0" (checked at the end).
        click(apply, R.id.lay_xingbie);
        firstList(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(null, 1, 1);
        assertEquals("女", text(apply, R.id.tv_xingbie));
        type(apply, R.id.tv_chushengnianyue, "2005-09-1");
        // fields[i] gets values[i], so the two arrays must keep the same length and order.
        int[] fields = {R.id.et_jiguan, R.id.et_minzu, R.id.et_shenfenzhenghao, R.id.et_xuexiao, R.id.et_zhuanye,
                R.id.et_nianji, R.id.et_youxiang, R.id.et_shoujihao, R.id.et_xiangxidizhi, R.id.et_jiatinghukou,
                R.id.et_jiatingnianshouru, R.id.et_jiatingzongrenshu, R.id.et_shourulaiyuan, R.id.et_shenqingliyou,
                R.id.et_xuexiguihua, R.id.et_zhiyeguihua};
        String[] values = {"四川", "汉族", "510101200509011234", "成都七中", "理科", "高二", "liu@example.com",
                "13966667777", "锦江区1号", "农业", "20000", "4", "务农", "家庭困难", "考大学", "口腔医生"};
        for (int i = 0; i < fields.length; i++) type(apply, fields[i], values[i]);
        click(apply, R.id.btn_save);
        // Every personal field is filled, yet the save is refused while no family member has been
        // added.
        assertEquals("请完善家庭成员", lastToast());

        addMember(apply, "刘二山");
        addMember(apply, "刘大山");
        ListView family = (ListView) apply.findViewById(R.id.lv_list);
        assertEquals(2, family.getAdapter().getCount());
        // Builds row 0's view from the adapter and taps its tv_del. That removes the first member
        // added, "刘二山", and leaves "刘大山", which is checked against the saved application.
        family.getAdapter().getView(0, null, family).findViewById(R.id.tv_del).performClick();
        assertEquals(1, family.getAdapter().getCount());
        click(apply, R.id.btn_save);
        assertEquals("请选择家庭所在地", lastToast());

        click(apply, R.id.lay_jiatingsuozaidi);
        // The location picker is opened and its first choice confirmed with btn_save. The result
        // then comes back to the form.
        pickFirst(apply);
        click(apply, R.id.btn_save);
        assertEquals("公益帮助申请添加成功", lastToast());
        server.down = true;
        click(apply, R.id.btn_save);
        assertEquals(NET_FAIL, lastToast());
        server.down = false;
        List<JsonObject> kept = server.store().table("helpApplies");
        assertEquals("0", Reply.str(kept.get(0), "sex"));
        // The saved application holds its members as a JSON array. Only one is left after the
        // delete.
        JsonObject relative = kept.get(0).getAsJsonArray("familyMember").get(0).getAsJsonObject();
        assertEquals("刘大山", Reply.str(relative, "name"));
        // Relation "1" comes from the member screen's own picker, where pickFirst took the first
        // choice.
        assertEquals("1", Reply.str(relative, "relation"));
    }

    private static void addMember(Activity apply, String name) {
        // The member screen is started for a result from the form, then opened with that request.
        click(apply, R.id.lay_xinzengjiatingchengyuan);
        Activity member = open(apply);
        type(member, R.id.et_jiashuxingming, name);
        type(member, R.id.et_nianling, "45");
        type(member, R.id.et_danweimingcheng, "刘家村");
        type(member, R.id.et_zhiye, "农民");
        type(member, R.id.et_lianxidianhua, "13977778888");
        click(member, R.id.lay_qinshuguanxi);
        // The relation picker answers the member screen, not the form.
        pickFirst(member);
        // Saving must finish the member screen, because answer asserts that before it hands the
        // member back to the form.
        click(member, R.id.btn_save);
        answer(apply, member);
    }

    /**
     * Searches depth first and returns the first ListView under the view, or null if there is
     * none.
     */
    private static ListView firstList(android.view.View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = firstList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }
}
