/*
 * The outline adapter is built in onCreate, before any data exists. The "id" extra and the user's
 * sign then request the course detail. The answer becomes one foldable unit per chapter, replacing
 * the adapter's contents, and only then is the content shown. A tap on a lesson goes through the
 * adapter's listener to LessonPlayer.play with that lesson's id and status.
 */
package com.syralix.syralix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.syralix.syralix_educate.R;
import com.syralix.syralix_educate.adapter.CourseListAdapter;
import com.syralix.syralix_educate.base.BaseActivity;
import com.syralix.syralix_educate.bean.CourseDetailBean;
import com.syralix.syralix_educate.data.UserUtil;
import com.syralix.syralix_educate.databinding.ActivityCourseDetailBinding;
import com.syralix.syralix_educate.stub.LessonPlayer;
import com.syralix.syralix_educate.view.FoldableRecyclerViewAdapter;
import com.syralix.syralix_educate.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc: 课程详情: the course's foldable outline; play hands the lesson to the player.
 */
public class CourseDetailActivity extends BaseActivity<CourseViewModel, ActivityCourseDetailBinding> {
    private CourseListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        setTitle("课程详情");
        bindingView.rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CourseListAdapter(this, R.layout.item_course_group, R.layout.item_course_child, null);
        adapter.setOpenLiveListener((id, status) -> LessonPlayer.play(this, id, status));
        bindingView.rv.setAdapter(adapter);
        // A missing "id" extra requests course 0.
        UserUtil.getUserInfo(user -> viewModel.reqCourseDetail(getIntent().getIntExtra("id", 0), user.getSign())
                .observe(this, this::reqCourseDetailSuccess));
    }

    private void reqCourseDetailSuccess(String s) {
        if (TextUtils.isEmpty(s)) {
            // An empty answer keeps the content hidden; the error toast has already been shown.
            return;
        }
        CourseDetailBean course = JSONObject.parseObject(s, CourseDetailBean.class);
        bindingView.tvTitle.setText(course.title);
        List<FoldableRecyclerViewAdapter.Unit<CourseDetailBean.CourseInfoBean, CourseDetailBean.CourseInfoBean.ChildrenBean>> units = new ArrayList<>();
        // The answer must include courseInfo, or this loop throws.
        for (CourseDetailBean.CourseInfoBean chapter : course.courseInfo) {
            units.add(new FoldableRecyclerViewAdapter.Unit<>(chapter, chapter.getChildren()));
        }
        // Replaces all units rather than appending, so a second answer does not duplicate
        // chapters.
        adapter.replace(units);
        showContentView();
    }

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
