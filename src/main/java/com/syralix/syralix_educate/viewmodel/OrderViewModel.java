/*
 * Lists the user's orders of one status and cancels an order by id. Both are HttpUtils.get
 * requests with the sign and return LiveData<String>.
 */
package com.syralix.syralix_educate.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.example.http.HttpUtils;

// order status: 1 unpaid, 2 paid, 3 invalid
public class OrderViewModel extends ViewModel {

    public LiveData<String> reqOrderList(String sign, int status) {
        return HttpUtils.get("order/list", "sign", sign, "status", status);
    }

    public LiveData<String> reqCancelOrder(String sign, int id) {
        return HttpUtils.get("order/cancel", "sign", sign, "id", id);
    }
}
