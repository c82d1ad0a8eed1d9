/*
 * A course entry carrying only its title.
 */
package com.syralix.syralix_educate.bean;

public class FreeCourseBean {
    public String title;
}
