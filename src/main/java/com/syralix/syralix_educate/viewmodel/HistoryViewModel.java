/*
 * Fetches learning history from one path. The overload decides whether a courseId is sent with the
 * sign to narrow it to one course.
 */
package com.syralix.syralix_educate.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.example.http.HttpUtils;

public class HistoryViewModel extends ViewModel {

    public LiveData<String> reqHistoryList(String sign) {
        return HttpUtils.get("history", "sign", sign);
    }

    public LiveData<String> reqHistoryList(String courseId, String sign) {
        return HttpUtils.get("history", "courseId", courseId, "sign", sign);
    }
}
