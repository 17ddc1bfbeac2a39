/*
 * Registers this device with the app's server through an asynchronous OkHttp form POST. The
 * request carries the app id, the Android ID, the device model and the stored channel number,
 * which is empty if never stored. The outcome is only logged, and nothing reaches the caller.
 */
package com.elmelio.chessfour_master.mi.util;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.elmelio.chessfour_master.mi.config.Constants;
import com.galrera.framework.base.CommonUtils;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class DeviceUtils {

    /**
     * 向服务器登记本设备
     */
    public static void addDevice(Activity activity) {
        OkHttpUtils.post()
                .url("https://app.demo-server.example:8088/api/device/add")
                .addParams("app_id", CommonUtils.getMyAppId())
                .addParams("device_id", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID))
                .addParams("model", Build.MODEL)
                .addParams("channel_number", SPUtils.getInstance().getString(Constants.APP_CHANNEL_NO))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures are only logged; nothing here retries.
                        Logger.e(e, "addDevice");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The result is ignored; isSuccess logs any reply whose code is not 200.
                        ResponseUtils.isSuccess(response);
                    }
                });
    }
}
