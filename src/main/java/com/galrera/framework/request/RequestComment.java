/*
 * Wraps the comment calls of the remote API as static methods that check a request bean and then
 * send an asynchronous HTTP request through OkHttpUtils. Each method first throws a plain
 * Exception naming the missing field, so when a check fails nothing is sent and the callback is
 * never called. Listing and adding send the whole bean as a JSON body through Gson, while deleting
 * and upvoting send chosen fields as form parameters. Every call puts the bean's token in a token
 * header, or an empty string when the token is empty.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqCommentAddBean;
import com.galrera.framework.bean.req.ReqCommentBean;
import com.galrera.framework.util.EmptyUtils;

import okhttp3.MediaType;

public class RequestComment {
    /**
     * 描述：评论列表
     */
    public static void getData(ReqCommentBean data,StringCallback callback)throws Exception{
        if(data ==null){
            throw new Exception("请求参数不能为空");
        }
       if (StringUtils.isEmpty(data.getAppId())){
            throw new Exception("appId不能为空");
        }
        if (StringUtils.isEmpty(data.getVideoId())){
            throw new Exception("资源id不能为空");
        }

        // Gson leaves out null fields by default, so only the fields the caller filled in appear
        // in the JSON body.
        String requestData=new Gson().toJson(data);
        OkHttpUtils.postString()//
                .url("https://app.demo-server.example:8088/api/comment/list")//
                .content(requestData)//
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))//
                .addHeader("token", EmptyUtils.isNotEmpty(data.getToken())?data.getToken():"")
                .build().execute(callback);
    }


    /**
     * Needs appId, targetId and token before anything is sent; no other field of the bean is
     * checked, and each is sent as Gson serializes it.
     */
    public static void addData(ReqCommentAddBean data, StringCallback callback)throws Exception{
        if(data ==null){
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(data.getAppId())){
            throw new Exception("appId不能为空");
        }
        if (StringUtils.isEmpty(data.getTargetId())){
            throw new Exception("资源id不能为空");
        }
        if (StringUtils.isEmpty(data.getToken())){
            throw new Exception("token不能为空");
        }
        String requestData=new Gson().toJson(data);
        OkHttpUtils.postString()//
                .url("https://app.demo-server.example:8088/api/comment/add")//
                .content(requestData)//
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))//
                .addHeader("token", EmptyUtils.isNotEmpty(data.getToken())?data.getToken():"")
                .build().execute(callback);
    }

    /**
     * Needs appId, commentId and token, and reuses the add bean to carry the comment id and the
     * comment type.
     */
    public static void delData(ReqCommentAddBean data, StringCallback callback)throws Exception{
        if(data ==null){
            throw new Exception("请求参数不能为空");
        }
       if (StringUtils.isEmpty(data.getAppId())){
            throw new Exception("appId不能为空");
        }
        if (StringUtils.isEmpty(data.getCommentId())){
            throw new Exception("commentid不能为空");
        }
        if (StringUtils.isEmpty(data.getToken())){
            throw new Exception("token不能为空");
        }
        OkHttpUtils.post()//
                .url("https://app.demo-server.example:8088/api/comment/del")//
                .addParams("app_id", EmptyUtils.isNotEmpty(data.getAppId()) ? data.getAppId() : CommonUtils.getMyAppId())//
                .addParams("commentId", EmptyUtils.isNotEmpty(data.getCommentId()) ?data.getCommentId():"-1")//
                .addParams("commentType", data.getAddType()==null?"0":(data.getAddType()+""))//
                .addHeader("token", EmptyUtils.isNotEmpty(data.getToken())?data.getToken():"")
                .build()//
                .execute(callback);
    }

    /**
     * Sends the same three form fields as delData, but the token is not required, so an upvote can
     * go out with an empty token header.
     */
    public static void upVote(ReqCommentAddBean data, StringCallback callback)throws Exception{
        if(data ==null){
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(data.getAppId())){
            throw new Exception("appId不能为空");
        }
        if (StringUtils.isEmpty(data.getCommentId())){
            throw new Exception("commentid不能为空");
        }
        OkHttpUtils.post()//
                .url("https://app.demo-server.example:8088/api/comment/upvote")//
                .addParams("app_id", EmptyUtils.isNotEmpty(data.getAppId()) ? data.getAppId() : CommonUtils.getMyAppId())//
                .addParams("commentId", EmptyUtils.isNotEmpty(data.getCommentId()) ?data.getCommentId():"-1")//
                .addParams("commentType", data.getAddType()==null?"0":(data.getAddType()+""))//
                .addHeader("token", EmptyUtils.isNotEmpty(data.getToken())?data.getToken():"")
                .build()
                .execute(callback);
    }

}
