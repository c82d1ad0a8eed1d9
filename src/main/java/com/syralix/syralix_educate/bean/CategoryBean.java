/*
 * Parsed from the category list; ArrayAdapter rows show toString, hence the name.
 */
package com.syralix.syralix_educate.bean;

/**
 * A course category, listed by its name; id 0 stands for all courses.
 */
public class CategoryBean {
    public int id;
    public String name;

    @Override
    public String toString() { return name; }
}
