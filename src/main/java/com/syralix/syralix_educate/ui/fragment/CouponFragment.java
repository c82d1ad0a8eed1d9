/*
 * Fragments of one coupon status, each built through newInstance. The status rides in the
 * arguments Bundle, which survives when the system re-creates the fragment through the no-argument
 * constructor. request reads it back for each load. CouponBean.class goes to UserListFragment, and
 * each row binds its coupon to item_coupon.
 */
package com.syralix.syralix_educate.ui.fragment;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.syralix.syralix_educate.R;
import com.syralix.syralix_educate.base.binding.BaseBindingAdapter;
import com.syralix.syralix_educate.bean.CouponBean;
import com.syralix.syralix_educate.databinding.ItemCouponBinding;
import com.syralix.syralix_educate.viewmodel.CouponViewModel;

/**
 * Coupons of one status (1 unused, 2 used, 3 expired).
 */
public class CouponFragment extends UserListFragment<CouponBean> {

    public CouponFragment() {
        super(CouponBean.class);
    }

    public static CouponFragment newInstance(int status) {
        CouponFragment fragment = new CouponFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("status", status);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected BaseBindingAdapter<CouponBean, ?> createAdapter() {
        return new BaseBindingAdapter<CouponBean, ItemCouponBinding>(R.layout.item_coupon) {
            @Override
            protected void bindView(CouponBean item, ItemCouponBinding binding, int position) {
                binding.setCoupon(item);
            }
        };
    }

    @Override
    protected LiveData<String> request(String sign) {
        // Scoped to this fragment, so every call returns the same view-model instance.
        return new ViewModelProvider(this).get(CouponViewModel.class).reqCouponList(sign, requireArguments().getInt("status"));
    }
}
