/*
 * The adapter is filled once, in the constructor, from the course list given. A tap looks up that
 * row's course and passes its id as text to the listener.
 */
package com.syralix.syralix_educate.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syralix.syralix_educate.adapter.HistoryDialogAdapter;
import com.syralix.syralix_educate.bean.HistoryBean;

import java.util.List;

import me.jingbin.library.ByRecyclerView;

/**
 * Lists the user's courses; choosing one hands its id to OnMItemClickListener.
 */
public class HistoryDialog extends Dialog {
    private OnMItemClickListener listener;

    public interface OnMItemClickListener {
        void onItemClick(String courseId);
    }

    public HistoryDialog(Context context, Activity activity, List<HistoryBean.CourseInfoBean> courses) {
        super(context);
        // Ties the dialog to the activity that shows it.
        setOwnerActivity(activity);
        HistoryDialogAdapter adapter = new HistoryDialogAdapter();
        adapter.addAll(courses);
        ByRecyclerView rv = new ByRecyclerView(context, null);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        // setOnMItemClickListener must be called before the first tap, since listener is used
        // without a check.
        rv.setOnItemClickListener((view, position) -> listener.onItemClick(String.valueOf(adapter.getData().get(position).getId())));
        setContentView(rv);
    }

    public void setOnMItemClickListener(OnMItemClickListener listener) {
        this.listener = listener;
    }
}
