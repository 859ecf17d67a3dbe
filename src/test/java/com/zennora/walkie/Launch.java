/*
 * Follows a fresh install from the launcher through the privacy agreement to the home screen.
 * open() rebuilds whichever screen each step started from its intent and draws it to a PNG.
 */
package com.zennora.walkie;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.Wifi.WalkieTalkie.R;
import com.zennora.walkie.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: does the host's part for a fresh install, saving each screen shown under
 * target/screens/. Run it with `mvn -q test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        // The launcher itself is not saved, because it finishes before it sets any layout.
        Activity launcher = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Activity policy = open(shadowOf(launcher).getNextStartedActivity());
        policy.findViewById(R.id.btn_agree).performClick();
        open(shadowOf(policy).getNextStartedActivity());
    }

    private Activity open(Intent intent) throws Exception {
        // The screen class comes from the started intent's component, so one helper serves any
        // screen a previous step started.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        // visible() attaches and lays out the decor view, giving real width and height; NATIVE
        // graphics mode makes draw() produce actual pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + screen.getSimpleName() + ".png");
        // Creates target/screens on the first run.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + screen.getSimpleName() + " saved as " + file);
        return activity;
    }
}
