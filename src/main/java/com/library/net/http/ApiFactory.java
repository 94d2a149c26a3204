/*
 * Keeps a single Retrofit-built ApiService and rebuilds it only when the app.api.url property
 * names a different base URL from the one it was built for. Each request passes through an OkHttp
 * interceptor that reads apiHeaderToken when the request is sent. A token changed later, as a
 * login does, therefore reaches an existing service without a rebuild. Replies are parsed by Gson
 * and returned as RxJava 2 Observables.
 */
package com.library.net.http;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Builds the ApiService for the server that the setting app.api.url names (this machine by default). */
public final class ApiFactory {
    /** The session token sent with every request. */
    public static String apiHeaderToken = "";
    private static ApiService service;
    private static String serviceUrl;

    private ApiFactory() {
    }

    public static String baseUrl() {
        // Read on every getApiService call, so changing the property moves later calls to the new
        // server.
        return System.getProperty("app.api.url", "http://127.0.0.1:8080/");
    }

    /**
     * Synchronized so that two threads cannot both build a service and interleave their writes to
     * service and serviceUrl.
     */
    public static synchronized ApiService getApiService() {
        String url = baseUrl();
        if (service == null || !url.equals(serviceUrl)) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder();
                // With a null token the request goes out without a token header.
                if (apiHeaderToken != null) {
                    request.header("token", apiHeaderToken);
                }
                return chain.proceed(request.build());
            }).build();
            service = new Retrofit.Builder().baseUrl(url).client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(ApiService.class);
            // Stored only after the build succeeds; the next call compares the current URL against
            // it.
            serviceUrl = url;
        }
        return service;
    }
}
