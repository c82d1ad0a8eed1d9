/*
 * Shows the user's orders as tabbed pages: a TabLayout is linked to a ViewPager whose fragments
 * come from OrderPageAdapter on the support fragment manager. No request is made here, so the
 * content view is shown right away, and onClick only filters fast repeat taps.
 */
package com.syralix.syralix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syralix.syralix_educate.R;
import com.syralix.syralix_educate.adapter.OrderPageAdapter;
import com.syralix.syralix_educate.base.BaseActivity;
import com.syralix.syralix_educate.databinding.ActivityMyOrdersBinding;
import com.syralix.syralix_educate.utils.CommonUtils;
import com.syralix.syralix_educate.utils.StatusBarUtil;
import com.syralix.syralix_educate.utils.ViewUtils;
import com.syralix.syralix_educate.viewmodel.OrderViewModel;

/**
 * @Desc: 我的订单
 */
public class MyOrdersActivity extends BaseActivity<OrderViewModel, ActivityMyOrdersBinding> implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders);
        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        setTitle("我的订单");
        showContentView();
        bindingView.setViewModel(viewModel);
        initView();
    }

    private void initView() {
        setViewPager();
    }

    private void setViewPager() {
        // The tabs are linked before the adapter is attached; TabLayout follows the pager's
        // adapter and builds its tabs from the page titles once the adapter is set.
        bindingView.tabs.setupWithViewPager(bindingView.viewpager);
        OrderPageAdapter orderPageAdapter = new OrderPageAdapter(getSupportFragmentManager());
        bindingView.viewpager.setAdapter(orderPageAdapter);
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
     * Needs no extras; the order pages decide their own content.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, MyOrdersActivity.class);
        context.startActivity(intent);
    }

}
