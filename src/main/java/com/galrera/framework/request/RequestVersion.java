/*
 * Asks the server for version details as a GET: it checks that appId, version code and channel
 * number are set on the ReqVersion bean, throwing a plain Exception if any is empty, then passes
 * the query and the callback to OkHttpUtils for an asynchronous reply.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqVersion;
import com.galrera.framework.util.EmptyUtils;

public class RequestVersion {
    /**
     * 描述：版本更新
     */
    public static void getData(ReqVersion data,StringCallback callback)throws Exception{
        if(data ==null){
            throw new Exception("请求参数不能为空");
        }
       if (StringUtils.isEmpty(data.getAppId())){
            throw new Exception("appId不能为空");
        }

        if (StringUtils.isEmpty(data.getAppCode())){
            throw new Exception("版本号不能为空");
        }

        if (StringUtils.isEmpty(data.getChannelNumber())){
            throw new Exception("渠道号不能为空");
        }



        OkHttpUtils//
                .get()//
                .url("https://app.demo-server.example:8088/api/version/get")//
                .addParams("app_id", EmptyUtils.isNotEmpty(data.getAppId()) ? data.getAppId() : CommonUtils.getMyAppId())//
                .addParams("package_name", EmptyUtils.isNotEmpty(data.getPackageName()) ? data.getPackageName() : "")//
                .addParams("app_code", EmptyUtils.isNotEmpty(data.getAppCode()) ? data.getAppCode() : AppUtils.getAppVersionName())//
                .addParams("channel_id", EmptyUtils.isNotEmpty(data.getChannelNumber()) ? data.getChannelNumber() : "Umeng")//
                .addParams("imei", EmptyUtils.isNotEmpty(data.getImei()) ? data.getImei() : "")//
                .addHeader("token", EmptyUtils.isNotEmpty(data.getToken())?data.getToken():"")
                .build().execute(callback);
    }
}
