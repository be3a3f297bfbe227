/*
 * One Retrofit GET of the relative path data, resolved against the base URL set in Application;
 * Gson turns the response body into Data.
 */
package bt.tnt.mods.formcpe;

import java.util.Map;

import bt.tnt.mods.formcpe.model.Data;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;

/**
 * The content API; the headers identify the app and the device.
 */
public interface Api {

    @GET("data")
    Call<Data> getData(@HeaderMap Map<String, String> headers);
}
