/*
 * Checks two of the user's screens. The first waits for the user's courses and checks that tapping
 * the third starts a screen with id 4. The second checks the learning record's header and outline,
 * then folds the first chapter. It then taps the header for a course dialog; picking the second
 * course reloads the header, closes the dialog and points the detail link at id 2.
 */
package com.syralix.syralix_educate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.*;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.syralix.syralix_educate.ui.activity.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MyTest extends AppTest {

    @Test
    public void myCoursesOpenTheirDetail() throws Exception {
        MyCourseActivity.start(launcher);
        MyCourseActivity courses = opened(launcher);
        RecyclerView rv = courses.findViewById(R.id.rv);
        waitFor(() -> texts(rv).equals("Java 入门\nPython 分析\n商务英语\n"));
        tap(rv.getChildAt(2));
        assertEquals(4, shadowOf(courses).getNextStartedActivity().getIntExtra("id", 0));
    }

    @Test
    public void learningRecordFoldsAndSwitchesCourse() throws Exception {
        MyHistoryActivity.start(launcher);
        MyHistoryActivity history = opened(launcher);
        View header = history.findViewById(R.id.rl_header);
        RecyclerView rv = history.findViewById(R.id.rv);
        waitFor(() -> texts(header).equals("Java 入门\n模块:2\n课时时长:115\n已学习 53 分钟\n详情\n"));
        // Checked without waiting, once the header has arrived.
        assertEquals("第一章 环境\n安装 JDK\n本节时长:15\n观看时长:15\n2026-12-10 20:15\n第一个程序\n本节时长:20\n观看时长:8\n2026-12-14 21:00\n"
                + "第二章 对象\n类与对象\n本节时长:30\n观看时长:30\n2026-12-12 19:30\n", texts(rv));
        tap(rv.getChildAt(0));
        // Folding chapter one hides its two lessons, and chapter two's lesson stays below its
        // group.
        waitFor(() -> texts(rv).equals("第一章 环境\n第二章 对象\n类与对象\n本节时长:30\n观看时长:30\n2026-12-12 19:30\n"));
        assertEquals(R.drawable.icon_chapter_close, shadowOf(((ImageView) rv.getChildAt(0).findViewById(R.id.iv)).getDrawable()).getCreatedFromResId());

        tap(header);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's content is a bare RecyclerView, the first child of its content frame.
        RecyclerView courses = (RecyclerView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        waitFor(() -> texts(courses).equals("Java 入门\nPython 分析\n商务英语\n"));
        // Row 1 is the second course in the dialog list.
        tap(courses.getChildAt(1));
        waitFor(() -> texts(header).equals("Python 分析\n模块:1\n课时时长:45\n已学习 12 分钟\n详情\n"));
        assertFalse(dialog.isShowing());
        tap(history.findViewById(R.id.tv_detail));
        assertEquals(2, shadowOf(history).getNextStartedActivity().getIntExtra("id", 0));
    }
}
