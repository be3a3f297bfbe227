/*
 * Hides the system bars on a view that each subclass chooses, once creation has finished.
 * onPostCreate queues a runnable on the main thread's handler, and that runnable queues a second
 * one that sets the immersive flags on getFullscreenView.
 */
package bt.tnt.mods.formcpe.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Activity that hides the system UI (status bar and navigation bar)
 * right after it has been created.
 */
abstract class BaseFullscreenActivity extends AppCompatActivity {

    private final Handler mHideHandler = new Handler();

    private final Runnable mHidePart2Runnable = new Runnable() {
        @SuppressLint("InlinedApi")
        @Override
        public void run() {
            // Removal of status and navigation bar
            getFullscreenView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LOW_PROFILE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    };

    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            // The extra hop with zero delay moves the flag change one more pass of the main
            // message queue past onPostCreate.
            mHideHandler.postDelayed(mHidePart2Runnable, 0);
        }
    };

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Removing any pending hide first keeps at most one queued per call.
        mHideHandler.removeCallbacks(mHideRunnable);
        mHideHandler.postDelayed(mHideRunnable, 0);
    }

    /**
     * Must return a view prepared in onCreate; it is read only when the hide runs.
     */
    protected abstract View getFullscreenView();
}
