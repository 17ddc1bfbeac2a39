/*
 * Completes the server half of login. A success response is parsed with Gson into RespLoginBean,
 * its data becomes App.token, and App.isLogin is set to true, which unlocks the game buttons in
 * MainActivity.
 */
package com.elmelio.chessfour_master.mi;

import com.google.gson.Gson;
import com.elmelio.chessfour_master.mi.util.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.resp.RespLoginBean;

import okhttp3.Call;

class LoginCallback extends StringCallback {

    final MainActivity activity;

    LoginCallback(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Errors are ignored and isLogin stays false, so the next button tap in MainActivity starts
     * login again.
     */
    @Override
    public void onError(Call call, Exception e, int id) {
    }

    @Override
    public void onResponse(String response, int id) {
        // A non-success response also leaves token and isLogin untouched.
        if (ResponseUtils.isSuccess(response)) {
            Gson gson = new Gson();
            RespLoginBean respLoginBean = gson.fromJson(response, RespLoginBean.class);

            App.token = respLoginBean.getData();
            App.isLogin = true;

            return;
        }
    }

}
