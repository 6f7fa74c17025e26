package com.pridetia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

/**
 * Rate-the-app and the ad calls the screens make. rateMe is the app's own: it opens this app's
 * page in the store. The StartApp, AdMob and RevMob calls are a plain stand-in for those ad
 * services, which are not rebuilt here: they show no ads, so every screen runs online and offline.
 */
public class AdClass {

    public void StartAppAds(Activity activity) {
    }

    public LinearLayout layout_strip(Context context) {
        return new LinearLayout(context);
    }

    public void AdMobBanner(Activity activity) {
    }

    public void AdMobBanner1(Activity activity) {
    }

    public void AdMobInterstitial(Activity activity) {
    }

    public void AdMobInterstitial1(Activity activity) {
    }

    public void RevMobBanner(Activity activity) {
    }

    public void rateMe(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

}
