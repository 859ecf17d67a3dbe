/*
 * Switches the device torch on or off. On Android M and later it uses CameraManager.setTorchMode
 * on the first listed camera; earlier releases use the legacy Camera flash mode plus startPreview.
 * Before switching, action checks stored settings: it runs when autolowbattery is 0, or when it is
 * 1 and the battery percentage from getBatteryLevel is at least batteryalert. The new state is
 * written as the "cam" int through the shared editor. The Camera and Parameters given to the
 * constructor are replaced inside action when the camera is null.
 */
package com.zennora.walkie.compass.classes;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.camera2.CameraManager;
import android.os.BatteryManager;
import android.os.Build;
import android.util.Log;

import java.util.List;

public class FlashAction {
    /**
     * Incremented once for each call to action that gets through the switch without an exception.
     */
    int pressed=0;
    Context context;
    Camera cam;
    Parameters camParams;
    SharedPreferences pref;
    SharedPreferences.Editor edit;
    String[] mCameraId;
    CameraManager mCameraManager;
    String id;

    @SuppressWarnings("deprecation")
    public FlashAction(Context context, Camera cam, Parameters camParams, SharedPreferences pref, SharedPreferences.Editor edit) {
        this.context = context;
        this.cam = cam;
        this.camParams = camParams;
        this.pref = pref;
        this.edit = edit;
    }

    @TargetApi(21)
    public void action(boolean enable) {
        // On M and up CameraManager is obtained and the legacy camera handle is released first so
        // CameraManager can drive the torch; a failed release is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                mCameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                cam.release();
            } catch (Exception runex) {
            }
            // id is taken from the first listed camera only when the device reports the flash
            // feature.
            try {
                if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                    mCameraId = mCameraManager.getCameraIdList();
                    id = mCameraId[0];
                }
            } catch (Exception ex) {
                ex.printStackTrace();

            }
        }

        // Because && binds tighter than ||, this reads: autolowbattery is 0, or (batteryalert <=
        // level and autolowbattery is 1). Example: autolowbattery 1, batteryalert 20 and a battery
        // at 15% give 20 <= 15, which is false, so nothing is switched; any other autolowbattery
        // value also skips.
        if (pref.getInt("autolowbattery", 0) == 0 || pref.getInt("batteryalert", 0) <= getBatteryLevel() && pref.getInt("autolowbattery", 0) == 1) {
            try {
                System.out.println("papubuttom" + enable);
                // Opens the default camera only when none was passed in, and reads its parameters
                // so the flash-mode list below comes from that device.
                if (cam == null) {
                    cam = Camera.open();
                    System.out.println("papubuttom" + enable);
                    camParams = cam.getParameters();
                }
                List<String> flashModes = camParams.getSupportedFlashModes();
                if (enable) {
                    // If torch mode is not listed, enabling changes nothing and "cam" is not
                    // written, but the commit and the counter below still run.
                    if (flashModes.contains(Parameters.FLASH_MODE_TORCH)) {
                        try {

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                mCameraManager.setTorchMode(id, true);
                                Log.d("heyON", "ON");
                            } else {
                                Log.d("else ON", "ON");
                                // On the legacy path the mode is set only on the Parameters object
                                // here; it reaches the camera through setParameters after this
                                // block.
                                camParams.setFlashMode(Parameters.FLASH_MODE_TORCH);
                                cam.startPreview();
                            }
                            edit.putInt("cam", 1);
                        } catch (Exception runex) {
                            Log.d("exception ON", runex.toString());
                        }
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mCameraManager.setTorchMode(id, false);
                        Log.d("heyOFF", "OFF");
                    } else {
                        camParams.setFlashMode(Parameters.FLASH_MODE_OFF);
                        cam.startPreview();
                        Log.d("else OFF", "OFF");
                    }
                    edit.putInt("cam", 0);

                }
                // Commits synchronously, so the stored 0 or 1 can be read as soon as action
                // returns.
                edit.commit();
                pressed++;
            } catch (Exception runex) {
                Log.d("exception OFF", runex.toString());
                // Any failure above returns early, which skips setParameters and leaves pressed
                // unchanged.
                return;
            }

            // Pushes the changed parameters to the legacy camera. Failures are ignored, including
            // on the M path, where the legacy camera may already be released.
            try {
                cam.setParameters(camParams);
            } catch (Exception e) {

            }

        }
    }
    public float getBatteryLevel() {
        // Registering a null receiver returns the last sticky ACTION_BATTERY_CHANGED intent
        // without subscribing to later updates.
        Intent batteryIntent = context.registerReceiver(null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Fall back to 50% when the level or scale is missing.
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        if (level == -1 || scale == -1) {
            return 50.0f;
        }
        // Scales level to a percentage: level 45 with scale 50 gives 90.0.
        return ((float) level / (float) scale) * 100.0f;
    }
}
