/*
 * Shows a full-screen splash image and opens HeartBeat_Start three seconds after creation,
 * finishing so back does not return here. The same Runnable is posted in onCreate and onRestart
 * and removed in onStop. Because onRestart only follows onStop, no more than one start is ever
 * pending.
 */
package com.pridetia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

public class HeartBeat_Splash extends Activity {
    Handler handler = new Handler();
    Runnable next;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageView image = new ImageView(this);
        image.setImageResource(R.drawable.splash);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        setContentView(image);


        next = new Runnable() {
            @Override
            public void run() {

                Intent i = new Intent(HeartBeat_Splash.this, HeartBeat_Start.class);
                startActivity(i);
                finish();
            }
        };
        handler.postDelayed(next, 3000);
    }

    // Leaving the app cancels the pending start screen; returning waits the three seconds again.
    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacks(next);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        handler.postDelayed(next, 3000);
    }


}
