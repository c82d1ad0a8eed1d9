/*
 * Renders home-screen open course rows through data binding, then styles the status label by
 * live_status. Codes 1 and 6 get white text, the live background and the live icon with dp_5
 * padding. Every other code gets dark text, the plain course background and no icon.
 */
package com.syralix.syralix_educate.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.syralix.syralix_educate.R;
import com.syralix.syralix_educate.base.binding.BaseBindingAdapter;
import com.syralix.syralix_educate.bean.OpenCourseBean;
import com.syralix.syralix_educate.databinding.ItemHomeOpenCourseBinding;

public class HomeOpenAdapter extends BaseBindingAdapter<OpenCourseBean, ItemHomeOpenCourseBinding> {
    /**
     * Shared live icon; its bounds are set once in the constructor and then reused for every row.
     */
    private Drawable leftDrawable;
    private Context  context;
    public HomeOpenAdapter(Context  context) {
        super(R.layout.item_home_open_course);
        this.context = context;
        leftDrawable = context.getResources().getDrawable(R.drawable.icon_liveing);
        // setCompoundDrawables needs explicit bounds, so the minimum size is used; without them
        // the icon would not be drawn.
        leftDrawable.setBounds(0,
                0,
                leftDrawable.getMinimumWidth(),
                leftDrawable.getMinimumHeight());
    }

    @Override
    protected void bindView(OpenCourseBean item, ItemHomeOpenCourseBinding binding, int position) {
        binding.setCourse(item);
        if(item.getLive_status() == 1) {
            binding.tvStatus.setText("正在直播");
            binding.tvStatus.setTextColor(context.getResources().getColor(R.color.colorWhite));
            binding.tvStatus.setBackgroundResource(R.drawable.login_btn_bg_splash);
            binding.tvStatus.setCompoundDrawables(leftDrawable,null,null,null);
            binding.tvStatus.setCompoundDrawablePadding(context.getResources().getDimensionPixelOffset(R.dimen.dp_5));
        }else if(item.getLive_status() == 6){
            binding.tvStatus.setText("即将开始");
            binding.tvStatus.setTextColor(context.getResources().getColor(R.color.colorWhite));
            binding.tvStatus.setBackgroundResource(R.drawable.login_btn_bg_splash);
            binding.tvStatus.setCompoundDrawables(leftDrawable,null,null,null);
            binding.tvStatus.setCompoundDrawablePadding(context.getResources().getDimensionPixelOffset(R.dimen.dp_5));
        }else {
            binding.tvStatus.setText("暂未开播");
            binding.tvStatus.setTextColor(context.getResources().getColor(R.color.color_333));
            binding.tvStatus.setBackgroundResource(R.drawable.home_course_status_splash);
            binding.tvStatus.setCompoundDrawables(null,null,null,null);
        }

    }
}
