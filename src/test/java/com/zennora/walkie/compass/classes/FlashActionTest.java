/*
 * Checks FlashAction against a shadow camera with a flash: switching the torch and storing "cam",
 * switching off through a null handle, the low-battery guard, and how the battery percent is
 * worked out.
 */
package com.zennora.walkie.compass.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.BatteryManager;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class FlashActionTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private final CameraManager cameraManager = app.getSystemService(CameraManager.class);

    /**
     * Sends a sticky battery broadcast like the system's; with a null level the extras are left
     * out to model an unknown level.
     */
    private void battery(Integer level, Integer scale) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
        if (level != null) {
            intent.putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, scale);
        }
        app.sendStickyBroadcast(intent);
    }

    /**
     * Declares a flash feature and camera "0" so the torch can be switched and its state read
     * back.
     */
    @Before
    public void addFlashCamera() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        shadowOf(cameraManager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
    }

    private void toggle(boolean enable) {
        Camera cam = Camera.open();
        Camera.Parameters params = cam.getParameters();
        // The parameters must list torch as supported for FlashAction to switch it.
        shadowOf(params).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH);
        new FlashAction(app, cam, params, prefs, prefs.edit()).action(enable);
    }

    @Test
    public void switchesTheTorchAndStoresCam() {
        battery(80, 100);
        toggle(true);
        assertTrue(shadowOf(cameraManager).getTorchMode("0"));
        // "cam" becomes 1 when on and 0 when off, the value HomeActivity reads to choose the next
        // action.
        assertEquals(1, prefs.getInt("cam", 0));
        toggle(false);
        assertFalse(shadowOf(cameraManager).getTorchMode("0"));
        assertEquals(0, prefs.getInt("cam", 1));
    }

    @Test
    public void aNullCameraHandleIsOpenedAndTheTorchSwitchesOff() {
        battery(80, 100);
        toggle(true);
        // A null camera and null parameters still turn the torch off and store 0.
        new FlashAction(app, null, null, prefs, prefs.edit()).action(false);
        assertFalse(shadowOf(cameraManager).getTorchMode("0"));
        assertEquals(0, prefs.getInt("cam", 1));
    }

    @Test
    public void lowBatteryOptionBelowTheAlertDoesNothing() {
        // The low-battery option is on with a 20 percent alert: at 15 percent nothing happens and
        // "cam" is never written; at exactly 20 the torch switches, so only levels below the alert
        // block it.
        prefs.edit().putInt("autolowbattery", 1).putInt("batteryalert", 20).commit();
        battery(15, 100);
        toggle(true);
        assertFalse(prefs.contains("cam"));
        battery(20, 100);
        toggle(true);
        assertEquals(1, prefs.getInt("cam", 0));
    }

    @Test
    public void batteryLevelIsAPercentOrFiftyWhenUnknown() {
        FlashAction flash = new FlashAction(app, null, null, prefs, prefs.edit());
        battery(45, 50);
        // Level 45 on scale 50 gives 45 / 50 × 100 = 90 percent; without extras the level falls
        // back to 50.
        assertEquals(90.0f, flash.getBatteryLevel(), 0.001f);
        battery(null, null);
        assertEquals(50.0f, flash.getBatteryLevel(), 0.001f);
    }
}
