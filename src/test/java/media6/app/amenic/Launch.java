/*
 * Launches one activity picked by system properties under Robolectric, runs its main looper for a
 * set number of seconds, and then prints what the screen produced. The output covers toasts, the
 * latest showing alert dialog and its items, each activity it started with their extras, the last
 * URL loaded by each web view, and whether it is finishing. All inspection happens after the wait
 * loop, so the output reflects only what ran during those seconds. An optional png property also
 * writes a drawing of the window to a file.
 */
package media6.app.amenic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Toast;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: mvn test -Dtest=Launch -Dactivity=Players -Dextras="type=loading url=http://example.invalid/page"
 * [-Dseconds=5] [-Dpng=target/screen.png -Drobolectric.graphicsMode=NATIVE]. Not part of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The property holds a simple class name that is resolved inside this package and defaults
        // to Players. asSubclass makes a class that is not an Activity fail here with
        // ClassCastException.
        Class<? extends Activity> screen = Class.forName("media6.app.amenic." + System.getProperty("activity", "Players")).asSubclass(Activity.class);
        Intent intent = new Intent(app, screen);
        // Extras are whitespace-separated key=value tokens split at the first '=', so "url=a=b"
        // gives key url and value "a=b". Tokens without '=' are skipped, including the single
        // empty token an empty property yields. Every value is put as a String.
        for (String pair : System.getProperty("extras", "").trim().split("\\s+")) {
            if (pair.contains("=")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // The deadline is wall-clock time and defaults to 5 seconds. Idling every 100 ms lets
        // callbacks that other threads post to the main looper run before anything is read.
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("seconds", 5);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        for (Toast toast : shadowOf(app).getShownToasts()) {
            // The shadow's private text field is read by reflection to print each toast's text.
            System.out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(toast), "text"));
        }
        // Only the most recent dialog is inspected, and only if it is an AlertDialog still
        // showing. The list check in the loop covers dialogs whose getListView is null.
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog dialog && dialog.isShowing()) {
            System.out.println("dialog: " + shadowOf(dialog).getTitle());
            ListView list = dialog.getListView();
            for (int i = 0; list != null && i < list.getCount(); i++) {
                System.out.println("  item: " + list.getItemAtPosition(i));
            }
        }
        // This drains the started-intent queue, so each intent prints once in start order. Intents
        // without extras iterate an empty set instead of dereferencing null.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            System.out.println("started: " + started);
            Bundle extras = started.getExtras();
            for (String key : extras == null ? java.util.Set.<String>of() : extras.keySet()) {
                System.out.println("  " + key + " = " + extras.get(key));
            }
        }
        printWebViews(activity.getWindow().getDecorView());
        System.out.println("finishing: " + activity.isFinishing());
        String png = System.getProperty("png");
        if (png != null) {
            View root = activity.getWindow().getDecorView();
            // Sizes are clamped to at least 1 because createBitmap rejects a zero width or height,
            // which a decor view that was never laid out reports.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: " + png);
        }
    }

    /**
     * Depth-first walk of the view tree; a WebView is reported without descending into its
     * children.
     */
    private static void printWebViews(View view) {
        if (view instanceof WebView webView) {
            System.out.println("web view loaded: " + shadowOf(webView).getLastLoadedUrl());
        } else if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                printWebViews(group.getChildAt(i));
            }
        }
    }
}
