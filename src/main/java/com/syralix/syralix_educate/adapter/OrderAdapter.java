/*
 * Lists orders for one order tab and runs a payment countdown on each row of the unpaid tab. The
 * order_status given to the constructor decides what each row shows: 1 shows the pay area and the
 * countdown, 3 shows the cancelled tag. surplusMillis keeps each order's remaining time across
 * rebinds, with lookups by OrderBean equality, so a scrolled-back row resumes instead of
 * restarting. The submit tap writes the remaining seconds back into the bean before calling
 * onSubmitClick.
 */
package com.syralix.syralix_educate.adapter;

import android.view.View;

import com.syralix.syralix_educate.R;
import com.syralix.syralix_educate.base.binding.BaseBindingAdapter;
import com.syralix.syralix_educate.bean.OrderBean;
import com.syralix.syralix_educate.databinding.ItemOrderBinding;
import com.syralix.syralix_educate.utils.CommonUtils;
import com.syralix.syralix_educate.utils.TimeUtil;
import com.syralix.syralix_educate.view.TextViewTimeCountUtil;

import java.util.HashMap;
import java.util.Map;

public class OrderAdapter extends BaseBindingAdapter<OrderBean,ItemOrderBinding> {
    private OnChildClickListener listener;
    /**
     * Fixed per adapter: 1 shows the pay area and countdown, 3 shows the cancelled tag, and any
     * other value shows neither.
     */
    private int order_status;
    private final Map<OrderBean, Long> surplusMillis = new HashMap<>();// 每个订单的剩余毫秒数

    public OrderAdapter(int order_status) {
        super(R.layout.item_order);
        this.order_status = order_status;
    }
    public interface OnChildClickListener{
        void onCancelClick(OrderBean bean);
        void onSubmitClick(OrderBean bean);

    }
    @Override
    protected void bindView(OrderBean item, ItemOrderBinding binding, int position) {
        binding.setOrder(item);
        binding.rlPayOper.setVisibility(order_status == 1 ?View.VISIBLE:View.GONE);
        binding.tvCancelTag.setVisibility(order_status == 3 ?View.VISIBLE:View.GONE);
        if (order_status == 1){
            // valid_time is in seconds and the timer takes milliseconds. For example, 900 s
            // becomes 900000 ms, ticking once per 1000 ms. A rebound row stops its old countdown.
            if (!surplusMillis.containsKey(item))
                surplusMillis.put(item, item.getValid_time() * 1000L);
            if (binding.tvPayCountdown.getTag() != null)
                ((TextViewTimeCountUtil) binding.tvPayCountdown.getTag()).cancel();
            // The timer is stored as the countdown view's tag so the next bind of this view can
            // find and cancel it; each tick saves the remainder and shows it through
            // TimeUtil.getSecondToMinute.
            binding.tvPayCountdown.setTag(new TextViewTimeCountUtil(surplusMillis.get(item),1000L, new TextViewTimeCountUtil.OnRemindTimeEndListener() {
                @Override
                public void remindTimeEnd(int freezeTime) {

                }

                @Override
                public void onTick(long surplusMillis) {
                    // OrderAdapter.this is needed because the tick parameter hides the map field
                    // of the same name.
                    OrderAdapter.this.surplusMillis.put(item, surplusMillis);
                    binding.tvPayCountdown.setText(TimeUtil.getSecondToMinute(surplusMillis));
                }
            }).start());
        }
        binding.tvCancelBtn.setOnClickListener(view -> {
            if (CommonUtils.isFastDoubleClick())
                return;
            listener.onCancelClick(item);
        });
        // Remaining seconds come from integer division; for example, 61500 ms left is saved as 61
        // before onSubmitClick runs.
        binding.tvSubmitBtn.setOnClickListener(view -> {
            if (CommonUtils.isFastDoubleClick())
                return;
            //还剩余的有效时间秒
            item.setValid_time((int) (surplusMillis.get(item)/1000));
            listener.onSubmitClick(item);
        });
    }

    public void setOnChildClickListener(OnChildClickListener listener){
        this.listener = listener;
    }
}
