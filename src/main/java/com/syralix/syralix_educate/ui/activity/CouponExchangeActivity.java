/*
 * A tap is dropped if it is a fast repeat or the code is empty. Otherwise it fetches the user and
 * sends the sign and code through CouponViewModel. A non-empty answer toasts and closes the
 * screen. An empty one leaves the screen open, since HttpUtils has already shown the error.
 */
package com.syralix.syralix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.syralix.syralix_educate.R;
import com.syralix.syralix_educate.base.BaseActivity;
import com.syralix.syralix_educate.data.UserUtil;
import com.syralix.syralix_educate.databinding.ActivityCouponExchangeBinding;
import com.syralix.syralix_educate.utils.CommonUtils;
import com.syralix.syralix_educate.viewmodel.CouponViewModel;

/**
 * @Desc: 兑换优惠券。An empty code is refused here; the server refuses an unknown or used one.
 */
public class CouponExchangeActivity extends BaseActivity<CouponViewModel, ActivityCouponExchangeBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_exchange);
        setTitle("兑换优惠券");
        // Nothing is loaded first, so the form is shown at once.
        showContentView();
        bindingView.tvSubmit.setOnClickListener(v -> exchange());
    }

    private void exchange() {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        // Trimmed, so a code of spaces alone counts as empty.
        String code = bindingView.etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "请输入兑换码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each accepted tap adds a new observer, tied to this activity's lifecycle.
        UserUtil.getUserInfo(user -> viewModel.reqExchangeCoupon(user.getSign(), code).observe(this, s -> {
            if (!TextUtils.isEmpty(s)) {
                Toast.makeText(this, "兑换成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        }));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CouponExchangeActivity.class);
        context.startActivity(intent);
    }
}
