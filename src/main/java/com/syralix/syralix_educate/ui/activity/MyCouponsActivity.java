/*
 * Shows the user's coupons as tabbed pages: a TabLayout is linked to a ViewPager whose fragments
 * come from CouponPageAdapter on the support fragment manager. An exchange action set up through
 * the base activity opens the coupon exchange screen. No request is made here, so the content view
 * is shown right away, and onClick only filters fast repeat taps.
 */
package com.syralix.syralix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syralix.syralix_educate.R;
import com.syralix.syralix_educate.adapter.CouponPageAdapter;
import com.syralix.syralix_educate.base.BaseActivity;
import com.syralix.syralix_educate.databinding.ActivityMyCouponsBinding;
import com.syralix.syralix_educate.utils.CommonUtils;
import com.syralix.syralix_educate.utils.StatusBarUtil;
import com.syralix.syralix_educate.utils.ViewUtils;
import com.syralix.syralix_educate.viewmodel.CouponViewModel;

/**
 * @Desc: 优惠券
 */
public class MyCouponsActivity extends BaseActivity<CouponViewModel, ActivityMyCouponsBinding> implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupons);
        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        showExchangeCoupon();
        setExchangeCouponListener(v -> CouponExchangeActivity.start(this));
        setTitle("我的优惠券");
        showContentView();
        bindingView.setViewModel(viewModel);
        initView();
    }

    private void initView() {
        setViewPager();
    }

    private void setViewPager() {
        // The tabs are linked before the adapter is attached; TabLayout listens for the pager's
        // adapter and builds its tabs from the adapter's page titles once it is set.
        bindingView.tabs.setupWithViewPager(bindingView.viewpager);
        CouponPageAdapter couponPageAdapter = new CouponPageAdapter(getSupportFragmentManager());
        bindingView.viewpager.setAdapter(couponPageAdapter);
        // Runs after the adapter is set, so the tabs it adjusts already exist.
        ViewUtils.reflexIndicator(bindingView.tabs, 15);
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()){
        }
    }

    /**
     * Needs no extras; the coupon pages decide their own content.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, MyCouponsActivity.class);
        context.startActivity(intent);
    }

}
