/*
 * Sends the login form. The request is checked first, then app_id, login_account, password and
 * account_type are posted to the login endpoint, and the answer goes to the caller's
 * StringCallback.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqLoginBean;
import com.galrera.framework.util.EmptyUtils;

public class RequestLogin {
    /**
     * 描述：登录
     */
    public static void login(ReqLoginBean data, StringCallback callback) throws Exception {
        // Checks run in this order, bean, then appId, then account. Each one throws a plain
        // Exception with its own message before any network call, so a rejected request never
        // reaches the callback.
        if (data == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(data.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils.isEmpty(data.getLoginAccount())) {
            throw new Exception("账号不能为空");
        }
        // execute returns once the call is queued, and the answer or error reaches callback later.
        // An empty password goes out as "" and an empty account type as "1", so a bean with only
        // appId and account sends password="" and account_type="1".
        OkHttpUtils.post()//
                .url("https://app.demo-server.example:8088/api/user/login")//
                .addParams("app_id", EmptyUtils.isNotEmpty(data.getAppId()) ? data.getAppId() : CommonUtils.getMyAppId())//
                .addParams("login_account", data.getLoginAccount())//
                .addParams("password", EmptyUtils.isNotEmpty(data.getPassword()) ? data.getPassword() : "")//
                .addParams("account_type", EmptyUtils.isNotEmpty(data.getAccountType()) ? data.getAccountType() : "1")//
                .build()
                .execute(callback);
    }
}
