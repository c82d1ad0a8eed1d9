/*
 * An owned course; course_id is the id of the course it refers to.
 */
package com.syralix.syralix_educate.bean;

public class MyCourseBean {
    public int course_id;
    public String title;

    public int getCourse_id() { return course_id; }
}
