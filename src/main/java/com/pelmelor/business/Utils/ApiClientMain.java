/*
 * Builds Retrofit clients for the agent API, which is reached over HTTPS under a fixed base path.
 * Before each client is built, the shared GPSTracker is bound to the calling activity and asked
 * for a location. Requests go through one generic POST whose full path is given per call. An
 * `org.json` `JSONObject` body is serialized by a custom Gson adapter.
 */
package com.pelmelor.business.Utils;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class ApiClientMain {
    private static final StringBuilder urlBuilder = new StringBuilder();

    public static final String URL = "https://agent.merchant-service.example/agentv2/api/enc/v3/";
    public static final String MEDIA_TYPE_STRING = "text/plain";

    static {
        urlBuilder.append(URL);
    }

    public interface ApiInterface {
        @POST
        Call<Object> postHitBeforeLogin(@Url String customPostUrl, @Body JSONObject jsonParams);
    }

    public static ApiInterface getApiClient(Activity activity) {
        return getApiClient(URL, activity);
    }

    /**
     * A new Gson, OkHttp and Retrofit stack is built on every call. The `URL` parameter hides the
     * constant, so `baseUrl` uses whatever the caller passes, and Retrofit requires that value to
     * end in '/'.
     */
    public static ApiInterface getApiClient(String URL, Activity activity) {
        GPSTracker gpsTracker = GPSTracker.getInstance();
        gpsTracker.setActivity(activity);
        gpsTracker.getLocation();
        AppHelper.roundNineDecimals(gpsTracker.getLatitude());
        AppHelper.roundNineDecimals(gpsTracker.getLongitude());
        Gson gson = new GsonBuilder()
                .setLenient()
                .registerTypeAdapter(JSONObject.class, new JsonSerializer<JSONObject>() {
                    @Override
                    public JsonElement serialize(JSONObject src, Type typeOfSrc, JsonSerializationContext context) {
                        return new JsonParser().parse(src.toString());
                    }
                })
                .create();

        OkHttpClient client = new OkHttpClient();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // The client waits up to 1 minute to connect, 30 seconds between reads and 15 seconds
        // between writes.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();

        return new Retrofit.Builder()
                .baseUrl(URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build().create(ApiInterface.class);
    }

    /**
     * Wraps a raw string as a `text/plain` body, for endpoints that take plain text rather than
     * the JSON body above.
     */
    public static RequestBody getStringRequestBody(String param) {
        return RequestBody.create(MediaType.parse(MEDIA_TYPE_STRING), param);
    }
}
