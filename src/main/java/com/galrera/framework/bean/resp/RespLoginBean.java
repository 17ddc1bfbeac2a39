/*
 * Login answer read only through getters: code, msg, and data, which carries the token. Nothing in
 * the class sets these fields.
 */
package com.galrera.framework.bean.resp;

/**
 * 描述：登录结果，data 为 token
 */
public class RespLoginBean {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
