/*
 * Lets each request run, then copies every Set-Cookie header value of the response into a string
 * set stored under "cookie" in the private "config" SharedPreferences. The response itself is
 * returned unchanged, so the stored set is the only effect. It relies on
 * MyApplication.getContext() returning a usable context whenever a response arrives.
 */
package com.soldevex.yyzh.data.remote;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.soldevex.yyzh.manage.MyApplication;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ReceivedCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());

        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
            HashSet<String> cookies = new HashSet<>();
            Iterator<String> iterator = originalResponse.headers("Set-Cookie").iterator();
            while(iterator.hasNext()) {
                String header = iterator.next();
                cookies.add(header);
                Log.v("OkHttp", "Header1 received");
            }

            SharedPreferences sharedPreferences = MyApplication.getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Replaces the stored set rather than merging, so a cookie saved from an earlier
            // response but absent here is dropped; the HashSet also collapses repeated header
            // values, and a response without Set-Cookie never reaches this branch, leaving the old
            // set in place.
            editor.putStringSet("cookie", cookies);

            Log.v("OkHttp", "Header: " + cookies.size() + " cookie(s)");

            // commit writes synchronously on the calling thread before the response is handed
            // back.
            editor.commit();
        }
        return originalResponse;
    }
}
