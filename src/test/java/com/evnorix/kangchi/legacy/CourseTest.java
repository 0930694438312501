/*
 * Exercises the image-text course screens. The library lists three categories, and tapping the
 * first starts the course list with imageTypeId "1". In that list, tapping the second course
 * starts its detail with courseId "2". The detail test checks the seeded like and comment counts,
 * and that a second like is refused. A comment sent while the server is up raises the count and
 * clears the input; one sent while it is down changes neither. The comment list then shows the new
 * comment first. Without login, the like is refused with a toast and neither count changes.
 */
package com.evnorix.kangchi.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.KeChengPingLunActivity;
import com.evnorix.kangchi.activity.TuWenKeChengDetailActivity;
import com.evnorix.kangchi.activity.TuWenKuActivity;
import com.evnorix.kangchi.activity.TuWenListActivity;

import org.junit.Test;

import java.util.Arrays;

/** The image-text library: categories, a category's courses, a course with its like and comments. */
public class CourseTest extends LegacyTest {

    @Test
    public void libraryOpensACategoryWhoseCoursesOpenTheCourse() {
        TuWenKuActivity library = start(TuWenKuActivity.class);
        assertEquals(Arrays.asList("口腔护理", "正畸知识", "儿童口腔"), texts(library, R.id.lv_list, R.id.tv_name));
        // The rows are built and bound by the list's own adapter, and performClick on one runs its
        // click listener.
        rows(library, R.id.lv_list).get(0).performClick();
        Intent list = nextStarted(library);
        assertEquals("1", list.getStringExtra("imageTypeId"));

        TuWenListActivity courses = start(TuWenListActivity.class, list);
        assertEquals(Arrays.asList("正确刷牙的三个步骤", "牙线的使用方法"), texts(courses, R.id.lv_list, R.id.tv_name));
        rows(courses, R.id.lv_list).get(1).performClick();
        Intent course = nextStarted(courses);
        // started() gives the component's class name, or the action when the intent has no
        // component.
        assertEquals(TuWenKeChengDetailActivity.class.getName(), started(course));
        assertEquals("2", course.getStringExtra("courseId"));
    }

    @Test
    public void courseShowsItsCountsTakesOneLikeAndComments() {
        login();
        // The extras are name/value pairs, here courseId "1" and type "1".
        TuWenKeChengDetailActivity course = start(TuWenKeChengDetailActivity.class,
                intent(TuWenKeChengDetailActivity.class, "courseId", "1", "type", "1"));
        assertTrue(text(course, R.id.tv_content).contains("巴氏刷牙法"));
        assertEquals("12", text(course, R.id.tv_zan));
        assertEquals("2", text(course, R.id.tv_pinglun));

        click(course, R.id.lay_zan);
        // The first like raises the seeded 12 to 13. A second like is refused with a toast and
        // leaves 13.
        assertEquals("13", text(course, R.id.tv_zan));
        click(course, R.id.lay_zan);
        assertEquals("您已经赞过了", lastToast());
        assertEquals("13", text(course, R.id.tv_zan));

        type(course, R.id.et_msg, "讲得真好");
        // tap sends a down and an up through the window's root view at the view's centre, so the
        // send control receives them as a finger's touch.
        tap(course.findViewById(R.id.tv_send));
        // The successful send raises the count from 2 to 3 and empties the input.
        assertEquals("3", text(course, R.id.tv_pinglun));
        assertEquals("", text(course, R.id.et_msg));
        server.down = true; // a comment the server never got is neither counted nor cleared
        type(course, R.id.et_msg, "再评一句");
        tap(course.findViewById(R.id.tv_send));
        assertEquals("3", text(course, R.id.tv_pinglun));
        assertEquals("再评一句", text(course, R.id.et_msg));
        server.down = false;

        KeChengPingLunActivity list = start(KeChengPingLunActivity.class,
                intent(KeChengPingLunActivity.class, "id", "1"));
        // The new comment comes first, ahead of the course's two seeded comments.
        assertEquals(Arrays.asList("讲得真好", "讲得很清楚，学会了！", "每天都按这个方法刷。"),
                texts(list, R.id.lv_list, R.id.tv_content));
        assertEquals("康驰会员", texts(list, R.id.lv_list, R.id.tv_name).get(0));
    }

    @Test
    public void withoutLoginLikesAndCommentsAreRefused() {
        TuWenKeChengDetailActivity course = start(TuWenKeChengDetailActivity.class,
                intent(TuWenKeChengDetailActivity.class, "courseId", "3", "type", "1"));
        click(course, R.id.lay_zan);
        assertEquals("请先登录", lastToast());
        type(course, R.id.et_msg, "想矫正");
        // Course "3" is opened without login, so the comment is not counted either. The counts
        // stay at the seeded 8 and 0.
        click(course, R.id.lay_pinglun);
        assertEquals("8", text(course, R.id.tv_zan));
        assertEquals("0", text(course, R.id.tv_pinglun));
    }
}
