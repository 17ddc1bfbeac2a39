/*
 * Boots the process-wide state that the rest of the app reads through static fields. At startup
 * onCreate records the screen size, initialises the MiCommplatform game SDK, then publishes the
 * application context, this instance, a private SharedPreferences file and its editor. It also
 * stores the channel name through SPUtils. Later code writes the session here: LoginCallback sets
 * token and isLogin, and MainActivity checks isLogin before starting a game. Every static is null
 * or default until onCreate has run.
 */
package com.elmelio.chessfour_master.mi;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.elmelio.chessfour_master.mi.config.Constants;
import com.elmelio.chessfour_master.mi.util.SPUtils;
import com.elmelio.chessfour_master.mi.util.UmUtils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class App extends MultiDexApplication {

    /**
     * Assigned twice in onCreate: first this, so getScreen and the SDK init have a context, then
     * the application context.
     */
    public static Context context;
    public static App app;
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor editor;
    /**
     * Pixel sizes from the display metrics, written only by getScreen, which onCreate calls once.
     */
    public static int W;
    public static int H;
    /**
     * Name of the private SharedPreferences file opened in onCreate.
     */
    public static String sp = "xabd";

    /**
     * Stays empty until LoginCallback stores the data field of a successful server login.
     */
    public static String token = "";
    public static boolean isLogin = false;
    /**
     * Set to true only by the SDK's onMiSplashEnd callback.
     */
    public static boolean miSplashEnd = false;

    public static MiAppInfo appInfo;

    public static Context getContext() {
        return context;
    }

    public static App getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // One try covers every step, so an exception skips all later steps. For example, a failure
        // in initGameConfig's caller path leaves sharedPreferences, editor and the channel entry
        // unset.
        try {
            context = this;
            getScreen(this);
            //小米游戏
            initGameConfig();

            context = getApplicationContext();
            app = this;
            sharedPreferences = getSharedPreferences(sp, MODE_PRIVATE);
            editor = sharedPreferences.edit();
            Logger.addLogAdapter(new AndroidLogAdapter());

            // A null or empty channel name falls back to a fixed default before it is saved.
            String channelName = UmUtils.getChannelName(context);
            if (channelName == null || channelName.isEmpty()) {
                channelName = "Umeng";
            }
            SPUtils.getInstance().put(Constants.APP_CHANNEL_NO, channelName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getScreen(Context ctx) {
        DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
        H = metrics.heightPixels;
        W = metrics.widthPixels;
    }

    public static void exitAPP() {
        // Finishes and removes every task of this app. It dereferences context, so it works only
        // after onCreate has run.
        for (ActivityManager.AppTask task : ((ActivityManager) context.getApplicationContext().getSystemService(ACTIVITY_SERVICE)).getAppTasks()) {
            task.finishAndRemoveTask();
        }
    }


    /**
     * Catches and logs its own exceptions, so a failed SDK init does not stop the rest of
     * onCreate. The finish callback reads neither its code nor its version list; it only logs.
     */
    private void initGameConfig() {
        try {
            appInfo = new MiAppInfo();
            appInfo.setAppId("YOUR_MI_APP_ID");
            appInfo.setAppKey("YOUR_MI_APP_KEY");

            MiCommplatform.Init(this, appInfo, new OnInitProcessListener() {
                @Override
                public void finishInitProcess(List<String> unsupportedMiuiVersionList, int code) {
                    Log.i("Demo", "Init success");
                }

                @Override
                public void onMiSplashEnd() {
                    miSplashEnd = true;
                }
            });
        } catch (Exception e) {

            Log.e("LOG>>>>>>>>>", "onCreate: " + e);
        }
    }

}
