package com.pridetia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Report screen. Shows the scan's reading, a high one after volume up and a low one after volume
 * down during the scan. Trick opens the trick screen, and back returns to the start screen.
 */
public class HeartBeat_ViewReport extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.viewreport);

        int bpm = HeartBeat_Scanning.heart_rate;
        if (HeartBeat_Scanning.result_value == 2) {
            bpm = HeartBeat_Scanning.heart_rate + 90;
        } else if (HeartBeat_Scanning.result_value == 1) {
            bpm = HeartBeat_Scanning.heart_rate - 20;
        }
        ((TextView) findViewById(R.id.result)).setText(bpm + " BPM");

        findViewById(R.id.trick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent main_home = new Intent(getApplicationContext(), HeartBeat_Trick.class);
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
