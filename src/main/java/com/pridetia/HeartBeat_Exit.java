/*
 * Shows the exit screen reached by back from HeartBeat_Start. On each visit it shows a full-screen
 * rating dialog while the RATEME preference is still true. Online, it adds an ad strip, a banner
 * and an app-wall list; offline, it hides the list's container. Yes finishes, no opens
 * HeartBeat_Start, rate opens the rating through adClass, and back is ignored.
 */
package com.pridetia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mobmatrix.mobmatrixappwall.AppWall.MobMatrixAppWall;

public class HeartBeat_Exit extends Activity {

    AdClass adClass = new AdClass();
    SharedPreferences pref;
    Dialog dialog;
    /**
     * Mirrors the RATEME preference, which stays true until the user taps yes in the dialog.
     */
    boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.exit);

        pref = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key reads as true, so a fresh install shows the dialog. Only the dialog's yes
        // button writes false, so tapping no lets the dialog show again on the next visit.
        isFirst = pref.getBoolean("RATEME", true);//true is the default value
        if (isFirst) {
            ShowDialog();
        }

        if (AppStatus.getInstance(this).isOnline()) {
            LinearLayout ll1 = findViewById(R.id.Ad);
            LinearLayout ads_top = adClass.layout_strip(this);
            ll1.addView(ads_top);
            adClass.AdMobBanner1(this);
        }

        if (AppStatus.getInstance(this).isOnline()) {
            MobMatrixAppWall obj = new MobMatrixAppWall();
            obj.MobMatrixAppWall(this,"OCC");
            LinearLayout ll = findViewById(R.id.recyclerView_layout);
            LinearLayout ads_recycle = obj.layout_recycle(this);
            ll.addView(ads_recycle);

        } else {
            // Offline, the container is removed from the layout rather than left as empty space.
            LinearLayout ll = findViewById(R.id.recyclerView_layout);
            ll.setVisibility(View.GONE);
        }


        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closes only this screen; HeartBeat_Start finished itself before its back handler
                // opened this one.
                finish();

            }
        });

        findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike the other routes, this one does not finish, so the exit screen stays
                // beneath the new start screen.
                startActivity(new Intent(getApplicationContext(), HeartBeat_Start.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });

        findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                adClass.rateMe(HeartBeat_Exit.this);

            }
        });


    }

    /**
     * Builds and shows the rating dialog. It is not cancelable, so only its two buttons close it:
     * yes opens the rating, stores RATEME as false and closes, while no only closes, leaving the
     * preference true.
     */
    public void ShowDialog() {
        dialog = new Dialog(this, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog);
        Button YesButton = dialog.findViewById(R.id.yes_button_onnet);
        Button NoButton = dialog.findViewById(R.id.no_button_onnet);

        YesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                adClass.rateMe(HeartBeat_Exit.this);
                SharedPreferences.Editor editor = pref.edit();
                editor.putBoolean("RATEME", false);
                // commit writes synchronously, so the flag is stored before the dialog goes away.
                editor.commit();
                dialog.cancel();

            }
        });
        NoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                dialog.cancel();

            }
        });

        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Empty and without a super call, so back does nothing here; the yes and no buttons are the
     * ways off this screen.
     */
    @Override
    public void onBackPressed() {

    }

}
