/*
 * Full-screen start screen shown while the app data is fetched. Once GDPR consent is known,
 * onGdprResult either requests the data with device headers or opens NetworkActivity when offline.
 * A successful response is stored and ads and analytics are initialized. MainActivity then
 * replaces this activity after the configured start delay. A failed request only shows a toast.
 */
package bt.tnt.mods.formcpe.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import bt.tnt.mods.formcpe.Application;
import bt.tnt.mods.formcpe.R;
import bt.tnt.mods.formcpe.dialog.GdprDialog;
import bt.tnt.mods.formcpe.helper.AdsHelper;
import bt.tnt.mods.formcpe.helper.AppMetricaHelper;
import bt.tnt.mods.formcpe.helper.NetworkHelper;
import bt.tnt.mods.formcpe.helper.PreferencesHelper;
import bt.tnt.mods.formcpe.model.Data;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadActivity extends BaseFullscreenActivity {

    private View flRoot;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load);
        // Any exception from hiding the action bar is swallowed, such as when getSupportActionBar
        // returns null.
        try {
            getSupportActionBar().hide();
        } catch (Exception e) {}

        flRoot = findViewById(R.id.flRoot);
    	
    	// Without stored consent only the dialog is shown here; with consent, onGdprResult runs at
    	// once.
    	if (!PreferencesHelper.getGdpr(this)) {
			(new GdprDialog()).show(getSupportFragmentManager(), "GdprDialog");
		} else {
			onGdprResult();
		}

        // Data.getDefault() is handed to setDataIfEmpty on every creation, regardless of consent,
        // network state or the later response.
        Application.setDataIfEmpty(this, Data.getDefault());
	}
	
	private void loadData() {
        Application.getApi().getData(getHeaders()).enqueue(new Callback<Data>() {
            @Override
            public void onResponse(Call<Data> call, Response<Data> response) {
                // A non-2xx response and a network failure both end in the same toast, leaving the
                // user on this screen with no retry.
                if (response.isSuccessful()) {
                    loadDataFinish(response.body());
                } else {
                    showError();
                }
            }

            @Override
            public void onFailure(Call<Data> call, Throwable t) {
                showError();
            }
        });
    }

    private void showError() {
        Toast.makeText(this, getString(R.string.error), Toast.LENGTH_SHORT).show();
    }

	private void loadDataFinish(final Data data) {
		Application.setData(this, data);
        AdsHelper.init(this);
        AppMetricaHelper.init(this);
        // The delay runs on a separate thread so the UI stays responsive; the navigation is posted
        // back with runOnUiThread.
        new Thread(new Runnable() {
            public void run() {
                try {
                    // getAppStartDelay is used as milliseconds; an interrupt only cuts the wait
                    // short, and navigation still happens.
                    Thread.sleep(data.getConfig().getAppStartDelay());
                } catch (InterruptedException e) {}

                runOnUiThread(new Runnable() {
					
					public void run() {
    						startActivity(new Intent(LoadActivity.this, MainActivity.class));
    						// Finishing removes this screen, so pressing back in MainActivity does
    						// not return here.
    						finish();
					}
				});
            }
        }).start();
    }
	
	protected View getFullscreenView() {
		return flRoot;
	}

	
	public void onGdprResult() {
		if (NetworkHelper.isOnline(this)) {
	        loadData();
		} else {
            startActivity(new Intent(this, NetworkActivity.class));
		}
	}

    private Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("X-BUNDLE", getPackageName());
        headers.put("X-UUID", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        // X-VERSION is always "1"; X-LOCALE is the locale's toString, such as "en_US".
        headers.put("X-VERSION", String.valueOf(1));
        headers.put("X-LOCALE", getResources().getConfiguration().locale.toString());
        headers.put("X-DEVICE", Build.DEVICE);
        headers.put("X-MODEL", Build.MODEL);
        headers.put("X-PRODUCT", Build.PRODUCT);
        return headers;
    }
}
