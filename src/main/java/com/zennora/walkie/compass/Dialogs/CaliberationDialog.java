/*
 * Shows a borderless calibration notice with two buttons: OK only closes it, and the opt-out
 * button clears the stored calibration flag through PrefManager and then closes it.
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
import com.zennora.walkie.compass.SharedPreferences.PrefManager;

public class CaliberationDialog extends Dialog {
    Context context;
    PrefManager pref;
    public CaliberationDialog(@NonNull Context context) {
        super(context);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.caliberation_dialog);
        // A transparent window background lets the layout's own shape show in place of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pref = new PrefManager(context);
        TextView btn_ok = findViewById(R.id.btn_ok);
        TextView btn_dont_show = findViewById(R.id.btn_dont_show);
        // getCaliberateDialog defaults to true, so the opt-out button is visible until a user has
        // pressed it once; after that it stays hidden.
        if (pref.getCaliberateDialog()){
            btn_dont_show.setVisibility(View.VISIBLE);
        }else {
            btn_dont_show.setVisibility(View.GONE);
        }
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btn_dont_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This write goes through apply(), so it is saved in the background while the
                // dialog closes straight away.
                pref.setCaliberateDialog(false);
                dismiss();

            }
        });
    }
}
