/*
 * Request bean for comment actions that adds a target id, a comment id and an addType code to the
 * common appId and token.
 */
package com.galrera.framework.bean.req;

/**
 * 描述：添加、删除、点赞评论
 */
public class ReqCommentAddBean extends BaseReqBean {
    private String targetId;
    private String commentId;
    /**
     * Uses Integer rather than int, so an unset addType stays null.
     */
    private Integer addType;

    public String getTargetId() { return targetId; }
    public void setTargetId(String targetId) { this.targetId = targetId; }

    public String getCommentId() { return commentId; }
    public void setCommentId(String commentId) { this.commentId = commentId; }

    public Integer getAddType() { return addType; }
    public void setAddType(Integer addType) { this.addType = addType; }
}
