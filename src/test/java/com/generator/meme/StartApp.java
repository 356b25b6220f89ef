/*
 * Launches the app the way the launcher does, follows the splash into the activity it starts, and
 * lets the stub server's first pages arrive. It then prints the visible view tree and saves a PNG
 * of the screen. Main-looper time moves only when idle runs, so both waits are loops of idle
 * calls. The screenshot depends on the decor view having been laid out by the activity setup.
 */
package com.generator.meme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app (README: `bash scripts/test.sh -q -Dtest=StartApp`): launcher activity, splash, MainActivity, screen, screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity activity = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent next = null;
        // At most 100 rounds, about 10 s of looper time; if nothing starts, next stays null and
        // launch fails on its component.
        for (int i = 0; i < 100 && next == null; i++) { // the splash starts MainActivity after a pause
            idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        activity = launch(next);
        // Twenty rounds give 2 s of looper time and about 1 s of real time for background loading.
        for (int i = 0; i < 20; i++) idle(); // first pages from the stub server
        System.out.println("Screen of " + activity.getClass().getName() + ":");
        View root = activity.getWindow().getDecorView();
        print(root, "");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must exist or
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }

    /**
     * Needs an explicit intent because the activity class is loaded by the component's name; setup
     * takes the activity through create, start and resume.
     */
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        System.out.println("Starting " + intent.getComponent().getClassName());
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static void idle() throws InterruptedException {
        // The real sleep lets other threads progress, while idleFor moves the paused main clock
        // 100 ms and runs the tasks then due.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void print(View view, String indent) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return; // only what is on the screen
        // Ids up to 0xffffff, such as those from View.generateViewId, have no resource entry, so
        // only larger ones get a name.
        String id = view.getId() > 0xffffff ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
