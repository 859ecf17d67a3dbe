/*
 * Process-wide holder for one interstitial ad that is shown at most when seven seconds have passed
 * since the previous showAds call. initAds must run first, because showAds uses the preferences
 * and the ad object it creates. Each showAds call stores its time under PREV_TIME in the default
 * shared preferences. A new ad is requested after every qualifying call and after every close, so
 * one is usually loaded by the next attempt.
 */
package com.zennora.walkie;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.Wifi.WalkieTalkie.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AdsHandling {


    /**
     * Created lazily by getInstance with no synchronization, so the first caller decides when the
     * object exists.
     */
    private static AdsHandling instance;
    public InterstitialAd mInterstitialAd;
    private Context context;
    SharedPreferences prefs;


    public static AdsHandling getInstance() {
        if (instance == null) {
            instance = new AdsHandling();
            return instance;
        } else
            return instance;
    }

    public void initAds(Context context) {
        this.context = context;
        Log.i("initial","yes");
        prefs = PreferenceManager.getDefaultSharedPreferences(this.context);


        MobileAds.initialize(this.context, context.getString(R.string.app_id));
        mInterstitialAd = new InterstitialAd(this.context);
        mInterstitialAd.setAdUnitId(context.getString(R.string.admob_intrstl_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                // Reloading on close means a fresh ad is loading before the next showAds call.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());


            }
        });


    }



    public void showAds(){
        long millis=System.currentTimeMillis();

        // On the very first call the stored time equals millis, so the gap is 0 and nothing is
        // shown.
        if (!prefs.contains("PREV_TIME")){
            prefs.edit().putLong("PREV_TIME", millis).commit();
        }
        long preTime=prefs.getLong("PREV_TIME",millis);
        Log.i("initial","shown"+millis);
        Log.i("Time Class ", " Time value in millisecinds "+millis);

        // Example: a previous call at 10000 and now 18000 gives 8000, so the ad is shown if
        // loaded. Now 15000 gives 5000, so it is skipped. Either way the time is overwritten
        // below, so the gap counts from the last call, not the last show.
        if ((millis - preTime) >= 7000) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            // Requests a new ad whether or not one was shown, as long as the gap passed.
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
        prefs.edit().putLong("PREV_TIME", millis).commit();
    }






}
