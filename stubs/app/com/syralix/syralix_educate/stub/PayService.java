// Stand-in for the payment service, which is not rebuilt: it takes the order and always answers
// that it is not paid.
package com.syralix.syralix_educate.stub;

import com.syralix.syralix_educate.bean.OrderBean;

public class PayService {

    /**
     * True once the order is paid; this stand-in never pays.
     */
    public static boolean pay(OrderBean order) {
        return false;
    }
}
