/*
 * Robolectric tests of the galrera request classes against the demo server, which starts once for
 * the class. Each request is sent with a callback that stores the answer text, and the test runs
 * the main looper until it arrives. The server echoes the method, path, token and the received
 * body or query parameters, which the tests compare. A second test checks that missing required
 * fields throw their messages before anything is sent.
 */
package com.galrera.framework.request;

import static com.elmelio.chessfour_master.mi.TestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.galrera.framework.bean.req.ReqCommentAddBean;
import com.galrera.framework.bean.req.ReqCommentBean;
import com.galrera.framework.bean.req.ReqLoginBean;
import com.galrera.framework.bean.req.ReqOrderBean;
import com.galrera.framework.bean.req.ReqVersion;
import com.galrera.framework.bean.req.ReqVideoCollectBean;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.callback.StringCallback;

import demoserver.DemoServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Call;

@RunWith(RobolectricTestRunner.class)
public class RequestTest {

    /**
     * Wraps one Request* call as a lambda that may throw the checked Exception those methods
     * declare.
     */
    interface Request {
        void send(StringCallback callback) throws Exception;
    }

    @BeforeClass
    public static void server() throws Exception {
        // Runs once for the class; @BeforeClass requires a static method.
        DemoServer.start();
    }

    /** Sends the request and returns what the server says it received. */
    private static JsonObject received(Request request) throws Exception {
        // A one-element array, because the anonymous callback cannot assign a captured local
        // variable.
        String[] answer = new String[1];
        request.send(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // An error is stored as text too, so the wait ends. The test then fails when that
                // text is parsed as a JSON object below.
                answer[0] = "error " + e;
            }

            @Override
            public void onResponse(String response, int id) {
                answer[0] = response;
            }
        });
        await(() -> answer[0] != null);
        return JsonParser.parseString(answer[0]).getAsJsonObject().getAsJsonObject("data");
    }

    private static JsonObject check(JsonObject data, String method, String path, String token) {
        // Method, path and token are compared as one string so a failure shows all three. With no
        // token the expected text ends in a space, e.g. "GET /api/version/get ".
        assertEquals(method + " " + path + " " + token, data.get("method").getAsString() + " "
                + data.get("path").getAsString() + " " + data.get("token").getAsString());
        // POST answers are read from body and every other method from params, so the PUT below is
        // checked through params.
        return data.getAsJsonObject(method.equals("POST") ? "body" : "params");
    }

    @Test
    public void eachClassReachesTheServer() throws Exception {
        ReqCommentAddBean comment = new ReqCommentAddBean();
        comment.setAppId("app");
        comment.setTargetId("v7");
        comment.setToken("tk");
        JsonObject sent = check(received(cb -> RequestComment.addData(comment, cb)), "POST", "/api/comment/add", "tk");
        assertEquals("v7", sent.get("targetId").getAsString());

        ReqOrderBean order = new ReqOrderBean();
        order.setAppId("app");
        order.setProductId(3);
        order.setToken("tk");
        sent = check(received(cb -> RequestGetOrderInfo.findOrderByProduct(order, cb)), "GET", "/api/order/findOrderByProduct", "tk");
        assertEquals("3", sent.get("product_id").getAsString());

        ReqVideoCollectBean collect = new ReqVideoCollectBean();
        collect.setAppId("app");
        collect.setToken("tk");
        collect.setVideoId("v7");
        collect.setType("1");
        sent = check(received(cb -> RequestGetVideo.updateCollect(collect, cb)), "PUT", "/api/collect/update", "tk");
        assertEquals("v7", sent.get("video_id").getAsString());

        ReqVersion version = new ReqVersion();
        version.setAppId("app");
        version.setAppCode("1.0");
        version.setChannelNumber("xiaomi");
        // The version check sends no token, so the server sees an empty one.
        sent = check(received(cb -> RequestVersion.getData(version, cb)), "GET", "/api/version/get", "");
        assertEquals("xiaomi", sent.get("channel_id").getAsString());
    }

    @Test
    public void emptyRequiredFieldsThrowTheirMessages() {
        ReqCommentBean comment = new ReqCommentBean();
        // Each check throws before the callback is used, so null callbacks suffice. The bean is
        // checked first, then appId, then the resource id.
        assertEquals("请求参数不能为空", assertThrows(Exception.class, () -> RequestComment.getData(null, null)).getMessage());
        assertEquals("appId不能为空", assertThrows(Exception.class, () -> RequestComment.getData(comment, null)).getMessage());
        comment.setAppId("app");
        assertEquals("资源id不能为空", assertThrows(Exception.class, () -> RequestComment.getData(comment, null)).getMessage());

        ReqOrderBean order = new ReqOrderBean();
        order.setAppId("app");
        // The product check comes before the token check, so the token message appears only once
        // productId is set.
        assertEquals("产品信息为空", assertThrows(Exception.class, () -> RequestGetOrderInfo.findOrderByProduct(order, null)).getMessage());
        order.setProductId(3);
        assertEquals("token不能为空", assertThrows(Exception.class, () -> RequestGetOrderInfo.findOrderByProduct(order, null)).getMessage());

        ReqVersion version = new ReqVersion();
        version.setAppId("app");
        version.setAppCode("1.0");
        // appId and appCode are set, so only the missing channel number is reported.
        assertEquals("渠道号不能为空", assertThrows(Exception.class, () -> RequestVersion.getData(version, null)).getMessage());

        ReqLoginBean login = new ReqLoginBean();
        login.setAppId("app");
        assertEquals("账号不能为空", assertThrows(Exception.class, () -> RequestLogin.login(login, null)).getMessage());
    }
}
