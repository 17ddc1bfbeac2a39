/*
 * Reads the install channel from the application's meta-data in the manifest.
 */
package com.elmelio.chessfour_master.mi.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class UmUtils {

    /**
     * 渠道号：清单中 meta-data UMENG_CHANNEL 的值，没有时为 null
     */
    public static String getChannelName(Context context) {
        // Returns null when the package is not found, when there is no meta-data bundle, or when
        // the key is absent or not a string.
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
