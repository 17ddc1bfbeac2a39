// Stand-in for the game-centre SDK (not served by any registry): exit listener.
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
