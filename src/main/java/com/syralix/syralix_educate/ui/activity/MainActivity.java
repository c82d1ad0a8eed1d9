/*
 * Shows five labels in a plain ListView. The tapped position indexes screens, whose runnables open
 * each screen in the same order as the labels.
 */
package com.syralix.syralix_educate.ui.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher: opens the five screens.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                new String[]{"课程列表", "我的课程", "学习记录", "我的订单", "我的优惠券"}));
        // Must keep the order of the label array above; the course list opens with the "recom"
        // argument.
        Runnable[] screens = {() -> MoreCourseActivity.start(this, "recom"), () -> MyCourseActivity.start(this),
                () -> MyHistoryActivity.start(this), () -> MyOrdersActivity.start(this), () -> MyCouponsActivity.start(this)};
        list.setOnItemClickListener((parent, view, position, id) -> screens[position].run());
        setContentView(list);
    }
}
