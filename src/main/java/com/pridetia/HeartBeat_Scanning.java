/*
 * Runs a touch-and-hold scan screen. Pressing on the main layout starts a Glide GIF, a sliding
 * scan line, the scan sound, a looping vibration and a four-second CountDownTimer. A lift before
 * the timer ends stops these and plays a warning toast and buzz. When the timer ends, the touch
 * listener is removed and HeartBeat_ViewReport opens three seconds later. heart_rate and
 * result_value are static fields set here: heart_rate is drawn at random on each creation, and the
 * volume keys set result_value, which is reset on each resume.
 */
package com.pridetia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import java.util.Random;

public class HeartBeat_Scanning extends Activity {
    AnimationDrawable startAnimation;
    AnimationDrawable startAnimation1;
    /**
     * 0 after each resume, 1 after volume down, 2 after volume up; the last key pressed wins.
     */
    public static int result_value;
    public static int heart_rate;
    CountDownTimer cdt;
    /**
     * 0 while a scan can still be cut short, 1 once the timer has finished; the lift handler reads
     * it to decide whether to warn.
     */
    int scan_complete;
    int val2;
    boolean isFirst = true;

    MediaPlayer mp;
    MediaPlayer mp1;
    public Vibrator vibrator;
    TextView sc_line;
    TextView sc_bg;
    TextView thumb;
    Dialog dialog;
    TextView time;
    TextView textplace;
    ImageView img1;
    SharedPreferences pref;
    ImageView img;
    /**
     * Keeps a second ACTION_DOWN from starting another scan while one runs; set back to 0 on lift.
     */
    int count = 0;
    static TranslateAnimation mAnimation;


    RelativeLayout ll;
    /**
     * Only max[2] is read in this class.
     */
    Integer[] max = new Integer[]{30, 40, 50, 56, 75, 85, 140};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.scanning);
        mp = MediaPlayer.create(getApplicationContext(), R.raw.scan_sound);
        mp1 = MediaPlayer.create(getApplicationContext(), R.raw.buzzingsound);


        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);


        img = findViewById(R.id.gif);
        sc_line = findViewById(R.id.scan_line);
        sc_line.setVisibility(View.INVISIBLE);

        sc_bg = findViewById(R.id.scan_bg);


        // nextInt(10) gives 0 to 9, which is added to max[2] = 50, so heart_rate falls between 50
        // and 59.
        heart_rate = new Random().nextInt(10) + max[2];
        ll = findViewById(R.id.scn_main);


        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;

        thumb = findViewById(R.id.scan_bg);
        // The scan background is set to a tenth of the screen height, for example 192 px on a 1920
        // px screen.
        thumb.setHeight(height / 10);

        // The line slides down by half the height minus a ninth of it, and back. On a 1920 px
        // screen that is 960 - 213 = 747 px, each way taking 800 ms, repeating until the animation
        // is cleared on lift.
        mAnimation = new TranslateAnimation(0, 0, 0, height / 2 - height / 9);
        mAnimation.setDuration(800);
        mAnimation.setRepeatMode(Animation.REVERSE);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setFillAfter(true);


        scan_complete = 0;
        ll.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {


                    if (count == 0) {
                        count = 1;
                        // The pattern waits 0 ms, vibrates 200, pauses 10, vibrates 100 and pauses
                        // 10; repeat index 0 loops it from the start until vibrator.cancel.
                        long[] pattern = {0, 200, 10, 100, 10};

                        img.setVisibility(View.VISIBLE);

                        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(img);
                        Glide.with(HeartBeat_Scanning.this)
                                .load(R.raw.heartbeat)

                                .into(imageViewTarget);

                        sc_line.setVisibility(View.VISIBLE);
                        sc_line.startAnimation(mAnimation);

                        // Stops a warning buzz still playing from an earlier lift.
                        if (mp1.isPlaying()) {
                            mp1.stop();
                            mp1.release();
                        }
                        // A new player on each press. The one before it, from onCreate or the last
                        // press, is released first.
                        mp.release();
                        mp = MediaPlayer.create(getApplicationContext(), R.raw.scan_sound);
                        mp.start();
                        vibrator.vibrate(pattern, 0);

                        // Runs four seconds with a tick each second, but only onFinish does work.
                        // A lift cancels the timer, so a press held under four seconds never
                        // reaches onFinish.
                        cdt = new CountDownTimer(4000, 1000) {
                            public void onTick(long millisUntilFinished) {
                            }

                            public void onFinish() {


                                cdt.cancel();

                                // Marks the scan complete, so the release that follows skips the
                                // warning. Removing the listener blocks any further scan, and keeps
                                // the lift from reaching the listener, so the scan sound ends here.
                                scan_complete = 1;

                                vibrator.cancel();/* stops the vibrator*/
                                mp.stop();
                                mp.release();
                                ll.setOnTouchListener(null);
                                final Handler handler = new Handler();
                                // The three-second wait starts after the listener is gone, so
                                // touches during it do nothing.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        Intent intent = new Intent(getApplicationContext(), HeartBeat_ViewReport.class);
                                        startActivity(intent);
                                        AdClass adClass = new AdClass();
                                        // The interstitial is requested after the report screen
                                        // starts, and this screen then finishes, so it is no
                                        // longer on the back stack.
                                        adClass.AdMobInterstitial1(HeartBeat_Scanning.this);

                                        finish();
                                    }
                                }, 3000);


                            }
                        }.start();
                    }

                }

                // A lift cancels the timer and the scan sound. count returns to 0, so the next
                // press starts a fresh scan.
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    sc_line.setVisibility(View.INVISIBLE);

                    sc_line.clearAnimation();

                    cdt.cancel();
                    mp.stop();
                    mp.release();

                    if (scan_complete == 0) {

                        vibrator.cancel();
                        /* stops the vibrator*/
                        Toast.makeText(getApplicationContext(), "Don't Remove Thumb Before Complete Scan It Will Take Minimum 5 Seconds", Toast.LENGTH_SHORT).show();
                        // The previous buzz player is released and a new one created, so each
                        // early lift plays the buzz from its start.
                        mp1.release();
                        mp1 = MediaPlayer.create(getApplicationContext(), R.raw.buzzingsound);
                        mp1.start();
                    }
                    count = 0;
                }

                return true;
            }
        });


    }

    /**
     * Consumes the volume keys on both down and up, so they never change the volume; only the down
     * action writes result_value. Every other key goes to the default dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean returnValue = true;
        int action = event.getAction();
        int keyCode = event.getKeyCode();

        switch (keyCode) {

            case KeyEvent.KEYCODE_VOLUME_UP: {

                if (action == KeyEvent.ACTION_DOWN) {
                    result_value = 2;
                }

            }
            break;
            case KeyEvent.KEYCODE_VOLUME_DOWN: {

                if (action == KeyEvent.ACTION_DOWN) {
                    result_value = 1;
                }

            }
            break;
            default: {

                returnValue = super.dispatchKeyEvent(event);
            }
            break;
        }


        return returnValue;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen clears the key choice, so it has to be made again after a
        // resume.
        result_value = 0;
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // Back leads to the start screen.
        Intent in = new Intent(getApplicationContext(), HeartBeat_Start.class);
        startActivity(in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();

    }


}
