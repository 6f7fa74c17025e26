/*
 * Shows a loading screen between the about and scanning screens. It plays a raw GIF through Glide
 * and runs a background counter from 1 to 150 that posts each step to the main thread, where the
 * status text changes at steps 1, 50 and 100. Separately, a post delayed by ten seconds calls
 * takeTime to hide the image and show the text and next button. The counter thread never touches
 * views itself; only the posted runnables do. Next opens HeartBeat_Scanning and back returns to
 * HeartBeat_About.
 */
package com.pridetia;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import java.util.List;

public class HeartBeat_Anim extends Activity {

    AppCompatButton next;
    TextView textView;
    ImageView imageView;

    AdClass adClass = new AdClass();

    /**
     * Written only by the counter thread; each posted step reads its own captured copy instead.
     */
    int progressStatus = 0;
    /**
     * Created on the main thread, so what it runs, runs there, where views may be changed.
     */
    private Handler handler = new Handler();
    ActivityManager activityManager;
    List<ActivityManager.RunningTaskInfo> recentTasks;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.anim);

        if (AppStatus.getInstance(this).isOnline()) {
            LinearLayout ll1 = findViewById(R.id.Ad);
            LinearLayout ads_top = adClass.layout_strip(this);
            ll1.addView(ads_top);
            adClass.AdMobBanner(this);
        }



        next = findViewById(R.id.next);
        textView = findViewById(R.id.successful);

        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "font9.ttf");
        textView.setTypeface(myTypeface);

        imageView = findViewById(R.id.gif_image);
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(imageView);
        Glide.with(this).load(R.raw.scanner).into(imageViewTarget);

        // Runs on the main thread ten seconds after onCreate.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                imageView.clearAnimation();
                imageView.setVisibility(View.VISIBLE);


                takeTime();

            }
        }, 10000);


        // At one step per 100 ms, the 150 steps take about 15 seconds, so step 100 sets its text
        // about ten seconds in, close to when the delayed post reveals it.
        new Thread(new Runnable() {
            public void run() {
                while (progressStatus < 150) {
                    progressStatus += 1;
                    // The post reads this step, not the counter, which may have moved on by then.
                    final int progressStatus = HeartBeat_Anim.this.progressStatus;
                    handler.post(new Runnable() {
                        public void run() {
                            if (progressStatus <= 100) {


                            }
                            // Each text is set on one exact step only, so later steps overwrite
                            // earlier ones in order: step 1, then 50, then 100.
                            if (progressStatus == 1) {

                                textView.setText("Loading....");

                            }


                            if (progressStatus == 50) {

                                textView.setText("Heart Beat sensor is activating...");

                                activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                                recentTasks = activityManager.getRunningTasks(Integer.MAX_VALUE);
                                for (int i = 0; i < recentTasks.size(); i++) {

                                }
                            }


                            if (progressStatus == 100) {

                                textView.setText("Successfully Completed ");

                            }


                            if (progressStatus == 150) {

                            }
                        }
                    });
                    try {
                        // Sleep for 100 milliseconds.
                        //Just to display the progress slowly
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent main_home = new Intent(getApplicationContext(), HeartBeat_Scanning.class);
                startActivity(main_home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();

            }
        });

    }

    /**
     * Runs on the main thread from the delayed post, and the one-second sleep holds that thread
     * before the views switch.
     */
    public void takeTime() {
        try {
            Thread.sleep(1000);

            // The three visibility changes are drawn together once this method returns, so their
            // order does not matter.
            imageView.setVisibility(View.INVISIBLE);
            textView.setVisibility(View.VISIBLE);
            next.setVisibility(View.VISIBLE);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {


        super.onBackPressed();
        // Back leads to the about screen, which finished itself when it opened this one.
        Intent in = new Intent(getApplicationContext(), HeartBeat_About.class);
        startActivity(in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();

    }


}
