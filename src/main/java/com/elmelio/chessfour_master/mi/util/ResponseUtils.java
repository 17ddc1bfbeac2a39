/*
 * Decides success by the reply's top-level numeric "code" being 200, and logs every other reply.
 */
package com.elmelio.chessfour_master.mi.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.orhanobut.logger.Logger;

public class ResponseUtils {

    public static final int SUCCESS = 200;

    /**
     * 服务器应答 {"code":200,"msg":"...","data":...} 中 code 为 200 时成功
     */
    public static boolean isSuccess(String response) {
        try {
            JsonElement code = JsonParser.parseString(response).getAsJsonObject().get("code");
            if (code != null && code.getAsInt() == SUCCESS) {
                return true;
            }
        } catch (RuntimeException e) {
            // A body that is not JSON, not an object, or has a non-numeric code throws here; it is
            // logged and then treated as a failure.
            Logger.e(e, "bad response");
        }
        Logger.e("request failed: %s", response);
        return false;
    }
}
