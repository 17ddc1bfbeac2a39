/*
 * Builds the order requests: one form POST carrying the order details, a paged GET of successful
 * orders, and a GET that looks up the order for one product. Each method checks the ReqOrderBean
 * and throws a plain Exception before anything is sent, then hands the callback to OkHttpUtils,
 * which delivers the response asynchronously. The token always travels in a header and is empty
 * text when absent.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqOrderBean;
import com.galrera.framework.util.EmptyUtils;

public class RequestGetOrderInfo {
    /**
     * 描述：获取订单
     */
    public static void getData(ReqOrderBean data,StringCallback callback)throws Exception{
        if(data ==null){
            throw new Exception("请求参数不能为空");
        }
       if (StringUtils.isEmpty(data.getAppId())){
            throw new Exception("appId不能为空");
        }
        OkHttpUtils.post()//
                .url("https://app.demo-server.example:8088/api/order/add")//
                .addParams("app_id", EmptyUtils.isNotEmpty(data.getAppId()) ? data.getAppId() : CommonUtils.getMyAppId())//
                .addParams("product_id",data.getProductId()!=null?String.valueOf(data.getProductId()):null)//
                .addParams("pay_type", data.getPayType()!=null?String.valueOf(data.getPayType()):"1")//
                .addParams("mobile",EmptyUtils.isNotEmpty(data.getMobile())? data.getMobile():"")//
                .addParams("channel_number",EmptyUtils.isNotEmpty(data.getChannelNumber())? data.getChannelNumber():"xiaomi" )//
                .addHeader("token", EmptyUtils.isNotEmpty(data.getToken())?data.getToken():"")
                .build()
                .execute(callback);
    }

    /**
     * Only appId is checked; page_index and page_size are passed through from the bean unchanged.
     */
    public static void getSuccListData(ReqOrderBean data,StringCallback callback)throws Exception{
        if(data ==null){
            throw new Exception("请求参数不能为空");
        }
       if (StringUtils.isEmpty(data.getAppId())){
            throw new Exception("appId不能为空");
        }
        OkHttpUtils.get()//
                .url("https://app.demo-server.example:8088/api/order/succlist")//
                .addParams("app_id", EmptyUtils.isNotEmpty(data.getAppId()) ? data.getAppId() : CommonUtils.getMyAppId())//
                .addParams("page_index",data.getPageIndex())//
                .addParams("page_size", data.getPageSize())//

                .addHeader("token", EmptyUtils.isNotEmpty(data.getToken())?data.getToken():"")
                .build()
                .execute(callback);
    }

    /**
     * Unlike getData, this lookup requires both a productId and a token before the GET is built.
     */
    public static void findOrderByProduct(ReqOrderBean data,StringCallback callback)throws Exception{
        if(data ==null){
            throw new Exception("请求参数不能为空");
        }
       if (StringUtils.isEmpty(data.getAppId())){
            throw new Exception("appId不能为空");
        }
        if (data.getProductId()==null){
            throw new Exception("产品信息为空");
        }
        if (StringUtils.isEmpty(data.getToken())){
            throw new Exception("token不能为空");
        }
        OkHttpUtils.get()//
                .url("https://app.demo-server.example:8088/api/order/findOrderByProduct")//
                .addParams("app_id", EmptyUtils.isNotEmpty(data.getAppId()) ? data.getAppId() : CommonUtils.getMyAppId())//
                .addParams("product_id", data.getProductId()!=null?String.valueOf(data.getProductId()):null)//
                .addHeader("token", EmptyUtils.isNotEmpty(data.getToken())?data.getToken():"")
                .build()
                .execute(callback);
    }
}
