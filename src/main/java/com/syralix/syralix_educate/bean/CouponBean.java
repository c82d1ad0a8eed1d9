/*
 * A coupon row, bound to item_coupon through setCoupon.
 */
package com.syralix.syralix_educate.bean;

public class CouponBean {
    public String title;
    public int amount;
}
