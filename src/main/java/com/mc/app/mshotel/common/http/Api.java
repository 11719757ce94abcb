/*
 * Builds a Retrofit service that uses Gson bodies and RxJava 1 call adapters for the base URL
 * HttpConstant gives. It builds a new one whenever that URL has changed since the last call. A
 * service kept from an earlier getInstance keeps its old address, so requests follow a change only
 * when they fetch the service again.
 */
package com.mc.app.mshotel.common.http;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the service for the saved service address; a new address gives a new service.
 */
public class Api {
    private static Api instance;
    /**
     * The URL this service was built with; each getInstance call compares it with the current one.
     */
    private final String baseUrl;
    public final ApiService mApiService;

    private Api(String baseUrl) {
        this.baseUrl = baseUrl;
        // Retrofit rejects a base URL whose path does not end with "/".
        mApiService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Synchronized, so callers on two threads go through one check-and-build, and a changed
     * address gives a single new instance.
     */
    public static synchronized Api getInstance() {
        String url = HttpConstant.getBaseUrl();
        if (instance == null || !instance.baseUrl.equals(url)) {
            instance = new Api(url);
        }
        return instance;
    }
}
