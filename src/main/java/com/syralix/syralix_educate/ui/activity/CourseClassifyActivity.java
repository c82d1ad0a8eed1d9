/*
 * Requests the category list and shows it as a single-choice list. The row whose id equals the
 * "categoryId" extra is checked. The caller must compare both the request code and the result code
 * against 200.
 */
package com.syralix.syralix_educate.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.alibaba.fastjson.JSONObject;
import com.syralix.syralix_educate.R;
import com.syralix.syralix_educate.base.BaseActivity;
import com.syralix.syralix_educate.bean.CategoryBean;
import com.syralix.syralix_educate.databinding.ActivityCourseClassifyBinding;
import com.syralix.syralix_educate.viewmodel.CourseViewModel;

import java.util.List;

/**
 * @Desc: 课程分类。The current category is checked; a tap returns resultCode 200 with its
 * "categoryId", back returns nothing.
 */
public class CourseClassifyActivity extends BaseActivity<CourseViewModel, ActivityCourseClassifyBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_classify);
        setTitle("课程分类");
        viewModel.reqCategoryList().observe(this, this::reqCategoryListSuccess);
    }

    private void reqCategoryListSuccess(String s) {
        if (TextUtils.isEmpty(s)) {
            // A failed request leaves the content hidden, and HttpUtils has already shown why.
            return;
        }
        List<CategoryBean> categories = JSONObject.parseArray(s, CategoryBean.class);
        bindingView.list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, categories));
        for (int i = 0; i < categories.size(); i++) {
            // With no extra, the default 0 checks the category with id 0, the all-courses entry.
            bindingView.list.setItemChecked(i, categories.get(i).id == getIntent().getIntExtra("categoryId", 0));
        }
        bindingView.list.setOnItemClickListener((parent, view, position, id) -> {
            // The result code is 200, not RESULT_OK, so a caller testing for RESULT_OK never sees
            // a choice.
            setResult(200, new Intent().putExtra("categoryId", categories.get(position).id));
            finish();
        });
        showContentView();
    }

    public static void start(Activity activity, int categoryId) {
        Intent intent = new Intent(activity, CourseClassifyActivity.class);
        intent.putExtra("categoryId", categoryId);
        activity.startActivityForResult(intent, 200);
    }
}
