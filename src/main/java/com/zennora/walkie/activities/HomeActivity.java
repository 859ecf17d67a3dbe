/*
 * Decides on each launch whether to show the home screen or forward to PrivacyPolicyActivity,
 * based on the PRIVACY_AGREEMENT flag in the default preferences. After agreement, onCreate builds
 * the pager and the AdChecker promotion strip, then starts the interstitial ads. It also shows the
 * calibration dialog and, if GPS is off, the GpsDisabled dialog, which reports its buttons back
 * through the listener methods here. The options menu sends each item to a settings screen, a
 * dialog, the torch or ReUsableMethods. onDestroy stops the strip's rotation.
 */
package com.zennora.walkie.activities;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.Wifi.WalkieTalkie.R;
import com.zennora.walkie.AdChecker;
import com.zennora.walkie.AdsHandling;
import com.zennora.walkie.compass.CompassSettings;
import com.zennora.walkie.compass.Dialogs.CaliberationDialog;
import com.zennora.walkie.compass.Dialogs.GpsDisabled;
import com.zennora.walkie.compass.SharedPreferences.PrefManager;
import com.zennora.walkie.compass.adapters.FragmentDataCompassAdapter;
import com.zennora.walkie.compass.classes.FlashAction;
import com.zennora.walkie.compass.classes.ReUsableMethods;
import com.zennora.walkie.compass.interfaces.GpsEnableRequestListener;

/**
 * The launcher. Until the privacy policy is agreed to it only forwards to PrivacyPolicyActivity;
 * after that it shows the pager, the cross-promotion strip and the start dialogs.
 */
public class HomeActivity extends AppCompatActivity implements GpsEnableRequestListener {

    /**
     * Default preferences; read again by toggleFlashlight for the stored "cam" torch state.
     */
    SharedPreferences prefs;
    /**
     * Null when onCreate forwarded to the policy screen, because that path returns before this is
     * built.
     */
    AdChecker adChecker;
    /**
     * Set only when GPS was off in onCreate; the listener callbacks come from this instance only.
     */
    GpsDisabled gpsDisabled;
    ReUsableMethods reUsableMethods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The default of true means a missing key counts as not yet agreed, so a fresh install
        // always takes this branch. finish() plus return keeps the home layout and dialogs from
        // being built behind the policy screen.
        if (prefs.getBoolean("PRIVACY_AGREEMENT", true)) {
            startActivity(new Intent(this, PrivacyPolicyActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_home);
        reUsableMethods = new ReUsableMethods(this);

        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentDataCompassAdapter(getSupportFragmentManager()));

        ImageView imageAd = findViewById(R.id.imageAd);
        LinearLayout adLayout = findViewById(R.id.adLayout);
        adChecker = new AdChecker(this, imageAd, adLayout);
        imageAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adChecker.gotoPlayStore();
            }
        });
        // The title is shown or hidden together with the strip; AdCheckerTest expects false when
        // every promoted app is already installed.
        findViewById(R.id.adTitle).setVisibility(adChecker.getTitleVisibility() ? View.VISIBLE : View.GONE);

        AdsHandling.getInstance().initAds(this);

        // Shown on every launch until the dialog's "don't show" button stores false.
        if (new PrefManager(this).getCaliberateDialog()) {
            new CaliberationDialog(this).show();
        }
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Checked once per creation only. If both dialogs open, the GPS dialog is shown last and
        // sits above the calibration dialog.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gpsDisabled = new GpsDisabled(this);
            gpsDisabled.setGpsEnableRequestListener(this);
            gpsDisabled.show();
        }
    }

    @Override
    public void onDismiss() {
        // Listener set on gpsDisabled in onCreate, so this field is non-null whenever either
        // callback runs.
        gpsDisabled.dismiss();
    }

    @Override
    public void onEnableRequest() {
        // Opens the system location settings, then closes the dialog; on return it does not
        // reappear until the activity is created again.
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        gpsDisabled.dismiss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled id returns true to consume the tap; any other id falls through to super.
        switch (item.getItemId()) {
            case R.id.action_settings:
                startActivity(new Intent(this, CompassSettings.class));
                return true;
            case R.id.action_calibrate:
                new CaliberationDialog(this).show();
                return true;
            case R.id.action_flashlight:
                toggleFlashlight();
                return true;
            case R.id.action_rate_us:
                reUsableMethods.RateUs();
                return true;
            case R.id.action_share:
                reUsableMethods.ShareAppLink();
                return true;
            case R.id.action_more_apps:
                reUsableMethods.MoreApps();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for the camera first where it is not granted; the next tap then switches the torch.
     */
    @SuppressWarnings("deprecation")
    private void toggleFlashlight() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
            return;
        }
        // Camera.open() returns null when there is no back-facing camera, hence the guarded
        // getParameters call. FlashActionTest shows FlashAction also accepts a null handle.
        Camera cam = Camera.open();
        // FlashAction stores "cam" as 1 after switching on and 0 after switching off, so passing
        // cam == 0 turns the torch on when it is stored off and off otherwise.
        new FlashAction(this, cam, cam == null ? null : cam.getParameters(), prefs, prefs.edit()).action(prefs.getInt("cam", 0) == 0);
    }

    @Override
    protected void onDestroy() {
        // Needed because onDestroy also runs after the early finish in onCreate, when adChecker
        // was never assigned.
        if (adChecker != null) {
            adChecker.removeCallBack();
        }
        super.onDestroy();
    }
}
