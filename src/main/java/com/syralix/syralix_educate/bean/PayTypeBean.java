/*
 * A payment option row; select flags the chosen one, and isSelect is its boolean getter.
 */
package com.syralix.syralix_educate.bean;

/**
 * A payment type: mobile_img is the icon's path under the server's address.
 */
public class PayTypeBean {
    public String name;
    public String mobile_img;
    public boolean select;

    public String getMobile_img() { return mobile_img; }
    public boolean isSelect() { return select; }
}
