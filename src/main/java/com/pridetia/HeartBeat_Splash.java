package com.pridetia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

public class HeartBeat_Splash extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageView image = new ImageView(this);
        image.setImageResource(R.drawable.splash);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        setContentView(image);


        // Shows the splash image, stretched to fill, for 3 seconds. It then opens the start screen
        // and finishes so back does not return here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent i = new Intent(HeartBeat_Splash.this, HeartBeat_Start.class);
                startActivity(i);
                finish();
            }
        }, 3000);
    }


}
