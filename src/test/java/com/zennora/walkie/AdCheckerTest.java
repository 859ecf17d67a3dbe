/*
 * Checks AdChecker against a Robolectric package manager: which promotion images survive given the
 * installed packages, that its timer rotates the shown image, that a tap opens the Play Store page
 * of the shown app, and that removeCallBack leaves no pending work.
 */
package com.zennora.walkie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.Wifi.WalkieTalkie.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdCheckerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ImageView image = new ImageView(app);
    private final LinearLayout strip = new LinearLayout(app);

    /**
     * Packages are installed before construction so the checker's lists already reflect them;
     * idling the main looper runs any work the constructor posted.
     */
    private AdChecker start(String... installed) {
        for (String name : installed) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        AdChecker checker = new AdChecker(app, image, strip);
        shadowOf(Looper.getMainLooper()).idle();
        return checker;
    }

    private int shown() {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rotatesImagesOfMissingAppsAndOpensTheShownOnesStore() {
        AdChecker checker = start();
        // With nothing installed all eight images stay, and adsLink holds the package for each
        // image at the same index.
        assertEquals(8, checker.ads.size());
        assertEquals(Arrays.asList("com.SF.compass", "com.SF.compass", "com.SF.compass", "com.SF.compass",
                "com.SF.speedometer", "com.SF.speedometer", "com.SF.MP3.Audioplayer.Music", "com.SF.MP3.Audioplayer.Music"), checker.adsLink);
        assertTrue(checker.getTitleVisibility());
        assertEquals(View.VISIBLE, strip.getVisibility());

        // AdChecker.last is static and indexes both ads and adsLink, so it identifies the shown
        // image and the store link together.
        int first = AdChecker.last;
        // Ten simulated seconds must advance the rotation at least once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNotEquals(first, AdChecker.last);
        assertEquals((int) checker.ads.get(AdChecker.last), shown());
        checker.gotoPlayStore();
        assertEquals("https://play.google.com/store/apps/details?id=" + checker.adsLink.get(AdChecker.last),
                shadowOf(app).getNextStartedActivity().getDataString());

        checker.removeCallBack();
        // After removeCallBack the looper is idle with no scheduled task time, so the rotation has
        // fully stopped.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void installedAppsAreLeftOutAndAllInstalledHidesTheStrip() {
        // One installed app removes all four of its images, leaving the other two apps' entries in
        // their original order.
        AdChecker checker = start("com.SF.compass");
        List<Integer> rest = Arrays.asList(R.drawable.speedo_meter, R.drawable.speedo_meter_second, R.drawable.music_palyer, R.drawable.music_palyer);
        assertEquals(rest, checker.ads);
        assertTrue(rest.contains(shown()));
        checker.removeCallBack();

        // The first package stays installed in the shadow package manager, so this checker sees
        // all three apps and the shared strip view is hidden.
        checker = start("com.SF.speedometer", "com.SF.MP3.Audioplayer.Music");
        assertFalse(checker.getTitleVisibility());
        assertEquals(View.GONE, strip.getVisibility());
    }
}
