/*
 * Request bean that adds page index and page size, both as strings, to the common appId and token.
 */
package com.galrera.framework.bean.req;

/**
 * 描述：分页请求的公共字段
 */
public class BasePageBean extends BaseReqBean {
    private String pageIndex;
    private String pageSize;

    public String getPageIndex() { return pageIndex; }
    public void setPageIndex(String pageIndex) { this.pageIndex = pageIndex; }

    public String getPageSize() { return pageSize; }
    public void setPageSize(String pageSize) { this.pageSize = pageSize; }
}
