/*
 * Base class for the Robolectric tests. Before each test it starts a Python server process and
 * saves the first line it prints under BaseUrl. It then builds MainActivity as launcher, and after
 * the test it kills the process. Helpers follow started activities and wait for network answers
 * while running the main looper. They also tap past the double-tap filter and read all visible
 * texts under a view. The fixed 360x640 dp xhdpi qualifiers keep layouts and visible row counts
 * the same on every run.
 */
package com.syralix.syralix_educate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import com.syralix.syralix_educate.ui.activity.MainActivity;
import com.syralix.syralix_educate.utils.SPUtils;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import java.io.*;
import java.time.Duration;
import java.util.function.BooleanSupplier;

// each test runs against a fresh course server stand-in, with the "BaseUrl" setting at it
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    private Process server;
    protected MainActivity launcher;

    @Before
    public void startServer() throws Exception {
        server = new ProcessBuilder("python3", "stubs/server/course_server.py").start();
        // readLine blocks until the server prints its line. The value is stored before the
        // activity is built, so anything reading BaseUrl during setup sees this run's server.
        SPUtils.putString("BaseUrl", new BufferedReader(new InputStreamReader(server.getInputStream())).readLine());
        launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        // Kills the process so the next test starts with a fresh server.
        server.destroy();
    }

    // starts the screen that from asked for, as Android would
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T opened(Activity from) throws Exception {
        // Takes the next intent the activity started and removes it from Robolectric's queue, so
        // two screens opened in a row need two calls in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // setup runs create, start and resume. The intent is passed along so its extras reach the
        // new screen.
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    // answers come on OkHttp's threads
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of a 50 ms real sleep and 100 ms of looper time, about 5 s, before the
        // final assert fails the test.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static void idle(long millis) {
        // Moves Robolectric's main-looper clock forward by millis and runs the tasks that fall
        // due, so timers and delayed posts fire without waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // a tap, once the double-tap window has passed
    protected static void tap(View view) {
        // A second of looper time clears CommonUtils' 500 ms double-click window, which reads the
        // same controlled clock.
        idle(1000);
        view.performClick();
        // Runs what the click posted to the main looper.
        idle(0);
    }

    // the texts shown under view, one a line
    protected static String texts(View view) {
        // A TextView adds its own text; the loop then adds children depth-first in child order.
        StringBuilder texts = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        // A GONE or INVISIBLE view drops itself and its whole subtree, e.g. a hidden row adds no
        // lines.
        return view.getVisibility() == View.VISIBLE ? texts.toString() : "";
    }
}
