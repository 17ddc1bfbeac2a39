/*
 * Sends the video and favourites requests: paged video lists with filters, the signed-in user's
 * own videos, extra entries for one video, the favourites list, a favourite update and a video
 * upload. Each method checks its bean, throwing a plain Exception naming the missing field before
 * any request exists, then builds a GET, PUT or JSON POST with OkHttpUtils and runs it
 * asynchronously with the caller's callback. Methods that act for one user also require a token.
 * The token always goes in a header, as empty text when missing.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqVideoAddBean;
import com.galrera.framework.bean.req.ReqVideoBean;
import com.galrera.framework.bean.req.ReqVideoCollectBean;
import com.galrera.framework.bean.req.ReqVideoExtBean;
import com.galrera.framework.util.EmptyUtils;

import okhttp3.FormBody;
import okhttp3.MediaType;

public class RequestGetVideo {
    /**
     * 描述：视频列表
     */
    public static void getData(ReqVideoBean data,StringCallback callback)throws Exception{
        if(data ==null){
            throw new Exception("请求参数不能为空");
        }
       if (StringUtils.isEmpty(data.getAppId())){
            throw new Exception("appId不能为空");
        }
        // video_type defaults to "0" when the bean leaves it empty, so the server always gets a
        // type filter; for example an empty or null videoType sends "0", while "3" is sent as it
        // stands.
        String videoType = "0";
        if (!EmptyUtils.isEmpty(data.getVideoType())) {
            videoType = data.getVideoType();
        }

        OkHttpUtils.get()//
                .url("https://app.demo-server.example:8088/api/video/list")//
                .addParams("app_id", EmptyUtils.isNotEmpty(data.getAppId()) ? data.getAppId() : CommonUtils.getMyAppId())//
                .addParams("category_id", data.getCategoryId())//
                .addParams("order_by", data.getOrderBy())//
                .addParams("page_index", data.getPageIndex())//
                .addParams("page_size", data.getPageSize())//
                .addParams("search_val", data.getSearchVal())
                .addParams("video_type", videoType)
                .addParams("user_id", data.getUserId())
                .addHeader("token", EmptyUtils.isNotEmpty(data.getToken())?data.getToken():"")
                .build()//
                .execute(callback);
    }

    /**
     * Takes the same parameters and the same videoType default as getData, plus a min and max
     * bound, and sends them to a separate list address.
     */
    public static void getDataNew(ReqVideoBean data,StringCallback callback)throws Exception{
        if(data ==null){
            throw new Exception("请求参数不能为空");
        }
       if (StringUtils.isEmpty(data.getAppId())){
            throw new Exception("appId不能为空");
        }
        String videoType = "0";
        if (!EmptyUtils.isEmpty(data.getVideoType())) {
            videoType = data.getVideoType();
        }
        OkHttpUtils.get()//
                .url("https://app.demo-server.example:8088/api/video/listNew")//
                .addParams("app_id", EmptyUtils.isNotEmpty(data.getAppId()) ? data.getAppId() : CommonUtils.getMyAppId())//
                .addParams("category_id", data.getCategoryId())//
                .addParams("order_by", data.getOrderBy())//
                .addParams("page_index", data.getPageIndex())//
                .addParams("page_size", data.getPageSize())//
                .addParams("search_val", data.getSearchVal())
                .addParams("video_type", videoType)
                .addParams("user_id", data.getUserId())
                .addParams("video_min", String.valueOf(data.getVideoMin()))
                .addParams("video_max", String.valueOf(data.getVideoMax()))
                .addHeader("token", EmptyUtils.isNotEmpty(data.getToken())?data.getToken():"")
                .build()//
                .execute(callback);
    }

    /**
     * 描述：我的视频列表
     */
    public static void getMyVideo(ReqVideoBean data,StringCallback callback)throws Exception{
        if(data ==null){
            throw new Exception("请求参数不能为空");
        }
       if (StringUtils.isEmpty(data.getAppId())){
            throw new Exception("appId不能为空");
        }
        if (StringUtils.isEmpty(data.getToken())){
            throw new Exception("token不能为空");
        }
        OkHttpUtils.get()//
                .url("https://app.demo-server.example:8088/api/video/myvideo")//
                .addParams("app_id", EmptyUtils.isNotEmpty(data.getAppId()) ? data.getAppId() : CommonUtils.getMyAppId())//
                .addParams("page_index", data.getPageIndex())//
                .addParams("page_size", data.getPageSize())//
                .addHeader("token", EmptyUtils.isNotEmpty(data.getToken())?data.getToken():"")
                .build().execute(callback);
    }

    /**
     * 描述：视频扩展列表
     */
    public static void geVideoExt(ReqVideoExtBean data,StringCallback callback)throws Exception{
        if(data ==null){
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(data.getAppId())){
            throw new Exception("appId不能为空");
        }
        if (StringUtils.isEmpty(data.getVideoId())){
            throw new Exception("videoId不能为空");
        }
        OkHttpUtils.get()//
                .url("https://app.demo-server.example:8088/api/video/ext")//
                .addParams("app_id", EmptyUtils.isNotEmpty(data.getAppId()) ? data.getAppId() : CommonUtils.getMyAppId())//
                .addParams("page_index", data.getPageIndex())//
                .addParams("page_size", data.getPageSize())//
                .addParams("video_id", data.getVideoId())
                .addParams("search_val", EmptyUtils.isNotEmpty(data.getSearchVal()) ? data.getSearchVal() : "")
                .addHeader("token", EmptyUtils.isNotEmpty(data.getToken())?data.getToken():"")
                .build().execute(callback);
    }

    /**
     * 描述：获取我的收藏列表
     */
    public static void getCollectList(ReqVideoCollectBean data,StringCallback callback)throws Exception{
        if(data ==null){
            throw new Exception("请求参数不能为空");
        }
       if (StringUtils.isEmpty(data.getAppId())){
            throw new Exception("appId不能为空");
        }
        if (StringUtils.isEmpty(data.getToken())){
            throw new Exception("token不能为空");
        }
        OkHttpUtils.get()//
                .url("https://app.demo-server.example:8088/api/collect/list")//
                .addParams("app_id", EmptyUtils.isNotEmpty(data.getAppId()) ? data.getAppId() : CommonUtils.getMyAppId())//
                .addParams("page_index", data.getPageIndex())//
                .addParams("page_size", data.getPageSize())//
                .addParams("video_type", data.getVideoType())
                .addHeader("token", EmptyUtils.isNotEmpty(data.getToken())?data.getToken():"")
                .build().execute(callback);
    }
    /**
     * 描述：更新收藏信息
     */
    public static void updateCollect(ReqVideoCollectBean data,StringCallback callback)throws Exception{
        if(data ==null){
            throw new Exception("请求参数不能为空");
        }
       if (StringUtils.isEmpty(data.getAppId())){
            throw new Exception("appId不能为空");
        }
        if (StringUtils.isEmpty(data.getToken())){
            throw new Exception("token不能为空");
        }
        if (StringUtils.isEmpty(data.getVideoId())){
            throw new Exception("video不能为空");
        }
        // imei falls back to empty text, while type and video_id are added as the bean holds them.
        FormBody requestBody = new FormBody.Builder()
                .add("imei", EmptyUtils.isNotEmpty(data.getImei()) ? data.getImei() : "")
                .add("app_id", EmptyUtils.isNotEmpty(data.getAppId()) ? data.getAppId() : CommonUtils.getMyAppId())
                .add("type", data.getType())
                .add("video_id", data.getVideoId())
                .build();
        OkHttpUtils//
                .put()//
                .url("https://app.demo-server.example:8088/api/collect/update")//
                .requestBody(requestBody)
                .addHeader("token", EmptyUtils.isNotEmpty(data.getToken())?data.getToken():"")
                .build().execute(callback);
    }

    /**
     * 描述：上传视频信息
     */
    public static void addVideoInfo(ReqVideoAddBean data,StringCallback callback)throws Exception{
        if(data ==null){
            throw new Exception("请求参数不能为空");
        }
       if (StringUtils.isEmpty(data.getAppId())){
            throw new Exception("appId不能为空");
        }
        if (StringUtils.isEmpty(data.getToken())){
            throw new Exception("token不能为空");
        }
        String requestData=new Gson().toJson(data);
        OkHttpUtils//
                .postString()//
                .url("https://app.demo-server.example:8088/api/video/addVideo")//
                .content(requestData)//
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))//
                .addHeader("token", EmptyUtils.isNotEmpty(data.getToken())?data.getToken():"")
                .build().execute(callback);
    }

}
