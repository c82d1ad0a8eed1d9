/*
 * Lists the courses the signed-in user owns. initView loads the user and passes the user's sign to
 * reqMyCourse, and the JSON array result is parsed into MyCourseBean items. A fresh
 * MyCourseAdapter is built for each result, filled and attached to the list. Tapping an item opens
 * course detail by its course_id.
 */
package com.syralix.syralix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.syralix.syralix_educate.R;
import com.syralix.syralix_educate.adapter.MyCourseAdapter;
import com.syralix.syralix_educate.base.BaseActivity;
import com.syralix.syralix_educate.bean.MyCourseBean;
import com.syralix.syralix_educate.data.UserUtil;
import com.syralix.syralix_educate.databinding.ActivityMyCourseBinding;
import com.syralix.syralix_educate.utils.RefreshHelper;
import com.syralix.syralix_educate.utils.StatusBarUtil;
import com.syralix.syralix_educate.viewmodel.CourseViewModel;

import java.util.List;

public class MyCourseActivity extends BaseActivity<CourseViewModel, ActivityMyCourseBinding> {
    private MyCourseAdapter myCourseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course);
        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        setTitle("我的课程");
        bindingView.setViewModel(viewModel);
        initView();
    }

    private void initView(){
        //条目间距
        RefreshHelper.initLinear(bindingView.rv, getResources().getDimensionPixelOffset(R.dimen.dp_20), 0, 0, 0);
        // The request is nested in the user-info callback because it needs the user's sign, so
        // nothing is fetched until the user info is available.
        UserUtil.getUserInfo(user -> {
            viewModel.reqMyCourse(user.getSign()).observe(this, (s) -> reqMyCourseSuccess(s));
        });
    }

    private void reqMyCourseSuccess(String s){
        // An empty or null response returns before showContentView, so the content view is not
        // shown for it.
        if(TextUtils.isEmpty(s)){
            return;
        }
        List<MyCourseBean> myCourseBeans = JSONObject.parseArray(s, MyCourseBean.class);
        // Each result builds and attaches a new adapter, so a later response replaces the list
        // instead of appending to it.
        myCourseAdapter = new MyCourseAdapter();
        //条目点击
        myCourseAdapter.setOnChildClickListener(bean -> CourseDetailActivity.start(this, bean.getCourse_id()));
        myCourseAdapter.addAll(myCourseBeans);
        bindingView.rv.setAdapter(myCourseAdapter);
        showContentView();
    }

    public static void start(Context context){
        Intent intent = new Intent(context, MyCourseActivity.class);
        context.startActivity(intent);
    }
}
