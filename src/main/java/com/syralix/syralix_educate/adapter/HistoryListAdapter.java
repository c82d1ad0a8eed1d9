/*
 * Shows watch history as a foldable list, with chapters as group rows and lessons as child rows
 * that show length, watched time and last-viewed date. onBindView tells the two apart by holder
 * type. A tap on a lesson row passes the whole child bean to OnChildItemClickListener if one is
 * set. The fold callback, installed during binding, flips the chapter arrow icon.
 */
package com.syralix.syralix_educate.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syralix.syralix_educate.R;
import com.syralix.syralix_educate.bean.HistoryBean;
import com.syralix.syralix_educate.utils.CommonUtils;
import com.syralix.syralix_educate.view.FoldableRecyclerViewAdapter;

import java.util.List;

public class HistoryListAdapter extends FoldableRecyclerViewAdapter<HistoryBean.DataInfoBean.ChapterInfoBean,
        HistoryBean.DataInfoBean.ChapterInfoBean.ChildrenBean>{



    public HistoryListAdapter(Context context,
                              int groupLayoutId, int childLayoutId,
                              List<FoldableRecyclerViewAdapter.Unit<HistoryBean.DataInfoBean.ChapterInfoBean,
                                      HistoryBean.DataInfoBean.ChapterInfoBean.ChildrenBean>> items) {
        super(context, groupLayoutId, childLayoutId, items);

    }


    @Override
    public void onBindView(FoldableRecyclerViewAdapter.FoldableViewHolder holder, int position) {

        if (holder instanceof FoldableRecyclerViewAdapter.GroupViewHolder) {

            TextView tv_title = (TextView) holder.getView(R.id.tv_title);
            HistoryBean.DataInfoBean.ChapterInfoBean group = getItem(position);
            tv_title.setText(group.getTitle());

        }
        // Both layouts must have a tv_title id; the child layout also needs item as its clickable
        // root.
        if (holder instanceof FoldableRecyclerViewAdapter.ChildViewHolder) {
            LinearLayout ll_item = (LinearLayout) holder.getView(R.id.item);
            TextView tv_title = (TextView) holder.getView(R.id.tv_title);
            TextView tv_time = (TextView) holder.getView(R.id.tv_time);
            TextView tv_look_time = (TextView) holder.getView(R.id.tv_look_time);
            TextView tv_date = (TextView) holder.getView(R.id.tv_date);


            HistoryBean.DataInfoBean.ChapterInfoBean.ChildrenBean child = getItem(position);


            tv_title.setText(child.getTitle());
            // Length and studied length come from the bean as they are, after fixed labels, with
            // no unit conversion here.
            tv_time.setText("本节时长:" + child.getLength());
            tv_look_time.setText("观看时长:" + child.getStudyLength());
            tv_date.setText(child.getLast_time());
            // Repeat taps inside the double-click window are ignored; with no listener set, a tap
            // does nothing.
            ll_item.setOnClickListener(view -> {
                if (CommonUtils.isFastDoubleClick())
                    return;
                if (null != listener)
                    listener.onClick(child);
            });
        }

        // Set again on every bind; folded chapters get icon_chapter_close and open ones
        // icon_chapter_open.
        setOnItemClickLitener(new FoldableRecyclerViewAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, boolean isFolded) {
                ImageView iv = view.findViewById(R.id.iv);

                if (iv != null)
                    iv.setImageResource(isFolded ? R.drawable.icon_chapter_close : R.drawable.icon_chapter_open);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

    }

    /**
     * Optional receiver for lesson taps; it may stay null.
     */
    private OnChildItemClickListener listener;

    public interface OnChildItemClickListener {
        void onClick(HistoryBean.DataInfoBean.ChapterInfoBean.ChildrenBean bean);
    }

    /**
     * The tap handler reads this field at click time, so it can be set before or after binding.
     */
    public void setChildItemClickListener(OnChildItemClickListener listener) {
        this.listener = listener;
    }
}
