/*
 * Filters for a paged video-list request, with the paging fields coming from BasePageBean. Every
 * field starts as null, and nothing here checks or defaults a value, so the request code decides
 * what an unset filter means.
 */
package com.galrera.framework.bean.req;

/**
 * 描述：视频列表
 */
public class ReqVideoBean extends BasePageBean {
    private String videoType;
    private String categoryId;
    private String orderBy;
    private String searchVal;
    private String userId;
    /**
     * videoMin and videoMax are Integer, not int, so an unset one is null rather than 0 and can be
     * told apart from a real zero.
     */
    private Integer videoMin;
    private Integer videoMax;

    public String getVideoType() { return videoType; }
    public void setVideoType(String videoType) { this.videoType = videoType; }

    public String getCategoryId() { return categoryId; }
    public void setCategoryId(String categoryId) { this.categoryId = categoryId; }

    public String getOrderBy() { return orderBy; }
    public void setOrderBy(String orderBy) { this.orderBy = orderBy; }

    public String getSearchVal() { return searchVal; }
    public void setSearchVal(String searchVal) { this.searchVal = searchVal; }

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }

    public Integer getVideoMin() { return videoMin; }
    public void setVideoMin(Integer videoMin) { this.videoMin = videoMin; }

    public Integer getVideoMax() { return videoMax; }
    public void setVideoMax(Integer videoMax) { this.videoMax = videoMax; }
}
