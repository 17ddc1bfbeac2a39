/*
 * Base request bean holding the appId and token shared by the other request beans, with plain
 * getters and setters.
 */
package com.galrera.framework.bean.req;

/**
 * 描述：请求参数的公共字段
 */
public class BaseReqBean {
    private String appId;
    private String token;

    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }

    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}
