/*
 * Binds each teacher card on the home screen by passing its TeacherBean to the item_home_teacher
 * data binding.
 */
package com.syralix.syralix_educate.adapter;

import com.syralix.syralix_educate.R;
import com.syralix.syralix_educate.base.binding.BaseBindingAdapter;
import com.syralix.syralix_educate.bean.TeacherBean;
import com.syralix.syralix_educate.databinding.ItemHomeTeacherBinding;

public class HomeTeacherAdapter extends BaseBindingAdapter<TeacherBean, ItemHomeTeacherBinding> {


    public HomeTeacherAdapter() {
        super(R.layout.item_home_teacher);
    }

    @Override
    protected void bindView(TeacherBean item, ItemHomeTeacherBinding binding, int position) {
        // Every shown field comes from the layout expressions.
        binding.setTeacher(item);

    }
}
