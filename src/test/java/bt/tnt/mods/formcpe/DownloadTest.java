/*
 * Robolectric tests of downloading. Each test starts the stub server over stubs/, stores Data,
 * grants the storage permission and registers free space for the folder. It then drives
 * MainActivity or FinishActivity by clicks and checks button texts, toasts and the files written
 * under folder. Host carries the shared setup, clicks and lookups, and Host.runServices() marks
 * the point after which a download's result is asserted.
 */
package bt.tnt.mods.formcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.widget.Button;

import bt.tnt.mods.formcpe.activity.FinishActivity;
import bt.tnt.mods.formcpe.activity.HelpActivity;
import bt.tnt.mods.formcpe.activity.MainActivity;
import bt.tnt.mods.formcpe.helper.FileHelper;
import bt.tnt.mods.formcpe.service.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * This must be the folder DownloadService builds from R.string.path, since the assertions read
     * the downloaded files from here.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "formcpe");

    @Before
    public void setUp() throws Exception {
        Host.setUp();
        Host.startServer("stubs");
        Host.storeData();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 100 blocks, all free and available, so the space check passes; the storage test
        // registers 0 free blocks to force the storage error.
        ShadowStatFs.registerStats(folder, 100, 100, 100);
    }

    @After
    public void tearDown() {
        Host.stopServer();
    }

    /** Whether this process still holds the file open. */
    private static boolean isOpen(File file) throws IOException {
        // Each entry of /proc/self/fd is a symbolic link to what that descriptor has open, so this
        // check works only on Linux.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            // A descriptor that closes during the walk throws in readSymbolicLink and is skipped
            // by the empty catch.
            try {
                if (Files.readSymbolicLink(fd.toPath()).toString().startsWith(file.getAbsolutePath())) {
                    return true;
                }
            } catch (IOException closed) {
            }
        }
        return false;
    }

    @Test
    public void installDownloadsTheModThenOpensFinish() throws Exception {
        MainActivity activity = Host.start(MainActivity.class);
        Button install = activity.findViewById(R.id.btnInstall);
        Host.click(install);
        // The label switches to loading at the click, before the service has run.
        assertEquals(context.getString(R.string.loading), Host.text(install));
        // Pressing back during a running download must not open ExitDialog.
        activity.onBackPressed();
        Host.idle();
        assertNull(Host.dialog(activity, "ExitDialog"));

        Host.runServices();
        // The saved file must match the stub byte for byte, compared here as strings.
        assertEquals(new String(Files.readAllBytes(new File("stubs/files/formcpe.js").toPath())),
                new String(Files.readAllBytes(new File(folder, "formcpe.js").toPath())));
        // Read by reflection from LoadView's private progress field; 100 means the last reported
        // total equalled the content length.
        assertEquals(100f, (float) ReflectionHelpers.getField(activity.findViewById(R.id.vLoad), "progress"), 0);
        assertEquals(context.getString(R.string.activity_main_run), Host.text(install));
        // A finished download opens FinishActivity by itself, and the relabelled button opens it
        // again when clicked.
        assertEquals(FinishActivity.class.getName(), Host.next().getComponent().getClassName());
        Host.click(install);
        assertEquals(FinishActivity.class.getName(), Host.next().getComponent().getClassName());
    }

    @Test
    public void installAsksForTheStoragePermissionAndLeadsToSettingsAfterADenial() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = Host.start(MainActivity.class);
        Host.click(activity.findViewById(R.id.btnInstall));
        // The first click only asks for the permission.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(123, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        // A denial ends in the permission_no toast.
        assertEquals(context.getString(R.string.permission_no), ShadowToast.getTextOfLatestToast());

        // With a rationale due, the next click shows a snackbar whose action leads to this app's
        // details settings.
        shadowOf(context.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        Host.click(activity.findViewById(R.id.btnInstall));
        Host.click(activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_action));
        Intent settings = Host.next();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:bt.tnt.mods.formcpe", settings.getData().toString());

        // Back from the settings with the permission granted, the download starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // receiveResult plays the return from the settings screen through the activity's result
        // path.
        shadowOf(activity).receiveResult(settings, 0, null);
        assertEquals(context.getString(R.string.loading), Host.text(activity.findViewById(R.id.btnInstall)));
    }

    @Test
    public void anUnreachableServerOrTooLittleSpaceResetsInstall() throws Exception {
        MainActivity activity = Host.start(MainActivity.class);
        Button install = activity.findViewById(R.id.btnInstall);
        // With the server stopped the download fails at connecting, and both the toast and the
        // reset label are checked.
        Host.stopServer();
        Host.click(install);
        Host.runServices();
        assertEquals(context.getString(R.string.load_error_connection), ShadowToast.getTextOfLatestToast());
        assertEquals(context.getString(R.string.activity_main_install), Host.text(install));

        Host.startServer("stubs");
        // Zero free blocks makes the space check fail before the file is created, so formcpe.js
        // must not exist.
        ShadowStatFs.registerStats(folder, 100, 0, 0);
        Host.click(install);
        Host.runServices();
        assertEquals(context.getString(R.string.load_error_storage), ShadowToast.getTextOfLatestToast());
        assertEquals(context.getString(R.string.activity_main_install), Host.text(install));
        assertFalse(new File(folder, "formcpe.js").exists());
    }

    @Test
    public void theBonusIsDownloadedUnpackedAndThenStarted() throws Exception {
        FinishActivity activity = Host.start(FinishActivity.class);
        Host.click(activity.findViewById(R.id.btnBonus));
        DialogFragment bonus = Host.dialog(activity, "BonusDialog");
        Button start = bonus.getView().findViewById(R.id.btnBonusStart);
        // The bonus is a zip: it must end up unpacked under bonus/, with the zip gone and not held
        // open.
        Host.click(start);
        assertEquals(context.getString(R.string.loading), Host.text(start));
        Host.runServices();
        assertTrue(new File(folder, "bonus/bonus.js").isFile());
        assertTrue(new File(folder, "bonus/textures/bonus.txt").isFile());
        assertFalse(new File(folder, "bonus.zip").exists());
        assertFalse(isOpen(new File(folder, "bonus.zip")));
        // getNameWithoutExtension leaves a name that has no extension unchanged.
        assertEquals("formcpe/bonus", FileHelper.getNameWithoutExtension("formcpe/bonus"));
        assertEquals(context.getString(R.string.dialog_bonus_run), Host.text(start));

        // No launcher is registered for MCPE_PACKAGE in this test, so starting falls back to
        // HelpActivity with the zip's name.
        Host.click(start);
        Intent help = Host.next();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("bonus.zip", help.getStringExtra(HelpActivity.FILE_NAME));
    }

    @Test
    public void aRotationDuringTheBonusDownloadKeepsItsResult() {
        ActivityController<FinishActivity> controller = Robolectric.buildActivity(FinishActivity.class).setup();
        Host.idle();
        Host.click(controller.get().findViewById(R.id.btnBonus));
        DialogFragment bonus = Host.dialog(controller.get(), "BonusDialog");
        Host.click(bonus.getView().findViewById(R.id.btnBonusStart));
        // recreate() rebuilds the activity mid-download; the dialog found again by its tag must
        // still show loading and then receive the result.
        controller.recreate();
        bonus = Host.dialog(controller.get(), "BonusDialog");
        assertEquals(context.getString(R.string.loading), Host.text(bonus.getView().findViewById(R.id.btnBonusStart)));
        Host.runServices();
        assertEquals(context.getString(R.string.dialog_bonus_run), Host.text(bonus.getView().findViewById(R.id.btnBonusStart)));
    }
}
