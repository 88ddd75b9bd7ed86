/*
 * Singleton that builds one Retrofit with a 15 s connect and 30 s read timeout, fastjson
 * conversion and RxJava2 call adapters. BasePresenter asks it for a service per presenter.
 */
package com.obvizo.common.http;

import android.content.Context;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.px.hfhrsercomp.HfApplication;
import com.welvarex.card.R;

import java.util.concurrent.TimeUnit;

import app.util2.SpUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * One Retrofit for the backend whose root is the string setting server_url; every request carries
 * the stored login token in the "token" header.
 */
public class ApiRetrofit {
    /**
     * Created on the first getInstance call, not at class load.
     */
    private static ApiRetrofit instance;
    private final Retrofit retrofit;

    private ApiRetrofit() {
        Context context = HfApplication.getContext();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // The token is read for every request, so a login or logout takes effect
                    // without rebuilding the client; with no stored token the header is sent as
                    // "".
                    String token = (String) SpUtils.getValue(HfApplication.getContext(), "user_token", "");
                    // header replaces any "token" header that the request already set.
                    Request request = chain.request().newBuilder().header("token", token).build();
                    return chain.proceed(request);
                })
                .build();
        // The base URL comes from the server_url string resource; Retrofit rejects a base URL
        // whose path does not end in "/".
        retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.server_url))
                .client(client)
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized so that concurrent first calls build only one Retrofit.
     */
    public static synchronized ApiRetrofit getInstance() {
        if (instance == null) {
            instance = new ApiRetrofit();
        }
        return instance;
    }

    public <S> S createService(Class<S> service) {
        // Builds a new proxy on each call, so each presenter holds its own service object over the
        // shared client.
        return retrofit.create(service);
    }
}
