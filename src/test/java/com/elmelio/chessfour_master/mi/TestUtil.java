/*
 * Polling helper for tests whose answers come from background network calls and are delivered on
 * the main looper.
 */
package com.elmelio.chessfour_master.mi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

public class TestUtil {

    /** Runs the main looper until the condition holds, as answers from the server arrive there. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Deadline of 10 000 ms. A condition still false by then fails with "timed out" instead of
        // hanging the run.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            // idle() runs everything queued on the main looper so far. In Robolectric's paused
            // looper mode, posted callbacks run only when the test does this.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
