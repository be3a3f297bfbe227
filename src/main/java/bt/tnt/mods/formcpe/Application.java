/*
 * Builds the single Retrofit client for Api once the process starts and keeps it in a static
 * field, so any screen reaches it through getApi() without a Context. Stored Data is read and
 * written through PreferencesHelper by static pass-throughs, and setDataIfEmpty layers its
 * only-if-null rule on top of them.
 */
package bt.tnt.mods.formcpe;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import bt.tnt.mods.formcpe.helper.PreferencesHelper;
import bt.tnt.mods.formcpe.model.Data;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the API client and gives access to the stored Data.
 */
public class Application extends android.app.Application {

    /**
     * Null until onCreate has run, so getApi() returns null before then.
     */
    private static Api api;

    @Override
    public void onCreate() {
        super.onCreate();

        // Callbacks are posted to the main thread, so they may touch views.
        final Handler handler = new Handler(Looper.getMainLooper());
        // The base URL comes from a string resource; Retrofit requires it to end in a slash for
        // the relative path data to resolve.
        api = new Retrofit.Builder()
                .baseUrl(getString(R.string.api_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .build()
                .create(Api.class);
    }

    public static Api getApi() {
        return api;
    }

    public static Data getData(Context context) {
        return PreferencesHelper.getData(context);
    }

    public static void setData(Context context, Data data) {
        PreferencesHelper.setData(context, data);
    }

    /**
     * Stores data only while none is stored, so loaded data is never replaced.
     */
    public static void setDataIfEmpty(Context context, Data data) {
        if (getData(context) == null) {
            setData(context, data);
        }
    }
}
