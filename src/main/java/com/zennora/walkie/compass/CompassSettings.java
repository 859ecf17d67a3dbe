/*
 * Settings screen with five image switches for compass display options, each backed by a boolean
 * getter and setter pair in PrefManager. setUserSettings draws every switch from the stored values
 * once at creation. After that, each click reads the stored value, shows the opposite image and
 * writes the opposite value back, so picture and preference stay in step. A banner ad loads at
 * creation. Leaving by back or the up arrow asks the shared AdsHandling to show an interstitial if
 * its time gap allows.
 */
package com.zennora.walkie.compass;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.ImageView;

import com.Wifi.WalkieTalkie.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zennora.walkie.AdsHandling;
import com.zennora.walkie.compass.SharedPreferences.PrefManager;

public class CompassSettings extends AppCompatActivity implements View.OnClickListener  {

    /**
     * Assigned in onCreate; all five use this activity as their one click listener.
     */
    ImageView sw_leveler,sw_latlng,sw_angle,sw_emf,sw_location;
    PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass_settings);

        // Must exist before setUserSettings and any click, since both read stored values through
        // it.
        prefManager = new PrefManager(CompassSettings.this);

        SpannableString s = new SpannableString("Compass Settings");
        // The span runs from 0 to the full length, so the typeface covers the whole title.
        s.setSpan(new TypefaceSpan("helvetica_neue_bold.otf"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sw_leveler = findViewById(R.id.sw_leveler);
        sw_latlng = findViewById(R.id.sw_latlng);
        sw_angle = findViewById(R.id.sw_angle);
        sw_location = findViewById(R.id.sw_location);
        sw_emf = findViewById(R.id.sw_emf);

        sw_leveler.setOnClickListener(this);
        sw_latlng.setOnClickListener(this);
        sw_angle.setOnClickListener(this);
        sw_location.setOnClickListener(this);
        sw_emf.setOnClickListener(this);


        // Runs after the findViewById calls so every switch is non-null when its image is set.
        setUserSettings();

        AdView bannerAd = findViewById(R.id.compassSettingsBanner);
        final AdRequest adRequest =new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    @Override
    public void onClick(View v) {
        // Every case follows the same toggle pattern, keyed by which switch view was tapped.
        switch (v.getId()){
            case R.id.sw_leveler:
                // Example: a stored true turns the image off and stores false. The next tap reads
                // false, turns the image on and stores true.
                if (prefManager.ShowLeveler()){
                    sw_leveler.setImageResource(R.drawable.switch_off);
                    prefManager.ShowLeveler(false);
                }
                else {
                    sw_leveler.setImageResource(R.drawable.switch_on);
                    prefManager.ShowLeveler(true);
                }
                break;
            case R.id.sw_latlng:
                if (prefManager.ShowLatLng()){
                    sw_latlng.setImageResource(R.drawable.switch_off);
                    prefManager.ShowLatLng(false);
                }
                else {
                    sw_latlng.setImageResource(R.drawable.switch_on);
                    prefManager.ShowLatLng(true);
                }
                break;
            case R.id.sw_angle:
                if (prefManager.ShowAngles()){
                    sw_angle.setImageResource(R.drawable.switch_off);
                    prefManager.ShowAngles(false);

                }
                else {
                    sw_angle.setImageResource(R.drawable.switch_on);
                    prefManager.ShowAngles(true);
                }
                break;
            case R.id.sw_location:
                if (prefManager.ShowLocation()){
                    sw_location.setImageResource(R.drawable.switch_off);
                    prefManager.ShowLocation(false);
                }
                else {
                    sw_location.setImageResource(R.drawable.switch_on);
                    prefManager.ShowLocation(true);
                }
                break;
            case R.id.sw_emf:
                if (prefManager.ShowEmf()){
                    sw_emf.setImageResource(R.drawable.switch_off);
                    prefManager.ShowEmf(false);
                }
                else {
                    sw_emf.setImageResource(R.drawable.switch_on);
                    prefManager.ShowEmf(true);
                }
                break;
        }
    }

    /**
     * Only draws images from stored values and writes nothing, so reopening the screen shows the
     * last saved choices.
     */
    private void setUserSettings(){
        if (prefManager.ShowLeveler()){
            sw_leveler.setImageResource(R.drawable.switch_on);
        }
        else {
            sw_leveler.setImageResource(R.drawable.switch_off);
        }
        if (prefManager.ShowLatLng()){
            sw_latlng.setImageResource(R.drawable.switch_on);
        }
        else {
            sw_latlng.setImageResource(R.drawable.switch_off);
        }
        if (prefManager.ShowAngles()){
            sw_angle.setImageResource(R.drawable.switch_on);
        }
        else {
            sw_angle.setImageResource(R.drawable.switch_off);
        }
        if (prefManager.ShowLocation()){
            sw_location.setImageResource(R.drawable.switch_on);
        }
        else {
            sw_location.setImageResource(R.drawable.switch_off);
        }
        if (prefManager.ShowEmf()){
            sw_emf.setImageResource(R.drawable.switch_on);
        }
        else {
            sw_emf.setImageResource(R.drawable.switch_off);
        }
    }



    @Override
    public boolean onSupportNavigateUp() {
        // Routes the up arrow through onBackPressed so both ways out get the same interstitial
        // attempt.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        // The screen is finished first, so any interstitial appears over the screen being returned
        // to.
        super.onBackPressed();
        // showAds reads preferences set only by initAds, so the catch keeps back navigation
        // working if ads were never initialized.
        try {
            AdsHandling.getInstance().showAds();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds nothing to the default teardown.
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();
    }



}
