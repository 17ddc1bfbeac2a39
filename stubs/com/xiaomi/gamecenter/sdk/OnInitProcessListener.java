// Stand-in for the game-centre SDK (not served by any registry): init listener.
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {
    void finishInitProcess(List<String> unsupportedMiuiVersionList, int code);

    void onMiSplashEnd();
}
