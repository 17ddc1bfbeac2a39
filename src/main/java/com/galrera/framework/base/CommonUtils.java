/*
 * Supplies the app id from Constants for request parameters.
 */
package com.galrera.framework.base;

import com.elmelio.chessfour_master.mi.config.Constants;

public class CommonUtils {

    public static String getMyAppId() {
        return Constants.MY_APP_ID;
    }
}
