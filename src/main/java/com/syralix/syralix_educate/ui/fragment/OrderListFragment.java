/*
 * The status is fixed in a constructor field, so the system can re-create only subclasses that
 * supply it from a no-argument constructor. The adapter reports taps back to this fragment. Cancel
 * fetches the user, sends the request, and reloads the list on success. Pay hands the order to
 * PayService and shows the time left when it is not paid.
 */
package com.syralix.syralix_educate.ui.fragment;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.syralix.syralix_educate.adapter.OrderAdapter;
import com.syralix.syralix_educate.base.binding.BaseBindingAdapter;
import com.syralix.syralix_educate.bean.OrderBean;
import com.syralix.syralix_educate.data.UserUtil;
import com.syralix.syralix_educate.stub.PayService;
import com.syralix.syralix_educate.utils.TimeUtil;
import com.syralix.syralix_educate.viewmodel.OrderViewModel;

/**
 * Orders of one status (1 unpaid, 2 paid, 3 invalid); unpaid ones can be cancelled or paid.
 */
public class OrderListFragment extends UserListFragment<OrderBean> implements OrderAdapter.OnChildClickListener {
    private final int orderStatus;

    public OrderListFragment(int orderStatus) {
        super(OrderBean.class);
        this.orderStatus = orderStatus;
    }

    /**
     * Scoped to this fragment, so repeated calls return the same instance.
     */
    private OrderViewModel viewModel() {
        return new ViewModelProvider(this).get(OrderViewModel.class);
    }

    @Override
    protected BaseBindingAdapter<OrderBean, ?> createAdapter() {
        OrderAdapter orderAdapter = new OrderAdapter(orderStatus);
        orderAdapter.setOnChildClickListener(this);
        return orderAdapter;
    }

    @Override
    protected LiveData<String> request(String sign) {
        return viewModel().reqOrderList(sign, orderStatus);
    }

    @Override
    public void onCancelClick(OrderBean bean) {
        // The observer is tied to the view's lifecycle, so it ends when the list view is
        // destroyed. An empty answer means the cancel failed and has already been toasted.
        UserUtil.getUserInfo(user -> viewModel().reqCancelOrder(user.getSign(), bean.id).observe(getViewLifecycleOwner(), s -> {
            if (!TextUtils.isEmpty(s)) {
                reload();
            }
        }));
    }

    @Override
    public void onSubmitClick(OrderBean bean) {
        if (!PayService.pay(bean)) {
            // Seconds become milliseconds in long arithmetic, e.g. 90 becomes 90000, so large
            // values cannot overflow an int.
            Toast.makeText(getContext(), "订单未支付，剩余 " + TimeUtil.getSecondToMinute(bean.getValid_time() * 1000L), Toast.LENGTH_SHORT).show();
        }
    }
}
