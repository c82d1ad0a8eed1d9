/*
 * Binds recommended home-screen courses and chooses between showing prices and a free tag.
 */
package com.syralix.syralix_educate.adapter;

import android.view.View;

import com.syralix.syralix_educate.R;
import com.syralix.syralix_educate.base.binding.BaseBindingAdapter;
import com.syralix.syralix_educate.bean.RecommendCourseBean;
import com.syralix.syralix_educate.databinding.ItemHomeRecommendCourseBinding;

public class HomeRecommendAdapter extends BaseBindingAdapter<RecommendCourseBean, ItemHomeRecommendCourseBinding> {


    public HomeRecommendAdapter() {
        super(R.layout.item_home_recommend_course);
    }

    @Override
    protected void bindView(RecommendCourseBean item, ItemHomeRecommendCourseBinding binding, int position) {
        binding.setCourse(item);
        // The row counts as free only when price and oprice are both 0; for example, price 0 with
        // oprice 99 still shows both prices.
        if (item.getPrice() ==0 && item.getOprice() == 0){
            binding.tvOprice.setVisibility(View.GONE);
            binding.tvPrice.setVisibility(View.GONE);
            binding.tvTagFree.setVisibility(View.VISIBLE);
        }else {
            binding.tvOprice.setVisibility(View.VISIBLE);
            binding.tvPrice.setVisibility(View.VISIBLE);
            binding.tvTagFree.setVisibility(View.GONE);
        }
        // The original price is struck through on every bind, whether or not it is visible.
        binding.tvOprice.getPaint().setStrikeThruText(true);
    }
}
