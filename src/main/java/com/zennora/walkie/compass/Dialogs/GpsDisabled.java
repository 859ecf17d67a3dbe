/*
 * Shows a borderless notice that location is off, with exit and enable buttons that only forward
 * the choice to a GpsEnableRequestListener: exit calls onDismiss and enable calls onEnableRequest.
 * Neither button dismisses the dialog itself, so the listener's owner decides what happens next;
 * with no listener set, taps do nothing.
 */
package com.zennora.walkie.compass.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.Wifi.WalkieTalkie.R;
import com.zennora.walkie.compass.interfaces.GpsEnableRequestListener;

public class GpsDisabled extends Dialog {
    Context context;
    GpsEnableRequestListener gpsEnableRequestListener;
    public GpsDisabled(@NonNull Context context) {
        super(context);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.gps_disabled_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView exit = findViewById(R.id.exit);
        TextView enableGps = findViewById(R.id.enableGps);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it can be set before or after the dialog
                // is created.
                if (gpsEnableRequestListener!=null){
                    gpsEnableRequestListener.onDismiss();
                }

            }
        });

        enableGps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gpsEnableRequestListener!=null){
                    gpsEnableRequestListener.onEnableRequest();
                }

            }
        });
    }

    /**
     * Stores the callback; a later call replaces the earlier one, and passing null makes both
     * buttons inert.
     */
    public void setGpsEnableRequestListener(GpsEnableRequestListener gpsEnableRequestListener) {
        this.gpsEnableRequestListener = gpsEnableRequestListener;

    }
}
