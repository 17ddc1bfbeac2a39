/*
 * Paged request for a video's extension list: a video id and a search string, with paging from
 * BasePageBean.
 */
package com.galrera.framework.bean.req;

/**
 * 描述：视频扩展列表
 */
public class ReqVideoExtBean extends BasePageBean {
    private String videoId;
    private String searchVal;

    public String getVideoId() { return videoId; }
    public void setVideoId(String videoId) { this.videoId = videoId; }

    public String getSearchVal() { return searchVal; }
    public void setSearchVal(String searchVal) { this.searchVal = searchVal; }
}
