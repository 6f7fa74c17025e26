/*
 * Launches the app the way the launcher does and checks the splash screen's timed hand-off to the
 * start screen, including that leaving the splash holds the hand-off back. Both tests step the
 * paused main looper, so the three-second delay can be bracketed exactly. The started intent is
 * read through the next helper from HeartBeat_StartTest.
 */
package com.pridetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as a phone does: the launcher activity from the manifest, then the start screen. */
@RunWith(RobolectricTestRunner.class)
public class HeartBeat_SplashTest {

    @Test
    public void launcherShowsSplashThenOpensStartAfterThreeSeconds() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.pridetia");
        // Resolving MAIN and LAUNCHER for this package goes through the manifest, so the test
        // starts whichever activity is declared as the launcher instead of naming one.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        Activity splash = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Launcher activity: " + splash.getClass().getName());

        // The content root's first child is an ImageView, so the splash uses a bare image as its
        // whole layout. Its drawable must come from R.drawable.splash.
        ImageView image = (ImageView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(R.drawable.splash, shadowOf(image.getDrawable()).getCreatedFromResId());

        // Waiting 2900 ms and then 100 ms brackets the delay: nothing has started at 2.9 s, and
        // the start screen has started at 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        String next = HeartBeat_StartTest.next(splash);
        System.out.println("After 3 s: " + next);
        assertEquals(HeartBeat_Start.class.getName(), next);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingDuringSplashOpensNothingUntilTheUserReturns() {
        ActivityController<HeartBeat_Splash> controller = Robolectric.buildActivity(HeartBeat_Splash.class).setup();
        // The screen is stopped before the delay ends. The 5 s of idling then starts nothing, so
        // the hand-off waits until the screen is back.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(null, shadowOf(controller.get()).getNextStartedActivity());

        controller.restart().resume();
        // After the screen restarts and resumes, 3 s of idling is enough for the hand-off to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(HeartBeat_Start.class.getName(), HeartBeat_StartTest.next(controller.get()));
    }

}
