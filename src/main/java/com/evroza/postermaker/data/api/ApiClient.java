package com.evroza.postermaker.data.api;

import android.os.Handler;
import android.os.Looper;

import com.evroza.postermaker.util.AppConstants;

import java.io.IOException;
import java.util.Set;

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
 * server that stands in for the outside hosts the code names by fixed URLs (Unsplash, Pixabay, the
 * feedback's mail API): when it is set, a request for one of them goes there instead, as
 * &lt;server&gt;/&lt;host&gt;/&lt;path&gt;?&lt;query&gt;. That is how a test or the start command
 * points those APIs at a local stand-in; every other URL goes where it says.
 */
public class ApiClient {

    public static final String API_HOST_PROPERTY = "postermaker.api.host";

    private static final Set<String> OUTSIDE_HOSTS = Set.of(HttpUrl.get(AppConstants.UNSPLASH_SEARCH_URL).host(),
            HttpUrl.get(AppConstants.PIXABAY_SEARCH_URL).host(), HttpUrl.get(AppConstants.sendMail).host());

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
        if (standIn == null || !OUTSIDE_HOSTS.contains(url.host())) {
            return chain.proceed(chain.request());
        }
        HttpUrl redirected = url.newBuilder().scheme(standIn.scheme()).host(standIn.host()).port(standIn.port())
                .encodedPath("/" + url.host() + url.encodedPath()).build();
        return chain.proceed(chain.request().newBuilder().url(redirected).build());
    }
}
