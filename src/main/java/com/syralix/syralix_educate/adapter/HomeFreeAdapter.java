/*
 * Binds each free course on the home screen by passing its FreeCourseBean to the
 * item_home_free_course data binding.
 */
package com.syralix.syralix_educate.adapter;

import com.syralix.syralix_educate.R;
import com.syralix.syralix_educate.base.binding.BaseBindingAdapter;
import com.syralix.syralix_educate.bean.FreeCourseBean;
import com.syralix.syralix_educate.databinding.ItemHomeFreeCourseBinding;

public class HomeFreeAdapter extends BaseBindingAdapter<FreeCourseBean, ItemHomeFreeCourseBinding> {


    public HomeFreeAdapter() {
        super(R.layout.item_home_free_course);
    }

    @Override
    protected void bindView(FreeCourseBean item, ItemHomeFreeCourseBinding binding, int position) {
        // No view is set directly; the layout expressions render every field.
        binding.setCourse(item);

    }
}
