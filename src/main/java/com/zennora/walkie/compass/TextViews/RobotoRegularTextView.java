/*
 * TextView that loads the regular Roboto font from the app's assets at construction and applies
 * it, so layouts need no code.
 */
package com.zennora.walkie.compass.TextViews;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class RobotoRegularTextView extends android.support.v7.widget.AppCompatTextView {
    public RobotoRegularTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Typeface type = Typeface.createFromAsset(getContext().getAssets(), "fonts/roboto_regular.ttf");
        setTypeface(type);
    }
}
