/*
 * Drives the course list and course detail screens against the server. The first test switches
 * type tabs and picks a category through the classify screen's result. It checks that a cancelled
 * result keeps that category and that tapping a row starts CourseDetailActivity with the course's
 * id. The second waits for the detail outline, folds and unfolds the first chapter, and taps a
 * lesson's play button.
 */
package com.syralix.syralix_educate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.syralix.syralix_educate.ui.activity.*;

import org.junit.Test;
import org.robolectric.shadows.*;

public class CourseTest extends AppTest {

    @Test
    public void courseListTabsCategoriesAndRows() throws Exception {
        MoreCourseActivity.start(launcher, "recom");
        MoreCourseActivity list = opened(launcher);
        RecyclerView rv = list.findViewById(R.id.rv);
        waitFor(() -> texts(rv).equals("Java 入门\n¥99\n¥199\nPython 分析\n¥149\n¥299\n商务英语\n免费\n"));
        tap(list.findViewById(R.id.tv_free));
        waitFor(() -> texts(rv).equals("平面设计\n免费\n商务英语\n免费\n日语入门\n¥0\n¥99\n"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the loading dialog closed

        tap(list.findViewById(R.id.iv_course_classify));
        // Taken before the classify screen is opened, because receiveResult below needs this
        // request intent to route the result back.
        ShadowActivity.IntentForResult classifyIntent = shadowOf(list).getNextStartedActivityForResult();
        Activity classify = opened(list);
        ListView categories = classify.findViewById(R.id.list);
        // Waits for all five categories and for row 0 checked as the first selection.
        waitFor(() -> categories.getCount() == 5 && categories.getCheckedItemPosition() == 0);
        shadowOf(categories).performItemClick(1);
        // Picking a category ends the classify screen immediately.
        assertTrue(classify.isFinishing());
        // no free course in 编程
        shadowOf(list).receiveResult(classifyIntent.intent, shadowOf(classify).getResultCode(), shadowOf(classify).getResultIntent());
        // The empty-list text replaces the rows when the filtered answer has no courses.
        waitFor(() -> texts(rv).equals("暂无数据\n"));
        // back changes nothing; the category stays
        shadowOf(list).receiveResult(classifyIntent.intent, Activity.RESULT_CANCELED, null);
        tap(list.findViewById(R.id.tv_recom));
        // The category picked earlier still filters the recommended tab after the cancelled
        // result.
        waitFor(() -> texts(rv).equals("Java 入门\n¥99\n¥199\nPython 分析\n¥149\n¥299\n"));

        // Row 1 is the second course, which the intent must carry as id 2.
        tap(rv.getChildAt(1));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("id", 0));
    }

    @Test
    public void courseDetailShowsFoldsAndPlaysItsOutline() throws Exception {
        CourseDetailActivity.start(launcher, 1);
        CourseDetailActivity detail = opened(launcher);
        RecyclerView rv = detail.findViewById(R.id.rv);
        // Two chapter rows, each followed by its lessons, as FoldableRecyclerViewAdapter lays them
        // out while unfolded.
        waitFor(() -> texts(rv).equals("第一章 环境\n安装 JDK\n11-01 19:00\n观看回放\n第一个程序\n11-03 19:00\n最近\n观看录播\n"
                + "第二章 对象\n类与对象\n12-14 19:00\n正在直播\n继承\n12-21 19:00\n暂未开播\n接口\n12-16 19:00\n即将开始\n"));
        assertEquals("Java 入门", ((TextView) detail.findViewById(R.id.tv_title)).getText());
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.v_dot).getVisibility());
        // v_dot shows on the first chapter's group row and is gone on the second's, at row 3.
        assertEquals(View.GONE, rv.getChildAt(3).findViewById(R.id.v_dot).getVisibility());

        // Tapping group row 0 folds it: its two lessons leave, and chapter two moves up to row 1.
        tap(rv.getChildAt(0));
        waitFor(() -> texts(rv).startsWith("第一章 环境\n第二章 对象\n类与对象\n"));
        // The folded chapter's arrow shows the closed icon.
        assertEquals(R.drawable.icon_close, shadowOf(((ImageView) rv.getChildAt(0).findViewById(R.id.iv)).getDrawable()).getCreatedFromResId());
        // After the fold, row 2 is the first lesson of chapter two.
        tap(rv.getChildAt(2).findViewById(R.id.tv_play));
        assertEquals("课时 103：直播", ShadowToast.getTextOfLatestToast());
        tap(rv.getChildAt(0));
        // A second tap unfolds the chapter, so its lessons come back right after it.
        waitFor(() -> texts(rv).startsWith("第一章 环境\n安装 JDK\n"));
    }
}
