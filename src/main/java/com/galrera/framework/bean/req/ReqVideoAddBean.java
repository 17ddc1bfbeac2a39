package com.galrera.framework.bean.req;

/**
 * 描述：上传视频信息
 */
public class ReqVideoAddBean extends BaseReqBean {
}
