/*
 * Helpers that tests call in a fixed order: setUp before each test, optionally startServer, then
 * start or open activities and drain the main looper through idle, next and the wait methods, and
 * stopServer after the test. The only shared state is the static server, which stopServer stops
 * and clears so the next test can bind the same port again. The wait methods sleep between calls
 * to idle, so work that finishes elsewhere has time to post its results to the main looper, which
 * idle then runs.
 */
package bt.tnt.mods.formcpe.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import bt.tnt.mods.formcpe.Application;
import bt.tnt.mods.formcpe.model.Data;

import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import server.ApiServer;

/**
 * What the device does for the app under Robolectric: gives it an id, creates Picasso's provider, runs the main
 * looper, opens the activities and runs the services that the app starts. It also starts the stub
 * API server from stubs/ at the setting's address.
 */
public class Host {

    /**
     * Null when no server runs; startServer sets it and stopServer clears it.
     */
    private static ApiServer server;

    public static void setUp() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        // A device has an id; Robolectric's has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "8af2c1d95e3b7a40");
    }

    public static void startServer(String root) throws IOException {
        // ApiServer binds and starts in its constructor, so a second call without stopServer fails
        // to bind the port.
        server = new ApiServer(new File(root), ApiServer.PORT);
    }

    public static void stopServer() {
        // Tests that never start a server also come through here, hence the null check.
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Stores the stub server's data, as a finished load does. */
    public static Data storeData() throws IOException {
        // The path is relative to the working directory, so the tests must run from the folder
        // that holds stubs.
        Data data = new Gson().fromJson(new FileReader("stubs/data/bt.tnt.mods.formcpe.json"), Data.class);
        Application.setData(RuntimeEnvironment.getApplication(), data);
        return data;
    }

    public static void idle() {
        // Runs the tasks that are due on the main looper, which the app's posted work and
        // lifecycle steps wait on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view as the user does, and runs what the click posts. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** The text that the view shows. */
    public static String text(View view) {
        // Casts, so a view that is not a TextView fails with a ClassCastException.
        return ((TextView) view).getText().toString();
    }

    /** The dialog that the activity shows under the tag, if any. */
    public static DialogFragment dialog(AppCompatActivity activity, String tag) {
        // Null when no fragment has the tag; a fragment of another type fails the cast.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Starts the activity as the launcher does, and runs what its start posts. */
    public static <T extends AppCompatActivity> T start(Class<T> cls) {
        // setup drives the activity through create, start, post-create, resume and visible; idle
        // then runs what those steps posted.
        T activity = Robolectric.buildActivity(cls).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper and returns the activity that the app started, if any. */
    public static Intent next() {
        idle();
        // Each call removes the intent it returns from the shadow's queue, so successive calls
        // give successive activities and then null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper until the app starts an activity, 10 s at the most. */
    public static Intent waitForActivity() throws InterruptedException {
        // 1000 polls with a 10 ms sleep give the 10 s bound, plus whatever time idle itself takes.
        for (int i = 0; i < 1000; i++) {
            Intent intent = next();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(10);
        }
        // Null here means no activity started within the bound.
        return null;
    }

    /** Runs the main looper until the app shows a toast, 5 s at the most, and returns its text. */
    public static String waitForToast() throws InterruptedException {
        // Checks the latest toast, so a toast shown before this call also ends the wait at once.
        for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
            idle();
            Thread.sleep(10);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the activity that the intent names, as the device does. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The intent must name a component; without one, getComponent gives null and the call
        // fails.
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // The intent is passed in so the activity sees the extras that the app set.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the downloads that the app started, on the main thread; the analytics service is left out. */
    public static void runServices() {
        Intent intent;
        // Each call removes one intent, so the loop ends when the queue is empty; intents for
        // other services are taken off and dropped.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent() != null && DownloadService.class.getName().equals(intent.getComponent().getClassName())) {
                // Calls onHandleIntent directly, so the download runs on the test thread and is
                // finished before idle runs what it posted.
                Robolectric.setupService(DownloadService.class).onHandleIntent(intent);
                idle();
            }
        }
    }
}
