/*
 * Wraps one SharedPreferences file that holds five boolean display toggles and a
 * calibration-dialog flag. Each toggle has an overloaded pair: the one-argument form stores the
 * value and commits it synchronously, and the no-argument form reads it back, returning true when
 * the key was never written. A single editor is created in the constructor and reused for every
 * write, and every instance opens the same file by name, so values written by one instance are
 * seen by others.
 */
package com.zennora.walkie.compass.SharedPreferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    // Shared Preferences
    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared preferences mode
    int PRIVATE_MODE = 0;

    // Shared preferences file name
    public final String PREF_NAME = "AlarmMe_shared_preferences";
    public final String sw_leveler = "sw_leveler";
    public final String sw_latlng = "sw_latlng";
    public final String sw_angle = "sw_angle";
    public final String sw_location = "sw_location";
    public final String sw_emf = "sw_emf";
    public final String CALIBERATE_SHOWN = "caliberation_shown";
    @SuppressLint("CommitPrefEdits")
    public PrefManager(Context context) {

        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // One editor serves the object's whole life; each setter stages a value on it and saves
        // right away.
        editor = pref.edit();
    }

    public void ShowLeveler(boolean show) {
        editor.putBoolean(sw_leveler, show);
        editor.commit();

    }

    public boolean ShowLeveler() {
        return pref.getBoolean(sw_leveler, true);
    }

    public void ShowLatLng(boolean show) {
        editor.putBoolean(sw_latlng, show);
        editor.commit();

    }

    public boolean ShowLatLng() {
        return pref.getBoolean(sw_latlng, true);
    }

    public void ShowAngles(boolean show) {
        editor.putBoolean(sw_angle, show);
        editor.commit();

    }

    public boolean ShowAngles() {
        return pref.getBoolean(sw_angle, true);
    }

    public void ShowLocation(boolean show) {
        editor.putBoolean(sw_location, show);
        editor.commit();

    }

    public boolean ShowLocation() {
        return pref.getBoolean(sw_location, true);
    }

    public void ShowEmf(boolean show) {
        editor.putBoolean(sw_emf, show);
        editor.commit();

    }

    public boolean ShowEmf() {
        return pref.getBoolean(sw_emf, true);
    }


    /**
     * Reads true until setCaliberateDialog(false) has been stored.
     */
    public boolean getCaliberateDialog(){
        return pref.getBoolean(CALIBERATE_SHOWN,true);
    }
    public void setCaliberateDialog(boolean show) {
        editor.putBoolean(CALIBERATE_SHOWN, show);
        // Unlike the toggle setters, this saves with apply(), which writes in the background and
        // returns no result.
        editor.apply();

    }




    /**
     * Removes every key in the file, so all getters return their default of true afterwards.
     */
    public void clearSession() {
        editor.clear();
        editor.commit();
    }


}
