/*
 * Login request data read by RequestLogin.login. That method refuses an empty login account and an
 * empty appId. An empty password is sent as "" and an empty account type as "1".
 */
package com.galrera.framework.bean.req;

/**
 * 描述：登录
 */
public class ReqLoginBean extends BaseReqBean {
    private String loginAccount;
    private String password;
    private String accountType;

    public String getLoginAccount() { return loginAccount; }
    public void setLoginAccount(String loginAccount) { this.loginAccount = loginAccount; }

    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }

    public String getAccountType() { return accountType; }
    public void setAccountType(String accountType) { this.accountType = accountType; }
}
