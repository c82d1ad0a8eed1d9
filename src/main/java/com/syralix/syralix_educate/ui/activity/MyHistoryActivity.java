/*
 * Shows a study record for one course: a header with picture, title, module count and durations,
 * and a foldable list of chapters with their lessons. On start it requests the user's history
 * using the user's sign. Tapping the header opens a HistoryDialog that lists the response's course
 * info. Picking a course there requests that course's history through the same handler. The fields
 * courseId, history and dialog are shared: the response handler sets courseId and history and
 * dismisses the dialog, and onClick reads them to open the dialog or course detail.
 */
package com.syralix.syralix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.example.http.HttpUtils;
import com.syralix.syralix_educate.R;
import com.syralix.syralix_educate.adapter.HistoryListAdapter;
import com.syralix.syralix_educate.base.BaseActivity;
import com.syralix.syralix_educate.bean.HistoryBean;
import com.syralix.syralix_educate.data.UserUtil;
import com.syralix.syralix_educate.databinding.ActivityMyHistoryBinding;
import com.syralix.syralix_educate.ui.dialog.HistoryDialog;
import com.syralix.syralix_educate.utils.GlideUtil;
import com.syralix.syralix_educate.utils.SPUtils;
import com.syralix.syralix_educate.utils.StatusBarUtil;
import com.syralix.syralix_educate.view.FoldableRecyclerViewAdapter;
import com.syralix.syralix_educate.view.SpacesItemDecoration;
import com.syralix.syralix_educate.viewmodel.HistoryViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc: 学习记录
 */
public class MyHistoryActivity extends BaseActivity<HistoryViewModel, ActivityMyHistoryBinding> implements View.OnClickListener {

    /**
     * Built once with no data and refilled through replace on every response.
     */
    HistoryListAdapter historyListAdapter;

    /**
     * Id of the course now shown, kept as a string. It is set from each response and from a pick
     * in the dialog, and converted back to an int when opening course detail.
     */
    String courseId;
    /**
     * Null until the header is first tapped; a new dialog replaces it on each tap.
     */
    HistoryDialog dialog;
    /**
     * Last parsed response; while it is null, tapping the header does nothing.
     */
    HistoryBean history;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_history);
        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        setTitle("学习记录");
        showContentView();
        bindingView.setViewModel(viewModel);
        initView();
    }

    private void initView() {
        bindingView.rv.addItemDecoration(new SpacesItemDecoration(0, 0, 0, 0, 2));
        bindingView.rv.setLayoutManager(new LinearLayoutManager(MyHistoryActivity.this));
        // Starts with null data; rows appear only when reqHistoryListSuccess calls replace.
        historyListAdapter = new HistoryListAdapter(this, R.layout.item_history_group, R.layout.item_history_child, null);
        historyListAdapter.setChildItemClickListener(bean -> {});
        bindingView.rv.setAdapter(historyListAdapter);
        UserUtil.getUserInfo(user -> {
            viewModel.reqHistoryList(user.getSign()).observe(this, (args) -> reqHistoryListSuccess(args));
        });

        bindingView.rlHeader.setOnClickListener(this);
        bindingView.tvDetail.setOnClickListener(this);
    }

    private void reqHistoryListSuccess(String result) {
        if(TextUtils.isEmpty(result)){
            return;
        }

        history = JSONObject.parseObject(result, HistoryBean.class);
        // The picture path from the response is appended to the BaseUrl saved in preferences, or
        // to HttpUtils.BaseUrl when none is saved.
        GlideUtil.displayOpenCourseImg(bindingView.ivImg, SPUtils.getString("BaseUrl", HttpUtils.BaseUrl)+history.getDataInfo().getPicture());
        bindingView.tvTitle.setText(history.getDataInfo().getTitle());
        bindingView.tvModNum.setText("模块:"+history.getDataInfo().getChapterC());
        bindingView.tvTime.setText("课时时长:"+history.getDataInfo().getLengthC());
        bindingView.tvTimeTol.setText(history.getDataInfo().getStudyLength());
        // replace swaps in the whole chapter list for the course just loaded rather than adding to
        // the previous one.
        historyListAdapter.replace(getData(history.getDataInfo().getChapterInfo()));
        bindingView.tvTitleTop.setText(history.getDataInfo().getTitle());
        // onClick parses this string through Double, so both "12" and a form like "12.0" yield 12.
        courseId = String.valueOf(history.getDataInfo().getId());
        // A response that follows a choice in the dialog dismisses it. On the first load dialog is
        // still null.
        if(dialog != null){
            if(dialog.isShowing()){
                dialog.dismiss();
            }
        }
        showContentView();
    }

    /**
     * Wraps each chapter and its lessons into a Unit for the foldable adapter, keeping the
     * response order. The first loop copies each chapter's children into a new ArrayList and sets
     * that list back on the chapter, and the second loop builds one Unit per chapter. For example,
     * 3 chapters with 2, 0 and 4 lessons give 3 Units, and an empty chapter list gives an empty
     * result.
     */
    private List<FoldableRecyclerViewAdapter.Unit<HistoryBean.DataInfoBean.ChapterInfoBean, HistoryBean.DataInfoBean.ChapterInfoBean.ChildrenBean>> getData(List<HistoryBean.DataInfoBean.ChapterInfoBean> data) {
        List<FoldableRecyclerViewAdapter.Unit<HistoryBean.DataInfoBean.ChapterInfoBean, HistoryBean.DataInfoBean.ChapterInfoBean.ChildrenBean>> extractions = new ArrayList<>();
        List<HistoryBean.DataInfoBean.ChapterInfoBean> historyBeanList = new ArrayList<>();
        for(HistoryBean.DataInfoBean.ChapterInfoBean chapterInfoBean : data){
            List<HistoryBean.DataInfoBean.ChapterInfoBean.ChildrenBean> childrenBeans = new ArrayList<>();
            for(HistoryBean.DataInfoBean.ChapterInfoBean.ChildrenBean childrenBean : chapterInfoBean.getChildren()){
                childrenBeans.add(childrenBean);
            }
            chapterInfoBean.setChildren(childrenBeans);
            historyBeanList.add(chapterInfoBean);
        }
        for (int i = 0; i < historyBeanList.size(); i++) {
            FoldableRecyclerViewAdapter.Unit<HistoryBean.DataInfoBean.ChapterInfoBean, HistoryBean.DataInfoBean.ChapterInfoBean.ChildrenBean> extraction =
                    new FoldableRecyclerViewAdapter.Unit<>(historyBeanList.get(i), historyBeanList.get(i).getChildren());
            extractions.add(extraction);
        }
        return extractions;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_header:
                // Does nothing until a history response has loaded.
                if(history != null){
                    dialog = new HistoryDialog(this, this, history.getCourseInfo());
                    // The lambda parameter shadows the field, so the field is set through this.
                    // The follow-up request uses the two-argument reqHistoryList and feeds
                    // reqHistoryListSuccess, which dismisses this dialog once the chosen course
                    // loads.
                    dialog.setOnMItemClickListener(courseId -> {
                        this.courseId = courseId;
                        UserUtil.getUserInfo(user -> {
                            viewModel.reqHistoryList(courseId, user.getSign()).observe(this, (args) -> reqHistoryListSuccess(args));
                        });
                    });
                    dialog.show();
                }
                break;
            case R.id.tv_detail:
                // Null until a response or a dialog pick sets it; new Double(courseId).intValue()
                // drops any fractional part before the id is passed on.
                if(courseId != null){
                    CourseDetailActivity.start(this, new Double(courseId).intValue());
                }
                break;
        }
    }

    public static void start(Context context){
        Intent intent = new Intent(context, MyHistoryActivity.class);
        context.startActivity(intent);
    }

}
