/*
 * Checks for a connection in onStart, on every connectivity broadcast while the activity is
 * started, and on return from the system settings screen. That screen opens when the user taps the
 * underlined subtitle. The receiver is registered in onStart and unregistered in onStop, so these
 * two calls must stay paired.
 */
package bt.tnt.mods.formcpe.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import bt.tnt.mods.formcpe.R;
import bt.tnt.mods.formcpe.helper.NetworkHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Shown while offline. It moves on to LoadActivity, once, as soon as a connectivity check passes.
 */
public class NetworkActivity extends AppCompatActivity {
    /**
     * Created in onCreate, before onStart registers it.
     */
    private BroadcastReceiver broadcastReceiver;

    @BindView(R.id.tvSubtitle) TextView tvSubtitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network);
        ButterKnife.bind(this);
        getSupportActionBar().hide();

        tvSubtitle.setPaintFlags(tvSubtitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); // Underline text.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                checkInternet();
            }
        };
    }

    @OnClick(R.id.tvSubtitle)
    void tvSubtitleCl() {
        // The request code is never read, so any return from settings leads to onActivityResult
        // and a recheck.
        startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        checkInternet();
    }

    private void checkInternet() {
        // isFinishing stops a second launch when a broadcast arrives after finish() but before
        // onStop has unregistered the receiver.
        if(!isFinishing() && NetworkHelper.isOnline(this)) {
            startActivity(new Intent(this, LoadActivity.class));
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Checked before registering, so a device that is already online moves on without waiting
        // for a broadcast.
        checkInternet();

        registerReceiver(broadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(broadcastReceiver);
    }
}
