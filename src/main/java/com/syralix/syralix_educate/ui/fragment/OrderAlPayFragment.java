/*
 * Order list fixed to status 2, the paid orders.
 */
package com.syralix.syralix_educate.ui.fragment;

// 已付款订单
public class OrderAlPayFragment extends OrderListFragment {

    public OrderAlPayFragment() {
        super(2);
    }

    public static OrderAlPayFragment newInstance() {
        return new OrderAlPayFragment();
    }
}
