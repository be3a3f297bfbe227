package bt.tnt.mods.formcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import bt.tnt.mods.formcpe.activity.LoadActivity;
import bt.tnt.mods.formcpe.activity.MainActivity;
import bt.tnt.mods.formcpe.activity.NetworkActivity;
import bt.tnt.mods.formcpe.helper.PreferencesHelper;
import bt.tnt.mods.formcpe.service.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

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
        Host.startServer("stubs");
        LoadActivity activity = Robolectric.setupActivity(LoadActivity.class);
        Host.idle();
        DialogFragment gdpr = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("GdprDialog");
        assertFalse(gdpr.isCancelable());
        Spanned text = (Spanned) ((TextView) gdpr.getView().findViewById(R.id.tvText)).getText();
        URLSpan link = text.getSpans(0, text.length(), URLSpan.class)[0];
        assertEquals("Learn more.", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        assertEquals(null, Host.waitForActivity());

        gdpr.getView().findViewById(R.id.btnYes).performClick();
        assertTrue(PreferencesHelper.getGdpr(activity));
        Intent main = Host.waitForActivity();
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("Guns Mod", Application.getData(context).getMainExtension().getTitle());

        LoadActivity second = Robolectric.setupActivity(LoadActivity.class);
        Host.idle();
        assertNull(second.getSupportFragmentManager().findFragmentByTag("GdprDialog"));
    }
}
