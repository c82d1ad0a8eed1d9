/*
 * An order row. OrderListFragment passes id to the cancel request and valid_time to its unpaid
 * notice.
 */
package com.syralix.syralix_educate.bean;

/**
 * An order; valid_time is the seconds left to pay an unpaid one.
 */
public class OrderBean {
    public int id;
    public String title;
    public int price;
    public int valid_time;

    public int getValid_time() { return valid_time; }
    public void setValid_time(int valid_time) { this.valid_time = valid_time; }
}
