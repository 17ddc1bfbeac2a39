/*
 * Request data for a comment list: a video id, plus the fields inherited from BaseReqBean.
 */
package com.galrera.framework.bean.req;

/**
 * 描述：评论列表
 */
public class ReqCommentBean extends BaseReqBean {
    private String videoId;

    public String getVideoId() { return videoId; }
    public void setVideoId(String videoId) { this.videoId = videoId; }
}
