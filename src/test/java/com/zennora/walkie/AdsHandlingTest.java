/*
 * Checks that AdsHandling.showAds opens the interstitial only when at least seven seconds have
 * passed since the previous call, using a clock the test advances.
 */
package com.zennora.walkie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
// Instrumented, so that AdsHandling reads the clock that the test moves.
@Config(instrumentedPackages = "com.zennora.walkie")
public class AdsHandlingTest {

    /**
     * Counted through the listener, so a show is detected only when the ad actually opens.
     */
    private int opened;

    @Test
    public void showsOnlyAfterSevenSecondsSinceThePreviousCall() {
        AdsHandling ads = AdsHandling.getInstance();
        ads.initAds(RuntimeEnvironment.getApplication());
        ads.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                opened++;
            }
        });

        // Calls at 0, 5 and 10 seconds are each only 5 seconds after the one before, so none
        // opens. Each call, shown or not, therefore resets the reference time.
        ads.showAds();
        ShadowSystemClock.advanceBy(5, TimeUnit.SECONDS);
        ads.showAds();
        ShadowSystemClock.advanceBy(5, TimeUnit.SECONDS);
        ads.showAds();
        assertEquals(0, opened);

        // Seven seconds after the last call meets the threshold, giving exactly one open.
        ShadowSystemClock.advanceBy(7, TimeUnit.SECONDS);
        ads.showAds();
        assertEquals(1, opened);
        assertTrue(ads.mInterstitialAd.isLoaded());
    }
}
