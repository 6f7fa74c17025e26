/*
 * Tests the start screen's online and offline layouts and its navigation. The file also holds two
 * helpers that the other screen tests import statically: next reads the intent a screen last
 * started, and goOffline sets the active network that AppStatus.isOnline reads through the
 * application's ConnectivityManager.
 */
package com.pridetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeartBeat_StartTest {

    /** The class name of the next activity that a screen started. */
    static String next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call gives the
        // following intent or null. If the screen started nothing, this call throws a
        // NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** No active network, or a disconnected one. */
    static void goOffline(NetworkInfo activeNetwork) {
        // The application's service is used because AppStatus fetches its ConnectivityManager from
        // ctx.getApplicationContext(), so both see the same shadow.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null value means no active network, while a disconnected NetworkInfo fails
        // isConnected. AppStatus.isOnline returns false in both cases.
        shadowOf(cm).setActiveNetworkInfo(activeNetwork);
    }

    @Test
    public void headingNoticeAndAppWallFollowTheOnlineCheck() {
        Activity start = Robolectric.setupActivity(HeartBeat_Start.class);
        assertEquals(View.VISIBLE, start.findViewById(R.id.button_heading).getVisibility());
        assertEquals(View.INVISIBLE, start.findViewById(R.id.without_internet).getVisibility());
        // Online, the app wall container holds the single layout added to it.
        assertEquals(1, ((LinearLayout) start.findViewById(R.id.recyclerView_layout)).getChildCount());

        // Robolectric starts each test with a connected default network, so only the second half
        // of this test runs offline.
        goOffline(null);
        start = Robolectric.setupActivity(HeartBeat_Start.class);
        assertEquals(View.INVISIBLE, start.findViewById(R.id.button_heading).getVisibility());
        assertEquals(View.VISIBLE, start.findViewById(R.id.without_internet).getVisibility());
        assertEquals(View.GONE, start.findViewById(R.id.recyclerView_layout).getVisibility());
    }

    @Test
    public void bothStartButtonsOpenAboutAndBackOpensExit() {
        // Each button gets its own fresh screen because each click finishes the screen it was made
        // on.
        for (int id : new int[]{R.id.start, R.id.start1}) {
            Activity start = Robolectric.setupActivity(HeartBeat_Start.class);
            start.findViewById(id).performClick();
            assertEquals(HeartBeat_About.class.getName(), next(start));
            assertTrue(start.isFinishing());
        }

        Activity start = Robolectric.setupActivity(HeartBeat_Start.class);
        start.onBackPressed();
        assertEquals(HeartBeat_Exit.class.getName(), next(start));
    }

}
