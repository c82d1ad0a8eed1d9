/*
 * Opens MyOrdersActivity and checks its pages by order status. Unpaid orders count down, paying
 * reports the time left, and cancelling removes the order from the unpaid page. The cancelled page
 * then lists it.
 */
package com.syralix.syralix_educate;

import static org.junit.Assert.assertTrue;

import android.view.*;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.syralix.syralix_educate.ui.activity.MyOrdersActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class OrdersTest extends AppTest {

    private static View page(FragmentActivity orders, int position) {
        // Finds a page's fragment by the tag FragmentPagerAdapter gives it,
        // android:switcher:<pager id>:<position>.
        return orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
    }

    @Test
    public void ordersByStatusCountDownCancelAndStayUnpaid() throws Exception {
        MyOrdersActivity.start(launcher);
        MyOrdersActivity orders = opened(launcher);
        // Dots leave the seconds open because counting has begun by the time the texts match.
        waitFor(() -> texts(page(orders, 0)).matches("UI 进阶\n¥199\n1.:..\n取消订单\n去支付\n数据可视化\n¥129\n0.:..\n取消订单\n去支付\n")
                && texts(page(orders, 1)).equals("Java 入门\n¥99\nPython 分析\n¥149\n"));
        // Two seconds of looper time drive two timer ticks.
        idle(2000);
        // a second less if the first tick waits a frame
        assertTrue(texts(page(orders, 0)).matches("UI 进阶\n¥199\n14:5[78]\n取消订单\n去支付\n数据可视化\n¥129\n04:5[78]\n取消订单\n去支付\n"));

        // each order is paid with its own time left
        tap(((ViewGroup) page(orders, 0)).getChildAt(0).findViewById(R.id.tv_submit_btn));
        // tap idles another second first, so the time left is one second below the earlier check.
        assertTrue(ShadowToast.getTextOfLatestToast().matches("订单未支付，剩余 14:5[67]"));

        // the row then counts down the next order alone
        tap(((ViewGroup) page(orders, 0)).getChildAt(0).findViewById(R.id.tv_cancel_btn));
        waitFor(() -> texts(page(orders, 0)).matches("数据可视化\n¥129\n0.:..\n取消订单\n去支付\n"));
        // Five minutes of looper time, longer than the second order's remaining time, runs its
        // timer to the end.
        idle(300_000);
        assertTrue(texts(page(orders, 0)).matches("数据可视化\n¥129\n00:0.\n取消订单\n去支付\n"));
        ((ViewPager) orders.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Switching to the third page lays it out, so page(orders, 2) has a view to read.
        waitFor(() -> texts(page(orders, 2)).equals("UI 进阶\n¥199\n已取消\n摄影\n¥59\n已取消\n办公软件\n¥39\n已取消\n"));
    }
}
