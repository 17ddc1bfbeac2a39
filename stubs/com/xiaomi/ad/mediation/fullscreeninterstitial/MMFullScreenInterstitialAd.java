// Stand-in for the ad mediation SDK (not served by any registry): a loaded ad; none is ever made.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;

public class MMFullScreenInterstitialAd {
    public void showAd(Activity activity) {
    }

    public void onDestroy() {
    }
}
