/*
 * TextView that loads the digital clock font from the app's assets at construction, so layouts
 * using it get the font without extra code.
 */
package com.zennora.walkie.compass.TextViews;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class DigitalClockTextView extends android.support.v7.widget.AppCompatTextView {
    public DigitalClockTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface type = Typeface.createFromAsset(getContext().getAssets(), "fonts/digital_clock.ttf");
        setTypeface(type);
    }

}
