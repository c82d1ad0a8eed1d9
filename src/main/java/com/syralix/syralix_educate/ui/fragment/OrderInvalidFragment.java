/*
 * Order list fixed to status 3, the invalid orders.
 */
package com.syralix.syralix_educate.ui.fragment;

// 已失效订单
public class OrderInvalidFragment extends OrderListFragment {

    public OrderInvalidFragment() {
        super(3);
    }

    public static OrderInvalidFragment newInstance() {
        return new OrderInvalidFragment();
    }
}
