/*
 * Launches the app's launcher activity under Robolectric with native graphics, prints the visible
 * texts of its first screen and writes that screen as a PNG. If the latest dialog is still
 * showing, its texts are printed first and it is accepted through btn_sure before the main screen
 * is read. print and collect walk a view tree depth first and gather each shown text on its own
 * line.
 */
package com.evnorix.kangchi;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (not part of the test run): the stand-in server, then the activity the manifest names as
 * launcher, under Robolectric; prints the texts the first screen shows (the consent dialog first, which it agrees to)
 * and saves a screenshot as target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends ScreenTest {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The activity class is whichever one the manifest marks as launcher; without one,
        // getLaunchIntentForPackage returns null and the next line throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity main = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        settle();
        System.out.println("== " + main.getClass().getSimpleName() + " against " + server.baseUrl() + " ==");
        // getLatestDialog can return nothing or a dialog already dismissed, so the null and
        // isShowing checks keep a missing dialog from being clicked.
        Dialog terms = ShadowDialog.getLatestDialog();
        if (terms != null && terms.isShowing()) {
            print(terms.getWindow().getDecorView());
            System.out.println("(同意)");
            terms.findViewById(R.id.btn_sure).performClick();
            // Settling again lets the agreement take effect before the main screen is printed and
            // drawn.
            settle();
        }
        View root = main.getWindow().getDecorView();
        print(root);
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either side is
        // zero.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The relative path resolves against the working directory, and the target folder must
        // already exist or FileOutputStream throws.
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void print(View root) {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.print(texts);
    }

    private static void collect(View view, StringBuilder out) {
        // isShown is false when this view or any ancestor is hidden, so a single return skips the
        // whole hidden subtree.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their words are printed; empty texts add
        // no blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
