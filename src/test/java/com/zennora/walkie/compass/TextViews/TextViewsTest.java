/*
 * Checks that each custom TextView loads its own font asset and that the light variant also sets
 * white text.
 */
package com.zennora.walkie.compass.TextViews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The shadow records the family name as the asset path the typeface was created from.
     */
    private static String fontOf(TextView view) {
        return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
    }

    @Test
    public void eachLoadsItsFontAndLightIsWhite() {
        // A null attribute set is enough, so each font is applied in the two-argument constructor
        // regardless of XML.
        assertEquals("fonts/digital_clock.ttf", fontOf(new DigitalClockTextView(context, null)));
        assertEquals("fonts/roboto_bold.ttf", fontOf(new RobotoBoldTextView(context, null)));
        assertEquals("fonts/roboto_medium.ttf", fontOf(new RobotoMediumTextview(context, null)));
        assertEquals("fonts/roboto_regular.ttf", fontOf(new RobotoRegularTextView(context, null)));
        RobotoLightTextview light = new RobotoLightTextview(context, null);
        assertEquals("fonts/roboto_light.ttf", fontOf(light));
        assertEquals(Color.WHITE, light.getCurrentTextColor());
    }
}
