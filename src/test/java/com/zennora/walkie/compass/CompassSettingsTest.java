/*
 * Checks the compass settings screen: switch images reflect stored PrefManager flags, each tap
 * flips the image and the flag together, and navigating up finishes the screen after trying an
 * interstitial.
 */
package com.zennora.walkie.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.widget.ImageView;

import com.Wifi.WalkieTalkie.R;
import com.zennora.walkie.AdsHandling;
import com.zennora.walkie.compass.SharedPreferences.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompassSettingsTest {

    private int imageOf(CompassSettings settings, int id) {
        return shadowOf(((ImageView) settings.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void switchesMirrorStoredFlagsAndTapFlipsBoth() {
        PrefManager prefManager = new PrefManager(RuntimeEnvironment.getApplication());
        // Only the angle flag is stored false; the other four keep their default of true, giving
        // one off switch against four on.
        prefManager.ShowAngles(false);
        CompassSettings settings = Robolectric.buildActivity(CompassSettings.class).setup().get();

        assertEquals(R.drawable.switch_off, imageOf(settings, R.id.sw_angle));
        for (int id : new int[]{R.id.sw_leveler, R.id.sw_latlng, R.id.sw_location, R.id.sw_emf}) {
            assertEquals(R.drawable.switch_on, imageOf(settings, id));
        }
        // A non-null background shows the banner area got its image.
        assertNotNull(settings.findViewById(R.id.compassSettingsBanner).getBackground());

        // Flipping one on switch and one off switch checks both directions, in the view and in
        // storage.
        settings.findViewById(R.id.sw_leveler).performClick();
        settings.findViewById(R.id.sw_angle).performClick();
        assertEquals(R.drawable.switch_off, imageOf(settings, R.id.sw_leveler));
        assertFalse(prefManager.ShowLeveler());
        assertEquals(R.drawable.switch_on, imageOf(settings, R.id.sw_angle));
        assertTrue(prefManager.ShowAngles());
    }

    @Test
    public void upClosesTheScreenAndTriesTheInterstitial() {
        // Ads are initialised first because navigating up tries to show the interstitial.
        AdsHandling.getInstance().initAds(RuntimeEnvironment.getApplication());
        CompassSettings settings = Robolectric.buildActivity(CompassSettings.class).setup().get();
        settings.onSupportNavigateUp();
        assertTrue(settings.isFinishing());
        // The show attempt leaves a PREV_TIME entry in the default preferences, the time
        // AdsHandling compares against on the next call.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).contains("PREV_TIME"));
    }
}
