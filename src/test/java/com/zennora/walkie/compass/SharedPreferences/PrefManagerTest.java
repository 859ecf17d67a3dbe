/*
 * Checks that PrefManager flags read true until written, that writes reach shared storage, and
 * that clearSession brings back the defaults.
 */
package com.zennora.walkie.compass.SharedPreferences;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefManagerTest {

    @Test
    public void flagsReadTrueUntilWrittenAndClearSessionResetsThem() {
        PrefManager pref = new PrefManager(RuntimeEnvironment.getApplication());
        assertTrue(pref.ShowLeveler() && pref.ShowLatLng() && pref.ShowAngles() && pref.ShowLocation() && pref.ShowEmf() && pref.getCaliberateDialog());

        pref.ShowLeveler(false);
        pref.ShowLatLng(false);
        pref.ShowAngles(false);
        pref.ShowLocation(false);
        pref.ShowEmf(false);
        pref.setCaliberateDialog(false);
        // A second instance reads false for every flag, so the writes were stored rather than held
        // in the first object.
        PrefManager reread = new PrefManager(RuntimeEnvironment.getApplication());
        assertFalse(reread.ShowLeveler() || reread.ShowLatLng() || reread.ShowAngles() || reread.ShowLocation() || reread.ShowEmf() || reread.getCaliberateDialog());

        // Clearing through one instance is seen by the other, since both use the same stored
        // preferences.
        pref.clearSession();
        assertTrue(reread.ShowLeveler() && reread.ShowLatLng() && reread.ShowAngles() && reread.ShowLocation() && reread.ShowEmf() && reread.getCaliberateDialog());
    }
}
