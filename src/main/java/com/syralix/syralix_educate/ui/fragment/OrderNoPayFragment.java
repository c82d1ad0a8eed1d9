/*
 * Passes status 1 to the order list fragment; OrderViewModel's comment gives 1 as unpaid.
 */
package com.syralix.syralix_educate.ui.fragment;

// 未付款订单
public class OrderNoPayFragment extends OrderListFragment {

    public OrderNoPayFragment() {
        super(1);
    }

    public static OrderNoPayFragment newInstance() {
        return new OrderNoPayFragment();
    }
}
