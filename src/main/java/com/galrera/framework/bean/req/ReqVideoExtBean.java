package com.galrera.framework.bean.req;

/**
 * 描述：视频扩展列表
 */
public class ReqVideoExtBean extends BaseReqBean {
    private String videoId;
    private String pageIndex;
    private String pageSize;
    private String searchVal;

    public String getVideoId() { return videoId; }
    public void setVideoId(String videoId) { this.videoId = videoId; }

    public String getPageIndex() { return pageIndex; }
    public void setPageIndex(String pageIndex) { this.pageIndex = pageIndex; }

    public String getPageSize() { return pageSize; }
    public void setPageSize(String pageSize) { this.pageSize = pageSize; }

    public String getSearchVal() { return searchVal; }
    public void setSearchVal(String searchVal) { this.searchVal = searchVal; }
}
