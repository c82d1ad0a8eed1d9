/*
 * The signed-in user; sign is the value screens pass to each user-specific request.
 */
package com.syralix.syralix_educate.bean;

public class UserBean {
    public String sign;

    public String getSign() { return sign; }
}
