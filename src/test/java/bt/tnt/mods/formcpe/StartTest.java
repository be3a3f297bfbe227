/*
 * Robolectric tests of the app's start path: the consent dialog on first run, loading remote data
 * from the stub server, the error toast when the load fails, the offline screen and its way back,
 * ad placement choice, and analytics with default data. Each test runs Host.setUp before it and
 * Host.stopServer after it, so the device id and Picasso provider are in place and no server keeps
 * the port into the next test. Most tests start LoadActivity through Host and then drain the main
 * looper with Host.next or the wait methods. Asserting null from Host.next checks that nothing
 * else was started. Tests that must skip the dialog store consent first with
 * PreferencesHelper.setGdpr.
 */
package bt.tnt.mods.formcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import bt.tnt.mods.formcpe.activity.LoadActivity;
import bt.tnt.mods.formcpe.activity.MainActivity;
import bt.tnt.mods.formcpe.activity.NetworkActivity;
import bt.tnt.mods.formcpe.helper.AdsHelper;
import bt.tnt.mods.formcpe.helper.AppMetricaHelper;
import bt.tnt.mods.formcpe.helper.PreferencesHelper;
import bt.tnt.mods.formcpe.model.Data;
import bt.tnt.mods.formcpe.service.Host;

import com.google.gson.Gson;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The application that Robolectric builds for each test; tests read strings, stored data and
     * system services from it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Host.setUp();
    }

    @After
    public void tearDown() {
        Host.stopServer();
    }

    @Test
    public void firstStartAsksForConsentThenLoadsAndOpensMain() throws Exception {
        // Serves the stubs folder, whose data the test expects to name its main extension Guns
        // Mod.
        Host.startServer("stubs");
        LoadActivity activity = Host.start(LoadActivity.class);
        DialogFragment gdpr = Host.dialog(activity, "GdprDialog");
        // Not cancelable, so back or an outside touch cannot dismiss the dialog without an answer.
        assertFalse(gdpr.isCancelable());
        Spanned text = (Spanned) ((TextView) gdpr.getView().findViewById(R.id.tvText)).getText();
        // Takes the first link span in the text; if there were none, indexing the empty array
        // would fail the test.
        URLSpan link = text.getSpans(0, text.length(), URLSpan.class)[0];
        assertEquals("Learn more.", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        // Nothing may start while the dialog waits for an answer.
        assertNull(Host.next());

        // Answering yes stores the consent and lets the load run against the stub server.
        gdpr.getView().findViewById(R.id.btnYes).performClick();
        assertTrue(PreferencesHelper.getGdpr(activity));
        // The answer comes over HTTP, so the test polls the looper for up to 10 s rather than
        // checking once.
        assertEquals(MainActivity.class.getName(), Host.waitForActivity().getComponent().getClassName());
        assertEquals("Guns Mod", Application.getData(context).getMainExtension().getTitle());

        // A later start skips the consent, and its default data does not replace the loaded data.
        LoadActivity second = Host.start(LoadActivity.class);
        assertNull(Host.dialog(second, "GdprDialog"));
        assertEquals("Guns Mod", Application.getData(context).getMainExtension().getTitle());
    }

    @Test
    public void loadSendsTheHeadersAndAnHttpErrorShowsTheError() throws Exception {
        // Stored consent lets the load start at once, with no dialog.
        PreferencesHelper.setGdpr(context);
        MockWebServer api = new MockWebServer();
        // One 500 answer is queued; the mock records the request so its headers can be checked
        // after the toast.
        api.enqueue(new MockResponse().setResponseCode(500));
        // Listens on the stub server's port, so the app's load reaches this mock.
        api.start(ApiServer.PORT);
        try {
            Host.start(LoadActivity.class);
            assertEquals(context.getString(R.string.error), Host.waitForToast());
            assertNull(Host.next());
            // takeRequest blocks until a request has arrived, and the toast shows that one already
            // has.
            RecordedRequest request = api.takeRequest();
            assertEquals("bt.tnt.mods.formcpe", request.getHeader("X-BUNDLE"));
            assertEquals("1", request.getHeader("X-VERSION"));
            // These values vary by device, so only their presence is checked, with the header name
            // as the failure message.
            for (String header : new String[]{"X-UUID", "X-LOCALE", "X-DEVICE", "X-MODEL", "X-PRODUCT"}) {
                assertNotNull(header, request.getHeader(header));
            }
        } finally {
            // Done in finally so the port is free for the next test even when an assertion fails.
            api.shutdown();
        }
        // With nothing loaded, the default data is stored.
        assertEquals(16, Application.getData(context).getRecommendedApps().size());
    }

    @Test
    public void anUnreachableServerShowsTheError() throws Exception {
        PreferencesHelper.setGdpr(context);
        // No server runs here, so the connection to the port fails and the same error toast must
        // show.
        Host.start(LoadActivity.class);
        assertEquals(context.getString(R.string.error), Host.waitForToast());
        assertNull(Host.next());
    }

    @Test
    public void offlineOpensTheNetworkScreenWhichGoesBackOnceOnline() throws Exception {
        PreferencesHelper.setGdpr(context);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the test can go online again later with the same network.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the app see no connection, so the load forwards to the
        // network screen.
        shadowOf(cm).setActiveNetworkInfo(null);
        Host.start(LoadActivity.class);
        // Robolectric records a started activity but does not launch it, so Host.open builds it
        // from the intent.
        NetworkActivity network = Host.open(Host.waitForActivity());
        assertEquals(NetworkActivity.class, network.getClass());
        assertNull(Host.next());

        // The subtitle click must start the system settings screen for a result.
        network.findViewById(R.id.tvSubtitle).performClick();
        Intent settings = shadowOf(network).getNextStartedActivity();
        assertEquals(Settings.ACTION_SETTINGS, settings.getAction());
        // Coming back from settings while still offline must open nothing.
        shadowOf(network).receiveResult(settings, Activity.RESULT_OK, null);
        assertNull(Host.next());

        shadowOf(cm).setActiveNetworkInfo(online);
        // Back online, the same result must reopen LoadActivity and finish the network screen.
        shadowOf(network).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(LoadActivity.class.getName(), Host.waitForActivity().getComponent().getClassName());
        assertTrue(network.isFinishing());
        // A connectivity broadcast after the screen has finished must not start LoadActivity a
        // second time.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertNull(Host.next());

        // Online at the start, the sticky broadcast that comes on registration opens no second one.
        context.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Started directly while online, the network screen must go straight back to LoadActivity,
        // exactly once.
        Host.start(NetworkActivity.class);
        assertEquals(LoadActivity.class.getName(), Host.next().getComponent().getClassName());
        assertNull(Host.next());
    }

    @Test
    public void aPlacementIsChosenByScreenEventAndProbability() {
        // Gson's fromJson accepts single quotes. Both placements match the same activity and event
        // and differ only in probability, 0 and 1, so only always can be picked.
        Application.setData(context, new Gson().fromJson("{'config': {'appodeal': {'placements': ["
                + "{'name': 'never', 'types': 3, 'activity': 'MainActivity', 'event': 'ADS_GP', 'probability': 0},"
                + "{'name': 'always', 'types': 3, 'activity': 'MainActivity', 'event': 'ADS_GP', 'probability': 1}]}}}", Data.class));
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        assertEquals("always", AdsHelper.getPlacement(activity, "MainActivity", "ADS_GP").getName());
        // No placement names ADS_INSTALL or FinishActivity, so both lookups give null.
        assertNull(AdsHelper.getPlacement(activity, "MainActivity", "ADS_INSTALL"));
        assertNull(AdsHelper.getPlacement(activity, "FinishActivity", "ADS_GP"));
    }

    @Test
    public void analyticsWithoutAKeyNeverStopsTheCaller() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // There are no assertions, so the test passes only if init and send return without
        // throwing, first with the default data and then with the stub server's data.
        Application.setData(context, Data.getDefault());
        AppMetricaHelper.init(activity);
        AppMetricaHelper.send(activity, "event");
        // Swaps in the stub server's data, as a finished load would, before init runs again.
        Host.storeData();
        AppMetricaHelper.init(activity);
        AppMetricaHelper.send(activity, "event");
    }
}
