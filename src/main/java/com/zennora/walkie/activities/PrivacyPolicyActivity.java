/*
 * Full-screen privacy policy screen with three button handlers. One opens the policy link and
 * shows it as a toast when no app can open it. One ends the process. One writes false under
 * PRIVACY_AGREEMENT in the default preferences, then opens HomeActivity and closes this screen.
 */
package com.zennora.walkie.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.Wifi.WalkieTalkie.R;

public class PrivacyPolicyActivity extends AppCompatActivity {

    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    /**
     * Takes a View so it can serve directly as a button click handler.
     */
    public void GotoReadMorePolicy(View view) {
        try {

            Intent intent = new Intent(Intent.ACTION_VIEW,

                    Uri.parse(getString(R.string.read_more_link)));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app opens web links here, so the link itself is shown to be read elsewhere.
            Toast.makeText(this, getString(R.string.read_more_link), Toast.LENGTH_LONG).show();
        }
    }

    public void OnCancel(View view) {
        // System.exit ends the whole process, not just this activity.
        System.exit(0);
    }

    public void OnAgree(View view) {
        prefs.edit().putBoolean("PRIVACY_AGREEMENT", false).apply();
        startActivity(new Intent(PrivacyPolicyActivity.this, HomeActivity.class));
        // Finishing here keeps back navigation from HomeActivity from returning to the policy
        // screen.
        finish();
    }
}
