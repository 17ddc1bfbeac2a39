/*
 * Order request data on top of BasePageBean's paging fields. RequestTest shows
 * RequestGetOrderInfo.findOrderByProduct rejecting it with separate messages, first while
 * productId is unset and then while the inherited token is empty.
 */
package com.galrera.framework.bean.req;

/**
 * 描述：订单
 */
public class ReqOrderBean extends BasePageBean {
    /**
     * Integer, so an unset product stays null rather than 0. When the test sets 3, the server
     * receives the string "3" under product_id.
     */
    private Integer productId;
    private Integer payType;
    private String mobile;
    private String channelNumber;

    public Integer getProductId() { return productId; }
    public void setProductId(Integer productId) { this.productId = productId; }

    public Integer getPayType() { return payType; }
    public void setPayType(Integer payType) { this.payType = payType; }

    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }

    public String getChannelNumber() { return channelNumber; }
    public void setChannelNumber(String channelNumber) { this.channelNumber = channelNumber; }
}
