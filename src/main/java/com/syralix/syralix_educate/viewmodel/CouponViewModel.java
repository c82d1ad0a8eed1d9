/*
 * Builds coupon requests with HttpUtils.get, giving the path and then name, value pairs, and
 * returns the answer as LiveData<String>. Both requests send the user's sign.
 */
package com.syralix.syralix_educate.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.example.http.HttpUtils;

// coupon status: 1 unused, 2 used, 3 expired
public class CouponViewModel extends ViewModel {

    public LiveData<String> reqCouponList(String sign, int status) {
        return HttpUtils.get("coupon/list", "sign", sign, "status", status);
    }

    public LiveData<String> reqExchangeCoupon(String sign, String code) {
        return HttpUtils.get("coupon/exchange", "sign", sign, "code", code);
    }
}
