/*
 * Checks the animation screen's timed stages: text posted from a background counter, a scanner
 * image, and then the hidden next button shown once the image is hidden. The test mixes real
 * waiting, for the counter thread, with Robolectric's paused main looper, which runs posted work
 * only when it is idled.
 */
package com.pridetia;

import static com.pridetia.HeartBeat_StartTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeartBeat_AnimTest {

    @Test
    public void stagesTextThenRevealsNextWhichOpensScanning() throws Exception {
        HeartBeat_Anim anim = Robolectric.setupActivity(HeartBeat_Anim.class);
        assertEquals(View.INVISIBLE, anim.next.getVisibility());

        // The counter thread runs in real time: follow its posts until the last stage shows.
        List<String> stages = new ArrayList<>();
        // A 14 second wall-clock cap ends the loop if a stage never appears. A stall then fails on
        // the list comparison instead of hanging.
        long end = System.currentTimeMillis() + 14000;
        while (stages.size() < 3 && System.currentTimeMillis() < end) {
            // The counter thread's posts wait in the paused looper until they are drained here.
            // Each pass records only text not seen before, so empty text and repeats are skipped.
            shadowOf(Looper.getMainLooper()).idle();
            String text = anim.textView.getText().toString();
            if (!text.isEmpty() && !stages.contains(text)) {
                stages.add(text);
            }
            Thread.sleep(5);
        }
        assertEquals(Arrays.asList("Loading....", "Heart Beat sensor is activating...", "Successfully Completed "), stages);
        assertNotNull("Glide shows the scanner GIF", anim.imageView.getDrawable());

        // Advancing the looper clock by 10 s runs the delayed posts that the assertions below
        // expect to hide the image and show next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10000));
        assertEquals(View.INVISIBLE, anim.imageView.getVisibility());
        assertEquals(View.VISIBLE, anim.next.getVisibility());

        anim.next.performClick();
        assertEquals(HeartBeat_Scanning.class.getName(), next(anim));

        // A fresh instance is needed because next already consumed the first one's started intent.
        anim = Robolectric.setupActivity(HeartBeat_Anim.class);
        anim.onBackPressed();
        assertEquals(HeartBeat_About.class.getName(), next(anim));
    }

}
