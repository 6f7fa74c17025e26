/*
 * Shows the home screen. Online, it shows an app-wall list and the heading button; offline, it
 * hides the list container and shows the no-connection view instead. Both start buttons open
 * HeartBeat_About and finish this screen, and the first also requests an interstitial ad. Back
 * goes to HeartBeat_Exit.
 */
package com.pridetia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.mobmatrix.mobmatrixappwall.AppWall.MobMatrixAppWall;

public class HeartBeat_Start extends Activity {

    AdClass adClass = new AdClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.start);

        if (AppStatus.getInstance(this).isOnline()) {
            MobMatrixAppWall obj = new MobMatrixAppWall();
            obj.MobMatrixAppWall(this,"ENJ");
            LinearLayout ll = findViewById(R.id.recyclerView_layout);
            LinearLayout ads_recycle = obj.layout_recycle(this);
            ll.addView(ads_recycle);

        } else {
            LinearLayout ll = findViewById(R.id.recyclerView_layout);
            ll.setVisibility(View.GONE);
        }

        if (AppStatus.getInstance(this).isOnline()) {
            findViewById(R.id.button_heading).setVisibility(View.VISIBLE);
            findViewById(R.id.without_internet).setVisibility(View.INVISIBLE);
        } else {
            // INVISIBLE keeps the heading's space in the layout, unlike the GONE used for the list
            // container above.
            findViewById(R.id.button_heading).setVisibility(View.INVISIBLE);
            findViewById(R.id.without_internet).setVisibility(View.VISIBLE);
        }


        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent main_home = new Intent(getApplicationContext(), HeartBeat_About.class);
                startActivity(main_home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
                // Called after finish, so the interstitial is requested with this finishing
                // activity as its context.
                adClass.AdMobInterstitial(HeartBeat_Start.this);


            }
        });

        findViewById(R.id.start1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same route as the start button, without the interstitial request.
                Intent main_home = new Intent(getApplicationContext(), HeartBeat_About.class);
                startActivity(main_home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();

            }
        });

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // Back leads to the exit screen rather than closing the app directly.
        Intent in = new Intent(getApplicationContext(), HeartBeat_Exit.class);
        startActivity(in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }


}
