/*
 * The course detail answer, as parsed by fastjson: a course holds chapters, and each chapter holds
 * lessons. CourseDetailActivity turns each chapter and its children into one foldable unit of its
 * outline, with the chapter as header and its lessons as rows.
 */
package com.syralix.syralix_educate.bean;

import java.util.List;

public class CourseDetailBean {
    public int id;
    public String title;
    /**
     * Must be present in the answer, since CourseDetailActivity loops over it without a check.
     */
    public List<CourseInfoBean> courseInfo;


    /**
     * A chapter; recently_status 1 marks the chapter and lesson the user watched last.
     */
    public static class CourseInfoBean {
        public String title;
        public int recently_status;
        /**
         * The lessons shown under this chapter when it is unfolded.
         */
        public List<ChildrenBean> children;

        public String getTitle() { return title; }
        public int getRecently_status() { return recently_status; }
        public List<ChildrenBean> getChildren() { return children; }

        /**
         * A lesson; status 1 live, 2 not started, 3 replay, 5 recorded, 6 starting soon.
         */
        public static class ChildrenBean {
            public int id;
            public String title;
            public String begin_time;
            public int status;
            public int recently_status;

            public int getId() { return id; }
            public String getTitle() { return title; }
            public String getBegin_time() { return begin_time; }
            public int getStatus() { return status; }
            public int getRecently_status() { return recently_status; }
        }
    }
}
