/*
 * Drives the start flow and the home screen under Robolectric. It covers policy forwarding and
 * agreement, the read-more fallback, and how the home screen combines the pager, promotion strip,
 * ads, start dialogs and every menu item.
 */
package com.zennora.walkie.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.Wifi.WalkieTalkie.R;
import com.zennora.walkie.AdsHandling;
import com.zennora.walkie.compass.CompassSettings;
import com.zennora.walkie.compass.Dialogs.CaliberationDialog;
import com.zennora.walkie.compass.Dialogs.GpsDisabled;
import com.zennora.walkie.compass.adapters.FragmentDataCompassAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same default preferences HomeActivity and PrivacyPolicyActivity read, so writing here
     * controls which branch onCreate takes.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Test
    public void freshInstallShowsPolicyFirstAndAgreeOpensHome() {
        HomeActivity launcher = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // No stored agreement, so the launcher forwards and finishes at once.
        assertTrue(launcher.isFinishing());
        Intent policyIntent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), policyIntent.getComponent().getClassName());

        // Built with the forwarded intent, as the system would start it.
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, policyIntent).setup().get();
        policy.findViewById(R.id.btn_read_more).performClick();
        Intent readMore = shadowOf(policy).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, readMore.getAction());
        assertEquals(app.getString(R.string.read_more_link), readMore.getDataString());

        policy.findViewById(R.id.btn_agree).performClick();
        // Agreeing stores false, which is the value that lets HomeActivity show its own content
        // next time.
        assertFalse(prefs.getBoolean("PRIVACY_AGREEMENT", true));
        assertEquals(HomeActivity.class.getName(), shadowOf(policy).getNextStartedActivity().getComponent().getClassName());
        assertTrue(policy.isFinishing());
    }

    @Test
    public void readMoreWithNoBrowserShowsTheLinkInstead() {
        // With activity checking on, an intent no activity can handle makes startActivity throw,
        // so read-more must fall back to a toast showing the link.
        shadowOf(app).checkActivities(true);
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        policy.findViewById(R.id.btn_read_more).performClick();
        assertEquals(app.getString(R.string.read_more_link), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeScreenJoinsPagerStripAdsMenuAndStartDialogs() {
        // commit() writes synchronously, so the agreement is stored before onCreate reads it.
        prefs.edit().putBoolean("PRIVACY_AGREEMENT", false).commit();
        // GPS off makes onCreate open the GpsDisabled dialog.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(home);

        ViewPager pager = home.findViewById(R.id.viewPager);
        FragmentDataCompassAdapter adapter = (FragmentDataCompassAdapter) pager.getAdapter();
        assertEquals(6, adapter.getCount());
        assertSame(adapter.musicFragment, adapter.getItem(5));
        assertSame(adapter.compassDataFragment, adapter.getItem(6));
        assertEquals(View.VISIBLE, home.findViewById(R.id.adLayout).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.adTitle).getVisibility());
        home.findViewById(R.id.imageAd).performClick();
        // The strip tap opens a store details page for one of the promoted packages, whichever is
        // shown.
        assertTrue(shadow.getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/details?id=com.SF."));
        assertNotNull(AdsHandling.getInstance().mInterstitialAd);

        // Two dialogs: calibration first because its flag defaults to true, then GPS as the
        // latest.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getShownDialogs().get(0) instanceof CaliberationDialog);
        Dialog gps = ShadowDialog.getLatestDialog();
        assertTrue(gps instanceof GpsDisabled);
        // Enable opens location settings and dismisses through onEnableRequest; the dialog is then
        // shown again to test exit through onDismiss.
        gps.findViewById(R.id.enableGps).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadow.getNextStartedActivity().getAction());
        assertFalse(gps.isShowing());
        gps.show();
        gps.findViewById(R.id.exit).performClick();
        assertFalse(gps.isShowing());

        shadow.clickMenuItem(R.id.action_settings);
        assertEquals(CompassSettings.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        shadow.clickMenuItem(R.id.action_calibrate);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CaliberationDialog);
        shadow.clickMenuItem(R.id.action_rate_us);
        assertEquals(Intent.ACTION_VIEW, shadow.getNextStartedActivity().getAction());
        shadow.clickMenuItem(R.id.action_share);
        assertEquals(Intent.ACTION_CHOOSER, shadow.getNextStartedActivity().getAction());
        shadow.clickMenuItem(R.id.action_more_apps);
        assertTrue(shadow.getNextStartedActivity().getDataString().contains("store/search"));

        // Kept last because without camera permission the torch item only requests the permission.
        shadow.clickMenuItem(R.id.action_flashlight);
        assertEquals(Manifest.permission.CAMERA, shadow.getLastRequestedPermission().requestedPermissions[0]);
    }
}
