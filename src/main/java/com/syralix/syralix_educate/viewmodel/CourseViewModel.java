/*
 * Builds course requests: paged course lists, the user's own courses, one course's detail and the
 * category list. Each returns HttpUtils.get's LiveData<String>. Only the user-specific requests
 * send a sign; the list and category requests send none.
 */
package com.syralix.syralix_educate.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.example.http.HttpUtils;

public class CourseViewModel extends ViewModel {

    /**
     * One page of the courses of type "recom", "new" or "free"; categoryId 0 takes every category.
     */
    public LiveData<String> reqMoreCourseList(String type, int categoryId, String search, int page) {
        // The four filters go out as separate parameters, in this order, on every call.
        return HttpUtils.get("course/list", "type", type, "categoryId", categoryId, "search", search, "page", page);
    }

    public LiveData<String> reqMyCourse(String sign) {
        return HttpUtils.get("course/my", "sign", sign);
    }

    public LiveData<String> reqCourseDetail(int id, String sign) {
        return HttpUtils.get("course/detail", "id", id, "sign", sign);
    }

    public LiveData<String> reqCategoryList() {
        return HttpUtils.get("course/category");
    }
}
