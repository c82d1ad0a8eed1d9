/*
 * Robolectric tests that fill each adapter from a JSON array through fastjson and mount it in a
 * RecyclerView as the launcher activity's content. They then check the rows' texts, drawables and
 * tap routing. show does the setup, and view and drawn read one row's view by id. drawn reports
 * the resource id a drawable or background was made from. AppTest supplies launcher, the server
 * and the idle, tap, texts and waitFor helpers.
 */
package com.syralix.syralix_educate;

import static com.alibaba.fastjson.JSON.parseArray;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Paint;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.*;

import com.example.http.HttpUtils;
import com.syralix.syralix_educate.adapter.*;
import com.syralix.syralix_educate.base.binding.BaseBindingAdapter;
import com.syralix.syralix_educate.bean.*;
import com.syralix.syralix_educate.utils.SPUtils;

import org.junit.Test;

import java.util.*;

// the adapters whose host screens are not in this program, on a list as those would show them
public class AdaptersTest extends AppTest {

    private <T> RecyclerView show(BaseBindingAdapter<T, ?> adapter, String json, Class<T> type) {
        // Rows are added before the adapter is attached, so the first layout binds them all
        // together.
        adapter.addAll(parseArray(json, type));
        RecyclerView rv = new RecyclerView(launcher);
        rv.setLayoutManager(new LinearLayoutManager(launcher));
        rv.setAdapter(adapter);
        launcher.setContentView(rv);
        // Lets the main looper run layout so that getChildAt finds the rows.
        idle(100);
        return rv;
    }

    private static TextView view(RecyclerView rv, int row, int id) {
        // row is an index among laid-out child views, which equals the adapter position only while
        // the list hasn't scrolled.
        return rv.getChildAt(row).findViewById(id);
    }

    private static int drawn(RecyclerView rv, int row, int id) {
        View view = rv.getChildAt(row).findViewById(id);
        // An ImageView is checked by its src drawable, any other view by its background.
        return shadowOf(view instanceof ImageView ? ((ImageView) view).getDrawable() : view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void recommendedCoursesShowPricesOrTheFreeTag() {
        RecyclerView rv = show(new HomeRecommendAdapter(), "[{title:'A',price:0,oprice:0},{title:'B',price:0,oprice:99}]", RecommendCourseBean.class);
        // Price 0 with oprice 0 shows only the free tag; price 0 with a nonzero oprice shows both
        // prices.
        assertEquals("A\n免费\nB\n¥0\n¥99\n", texts(rv));
        assertNotEquals(0, view(rv, 1, R.id.tv_oprice).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Test
    public void openCourseBadgesFollowLiveStatus() {
        // Three live_status values, each expected to put its own badge text before the title.
        RecyclerView rv = show(new HomeOpenAdapter(launcher), "[{title:'A',live_status:1},{title:'B',live_status:6},{title:'C',live_status:2}]", OpenCourseBean.class);
        assertEquals("正在直播\nA\n即将开始\nB\n暂未开播\nC\n", texts(rv));
        assertNotNull(view(rv, 1, R.id.tv_status).getCompoundDrawables()[0]);
        assertNull(view(rv, 2, R.id.tv_status).getCompoundDrawables()[0]);
        // The third row's status background comes from the same placeholder drawable GlideUtil
        // uses for open-course images.
        assertEquals(R.drawable.home_course_status_splash, drawn(rv, 2, R.id.tv_status));
    }

    @Test
    public void openCourseListRoutesTapsByStatusText() {
        OpenCourseListAdapter adapter = new OpenCourseListAdapter(launcher);
        List<String> taps = new ArrayList<>();
        // Records the title plus the type the adapter reports, so A1 means row A reported type 1.
        adapter.setChildListener((bean, type) -> taps.add(bean.title + type));
        RecyclerView rv = show(adapter, "[{title:'A',status:'正在直播'},{title:'B',status:'有回放'},{title:'C',status:'未开始'}]", OpenCourseBean.class);
        // All three rows are tapped, but the third row's status fires no callback, so two entries
        // are expected.
        for (int i = 0; i < 3; i++) {
            tap(rv.getChildAt(i));
        }
        assertEquals(List.of("A1", "B3"), taps);
        assertEquals(R.drawable.open_course_status_future_splash, drawn(rv, 2, R.id.tv_status));

        // the live row, reused, loses the live styling
        Collections.swap(adapter.getData(), 0, 1);
        // After the swap, rebinding puts B into the view that showed live row A. The checks below
        // see whether binding resets A's icon and text color.
        adapter.notifyDataSetChanged();
        // Runs the pending layout so the rebind has happened before the asserts.
        idle(0);
        assertNull(view(rv, 0, R.id.tv_status).getCompoundDrawables()[0]);
        assertEquals(0xFF333333, view(rv, 0, R.id.tv_status).getCurrentTextColor());
    }

    @Test
    public void payTypesShowTheirIconAndSelection() throws Exception {
        // Points HttpUtils.BaseUrl at the server AppTest started; the relative mobile_img paths
        // are expected to load from it.
        HttpUtils.BaseUrl = SPUtils.getString("BaseUrl", null);
        RecyclerView rv = show(new PayTypeAdapter(), "[{name:'A',mobile_img:'img/a.png',select:true},{name:'B',mobile_img:'img/b.png'}]", PayTypeBean.class);
        // select true gives the checked radio drawable, and a missing select the unchecked one.
        assertEquals(R.drawable.payment_radio_true, drawn(rv, 0, R.id.iv_radio));
        assertEquals(R.drawable.payment_radio_false, drawn(rv, 1, R.id.iv_radio));
        // The icon loads off the main thread, so waitFor polls until a drawable is set.
        waitFor(() -> ((ImageView) rv.getChildAt(1).findViewById(R.id.iv_icon)).getDrawable() != null);
    }

    @Test
    public void freeCoursesAndTeachersShowTheirNames() {
        assertEquals("A\nB\n", texts(show(new HomeFreeAdapter(), "[{title:'A'},{title:'B'}]", FreeCourseBean.class)));
        assertEquals("C\nD\n", texts(show(new HomeTeacherAdapter(), "[{name:'C'},{name:'D'}]", TeacherBean.class)));
    }
}
