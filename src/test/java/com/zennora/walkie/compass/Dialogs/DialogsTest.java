/*
 * Checks the two compass dialogs inside a plain Activity: calibration buttons dismiss, "don't
 * show" persists its choice and hides itself afterwards, and GPS buttons only call the listener.
 */
package com.zennora.walkie.compass.Dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import com.Wifi.WalkieTalkie.R;
import com.zennora.walkie.compass.SharedPreferences.PrefManager;
import com.zennora.walkie.compass.interfaces.GpsEnableRequestListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * A plain Activity is enough as a host; the dialogs need only a window to attach to.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private CaliberationDialog showCaliberation() {
        CaliberationDialog dialog = new CaliberationDialog(activity);
        dialog.show();
        return dialog;
    }

    @Test
    public void caliberationOkDismissesAndDontShowStoresFalse() {
        CaliberationDialog dialog = showCaliberation();
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());

        // A fresh dialog still has the stored flag at true, so its "don't show" button is visible.
        dialog = showCaliberation();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_dont_show).getVisibility());
        dialog.findViewById(R.id.btn_dont_show).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(new PrefManager(activity).getCaliberateDialog());
        // Once the flag is false, a new dialog hides the button.
        assertEquals(View.GONE, showCaliberation().findViewById(R.id.btn_dont_show).getVisibility());
    }

    @Test
    public void gpsButtonsForwardToTheListenerOnly() {
        final StringBuilder calls = new StringBuilder();
        GpsDisabled dialog = new GpsDisabled(activity);
        dialog.show();
        // Clicking exit before any listener is set must not fail and records nothing, so dismissal
        // is left entirely to the listener.
        dialog.findViewById(R.id.exit).performClick();
        dialog.setGpsEnableRequestListener(new GpsEnableRequestListener() {
            @Override
            public void onDismiss() {
                calls.append("dismiss ");
            }

            @Override
            public void onEnableRequest() {
                calls.append("enable ");
            }
        });
        dialog.findViewById(R.id.exit).performClick();
        dialog.findViewById(R.id.enableGps).performClick();
        // Both calls arrive in click order, and neither button dismissed the dialog on its own.
        assertEquals("dismiss enable ", calls.toString());
    }
}
