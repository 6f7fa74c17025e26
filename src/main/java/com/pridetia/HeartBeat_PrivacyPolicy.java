/*
 * Shows the privacy policy page in a WebView loaded from a fixed address. Back returns to
 * HeartBeat_About, which finished itself when it opened this screen.
 */
package com.pridetia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

public class HeartBeat_PrivacyPolicy extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.privacypolicy);

        WebView myWebView = findViewById(R.id.webview);

        myWebView.loadUrl("https://privacy-policy.example/");

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
            Intent in = new Intent(getApplicationContext(), HeartBeat_About.class);
            startActivity(in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            finish();


    }

}
