/*
 * Collect request data with paging from BasePageBean. RequestTest shows
 * RequestGetVideo.updateCollect sending it as PUT to /api/collect/update, with the inherited token
 * and videoId under video_id.
 */
package com.galrera.framework.bean.req;

/**
 * 描述：收藏
 */
public class ReqVideoCollectBean extends BasePageBean {
    private String videoId;
    private String videoType;
    private String type;
    private String imei;

    public String getVideoId() { return videoId; }
    public void setVideoId(String videoId) { this.videoId = videoId; }

    public String getVideoType() { return videoType; }
    public void setVideoType(String videoType) { this.videoType = videoType; }

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }

    public String getImei() { return imei; }
    public void setImei(String imei) { this.imei = imei; }
}
