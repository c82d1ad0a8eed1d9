/*
 * Lists open courses, styling each status label by the course's status text and routing row taps
 * by that same text. The live text gets white text, the live background and the icon. The
 * not-started and replay texts keep the dark default but get their own backgrounds. A tap on a
 * live course sends type 1, a replay sends 3, and other statuses send nothing.
 */
package com.syralix.syralix_educate.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.syralix.syralix_educate.R;
import com.syralix.syralix_educate.base.binding.BaseBindingAdapter;
import com.syralix.syralix_educate.bean.OpenCourseBean;
import com.syralix.syralix_educate.databinding.ItemOpenCourseListBinding;
import com.syralix.syralix_educate.utils.CommonUtils;

public class OpenCourseListAdapter extends BaseBindingAdapter<OpenCourseBean,ItemOpenCourseListBinding> {

    /**
     * Live icon whose bounds are fixed to its minimum size, as setCompoundDrawables requires.
     */
    private Drawable leftDrawable;

    private OnChildClickListener listener;

    private Context context;
    public interface OnChildClickListener{
        void onClick(OpenCourseBean bean,int type);//1直播 ，3回放
    }
    public OpenCourseListAdapter(Context context) {
        super(R.layout.item_open_course_list);
        this.context = context;
        leftDrawable = context.getResources().getDrawable(R.drawable.icon_liveing);
        leftDrawable.setBounds(0,
                0,
                leftDrawable.getMinimumWidth(),
                leftDrawable.getMinimumHeight());
    }

    @Override
    protected void bindView(OpenCourseBean item, ItemOpenCourseListBinding binding, int position) {

        // Binding fills the layout fields first; the defaults below then reset color, background
        // and icon for recycled rows, and a status with no case keeps them.
        binding.setCourse(item);
        // Exact string match: only the live case changes the text color and adds the icon.
        binding.tvStatus.setTextColor(context.getResources().getColor(R.color.color_333));
        binding.tvStatus.setBackgroundResource(R.drawable.home_course_status_splash);
        binding.tvStatus.setCompoundDrawables(null,null,null,null);
        switch (item.getStatus()){
            case "正在直播":
                binding.tvStatus.setTextColor(context.getResources().getColor(R.color.colorWhite));
                binding.tvStatus.setBackgroundResource(R.drawable.login_btn_bg_splash);
                binding.tvStatus.setCompoundDrawables(leftDrawable,null,null,null);
                binding.tvStatus.setCompoundDrawablePadding(context.getResources().getDimensionPixelOffset(R.dimen.dp_5));
                break;
            case "未开始":
                binding.tvStatus.setBackgroundResource(R.drawable.open_course_status_future_splash);
                break;
            case "有回放":
                binding.tvStatus.setBackgroundResource(R.drawable.open_course_status_before_splash);
                break;
        }

        // Repeat taps are ignored; live and replay taps call listener directly, so
        // setChildListener must run first.
        binding.rlItem.setOnClickListener(view -> {
            if (CommonUtils.isFastDoubleClick())
                return;
            switch (item.getStatus()){
                case "正在直播":
                    listener.onClick(item,1);
                    break;
                case "有回放":
                    listener.onClick(item,3);
                    break;
                // Not-started rows, and any status that matches no case, produce no callback.
                case "未开始":
                    break;
            }
        });
    }

    /**
     * The tap handler reads this field at click time, so it can be set after binding.
     */
    public void setChildListener(OnChildClickListener listener){
        this.listener = listener;
    }
}
