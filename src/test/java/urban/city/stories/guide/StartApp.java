/*
 * Starts the app's launcher activity and waits in rounds of real sleep and main-looper idling
 * until it starts another activity. That activity is then built and shown in its turn. Its window,
 * plus any dialog still showing drawn centred on top, is rendered into one bitmap and written as a
 * PNG. The visible texts and content descriptions gathered from both view trees are printed after
 * the screen's name.
 */
package urban.city.stories.guide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a launcher would, under Robolectric: the manifest's launcher activity runs
 * until it opens the next screen, which is then shown, saved as target/screen.png and printed.
 * Not part of the test run: see README.md.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent next = null;
        // At most 300 rounds of 100 ms, about 30 s of wall time. The sleep gives work on other
        // threads time to post back, and idle then runs what the main looper holds.
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        // If no activity was started within the rounds, next is still null and launch fails with a
        // NullPointerException.
        Activity screen = launch(next);
        View root = screen.getWindow().getDecorView();
        // NATIVE graphics mode makes draw produce real pixels; the size is the decor view's, as
        // laid out by visible.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        // A dialog has its own window outside root's tree, so it is drawn separately. For a
        // 480x800 root and a 400x300 dialog, the canvas moves by (40, 250).
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogRoot = dialog.getWindow().getDecorView();
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
            collectTexts(dialogRoot, texts);
        }
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(screen.getClass().getSimpleName() + ", screenshot: " + png.getAbsolutePath() + texts);
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The launch intent names its activity class; asSubclass throws ClassCastException if that
        // class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    // Shown texts, and the words that image buttons carry as their content description.
    private static void collectTexts(View view, StringBuilder texts) {
        // isShown is false when this view or any ancestor is hidden, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Buttons are TextViews too, so they print their text; because of the else, a TextView's
        // content description is never printed.
        if (view instanceof TextView) {
            texts.append("\n  ").append(((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            texts.append("\n  [").append(view.getContentDescription()).append("]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
