/*
 * Covers the exit screen: a rate dialog shown on creation, the rate button, an app wall and ad
 * slot that follow the network state, and the yes, no and back actions. The RATEME flag in default
 * shared preferences links one visit to the next. Tests read the flag and count shown dialogs
 * across a second setupActivity to see whether the dialog returns. Robolectric resets preferences
 * and shown dialogs between tests, so each test starts with the dialog due.
 */
package com.pridetia;

import static com.pridetia.HeartBeat_StartTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class HeartBeat_ExitTest {

    /**
     * Shared check that an intent views the store page for the app's own package. This matches
     * AdClass.rateMe, which builds the URI from getPackageName.
     */
    static void assertStoreIntent(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.pridetia", intent.getDataString());
    }

    @Test
    public void rateOpensThisAppsStorePage() {
        Activity exit = Robolectric.setupActivity(HeartBeat_Exit.class);
        // The dialog's no button starts nothing, so after dismissing it the next started intent
        // can only come from the rate button.
        ShadowDialog.getLatestDialog().findViewById(R.id.no_button_onnet).performClick();
        exit.findViewById(R.id.rate).performClick();
        assertStoreIntent(shadowOf(exit).getNextStartedActivity());
    }

    @Test
    public void rateDialogYesRatesAndIsNotShownAgain() {
        Activity exit = Robolectric.setupActivity(HeartBeat_Exit.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.yes_button_onnet).performClick();
        assertStoreIntent(shadowOf(exit).getNextStartedActivity());
        assertFalse(dialog.isShowing());
        // The default of true is returned when the key is missing, so false proves the yes button
        // wrote RATEME as false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("RATEME", true));

        Robolectric.setupActivity(HeartBeat_Exit.class);
        // One shown dialog in total means the second visit, with RATEME now false, showed none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void rateDialogNoClosesAndShowsAgainNextVisit() {
        Activity exit = Robolectric.setupActivity(HeartBeat_Exit.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.no_button_onnet).performClick();
        assertFalse(dialog.isShowing());
        // A null intent shows the no button did not open the store.
        assertNull(shadowOf(exit).getNextStartedActivity());

        Robolectric.setupActivity(HeartBeat_Exit.class);
        // There are two dialogs: the one dismissed above and a new one. The no button left RATEME
        // untouched, so the dialog is still due.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void appWallFollowsTheOnlineCheck() {
        Activity exit = Robolectric.setupActivity(HeartBeat_Exit.class);
        assertEquals(1, ((LinearLayout) exit.findViewById(R.id.recyclerView_layout)).getChildCount());
        assertEquals(1, ((LinearLayout) exit.findViewById(R.id.Ad)).getChildCount());

        // A WiFi network that is present but disconnected, unlike the null network in
        // HeartBeat_StartTest, reaches the isConnected half of AppStatus.isOnline.
        HeartBeat_StartTest.goOffline(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        exit = Robolectric.setupActivity(HeartBeat_Exit.class);
        // Offline, the app wall container is set to GONE rather than left empty, and no ad strip
        // is added.
        assertEquals(View.GONE, exit.findViewById(R.id.recyclerView_layout).getVisibility());
        assertEquals(0, ((LinearLayout) exit.findViewById(R.id.Ad)).getChildCount());
    }

    @Test
    public void yesFinishesNoOpensStartBackDoesNothing() {
        Activity exit = Robolectric.setupActivity(HeartBeat_Exit.class);
        // Back is swallowed here: the screen neither finishes nor starts another.
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        assertNull(shadowOf(exit).getNextStartedActivity());

        exit.findViewById(R.id.no).performClick();
        assertEquals(HeartBeat_Start.class.getName(), next(exit));
        // The no button opens the start screen without finishing this one. Only yes finishes it.
        assertFalse(exit.isFinishing());

        exit.findViewById(R.id.yes).performClick();
        assertTrue(exit.isFinishing());
    }

}
