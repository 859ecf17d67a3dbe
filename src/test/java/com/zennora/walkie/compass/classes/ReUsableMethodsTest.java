/*
 * Checks ReUsableMethods: store links open in view intents, sharing wraps this app's store link in
 * a chooser, convert formats degree pairs, and isMyServiceRunning matches by class.
 */
package com.zennora.walkie.compass.classes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.zennora.walkie.compass.CompassSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ReUsableMethodsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ReUsableMethods methods = new ReUsableMethods(activity);

    /**
     * Asserts a view intent was started and returns its link for comparison.
     */
    private String opened() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void storeLinksOpenInViewIntentsAndShareOffersThisAppsLink() {
        String details = "https://play.google.com/store/apps/details?id=com.example.app.";
        methods.RateUs();
        assertEquals(details + "one", opened());
        methods.GetProVersion();
        assertEquals(details + "two", opened());
        methods.CrossAdKoiFish();
        assertEquals(details + "three", opened());
        methods.CrossAdMetalDetector();
        assertEquals(details + "four", opened());
        methods.CrossAdAltimeter();
        assertEquals(details + "five", opened());
        methods.MoreApps();
        assertEquals("https://play.google.com/store/search?q=exampledev&c=apps&authuser", opened());

        // Share is sent through a chooser; the inner send intent carries this app's own package in
        // the store link.
        methods.ShareAppLink();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void convertPadsMinutesRoundsSecondsAndDropsTheSign() {
        // 12.5 gives 12°30'0". For -3.0625, 0.0625 × 60 = 3.75 minutes, so 3 minutes and 45
        // seconds; the sign is dropped and the second value's minutes show as 03.
        assertArrayEquals(new String[]{"12\u00b030'0\"", "3\u00b003'45\""}, methods.convert(12.5, -3.0625));
        // 30.6 / 3600 degrees is 30.6 seconds, rounded to 31, with the first value's minutes left
        // unpadded as 0; 45.25 gives 45°15'0".
        assertArrayEquals(new String[]{"0\u00b00'31\"", "45\u00b015'0\""}, methods.convert(30.6 / 3600, 45.25));
    }

    @Test
    public void serviceIsRunningOnlyWhenItsClassIsListed() {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, ReUsableMethods.class);
        // Only ReUsableMethods is listed as running, so the lookup must match on the service's
        // class name.
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(info));
        assertTrue(methods.isMyServiceRunning(ReUsableMethods.class));
        assertFalse(methods.isMyServiceRunning(CompassSettings.class));
    }
}
