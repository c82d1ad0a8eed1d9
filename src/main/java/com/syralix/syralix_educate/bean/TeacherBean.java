/*
 * A teacher entry carrying only a name.
 */
package com.syralix.syralix_educate.bean;

public class TeacherBean {
    public String name;
}
