/*
 * Robolectric tests of what the screens show and where their buttons lead, using the Data that
 * Host.storeData() keeps and the stub texts it holds. Host.start() opens a screen and Host.text()
 * reads a label. Started intents are checked through Host.next(), and dialogs are found by tag
 * with Host.dialog().
 */
package bt.tnt.mods.formcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import bt.tnt.mods.formcpe.activity.FinishActivity;
import bt.tnt.mods.formcpe.activity.HelpActivity;
import bt.tnt.mods.formcpe.activity.MainActivity;
import bt.tnt.mods.formcpe.dialog.BonusDialog;
import bt.tnt.mods.formcpe.model.Data;
import bt.tnt.mods.formcpe.service.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Kept so a test can change it and store it again before starting a screen.
     */
    private Data data;

    @Before
    public void setUp() throws Exception {
        Host.setUp();
        data = Host.storeData();
    }

    private static String url(Intent intent) {
        // Store links are compared as the intent's data URI string.
        return intent.getData().toString();
    }

    @Test
    public void mainShowsTheModAndOpensTheRecommendedApps() {
        MainActivity activity = Host.start(MainActivity.class);
        // The title and texts come from the stored stub Data, not from resources.
        assertEquals("Guns Mod", Host.text(activity.findViewById(R.id.tvTitle)));
        TextView description = activity.findViewById(R.id.tvDescription);
        // The description is HTML: its text is a Spanned with one URLSpan, and LinkMovementMethod
        // makes that link respond to taps.
        Spanned html = (Spanned) description.getText();
        assertTrue(html.toString().startsWith("Adds ten guns"));
        assertEquals(1, html.getSpans(0, html.length(), URLSpan.class).length);
        assertTrue(description.getMovementMethod() instanceof LinkMovementMethod);
        // The pager holds two pages for the stored mod.
        assertEquals(2, ((android.support.v4.view.ViewPager) activity.findViewById(R.id.vp)).getAdapter().getCount());

        TextView btnGp = activity.findViewById(R.id.btnGp);
        // Labelled with an app title from the stored Data; a click starts that app's market link.
        assertEquals("Castle Map", btnGp.getText().toString());
        Host.click(btnGp);
        assertEquals("market://details?id=bt.tnt.maps.castle", url(Host.next()));

        RecyclerView rv = activity.findViewById(R.id.rv);
        // Three items; the click on the second child must start its own market link.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvRecommended).getVisibility());
        Host.click(rv.getChildAt(1));
        assertEquals("market://details?id=bt.tnt.mods.furniture", url(Host.next()));
    }

    @Test
    public void anEmptyRecommendedListHidesItsHeadingAndButton() {
        // The changed Data is stored before the screen starts, because the screen reads the stored
        // copy when it is created.
        data.setRecommendedApps(new ArrayList<>());
        Application.setData(context, data);
        MainActivity activity = Host.start(MainActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.tvRecommended).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv).getVisibility());
        // btnGp goes away together with the list and its heading.
        assertEquals(View.GONE, activity.findViewById(R.id.btnGp).getVisibility());
    }

    @Test
    public void finishRatesThenStartsTheModOrHelpsAndOpensTheBonus() {
        FinishActivity activity = Host.start(FinishActivity.class);
        // The rating dialog is already showing when FinishActivity opens.
        assertTrue(Host.dialog(activity, "RatingDialog").getDialog().isShowing());

        // Without Minecraft, Start opens the help for the file.
        Host.click(activity.findViewById(R.id.btnStart));
        Intent help = Host.next();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        // The file name passed on is the main mod's file, formcpe.js.
        assertEquals("formcpe.js", help.getStringExtra(HelpActivity.FILE_NAME));

        // Registering a launcher activity for the package gives getLaunchIntentForPackage a
        // result, so Start now opens that activity instead of the help.
        ComponentName minecraft = new ComponentName("com.mojang.minecraftpe", "com.mojang.minecraftpe.MainActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(minecraft);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(minecraft, launcher);
        Host.click(activity.findViewById(R.id.btnStart));
        assertEquals(minecraft, Host.next().getComponent());

        Host.click(activity.findViewById(R.id.btnHelp));
        help = Host.next();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        // Help opened from its own button carries no file name.
        assertNull(help.getStringExtra(HelpActivity.FILE_NAME));

        Host.click(activity.findViewById(R.id.btnBonus));
        BonusDialog bonus = (BonusDialog) Host.dialog(activity, "BonusDialog");
        // The bonus dialog shows the bonus title from the stored Data.
        assertEquals("Bonus: Zombie Pack", Host.text(bonus.getView().findViewById(R.id.tvTitle)));

        // Without bonus data, a newly started FinishActivity hides btnBonus; the activity already
        // running is not checked.
        data.setBonusExtensions(null);
        Application.setData(context, data);
        assertEquals(View.GONE, Host.start(FinishActivity.class).findViewById(R.id.btnBonus).getVisibility());
    }

    @Test
    public void helpFillsThePlaceholdersAndLinks() {
        HelpActivity activity = Host.start(HelpActivity.class);
        TextView text = activity.findViewById(R.id.tvText);
        Spanned html = (Spanned) text.getText();
        assertTrue(html.toString().startsWith("How to install Mod for MCPE"));
        // The help text is filled in with the download folder's path.
        assertTrue(html.toString().contains("/sdcard/formcpe/"));
        URLSpan link = html.getSpans(0, html.length(), URLSpan.class)[0];
        // The store link carries a URL-encoded referrer, where %3D and %26 stand for = and &.
        assertEquals("market://details?id=bt.tnt.mods.formcpe&referrer=utm_campaign%3Dsea%26utm_source%3Dbt.tnt.mods.formcpe", link.getURL());
        assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
    }

    @Test
    public void moreThanThreeStarsOpenTheStorePage() {
        FinishActivity activity = Host.start(FinishActivity.class);
        // Four stars lead straight to the store page, and the dialog is gone afterwards.
        DialogFragment rating = Host.dialog(activity, "RatingDialog");
        ((RatingBar) rating.getView().findViewById(R.id.rb)).setRating(4);
        Host.idle();
        assertEquals("market://details?id=bt.tnt.mods.formcpe", url(Host.next()));
        assertNull(Host.dialog(activity, "RatingDialog"));
    }

    @Test
    public void threeStarsAskForAReviewThenThank() {
        DialogFragment rating = Host.dialog(Host.start(FinishActivity.class), "RatingDialog");
        // Three stars show the review form instead and start nothing.
        View view = rating.getView();
        ((RatingBar) view.findViewById(R.id.rb)).setRating(3);
        assertEquals(View.VISIBLE, view.findViewById(R.id.llReview).getVisibility());
        assertNull(Host.next());

        ((TextView) view.findViewById(R.id.etReview)).setText("More guns");
        // Sending the review swaps the title for the thanks text, hides the stars and the form,
        // and shows Close, which removes the dialog.
        Host.click(view.findViewById(R.id.btnReview));
        assertEquals(context.getString(R.string.dialog_rating_res), Host.text(view.findViewById(R.id.tvTitle)));
        assertEquals(View.GONE, view.findViewById(R.id.rb).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.llReview).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.btnClose).getVisibility());
        Host.click(view.findViewById(R.id.btnClose));
        // isAdded() returning false means the fragment was removed from the activity.
        assertFalse(rating.isAdded());
    }

    @Test
    public void backAsksBeforeClosingMain() {
        MainActivity activity = Host.start(MainActivity.class);
        // Back opens ExitDialog; No dismisses it and keeps the activity, while Yes finishes it.
        activity.onBackPressed();
        Host.idle();
        Host.click(Host.dialog(activity, "ExitDialog").getView().findViewById(R.id.btnNo));
        assertNull(Host.dialog(activity, "ExitDialog"));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        Host.idle();
        Host.click(Host.dialog(activity, "ExitDialog").getView().findViewById(R.id.btnYes));
        assertTrue(activity.isFinishing());
    }
}
