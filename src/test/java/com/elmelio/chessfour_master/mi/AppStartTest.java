/*
 * Robolectric tests of the first launch. Before each test the demo server is started, the launcher
 * activity named in the manifest is built and set up, and the dialog it shows is kept. The tests
 * then click the dialog's views and check the value stored in SPUtils under "events" and which
 * activity is started next. NATIVE graphics mode makes drawing produce real pixels, which
 * saveScreen needs to write a screenshot of the activity with its dialog on top.
 */
package com.elmelio.chessfour_master.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.elmelio.chessfour_master.mi.config.Constants;
import com.elmelio.chessfour_master.mi.ui.WebViewActivity;
import com.elmelio.chessfour_master.mi.util.SPUtils;

import demoserver.DemoServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/** The app started as Android starts it: App from the manifest, then the launcher activity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /**
     * Both fields are rebuilt before every test by start(), so no test sees another test's clicks.
     */
    private Activity splash;
    private Dialog dialog;

    @Before
    public void start() throws Exception {
        DemoServer.start();
        App app = (App) RuntimeEnvironment.getApplication();
        // Asks the package manager for the launcher intent instead of naming a class, so the test
        // follows whatever activity the manifest marks as launcher. asSubclass throws
        // ClassCastException if that class is not an Activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start and resume, so anything it shows at
        // launch already exists afterwards.
        splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // Read right after setup, so this is the dialog shown during launch. The tests assume one
        // was shown, and a null here makes them fail with a NullPointerException.
        dialog = ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstStartShowsConsentAndAgreeingOpensMenu() throws Exception {
        // The launch is expected to have stored "xiaomi" as the channel under
        // Constants.APP_CHANNEL_NO.
        assertEquals("xiaomi", SPUtils.getInstance().getString(Constants.APP_CHANNEL_NO));
        assertTrue(dialog.isShowing());
        saveScreen();

        // tv_close is the agree action: "events" becomes "1" and the next activity started is
        // MainActivity.
        dialog.findViewById(R.id.tv_close).performClick();
        assertEquals("1", SPUtils.getInstance().getString("events"));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // A second launcher instance, built without the launch intent after agreement, shows no
        // new dialog, because the latest dialog is still the same object. It goes straight to
        // MainActivity.
        Activity again = Robolectric.buildActivity(splash.getClass()).setup().get();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void declineStoresZero() {
        // tv_finish stores "0" under the same "events" key.
        dialog.findViewById(R.id.tv_finish).performClick();
        assertEquals("0", SPUtils.getInstance().getString("events"));
    }

    @Test
    public void policyLinkOpensItsPage() {
        // tv_ys starts an activity. The test builds WebViewActivity from that very intent to check
        // the title and the URL it loads.
        dialog.findViewById(R.id.tv_ys).performClick();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        // The shadow reports the last URL passed to loadUrl. Here it is the privacy page packaged
        // among the app's assets.
        assertEquals("file:///android_asset/privacy.html", shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
    }

    /**
     * A dialog lives in its own window and is not part of the activity's view tree. Both windows
     * are therefore laid out and drawn by hand into one screen-sized bitmap.
     */
    private void saveScreen() throws Exception {
        View root = splash.getWindow().getDecorView();
        View top = dialog.getWindow().getDecorView();
        int w = root.getResources().getDisplayMetrics().widthPixels;
        int h = root.getResources().getDisplayMetrics().heightPixels;
        // Without an explicit measure and layout the views keep zero size and draw nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        // The dialog gets exactly 90% of the screen width and at most its full height. On a
        // 320-pixel-wide screen it is 288 wide and as tall as its content.
        top.measure(View.MeasureSpec.makeMeasureSpec(w * 9 / 10, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
        top.layout(0, 0, top.getMeasuredWidth(), top.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // Centres the dialog: with w=320 and a 288-wide dialog the shift is (320-288)/2 = 16
        // pixels across, and the vertical shift is found the same way from the heights.
        canvas.translate((w - top.getWidth()) / 2f, (h - top.getHeight()) / 2f);
        top.draw(canvas);
        // The relative path resolves against the working directory. FileOutputStream does not
        // create folders, so target must already exist or this throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
