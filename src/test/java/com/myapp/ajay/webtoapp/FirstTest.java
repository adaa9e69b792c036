/*
 * Robolectric tests for the First screen. Each test sets the emulated network state, builds and
 * starts First, then moves the main looper clock forward by fixed amounts to check timed
 * behaviour. With a connecting network, First must start MainActivity at the two-second mark and
 * finish. Offline, it must hide its GIF view, show a dialog that cannot be cancelled, and finish
 * on OK without starting another activity.
 */
package com.myapp.ajay.webtoapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FirstTest {

    /**
     * Network state is set before setup() so it is already in place when First's lifecycle
     * callbacks run.
     */
    private static First launch(boolean online) {
        var connMgr = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Online keeps the default active network but marks it CONNECTING, not connected. Offline
        // removes the active network altogether.
        if (online) shadowOf(connMgr.getActiveNetworkInfo()).setConnectionStatus(NetworkInfo.State.CONNECTING);
        else shadowOf(connMgr).setActiveNetworkInfo(null);
        return Robolectric.buildActivity(First.class).setup().get();
    }

    /**
     * Runs every posted task, including delayed ones, that falls due within the given time.
     */
    private static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void connectingNetworkOpensMainScreenWithSiteAfterTwoSeconds() {
        First first = launch(true);
        // Checking at 1900 ms and again at 2000 ms pins the start of MainActivity between those
        // two points.
        idle(1900);
        assertFalse(first.isFinishing());
        idle(100);
        var started = shadowOf(first).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(first.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        assertEquals("https://example.com/", shadowOf(main.webView).getLastLoadedUrl());
    }

    @Test
    public void offlineHidesGifAndOkClosesWithoutStartingAnything() {
        First first = launch(false);
        Robolectric.buildActivity(First.class).setup().destroy();
        idle(1000);
        assertEquals(View.INVISIBLE, first.gifImageView.getVisibility());
        var dialog = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(android.R.id.button1).performClick();
        idle(2000);
        assertTrue(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());
    }
}
