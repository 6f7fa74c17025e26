/*
 * Exercises the scanning screen's thumb hold. A touch on ll starts the scan sound and the scan
 * line. Lifting before the scan ends warns and buzzes. A held scan opens the report with a reading
 * changed by a volume key. Results pass between screens through HeartBeat_Scanning's static
 * heart_rate and result_value, which HeartBeat_ViewReport reads: result_value 2 adds 90 and
 * result_value 1 subtracts 20. Time runs on the paused main looper, so idle is what advances the
 * scan's delayed posts.
 */
package com.pridetia;

import static com.pridetia.HeartBeat_StartTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class HeartBeat_ScanningTest {

    HeartBeat_Scanning scanning;

    @Before
    public void setUp() {
        // Robolectric decodes no sound: register both, as a phone would decode them.
        for (int sound : new int[]{R.raw.scan_sound, R.raw.buzzingsound}) {
            // Each raw sound gets a 500 ms duration keyed by its android.resource URI. Without
            // this the media player shadow has no info for that source and cannot prepare or play
            // it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.pridetia/" + sound), new ShadowMediaPlayer.MediaInfo(500, 0));
        }
        scanning = Robolectric.setupActivity(HeartBeat_Scanning.class);
    }

    void touch(int action) {
        // The event has down time and event time 0, sits at (10,10) and has no meta state.
        // Dispatching it on ll reaches the touch handling as a finger would.
        scanning.ll.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
    }

    void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Holds a thumb through the scan, with an optional key pressed during it, and opens the report. */
    Activity scanToReport(int keyCode) {
        touch(MotionEvent.ACTION_DOWN);
        // The player is captured now because the screen replaces mp. The captured player is
        // checked after idling.
        MediaPlayer scanSound = scanning.mp;
        if (keyCode != KeyEvent.KEYCODE_UNKNOWN) {
            // A true result means the screen consumed the volume key while the scan was running.
            assertTrue(scanning.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)));
        }
        // The wait is split into 4 s and 3 s: at the split the first player must already be
        // released, and only after the full 7 s is the report started.
        idle(4000);
        // The listener is gone by now, so the lift cannot release the scan sound.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(scanSound).getState());
        idle(3000);
        Intent report = shadowOf(scanning).getNextStartedActivity();
        assertEquals(HeartBeat_ViewReport.class.getName(), report.getComponent().getClassName());
        assertTrue(scanning.isFinishing());
        // The report is built from the captured intent, so it reads the static values this scan
        // left behind.
        return Robolectric.buildActivity(HeartBeat_ViewReport.class, report).setup().get();
    }

    String reading(Activity report) {
        return ((TextView) report.findViewById(R.id.result)).getText().toString();
    }

    @Test
    public void heldThumbOpensReportWithReadingAndTrickLeadsBackToStart() {
        // heart_rate is already set and lies in 50 to 59, so every expected reading can be
        // computed. For example, 55 gives 145 BPM after volume up and 35 BPM after volume down.
        assertTrue(HeartBeat_Scanning.heart_rate >= 50 && HeartBeat_Scanning.heart_rate <= 59);
        Activity report = scanToReport(KeyEvent.KEYCODE_UNKNOWN);
        assertEquals(HeartBeat_Scanning.heart_rate + " BPM", reading(report));

        report.findViewById(R.id.trick).performClick();
        Intent trickIntent = shadowOf(report).getNextStartedActivity();
        assertEquals(HeartBeat_Trick.class.getName(), trickIntent.getComponent().getClassName());
        Activity trick = Robolectric.buildActivity(HeartBeat_Trick.class, trickIntent).setup().get();
        trick.findViewById(R.id.back).performClick();
        assertEquals(HeartBeat_Start.class.getName(), next(trick));

        report.onBackPressed();
        assertEquals(HeartBeat_Start.class.getName(), next(report));
    }

    @Test
    public void volumeUpDuringScanGivesHighReading() {
        assertEquals((HeartBeat_Scanning.heart_rate + 90) + " BPM", reading(scanToReport(KeyEvent.KEYCODE_VOLUME_UP)));
    }

    @Test
    public void volumeDownDuringScanGivesLowReading() {
        assertEquals((HeartBeat_Scanning.heart_rate - 20) + " BPM", reading(scanToReport(KeyEvent.KEYCODE_VOLUME_DOWN)));
    }

    @Test
    public void liftingEarlyWarnsBuzzesAndOpensNoReportUntilANewFullScan() {
        MediaPlayer firstScanSound = scanning.mp;
        MediaPlayer firstBuzz = scanning.mp1;
        touch(MotionEvent.ACTION_DOWN);
        // The touch releases the player made on creation and creates a new one. The first player
        // is in END, and mp now refers to a player that is playing.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(firstScanSound).getState());
        assertEquals(View.VISIBLE, scanning.img.getVisibility());
        assertTrue(scanning.mp.isPlaying());
        idle(2000);
        // Lifting at 2 s, before the scan completes, takes the early-lift path.
        touch(MotionEvent.ACTION_UP);

        assertEquals("Don't Remove Thumb Before Complete Scan It Will Take Minimum 5 Seconds", ShadowToast.getTextOfLatestToast());
        assertTrue(scanning.mp1.isPlaying());
        // The buzz player is replaced the same way: the old mp1 is released and the new one plays.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(firstBuzz).getState());
        assertEquals(View.INVISIBLE, scanning.sc_line.getVisibility());
        idle(10000);
        // No started activity after a further 10 s shows the early lift cancelled the pending
        // report.
        assertNull(shadowOf(scanning).getNextStartedActivity());

        // A new full hold still reaches the report, so the screen stays usable after an early
        // lift.
        scanToReport(KeyEvent.KEYCODE_UNKNOWN);
    }

    @Test
    public void keysAndResume() {
        scanning.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        // A key-up event leaves result_value at 0; only key-down changes it.
        assertEquals(0, HeartBeat_Scanning.result_value);
        scanning.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(2, HeartBeat_Scanning.result_value);

        Robolectric.buildActivity(HeartBeat_Scanning.class).setup();
        // Setting up another instance brings the static result_value back to 0, so a key pressed
        // during one scan does not carry into the next.
        assertEquals(0, HeartBeat_Scanning.result_value);

        // Back is not consumed: its default handling runs onBackPressed.
        assertFalse(scanning.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        scanning.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        scanning.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(HeartBeat_Start.class.getName(), next(scanning));
        // result_value stays 0 after leaving by back.
        assertEquals(0, HeartBeat_Scanning.result_value);
    }

}
