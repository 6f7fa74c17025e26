/*
 * Shows a static trick screen. It starts ads through adClass and adds an ad strip and banner only
 * when online. Its back button and the system back key both return to HeartBeat_Start, finishing
 * this screen each time.
 */
package com.pridetia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

public class HeartBeat_Trick extends Activity {

    AdClass adClass = new AdClass();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Ads are started before setContentView, so this call runs before any of the layout
        // exists.
        adClass.StartAppAds(this);
        setContentView(R.layout.trick);

        if (AppStatus.getInstance(this).isOnline()) {

            LinearLayout ll1 = findViewById(R.id.Ad);
            LinearLayout ads_top = adClass.layout_strip(this);
            ll1.addView(ads_top);

            adClass.RevMobBanner(this);
        }


        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same destination and flags as onBackPressed below, so both ways out behave
                // alike.
                Intent main_home = new Intent(getApplicationContext(), HeartBeat_Start.class);
                startActivity(main_home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();


            }
        });


    }

    @Override
    public void onBackPressed() {


        super.onBackPressed();
        Intent in = new Intent(getApplicationContext(), HeartBeat_Start.class);
        startActivity(in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

}
