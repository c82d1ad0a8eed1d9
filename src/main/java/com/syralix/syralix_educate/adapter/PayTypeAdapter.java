/*
 * Shows the payment methods, each with an icon loaded from the server and a radio image showing
 * whether it is selected.
 */
package com.syralix.syralix_educate.adapter;

import com.example.http.HttpUtils;
import com.syralix.syralix_educate.R;
import com.syralix.syralix_educate.base.binding.BaseBindingAdapter;
import com.syralix.syralix_educate.bean.PayTypeBean;
import com.syralix.syralix_educate.databinding.ItemPayTypeBinding;
import com.syralix.syralix_educate.utils.GlideUtil;

public class PayTypeAdapter extends BaseBindingAdapter<PayTypeBean, ItemPayTypeBinding> {



    public PayTypeAdapter() {
        super(R.layout.item_pay_type);
    }

    @Override
    protected void bindView(PayTypeBean item, ItemPayTypeBinding binding, int position) {
        binding.setPayType(item);
        // The icon URL is HttpUtils.BaseUrl joined to getMobile_img by plain string concatenation.
        GlideUtil.displayNoDefImg(HttpUtils.BaseUrl + item.getMobile_img(), binding.ivIcon);
        // The radio image is redrawn from isSelect on every bind, so changing the selection means
        // updating the beans and rebinding.
        binding.ivRadio.setImageResource(item.isSelect() ? R.drawable.payment_radio_true : R.drawable.payment_radio_false);
    }
}
