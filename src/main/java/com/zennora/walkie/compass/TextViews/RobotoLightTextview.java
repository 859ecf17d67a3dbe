/*
 * TextView that loads the light Roboto font from the app's assets at construction and applies it.
 */
package com.zennora.walkie.compass.TextViews;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.Wifi.WalkieTalkie.R;

public class RobotoLightTextview extends android.support.v7.widget.AppCompatTextView {
    public RobotoLightTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface type = Typeface.createFromAsset(getContext().getAssets(), "fonts/roboto_light.ttf");
        setTypeface(type);
        // The colour is set after the attributes are read, so white overrides any textColor given
        // in XML.
        setTextColor(getResources().getColor(R.color.white));
    }

}
