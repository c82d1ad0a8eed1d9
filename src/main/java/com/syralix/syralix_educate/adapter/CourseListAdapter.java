/*
 * Binds a two-level foldable list of course groups and their child sessions. Group rows get a
 * title and a recent-activity dot; child rows get a title, start time, a status button and a
 * recent tag. onBindView handles both row kinds by checking the holder type and reads the typed
 * item with getItem. A tap on a child's status button passes that child's id and status code to
 * OnOpenLiveListener, and the fold callback set during binding swaps the arrow icon.
 */
package com.syralix.syralix_educate.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syralix.syralix_educate.R;
import com.syralix.syralix_educate.bean.CourseDetailBean;
import com.syralix.syralix_educate.utils.CommonUtils;
import com.syralix.syralix_educate.view.FoldableRecyclerViewAdapter;

import java.util.List;

public class CourseListAdapter extends FoldableRecyclerViewAdapter<CourseDetailBean.CourseInfoBean,
        CourseDetailBean.CourseInfoBean.ChildrenBean> {

    /**
     * Receives status-button taps; the click handler calls it directly, so setOpenLiveListener
     * must run before a row can be tapped.
     */
    private OnOpenLiveListener listener;

    public interface OnOpenLiveListener {
        /**
         * Gets the raw status code, not the button label, so the receiver decides what to open.
         */
        void onLive(int id, int status);
    }

    public void setOpenLiveListener(OnOpenLiveListener listener) {
        this.listener = listener;
    }

    /**
     * The group and child layouts must contain every view id that onBindView looks up.
     */
    public CourseListAdapter(Context context, int groupLayoutId, int childrenLayoutId, List<Unit<CourseDetailBean.CourseInfoBean, CourseDetailBean.CourseInfoBean.ChildrenBean>> items) {
        super(context, groupLayoutId, childrenLayoutId, items);

    }




    @Override
    public void onBindView(FoldableViewHolder holder, int position) {

        if (holder instanceof GroupViewHolder) {
            TextView tv_title = (TextView) holder.getView(R.id.tv_title);
            View v_dot = holder.getView(R.id.v_dot);
            CourseDetailBean.CourseInfoBean group = getItem(position);
            tv_title.setText(group.getTitle());
            // Only a recently_status of 1 shows the dot; any other value hides it, which also
            // clears a dot left by a recycled row.
            if (group.getRecently_status() == 1) {
                v_dot.setVisibility(View.VISIBLE);
            } else {
                v_dot.setVisibility(View.GONE);
            }
        }

        if (holder instanceof ChildViewHolder) {
            TextView tv_title = (TextView) holder.getView(R.id.tv_child_title);
            TextView tv_time = (TextView) holder.getView(R.id.tv_time);
            TextView tv_play = (TextView) holder.getView(R.id.tv_play);
            TextView tv_download = (TextView) holder.getView(R.id.tv_download);
            TextView tv_lately = (TextView) holder.getView(R.id.tv_lately);
            CourseDetailBean.CourseInfoBean.ChildrenBean child = getItem(position);

            tv_title.setText(child.getTitle());
            tv_time.setText(child.getBegin_time());
            // A code outside 1, 2, 3, 5 and 6 shows the button as the layout has it.
            switch (child.getStatus()) {
                case 1:
                    tv_play.setText("正在直播");
                    tv_play.setBackgroundResource(R.drawable.login_btn_bg_splash);
                    break;

                // Status 2 is the only code with its own background; all other codes, default
                // included, use login_btn_bg_splash.
                case 2:
                    tv_play.setText("暂未开播");
                    tv_play.setBackgroundResource(R.drawable.open_course_status_future_splash);
                    break;

                case 3:
                    tv_play.setText("观看回放");
                    tv_play.setBackgroundResource(R.drawable.login_btn_bg_splash);
                    break;

                case 5:
                    tv_play.setText("观看录播");
                    tv_play.setBackgroundResource(R.drawable.login_btn_bg_splash);
                    break;

                case 6:
                    tv_play.setText("即将开始");
                    tv_play.setBackgroundResource(R.drawable.login_btn_bg_splash);
                    break;

                default:
                    tv_play.setText("");
                    tv_play.setBackgroundResource(R.drawable.login_btn_bg_splash);
                    break;

            }
            if (child.getRecently_status() == 1) {
                tv_lately.setVisibility(View.VISIBLE);
            } else {
                tv_lately.setVisibility(View.GONE);
            }

            // The handler is rebound on every bind so it captures this row's child; repeat taps
            // inside the fast-double-click window are dropped.
            tv_play.setOnClickListener(view -> {
                if (CommonUtils.isFastDoubleClick())
                    return;
                listener.onLive(child.getId(),child.getStatus());
            });

        }

        // Installed again on each bind; folded rows get icon_close and open rows icon_open, and
        // rows without an iv view are skipped.
        setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, boolean isFolded) {
                ImageView iv = view.findViewById(R.id.iv);
                if (iv != null)
                    iv.setImageResource(isFolded ? R.drawable.icon_close : R.drawable.icon_open);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

    }
}
