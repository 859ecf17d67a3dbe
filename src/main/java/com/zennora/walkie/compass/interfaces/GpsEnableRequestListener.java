/*
 * Callbacks for the GPS dialog's exit and enable buttons.
 */
package com.zennora.walkie.compass.interfaces;

/**
 * Receives the two buttons of the GpsDisabled dialog.
 */
public interface GpsEnableRequestListener {
    void onDismiss();

    void onEnableRequest();
}
