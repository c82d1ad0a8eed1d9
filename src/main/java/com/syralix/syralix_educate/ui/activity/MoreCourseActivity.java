/*
 * Shows a paged list of courses filtered by one of three tabs ("recom", "new" or "free"), a
 * category id and a search word. The list is fetched through the course view model. The type comes
 * from the launching intent, and tabsStatus highlights the matching tab. Each tab tap or returned
 * category clears the adapter, resets page to 1 and sends a new request. reqMoreCourseListSuccess
 * parses the JSON result and appends it. The fields type, categoryId, search and page are shared
 * state that every request reads, and tapping a row opens course detail by that course's id.
 */
package com.syralix.syralix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.syralix.syralix_educate.R;
import com.syralix.syralix_educate.adapter.HomeRecommendAdapter;
import com.syralix.syralix_educate.base.BaseActivity;
import com.syralix.syralix_educate.bean.MoreCourseListBean;
import com.syralix.syralix_educate.databinding.ActivityMoreCourseBinding;
import com.syralix.syralix_educate.utils.CommonUtils;
import com.syralix.syralix_educate.utils.RefreshHelper;
import com.syralix.syralix_educate.utils.StatusBarUtil;
import com.syralix.syralix_educate.viewmodel.CourseViewModel;

public class MoreCourseActivity extends BaseActivity<CourseViewModel, ActivityMoreCourseBinding> implements View.OnClickListener{
    //更多课程类型
    private String type = "recom";
    //类别id
    private int categoryId = 0;
    //搜索词
    private String search = "";
    //页码
    private int page = 1;

    /**
     * Created once in initView and reused for the life of the screen; filter changes clear it
     * before a new request, and results are only ever appended to it.
     */
    private HomeRecommendAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_course);
        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        setTitle("课程列表");
        bindingView.setViewModel(viewModel);

        // The launcher's "type" extra overrides the "recom" default; start() is the shown way this
        // extra gets set, and tabsStatus runs after it so the highlighted tab matches.
        type = getIntent().getStringExtra("type");
        // 设置初始状态
        tabsStatus();

        //页面初始化
        initView();
    }

    private void initView(){
        bindingView.tvRecom.setOnClickListener(this);
        bindingView.tvNew.setOnClickListener(this);
        bindingView.tvFree.setOnClickListener(this);
        bindingView.ivCourseClassify.setOnClickListener(this);
        //设置条目间隔
        RefreshHelper.initLinear(bindingView.rv, getResources().getDimensionPixelOffset(R.dimen.dp_10), 0, 0, 0);
        //当数据为空时展示
        bindingView.rv.setEmptyView(R.layout.layout_loading_empty);

        // The position indexes adapter.getData(), so the adapter's list must match what the view
        // shows. Fast double taps are dropped so course detail opens only once.
        bindingView.rv.setOnItemClickListener((v, position) -> {
            if(CommonUtils.isFastDoubleClick()){
                return;
            }
            CourseDetailActivity.start(this, adapter.getData().get(position).getId());
        });
        //初始化适配器
        adapter = new HomeRecommendAdapter();
        bindingView.rv.setAdapter(adapter);

        //网络请求
        viewModel.reqMoreCourseList(type, categoryId, search, page).observe(this, (args) -> reqMoreCourseListSuccess(args));
    }

    //网络请求结果
    private void reqMoreCourseListSuccess(String s){
        // The loading dialog is shown by onClick before a tab request; the first load from
        // initView never shows it, so this dismiss only matters after a tab switch.
        if(dialog.isShowing()){
            dialog.dismiss();
        }
        if(TextUtils.isEmpty(s)){
            return;
        }
        MoreCourseListBean moreCourseListBean = JSONObject.parseObject(s, MoreCourseListBean.class);
        // The empty view is enabled only when the first page comes back with no items. For
        // example, page 1 with 0 items shows it, and page 1 with 5 items hides it.
        if(page == 1 && moreCourseListBean.getData().size() == 0){
            bindingView.rv.setEmptyViewEnabled(true);
        }else{
            bindingView.rv.setEmptyViewEnabled(false);
        }
        // Because results are appended, every filter change clears the adapter first. addAll
        // followed by notifyDataSetChanged redraws the whole list.
        adapter.addAll(moreCourseListBean.getData());
        adapter.notifyDataSetChanged();
        showContentView();
    }

    @Override
    public void onClick(View view) {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        // Each tab case returns early if its type is already selected, so re-tapping the active
        // tab makes no request. Otherwise it shows the loading dialog, restyles the tabs and
        // switches type. It then resets page to 1 and clears the adapter before requesting, so old
        // and new results never mix.
        switch (view.getId()){
            case R.id.iv_course_classify:
                // Opens category selection with the current categoryId; nothing is refetched here,
                // since a new category is applied in onActivityResult.
                CourseClassifyActivity.start(this, categoryId);
                break;
            case R.id.tv_free:
                if(type.equals("free")){
                    return;
                }
                dialog.show();
                resetTabs();
                bindingView.tvFree.setBackgroundResource(R.drawable.open_course_type_selected_splash);
                bindingView.tvFree.setTextColor(getResources().getColor(R.color.colorWhite));
                type = "free";
                page = 1;
                adapter.clear();
                viewModel.reqMoreCourseList(type, categoryId, search, page).observe(this, (args) -> reqMoreCourseListSuccess(args));
                break;
            case R.id.tv_new:
                if(type.equals("new")){
                    return;
                }
                dialog.show();
                resetTabs();
                bindingView.tvNew.setBackgroundResource(R.drawable.open_course_type_selected_splash);
                bindingView.tvNew.setTextColor(getResources().getColor(R.color.colorWhite));
                type = "new";
                page = 1;
                adapter.clear();
                viewModel.reqMoreCourseList(type, categoryId, search, page).observe(this, (args) -> reqMoreCourseListSuccess(args));
                break;
            case R.id.tv_recom:
                if(type.equals("recom")){
                    return;
                }
                dialog.show();
                resetTabs();
                bindingView.tvRecom.setBackgroundResource(R.drawable.open_course_type_selected_splash);
                bindingView.tvRecom.setTextColor(getResources().getColor(R.color.colorWhite));
                type = "recom";
                page = 1;
                adapter.clear();
                viewModel.reqMoreCourseList(type, categoryId, search, page).observe(this, (args) -> reqMoreCourseListSuccess(args));
                break;
        }
    }

    /**
     * Clears all three tabs, then highlights the one that matches type. A type other than the
     * three known strings leaves every tab in the plain look.
     */
    private void tabsStatus(){
        resetTabs();
        switch (type){
            case "recom":
                bindingView.tvRecom.setBackgroundResource(R.drawable.open_course_type_selected_splash);
                bindingView.tvRecom.setTextColor(getResources().getColor(R.color.colorWhite));
                break;
            case "new":
                bindingView.tvNew.setBackgroundResource(R.drawable.open_course_type_selected_splash);
                bindingView.tvNew.setTextColor(getResources().getColor(R.color.colorWhite));
                break;
            case "free":
                bindingView.tvFree.setBackgroundResource(R.drawable.open_course_type_selected_splash);
                bindingView.tvFree.setTextColor(getResources().getColor(R.color.colorWhite));
                break;
        }
    }

    /**
     * Puts all three tabs in the unselected background and dark text, so that exactly one can then
     * be marked selected.
     */
    private void resetTabs(){
        bindingView.tvRecom.setBackgroundResource(R.drawable.open_course_type_splash);
        bindingView.tvNew.setBackgroundResource(R.drawable.open_course_type_splash);
        bindingView.tvFree.setBackgroundResource(R.drawable.open_course_type_splash);

        bindingView.tvRecom.setTextColor(getResources().getColor(R.color.color_333));
        bindingView.tvNew.setTextColor(getResources().getColor(R.color.color_333));
        bindingView.tvFree.setTextColor(getResources().getColor(R.color.color_333));
    }

    /**
     * Callers should pass "recom", "new" or "free" so that a tab is highlighted and the request
     * uses a known type.
     */
    public static void start(Context context, String type){
        Intent intent = new Intent(context, MoreCourseActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result whose request and result codes are both 200 counts as a category choice.
        // It resets to page 1, clears the list and refetches with the returned categoryId, which
        // falls back to 0 when the extra is absent. Type and search are kept unchanged.
        if(requestCode == 200 && resultCode == 200){
            page = 1;
            adapter.clear();
            categoryId = data.getIntExtra("categoryId", 0);
            viewModel.reqMoreCourseList(type, categoryId, search, page).observe(this, (args) -> reqMoreCourseListSuccess(args));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
