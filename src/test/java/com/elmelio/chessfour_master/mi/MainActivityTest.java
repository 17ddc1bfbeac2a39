/*
 * Robolectric tests of MainActivity's login flow against the demo server. Each test clears the
 * static login state in App, builds the activity, and waits on the main looper until sign-in has
 * set App.isLogin and the token "token-guest". The tests then tap the level buttons, feed
 * LoginCallback a failing answer directly, or press back. They check the started activity, the
 * login flag, or that the process was killed.
 */
package com.elmelio.chessfour_master.mi;

import static com.elmelio.chessfour_master.mi.TestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Process;

import com.elmelio.chessfour_master.mi.ui.ChessUiActivity;
import com.elmelio.chessfour_master.mi.util.ResponseUtils;

import demoserver.DemoServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private ShadowApplication app;

    @Before
    public void loggedIn() throws Exception {
        DemoServer.start();
        // These are static fields and are not reset between tests, so they are cleared before the
        // activity is built. Otherwise an earlier login would satisfy the await at once.
        App.isLogin = false;
        App.token = "";
        app = shadowOf(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The login answer arrives through the main looper, so await keeps running the looper
        // until isLogin is true.
        await(() -> App.isLogin);
        assertEquals("token-guest", App.token);
    }

    @Test
    public void levelOpensGameAfterLogin() throws Exception {
        // peekNextStartedActivity only looks at the next intent, while getNextStartedActivity then
        // takes it. Waiting with the first keeps the intent for the assertion.
        activity.mPrimary.performClick();
        await(() -> app.peekNextStartedActivity() != null);
        assertEquals(ChessUiActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void levelBeforeLoginLogsInAgain() throws Exception {
        // Clearing the login state again makes mMaster sign in anew instead of opening a game, so
        // once the login is done no activity has been started.
        App.isLogin = false;
        App.token = "";
        activity.mMaster.performClick();
        await(() -> App.isLogin);
        assertEquals("token-guest", App.token);
        assertNull(app.getNextStartedActivity());
    }

    @Test
    public void failedAnswerLeavesUserLoggedOut() {
        App.isLogin = false;
        // The callback is called directly with a code-500 body and no network. isLogin must stay
        // false.
        new LoginCallback(activity).onResponse("{\"code\":500,\"msg\":\"账号错误\",\"data\":\"x\"}", 0);
        assertFalse(App.isLogin);
        // A body that is not JSON at all, such as a gateway error page, must not count as success
        // either.
        assertFalse(ResponseUtils.isSuccess("<html>502 Bad Gateway</html>"));
    }

    @Test
    public void backEndsTheAppOnTheSdksAnswer() {
        // The game-centre stub answers the exit request at once with 10001. The process is then
        // killed, and ShadowProcess only records the kill instead of ending the test run.
        activity.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
