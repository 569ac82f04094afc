package com.soldevex.yyzh.data.remote;

import com.readystatesoftware.chuck.ChuckInterceptor;
import com.soldevex.yyzh.manage.MyApplication;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The shared Retrofit of the app API (OSS token, share, feedback, file conversion), built like
 * the screens' own builders.
 */
public class RetrofitWork {
    public static Retrofit retrofit = new Retrofit.Builder()
            .client(new OkHttpClient().newBuilder()
                    .addInterceptor(new ChuckInterceptor(MyApplication.getContext()))
                    .addInterceptor(new ReceivedCookiesInterceptor())
                    .build())
            .baseUrl("https://api.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    public static Retrofit getRetrofit() {
        return retrofit;
    }
}
