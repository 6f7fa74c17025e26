/*
 * Shows the about screen in the navigation chain. It starts ads through adClass and fills the ad
 * strip only when AppStatus reports a connection. It then routes the user onward: privacy opens
 * HeartBeat_PrivacyPolicy, next opens HeartBeat_Anim, and back returns to HeartBeat_Start, with
 * each route finishing this screen.
 */
package com.pridetia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

public class HeartBeat_About extends Activity {

    AdClass adClass = new AdClass();
    @Override


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adClass.StartAppAds(this);

        setContentView(R.layout.about);


        // Offline, the Ad container stays empty and no banner call is made.
        if (AppStatus.getInstance(this).isOnline()) {

            LinearLayout ll1 = findViewById(R.id.Ad);
            LinearLayout ads_top = adClass.layout_strip(this);
            ll1.addView(ads_top);

            adClass.AdMobBanner(this);

        }



        findViewById(R.id.privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent main_home = new Intent(getApplicationContext(), HeartBeat_PrivacyPolicy.class);
                // CLEAR_TOP with SINGLE_TOP reuses a policy screen already in the task instead of
                // stacking a second one. finish then drops this screen, and the policy screen's
                // back handler creates it again.
                startActivity(main_home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();

            }
        });

        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent main_home = new Intent(getApplicationContext(), HeartBeat_Anim.class);
                startActivity(main_home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();

            }
        });

    }

    @Override
    public void onBackPressed() {


        // super.onBackPressed already finishes this screen; starting HeartBeat_Start is what picks
        // where back leads.
        super.onBackPressed();
            Intent in = new Intent(getApplicationContext(), HeartBeat_Start.class);
            startActivity(in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            finish();



    }

}
