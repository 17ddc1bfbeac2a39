package com.elmelio.chessfour_master.mi.config;

/**
 * Shared string keys. The URL keys are not addresses: they are passed as the "keyword" extra to
 * WebViewActivity. Changing any value breaks code that still uses the old string.
 */
public class Constants {

    public static final String MY_APP_ID = "chess_four_mi";

    /**
     * 渠道号
     */
    public static final String APP_CHANNEL_NO = "app_channel_no";

    /**
     * 用户类型
     */
    public static final String USER_TYPE = "user_type";

    /**
     * 用户名称
     */
    public static final String USER_NAME = "user_name";


    /**
     * token
     */
    public static final String LOGIN_TOKEN = "login_token";

    /**
     * 用户头像
     */
    public static final String USER_AVATAR = "user_avatar";


    /**
     *用户数据更新
     */
    public static final String USER_DATA_UPDATE = "user_data_update";


    /**
     * 到期时间
     */
    public static final String EXPIRES_DATE = "expires_date";

    /**
     * 协议地址
     */
    public static final String PROTOCOL_URL_KEY = "app.protocol.url";

    /**
     * 隐私地址
     */
    public static final String PRIVACY_URL_KEY = "app.privacy.url";
}
