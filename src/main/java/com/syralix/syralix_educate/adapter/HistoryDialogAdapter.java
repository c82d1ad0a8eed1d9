/*
 * Fills each history dialog row by handing its HistoryBean.CourseInfoBean to the
 * item_history_dialog data binding.
 */
package com.syralix.syralix_educate.adapter;

import com.syralix.syralix_educate.R;
import com.syralix.syralix_educate.base.binding.BaseBindingAdapter;
import com.syralix.syralix_educate.bean.HistoryBean;
import com.syralix.syralix_educate.databinding.ItemHistoryDialogBinding;

public class HistoryDialogAdapter extends BaseBindingAdapter<HistoryBean.CourseInfoBean, ItemHistoryDialogBinding> {


    public HistoryDialogAdapter() {
        super(R.layout.item_history_dialog);
    }

    @Override
    protected void bindView(HistoryBean.CourseInfoBean item, ItemHistoryDialogBinding binding, int position) {

        // All display comes from the layout's binding expressions; no view is set directly.
        binding.setCourse(item);
    }
}
