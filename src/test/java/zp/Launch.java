/*
 * Drives one launch and saves pixel snapshots instead of asserting anything, printing each saved
 * path. With the class qualifiers, 360 by 640 dp at xxhdpi's factor of 3 gives a 1080 by 1920
 * pixel window.
 */
package zp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: launches MainActivity under Robolectric and writes a PNG of its window and of each
 * dialog showing to target/screenshots. Run it with `mvn -q test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Launch {
    @Test
    public void launch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks posted to the main looper, so a dialog shown through a post is on screen
        // before capture.
        shadowOf(Looper.getMainLooper()).idle();
        File dir = new File("target/screenshots");
        dir.mkdirs();
        save(activity.getWindow().getDecorView(), new File(dir, "activity.png"));
        int n = 0;
        // The shown-dialogs list keeps dialogs that were later dismissed. Only those still showing
        // are saved, numbered from 1 without gaps.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                save(dialog.getWindow().getDecorView(), new File(dir, "dialog" + ++n + ".png"));
            }
        }
    }

    private static void save(View view, File file) throws Exception {
        // Uses the size from layout; a view with zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(file.getAbsolutePath());
    }
}
