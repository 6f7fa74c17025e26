/*
 * Drives the about screen and the privacy-policy screen under Robolectric by clicking their views
 * and reading each started intent with the shared next helper from HeartBeat_StartTest. Every
 * navigation check builds a fresh activity, so each assertion reads only the intent that its own
 * click started.
 */
package com.pridetia;

import static com.pridetia.HeartBeat_StartTest.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeartBeat_AboutTest {

    @Test
    public void aboutHoldsAdStripAndLeadsToPolicyScannerAndStart() {
        Activity about = Robolectric.setupActivity(HeartBeat_About.class);
        // One child in the Ad container shows the about screen put its ad strip in place during
        // creation. A count of 0 would mean nothing was added.
        assertEquals(1, ((LinearLayout) about.findViewById(R.id.Ad)).getChildCount());

        about.findViewById(R.id.privacy).performClick();
        assertEquals(HeartBeat_PrivacyPolicy.class.getName(), next(about));

        // A new instance is used because the previous screen has already started, and may have
        // finished, on the click above.
        about = Robolectric.setupActivity(HeartBeat_About.class);
        about.findViewById(R.id.next).performClick();
        assertEquals(HeartBeat_Anim.class.getName(), next(about));

        about = Robolectric.setupActivity(HeartBeat_About.class);
        about.onBackPressed();
        assertEquals(HeartBeat_Start.class.getName(), next(about));
    }

    @Test
    public void privacyPolicyLoadsThePageAndBackReturnsToAbout() {
        Activity policy = Robolectric.setupActivity(HeartBeat_PrivacyPolicy.class);
        WebView webView = policy.findViewById(R.id.webview);
        // The WebView shadow only records the last URL handed to it. This checks that the policy
        // page is requested on creation, and nothing is fetched.
        assertEquals("https://privacy-policy.example/", shadowOf(webView).getLastLoadedUrl());

        policy.onBackPressed();
        assertEquals(HeartBeat_About.class.getName(), next(policy));
    }

}
