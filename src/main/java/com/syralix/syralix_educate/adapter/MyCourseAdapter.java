/*
 * Lists the user's courses through data binding and reports a tap on a row to
 * OnChildClickListener.
 */
package com.syralix.syralix_educate.adapter;

import com.syralix.syralix_educate.R;
import com.syralix.syralix_educate.base.binding.BaseBindingAdapter;
import com.syralix.syralix_educate.bean.MyCourseBean;
import com.syralix.syralix_educate.databinding.ItemMyCourseBinding;

public class MyCourseAdapter extends BaseBindingAdapter<MyCourseBean, ItemMyCourseBinding> {
    private OnChildClickListener listener;

    public MyCourseAdapter() {
        super(R.layout.item_my_course);
    }

    public interface OnChildClickListener {
        void onDetailClick(MyCourseBean bean);
    }

    @Override
    protected void bindView(MyCourseBean item, ItemMyCourseBinding binding, int position) {
        binding.setCourse(item);
        // The position captured at bind time picks the bean from getData(); the listener is called
        // directly, so setOnChildClickListener must run before a tap.
        binding.rlItem.setOnClickListener(view -> {
            listener.onDetailClick(getData().get(position));
        });

    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;

    }
}
