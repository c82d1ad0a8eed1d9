// Stand-in for the sign-in service, which is not rebuilt: it signs in the course server's one
// account, with no login screen.
package com.syralix.syralix_educate.stub;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.example.http.HttpUtils;
import com.syralix.syralix_educate.bean.UserBean;
import com.syralix.syralix_educate.data.UserUtil;

public class SignInService {

    public static void signIn(UserUtil.OnUserInfoListener listener) {
        HttpUtils.get("user/login").observeForever(user -> {
            if (!TextUtils.isEmpty(user)) {
                listener.onUserInfo(JSON.parseObject(user, UserBean.class));
            }
        });
    }
}
