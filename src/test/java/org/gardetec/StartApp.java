/*
 * A Robolectric run that drives the real launch path from start to end. The class-wide setup
 * starts StubServer once. The test then sets a device id, builds FirstActivity, pumps the main
 * looper until that screen starts something, and builds MainActivity from that very intent. idle
 * and waitForStart pump the looper in 50 ms steps measured by the wall clock, because answers come
 * from background network threads and not from the looper's own clock; LaunchTest reuses both.
 * show prints each screen's view tree, and the last step prints the row counts of cache/temp_db.
 */
package org.gardetec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.gardetec.activity.FirstActivity;
import org.gardetec.activity.MainActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.srvs.ServiceDbHelper;
import server.StubServer;

/**
 * Starts the server stand-in and launches the app: App, then FirstActivity until MainActivity
 * opens, printing what each screen shows. Run: mvn -q test -Dtest=StartApp
 * -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void start() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // The device's id, which Robolectric leaves unset.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "start-app-device");
        System.out.println("== App started: " + app.getPackageName());
        // setup runs create, start and resume, so the launch work begins here.
        Activity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        show(first);
        // Robolectric records a started activity instead of opening it. This returns that intent,
        // or fails with an AssertionError after 20 s.
        Intent next = waitForStart(first, 20000);
        // Building MainActivity from the captured intent keeps any extras that FirstActivity put
        // on it.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Three seconds of pumping let the main screen's first network answers arrive before its
        // views are printed.
        idle(3000);
        show(main);
        // The cache path names the same cache/temp_db file that LaunchTest checks after a launch.
        ServiceDbHelper db = ServiceDbHelper.getInstance(app, app.getCacheDir() + "/temp_db");
        db.openDatabase();
        System.out.println("== cache/temp_db: " + db.queryStaticTbls(true, true, true, true).size()
                + " static routes, " + db.queryDynTbls(true, true, true, true).size() + " dynamic routes, "
                + db.getSiteNavs().size() + " site links");
    }

    /** Runs the main looper for about ms of real time, so that network answers arrive. */
    public static void idle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            // idle runs only what is already queued. The sleep gives background threads time to
            // post their results for the next pass.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** The next activity that from starts, waiting up to ms of real time. */
    public static Intent waitForStart(Activity from, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // seen once.
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(50);
        }
        throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
    }

    public static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        show(activity.getWindow().getDecorView(), "  ");
    }

    private static void show(View view, String indent) {
        // A hidden view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        try {
            // A view without an id (NO_ID is -1) keeps an empty name, and no lookup is made for
            // it.
            id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (RuntimeException e) {
            // An id made at run time has no name.
        }
        // A text view that has text prints with its text. Otherwise only named views and leaves
        // print, so unnamed layout containers leave no line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + id + " [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        } else if (!id.isEmpty() || !(view instanceof ViewGroup)) {
            System.out.println(indent + id + " [" + view.getClass().getSimpleName() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The indent grows only below a named view. For example, the children of the
                // unnamed decor view print at the same two spaces the decor view itself was given.
                show(((ViewGroup) view).getChildAt(i), indent + (id.isEmpty() ? "" : "  "));
            }
        }
    }
}
