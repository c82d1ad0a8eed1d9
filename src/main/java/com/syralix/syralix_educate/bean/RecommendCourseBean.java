/*
 * A course row. price and oprice are whole amounts kept as ints, both 0 for a free course.
 */
package com.syralix.syralix_educate.bean;

/**
 * A course row of the course list: price and original price, both 0 for a free course.
 */
public class RecommendCourseBean {
    public int id;
    public String title;
    public int price;
    public int oprice;

    public int getId() { return id; }
    public int getPrice() { return price; }
    public int getOprice() { return oprice; }
}
