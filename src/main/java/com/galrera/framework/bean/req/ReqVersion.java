/*
 * Data for a version-update check. In RequestTest, RequestVersion.getData sends it as GET to
 * /api/version/get with no token, and refuses it while the channel number is empty.
 */
package com.galrera.framework.bean.req;

/**
 * 描述：版本更新
 */
public class ReqVersion extends BaseReqBean {
    private String appCode;
    /**
     * Required by RequestVersion.getData, and sent under the parameter name channel_id, e.g.
     * "xiaomi".
     */
    private String channelNumber;
    private String packageName;
    private String imei;

    public String getAppCode() { return appCode; }
    public void setAppCode(String appCode) { this.appCode = appCode; }

    public String getChannelNumber() { return channelNumber; }
    public void setChannelNumber(String channelNumber) { this.channelNumber = channelNumber; }

    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }

    public String getImei() { return imei; }
    public void setImei(String imei) { this.imei = imei; }
}
