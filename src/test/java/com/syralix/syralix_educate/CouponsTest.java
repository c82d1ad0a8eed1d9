/*
 * Opens MyCouponsActivity and waits for the pager's coupon texts. It then uses the exchange screen
 * three times: an empty code, a code the server says is already used, and one it accepts, which
 * closes the screen. Pausing and resuming the coupons screen makes UserListFragment reload, and
 * the new coupon then appears in its place in the list.
 */
package com.syralix.syralix_educate;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.EditText;

import com.syralix.syralix_educate.ui.activity.MyCouponsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class CouponsTest extends AppTest {

    @Test
    public void couponTabsAndExchangingACode() throws Exception {
        ActivityController<MyCouponsActivity> controller = Robolectric.buildActivity(MyCouponsActivity.class).setup();
        MyCouponsActivity coupons = controller.get();
        waitFor(() -> texts(coupons.findViewById(R.id.viewpager)).equals("¥20\n满100减20\n¥10\n新人券\n¥40\n回馈券\n¥50\n满200减50\n¥5\n满50减5\n"));

        tap(coupons.findViewById(R.id.tv_exchange));
        Activity exchange = opened(coupons);
        EditText code = exchange.findViewById(R.id.et_code);
        tap(exchange.findViewById(R.id.tv_submit));
        // Empty input is refused with no request, so the toast is checked at once without waiting.
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        code.setText("THANKS40");
        tap(exchange.findViewById(R.id.tv_submit));
        waitFor(() -> "兑换码已被使用".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code keeps the exchange screen open for another try.
        assertFalse(exchange.isFinishing());
        code.setText("INVITE25");
        tap(exchange.findViewById(R.id.tv_submit));
        waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(exchange.isFinishing());

        // Stands for returning from the exchange screen: the resumed fragments fetch their lists
        // again.
        controller.pause().resume();
        waitFor(() -> texts(coupons.findViewById(R.id.viewpager)).startsWith("¥20\n满100减20\n¥10\n新人券\n¥25\n邀请券\n¥40\n回馈券\n¥50"));
    }
}
