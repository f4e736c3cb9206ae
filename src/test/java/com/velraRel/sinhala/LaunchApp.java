/*
 * Looks up the app's launcher activity through the package manager instead of naming it. It then
 * starts that activity, draws its whole window into a bitmap and saves it as a PNG. NATIVE
 * graphics mode makes the drawing produce real pixels, and the @Config qualifiers fix the screen
 * size.
 */
package com.velraRel.sinhala;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Starts the app under Robolectric, its host here; not part of the normal test run.
 * It does only the host's part (Picasso's provider, a media player that accepts any source),
 * launches the launcher activity and writes a screenshot: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Host.setUp();
        Context context = RuntimeEnvironment.getApplication();
        // The same intent a home screen sends, restricted to this app's package.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        // The first match is taken; get(0) throws if the app declares no launcher activity.
        String name = found.get(0).activityInfo.name;
        System.out.println("LAUNCH " + name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        // setClassName makes the intent name the resolved activity, as a launch from the home
        // screen would.
        Activity activity = Robolectric.buildActivity(type, main.setClassName(context, name)).setup().get();
        // Posted work such as first layout and image loads runs before the window is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The decor view's size comes from the qualifiers: 411 dp by 891 dp at xxhdpi (3x) gives
        // 1233 by 2673 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The launch.out system property overrides the default output path.
        File out = new File(System.getProperty("launch.out", "target/launch.png"));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("LAUNCH screenshot -> " + out.getAbsolutePath());
    }
}
