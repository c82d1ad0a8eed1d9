/*
 * Wraps a list of course rows under the data key.
 */
package com.syralix.syralix_educate.bean;

import java.util.List;

public class MoreCourseListBean {
    public List<RecommendCourseBean> data;

    public List<RecommendCourseBean> getData() { return data; }
}
