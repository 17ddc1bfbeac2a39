/*
 * Start screen with four level buttons. onCreate sets up the immersive UI and dialog styles,
 * registers the device, asks for SDK permission and user agreement, starts login and loads a
 * full-screen interstitial ad. Login runs in two steps: MiCommplatform.miLogin returns an account
 * uid, then RequestLogin sends it with a LoginCallback that sets App.isLogin. Before that flag is
 * set, any button tap only restarts login. Once it is set, every button opens ChessUiActivity. On
 * the first such tap the opening book is loaded into Position on a background thread, and a static
 * flag stops it being loaded again. The ad is shown as soon as it loads and is released in
 * onDestroy.
 */
package com.elmelio.chessfour_master.mi;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v2.DialogSettings;
import com.elmelio.chessfour_master.mi.game.Position;
import com.elmelio.chessfour_master.mi.ui.ChessUiActivity;
import com.elmelio.chessfour_master.mi.util.DeviceUtils;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.galrera.framework.bean.req.ReqLoginBean;
import com.galrera.framework.request.RequestLogin;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private static String TAG = "MainActivity";

    @BindView(R.id.mPrimary)
    TextView mPrimary;
    @BindView(R.id.mIntermediate)
    TextView mIntermediate;
    @BindView(R.id.mSenior)
    TextView mSenior;
    @BindView(R.id.mMaster)
    TextView mMaster;

    /**
     * Static, so it outlives this activity for the whole process. It becomes true only after
     * Position.loadBook returns without throwing.
     */
    private static boolean mDataLoaded;
    /**
     * Hold the latest loaded ad and load error. LiveData.setValue may only be called on the main
     * thread, so the listener below relies on being called there.
     */
    private MutableLiveData<MMFullScreenInterstitialAd> mAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();

    /**
     * Kept so onDestroy can release the ad that was shown.
     */
    private MMFullScreenInterstitialAd mmAd = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//改变字体颜色
                .navigationBarColor(R.color.transparent)//修改导航栏颜色
                .init();

        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // ButterKnife.bind must follow setContentView, because it looks up the BindView fields and
        // the OnClick wiring in the inflated layout.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initDecor();
        //弹窗
        DialogSettings.use_blur = true;
        DialogSettings.style = 2;
        DialogSettings.tip_theme = 1;
        DialogSettings.dialog_theme = 0;

        // onCreate already runs on the UI thread, so this runs at once. Any exception from
        // addDevice is dropped.
        runOnUiThread(() -> {
            try {
                DeviceUtils.addDevice(MainActivity.this);
            } catch (Exception e) {
            }
        });

        // The permission and user-agreement calls come before login and the ad load, so the SDK
        // has them before those requests start.
        runOnUiThread(() -> alertUserAgreement());
        login();
        getScreenAd();
    }

    private void initDecor() {//屏蔽虚拟按键
        // Hides the status and navigation bars; with IMMERSIVE_STICKY, a swipe shows them only for
        // a short time.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {//适配刘海屏
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }

    /**
     * All four cases do the same thing; the chosen level is not passed to ChessUiActivity. When
     * not logged in, the tap only starts login, so the user must tap again after the server reply
     * sets isLogin.
     */
    @OnClick({R.id.mPrimary, R.id.mIntermediate, R.id.mMaster, R.id.mSenior})
    @Override
    public void onClick(View view) {
        if (!App.isLogin) {
            login();
        } else {
            switch (view.getId()) {
                case R.id.mMaster:
                    try {
                        // Starts at once if the book is already in memory; otherwise it loads
                        // first and then starts.
                        if (mDataLoaded) {
                            startGame();
                        } else {
                            loadBookAndStartGame();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case R.id.mSenior:
                    try {
                        if (mDataLoaded) {
                            startGame();
                        } else {
                            loadBookAndStartGame();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.mIntermediate:
                    try {
                        if (mDataLoaded) {
                            startGame();
                        } else {
                            loadBookAndStartGame();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.mPrimary:
                    try {
                        if (mDataLoaded) {
                            startGame();
                        } else {
                            loadBookAndStartGame();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    private void startGame() {
        ActivityUtils.startActivity(ChessUiActivity.class);
    }

    /**
     * Reads the asset book.dat off the UI thread, then posts startGame back to the UI thread. The
     * post runs even if loading throws. In that case the game opens, mDataLoaded stays false, and
     * the next tap tries the load again.
     */
    private void loadBookAndStartGame() {
        new Thread() {
            @Override
            public void run() {
                try {
                    Position.loadBook(getAssets().open("book.dat"));
                    mDataLoaded = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                runOnUiThread(() -> startGame());
            }
        }.start();
    }

    /**
     * Builds and loads one interstitial for this activity with a fixed 1080 by 1920 image and view
     * size. Results arrive later through mFullScreenInterstitialAdListener. Setup exceptions are
     * logged and the screen works without an ad.
     */
    private void getScreenAd() {
        try {
            MMAdFullScreenInterstitial mmAdFullScreenInterstitial = new MMAdFullScreenInterstitial(getApplication(), "YOUR_AD_UNIT_ID");//填入正确的广告ID
            mmAdFullScreenInterstitial.onCreate();
            MMAdConfig mFullScreenInterstitialConfig = new MMAdConfig();//开发者可根据自身情况来确定广告的自定义参数
            mFullScreenInterstitialConfig.supportDeeplink = true;
            mFullScreenInterstitialConfig.imageHeight = 1920;
            mFullScreenInterstitialConfig.imageWidth = 1080;
            mFullScreenInterstitialConfig.viewWidth = 1080;
            mFullScreenInterstitialConfig.viewHeight = 1920;
            mFullScreenInterstitialConfig.setInsertActivity(this);//传入当前插屏广告展示的activity实例
            mmAdFullScreenInterstitial.load(mFullScreenInterstitialConfig, mFullScreenInterstitialAdListener);
        } catch (Exception e) {
            Log.d(TAG, "getScreenAd: " + e);
        }
    }

    private MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mFullScreenInterstitialAdListener
            = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
        @Override
        public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
            // A null ad is recorded as an MMAdError with code -100, the same way as a load error.
            if (mmFullScreenInterstitialAd == null) {
                mAdError.setValue(new MMAdError(-100));
                Log.d("AdLoaded", "onFullScreenInterstitialAdLoaded: finsh fail-100");
            } else {
                mAd.setValue(mmFullScreenInterstitialAd);
                // The ad is shown as soon as it loads, and it is kept in mmAd for cleanup.
                mAd.getValue().showAd(MainActivity.this);
                mmAd = mmFullScreenInterstitialAd;
                Log.d("AdLoaded", "onFullScreenInterstitialAdLoaded: finsh");
            }
        }

        @Override
        public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
            mAdError.setValue(mmAdError);
            Log.e("onFullScreenInterstitialAdLoadError", "onFullScreenInterstitialAdLoadError: " + mmAdError);
        }
    };

    /**
     * 登录
     */
    public void login() {
        // The result arrives asynchronously as a code plus account info; only code 0 moves on to
        // the server login.
        MiCommplatform.getInstance().miLogin(this, (code, miAccountInfo) -> {
            switch (code) {
                case -12:
                    //取消登录
                    Log.e(TAG, "MI_XIAOMI_PAYMENT_ERROR_CANCEL: 取消登陆");
                    break;
                case -102:
                    //登录失败
                    login();
                    Log.e(TAG, "MI_XIAOMI_PAYMENT_ERROR_LOGIN_FAIL: 登陆失败");
                    break;
                case -18006:
                    //登录操作正在进行中
                    Log.e(TAG, "MI_XIAOMI_PAYMENT_ERROR_ACTION_EXECUTED: 登录操作正在进行中");
                    break;
                case 0:
                    // The SDK uid becomes the login account, with fixed password, app id and
                    // account type. The token is set later by LoginCallback, not here.
                    String uid = miAccountInfo.getUid();
                    try {
                        ReqLoginBean loginBean = new ReqLoginBean();

                        loginBean.setPassword("123");
                        loginBean.setAppId("YOUR_APP_ID");
                        loginBean.setAccountType("2");
                        loginBean.setLoginAccount(uid);

                        RequestLogin.login(loginBean, new LoginCallback(this));
                    } catch (Exception e) {
                        Log.e(TAG, "login: " + e);
                    }

                    break;
                // Any other code is only logged. isLogin stays false, so the next button tap tries
                // again.
                default:
                    Log.d(TAG, "login: 登录失败");
                    break;
            }
        });
    }

    /**
     * 个人信息接口授权
     */
    private void alertUserAgreement() {
        //调用Permission
        MiCommplatform.getInstance().requestPermission(this);

        // Called after requestPermission, in the same order onCreate relies on.
        MiCommplatform.getInstance().onUserAgreed(this);
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so Back never closes the activity directly. The SDK exit flow
        // decides, and the process is killed only when it reports code 10001.
        MiCommplatform.getInstance().miAppExit(this, new OnExitListner() {
            @Override
            public void onExit(int code) {

                if (code == 10001) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        // Releases the shown ad; mmAd stays null if no ad ever loaded.
        super.onDestroy();
        if (mmAd != null) {
            mmAd.onDestroy();
        }
    }
}
