/*
 * The learning record answer: dataInfo leads down through chapterInfo to the lessons watched,
 * while courseInfo lists the courses offered in HistoryDialog. Lesson lengths and watched times
 * are whole minutes as ints. The course-level studyLength, by contrast, is text as the server
 * sends it.
 */
package com.syralix.syralix_educate.bean;

import java.util.List;

/**
 * Learning record: the course last studied (or the one asked for) and the user's courses.
 */
public class HistoryBean {
    public DataInfoBean dataInfo;
    public List<CourseInfoBean> courseInfo;

    public DataInfoBean getDataInfo() { return dataInfo; }
    public List<CourseInfoBean> getCourseInfo() { return courseInfo; }

    /**
     * The recorded course: chapter count, total minutes, the time studied and its chapters.
     */
    public static class DataInfoBean {
        public int id;
        public String title;
        public String picture;
        public int chapterC;
        public int lengthC;
        /**
         * This is text, unlike the int studyLength of each lesson.
         */
        public String studyLength;
        public List<ChapterInfoBean> chapterInfo;

        public int getId() { return id; }
        public String getTitle() { return title; }
        public String getPicture() { return picture; }
        public int getChapterC() { return chapterC; }
        public int getLengthC() { return lengthC; }
        public String getStudyLength() { return studyLength; }
        public List<ChapterInfoBean> getChapterInfo() { return chapterInfo; }

        public static class ChapterInfoBean {
            public String title;
            public List<ChildrenBean> children;

            public String getTitle() { return title; }
            public List<ChildrenBean> getChildren() { return children; }
            /**
             * The only setter, so a chapter's lesson list can be replaced after parsing.
             */
            public void setChildren(List<ChildrenBean> children) { this.children = children; }

            /**
             * A watched lesson: its length and the time watched, in minutes.
             */
            public static class ChildrenBean {
                public String title;
                public int length;
                public int studyLength;
                /**
                 * Kept as the server's text; it is not parsed here.
                 */
                public String last_time;

                public String getTitle() { return title; }
                public int getLength() { return length; }
                public int getStudyLength() { return studyLength; }
                public String getLast_time() { return last_time; }
            }
        }
    }

    /**
     * One course in HistoryDialog; its id is handed on as text when the course is chosen.
     */
    public static class CourseInfoBean {
        public int id;
        public String title;

        public int getId() { return id; }
    }
}
