/*
 * Makes no assertions. After the stub server starts, it opens LoadActivity through Host.start()
 * and prints the class of the activity returned and every visible non-empty text in its view tree.
 * It then does the same for each dialog fragment that is showing.
 */
package bt.tnt.mods.formcpe;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bt.tnt.mods.formcpe.activity.LoadActivity;
import bt.tnt.mods.formcpe.service.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the stub API server from stubs/ and the app from its launcher activity under Robolectric,
 * and prints what the user then sees. Not part of the test run: `mvn test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Host.setUp();
        Host.startServer("stubs");
        Activity activity = Host.start(LoadActivity.class);

        System.out.println("Screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
        for (Fragment fragment : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
            // Only dialog fragments whose dialog is showing are printed; other fragments are
            // skipped.
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog().isShowing()) {
                System.out.println("Dialog on top: " + fragment.getClass().getSimpleName());
                print(((DialogFragment) fragment).getDialog().getWindow().getDecorView());
            }
        }
        Host.stopServer();
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped along with its whole subtree, since its children
        // cannot be seen either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons extend TextView, so their labels print too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  [" + ((TextView) view).getText() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
