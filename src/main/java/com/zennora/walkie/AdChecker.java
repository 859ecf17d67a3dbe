/*
 * Rotates promotion images for a fixed set of other apps, showing only apps whose package is not
 * installed on the device, and opens the store page of the one on screen. The constructor checks
 * each package in adLink once and fills the parallel lists ads and adsLink. It then posts a
 * Runnable that picks a random index into them, sets the image, and reposts itself every ten
 * seconds until removeCallBack is called. The chosen index stays in appId so gotoPlayStore can
 * open the matching package. When none of the packages is missing, the lists stay empty and the
 * layout is hidden.
 */
package com.zennora.walkie;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.Wifi.WalkieTalkie.R;

import java.util.ArrayList;
import java.util.Random;

public class AdChecker {

    /**
     * Eight images grouped by app: indices 0 to 3 are compass, 4 and 5 speedometer, and 6 and 7
     * music player. checkAd relies on this grouping.
     */
    public static int[] adImages = {R.drawable.compass_new_ad, R.drawable.compass_two, R.drawable.compass_three, R.drawable.compass_new_ad
            , R.drawable.speedo_meter, R.drawable.speedo_meter_second
            , R.drawable.music_palyer,R.drawable.music_palyer};

    /**
     * Order matters: getAds maps position 0, 1 and 2 of this array to the compass, speedometer and
     * music player image groups.
     */
    public static String[] adLink = {"com.SF.compass", "com.SF.speedometer", "com.SF.MP3.Audioplayer.Music"};
    private ImageView imageAd;
    private LinearLayout adLayout;
    private int appId;
    /**
     * Built with no Looper argument, so it binds to the Looper of the thread that constructs this
     * object, and the Runnable runs there too.
     */
    private Handler handler = new Handler();
    private Context context;
    private boolean packageInstalled;

    /**
     * Kept parallel to adsLink: each image added also adds its package at the same index. For
     * example, a missing compass app adds four images and four links at indices 0 to 3.
     */
    ArrayList<Integer> ads = new ArrayList<>();
    ArrayList<String> adsLink = new ArrayList<>();

    /**
     * Reposting itself keeps the rotation going every 10000 ms until removeCallBack removes it
     * from the handler.
     */
    private Runnable adRunnable = new Runnable() {
        @Override
        public void run() {
            showAds();
            handler.postDelayed(this, 10000);
        }
    };

    public AdChecker(Context context, ImageView imageAd, LinearLayout adLayout) {
        this.context = context;
        this.imageAd = imageAd;
        this.adLayout = adLayout;
       // getAds has to fill the lists before the first post, because the Runnable's first run
       // reads them.
       getAds();
        startAds();
    }

    private void getAds() {

        for (int i = 0; i < adLink.length; i++) {
            if (!appInstalledOrNot(context, adLink[i])) {

                // If only the speedometer is missing, this branch is skipped and i == 1 adds its
                // two images at indices 0 and 1.
                if (i == 0) {
                    ads.add(R.drawable.compass_new_ad);
                    ads.add(R.drawable.compass_two);
                    ads.add(R.drawable.compass_three);
                    ads.add(R.drawable.compass_new_ad);

                    for (int j = 0; j < 4; j++) {
                        adsLink.add(adLink[i]);
                    }
                } else if (i == 1) {
                    ads.add(R.drawable.speedo_meter);
                    ads.add(R.drawable.speedo_meter_second);

                    for (int j = 0; j < 2; j++) {
                        adsLink.add(adLink[i]);
                    }
                } else if (i == 2) {
                    ads.add(R.drawable.music_palyer);
                    ads.add(R.drawable.music_palyer);

                    for (int j = 0; j < 2; j++) {
                        adsLink.add(adLink[i]);
                    }
                }
                Log.d("TAGG", "Added Because Not Installed");
            } else {
                Log.d("TAGG", "Installed");
            }
        }
    }

    /**
     * Picks a new index and either shows that image or hides the whole layout when
     * getRandomAdNumber returns -1 for empty lists.
     */
    private void showAds() {
        Log.d("TAGG", "AdsLink: " + adsLink.size());
        Log.d("TAGG", "Ads: " + ads.size());

        appId = getRandomAdNumber();

        if (appId > -1) {
            adLayout.setVisibility(View.VISIBLE);
            imageAd.setImageResource(ads.get(appId));
        }
        else {
            adLayout.setVisibility(View.GONE);
        }
    }

    /**
     * True when at least one promoted app is missing, which is the same condition under which
     * showAds keeps the layout visible.
     */
    public boolean getTitleVisibility() {
        return ads.size() > 0;
    }


    /**
     * Maps a random index to its adLink entry by the ranges in adImages, then shows that image
     * only if the package is absent.
     */
    private void checkAd() {
        appId = getRandomAdNumber();

        if (appId >= 0 && appId <= 3) {//Compass
            packageInstalled = appInstalledOrNot(context, adLink[0]);
        } else if (appId >= 4 && appId <= 5) {//SpeedoMeter
            packageInstalled = appInstalledOrNot(context, adLink[1]);
        } else if (appId >= 6 && appId <= 7) {//MusicPlayer
            packageInstalled = appInstalledOrNot(context, adLink[2]);
        } else if (appId >=8 && appId <= 9) {
            packageInstalled = appInstalledOrNot(context, adLink[3]);
        }

        if (!packageInstalled) {
            Log.d("TAGG", "NOT_INSTALLED");
            adLayout.setVisibility(View.VISIBLE);
            imageAd.setImageResource(adImages[appId]);

        }
        else {
            adLayout.setVisibility(View.GONE);
        }
    }


    private void startAds() {
        handler.post(adRunnable);
    }

    /**
     * Uses the index from the latest showAds run, so the store page always matches the image
     * currently shown.
     */
    public void gotoPlayStore() {
        if (appId < adsLink.size()){
            GoPlayStore(context,adsLink.get(appId) );
        }
    }


    /**
     * getPackageInfo throws NameNotFoundException for a package that is not on the device, so
     * reaching the return means it is installed.
     */
    private boolean appInstalledOrNot(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            Log.d("TAGG", "INSTALLED  " + packageName);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("TAGG", "NOT_INSTALLED  " + packageName);
        }
        return false;
    }

    /**
     * Static, so the no-repeat rule carries over between AdChecker instances and across screens.
     */
    public static int last;
    /**
     * Draws a uniform index below ads.size() and draws again while it equals the previous pick.
     * For example, with four ads and last 2, a draw of 2 recurses until it gets 0, 1 or 3. Returns
     * -1 when nothing is available.
     */
    private int getRandomAdNumber() {

        if (ads.size() > 0) {
            Random random = new Random();
            int n = random.nextInt(ads.size());
            Log.d("TAGG", "Last: " + last + "   New: " + n);
            if (n == last) {
                last = getRandomAdNumber();
            } else {
                last = n;
            }
            return last;
        } else {
            return -1;
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets startActivity work when the stored context is not an Activity.
     */
    private void GoPlayStore(Context context, String packageName) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    /**
     * Stops the rotation. Without it, the handler keeps rerunning the Runnable, which holds on to
     * the views and context.
     */
    public void removeCallBack(){
        handler.removeCallbacks(adRunnable);
    }
}
