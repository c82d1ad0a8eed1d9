/*
 * getUserInfo answers from the JSON stored under "user" when there is one, calling the listener at
 * once. Otherwise it signs in, stores the result, and calls the listener later.
 */
package com.syralix.syralix_educate.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syralix.syralix_educate.bean.UserBean;
import com.syralix.syralix_educate.stub.SignInService;
import com.syralix.syralix_educate.utils.SPUtils;

/**
 * The signed-in user, stored under "user"; while none is stored, SignInService (a stand-in) signs in.
 */
public class UserUtil {

    public interface OnUserInfoListener {
        void onUserInfo(UserBean user);
    }

    public static void getUserInfo(OnUserInfoListener listener) {
        String user = SPUtils.getString("user", "");
        // A missing key reads as the "" default, so it counts as no stored user.
        if (!TextUtils.isEmpty(user)) {
            listener.onUserInfo(JSON.parseObject(user, UserBean.class));
            return;
        }
        SignInService.signIn(signedIn -> {
            // Stored before the callback runs, so the next call is answered from storage.
            SPUtils.putString("user", JSON.toJSONString(signedIn));
            listener.onUserInfo(signedIn);
        });
    }
}
