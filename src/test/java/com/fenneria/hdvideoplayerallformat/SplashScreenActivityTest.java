/*
 * Drives SplashScreenActivity through its storage-permission answer and its timer on Robolectric's
 * paused main looper, whose clock moves only when idleFor is called. answer replies to the request
 * and pins MainActivity's start between 2.9 and 3.1 s later. opensMainAndFinishes then checks that
 * the Loading Ads dialog is closed, MainActivity was started and the splash is finishing. Granted
 * and denied replies both reach MainActivity; an empty reply does not.
 */
package com.fenneria.hdvideoplayerallformat;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.fenneria.hdvideoplayerallformat.Activity.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    /**
     * Each value answers one requested permission; passing none sends the empty arrays the system
     * gives for a cancelled request.
     */
    private SplashScreenActivity answer(int... results) {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(SplashScreenActivity.RequestPermissionCode, request.requestCode);
        shadowOf(splash).getNextStartedActivity(); // the system's permission screen
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Nothing may start by 2900 ms and the start must happen within the next 200 ms, so a
        // shorter or longer delay fails one of the two checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return splash;
    }

    private void opensMainAndFinishes(SplashScreenActivity splash) {
        Dialog hud = ShadowDialog.getLatestDialog();
        assertEquals("Loading Ads", MainActivityTest.find(hud.getWindow().getDecorView(), TextView.class).getText().toString());
        // The dialog must already be dismissed when MainActivity starts.
        assertFalse(hud.isShowing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void grantedOpensMainAfterThreeSeconds() {
        opensMainAndFinishes(answer(PERMISSION_GRANTED, PERMISSION_GRANTED));
    }

    @Test
    public void deniedOpensMainToo() {
        opensMainAndFinishes(answer(PERMISSION_DENIED, PERMISSION_DENIED));
    }

    @Test
    public void emptyAnswerStaysOnSplash() {
        SplashScreenActivity splash = answer();
        // Even at 3.1 s, past the window where a reply starts MainActivity, nothing started.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void alreadyGrantedStartsWithoutAsking() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // With both permissions held, no request is made and the timer runs from setup, so 3 s of
        // virtual time are enough.
        assertNull(shadowOf(splash).getLastRequestedPermission());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        opensMainAndFinishes(splash);
    }

    @Test
    public void leftOrRotatedSplashOpensMainOnce() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        // This splash is torn down before any virtual time passes.
        Robolectric.buildActivity(SplashScreenActivity.class).setup().pause().stop().destroy();
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Recreating a second into the wait must still lead to one MainActivity start.
        splash.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        opensMainAndFinishes(splash.get());
        // Once the single MainActivity start has been taken, no second one is queued.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
