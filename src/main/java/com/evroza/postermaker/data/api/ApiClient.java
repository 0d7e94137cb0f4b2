package com.evroza.postermaker.data.api;

import android.os.Handler;
import android.os.Looper;

import com.evroza.postermaker.util.AppConstants;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client. Every ApiInterface call names its full URL with @Url, so the base URL
 * only has to be valid; bodies (Integer, Map, List, Object, the models) are read with Gson.
 * Callbacks of enqueued calls run on the main thread, as their callers (which touch views) expect:
 * Retrofit's choice on Android, named here as it only makes it where the VM is Dalvik.
 * <p>
 * The setting {@value #API_HOST_PROPERTY} (a Java system property, unset in the app) names a
 * server that stands in for every outside host: when it is set, a request for any other host goes
 * there instead, as &lt;server&gt;/&lt;host&gt;/&lt;path&gt;?&lt;query&gt;. That is how a test or
 * the start command points the APIs the code names by fixed URLs (Unsplash, Pixabay) at a local
 * stand-in; URLs that already name that server are left as they are.
 */
public class ApiClient {

    public static final String API_HOST_PROPERTY = "postermaker.api.host";

    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppConstants.apiEndPoint)
                    .client(new OkHttpClient.Builder().addInterceptor(ApiClient::toStandInHost).build())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    private static Response toStandInHost(Interceptor.Chain chain) throws IOException {
        HttpUrl standIn = HttpUrl.parse(System.getProperty(API_HOST_PROPERTY, ""));
        HttpUrl url = chain.request().url();
        if (standIn == null || (standIn.host().equals(url.host()) && standIn.port() == url.port())) {
            return chain.proceed(chain.request());
        }
        HttpUrl redirected = url.newBuilder().scheme(standIn.scheme()).host(standIn.host()).port(standIn.port())
                .encodedPath("/" + url.host() + url.encodedPath()).build();
        return chain.proceed(chain.request().newBuilder().url(redirected).build());
    }
}
