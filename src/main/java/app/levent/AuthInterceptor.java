/*
 * Adds headers to each request that passes through this OkHttp interceptor: always a versioned
 * JSON Accept header, and a Bearer Authorization header when a token is stored in preferences
 * under TOKEN_PREF. The request then proceeds down the chain.
 */
package app.levent;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

import app.prefs.PrefsManager;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
    public final Context context;

    public AuthInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request.Builder builder = chain.request().newBuilder();
        builder.addHeader("Accept", "application/json;versions=1");

        PrefsManager prefsManager = PrefsManager.getInstance(context);

        // A missing or empty token leaves the request with no Authorization header.
        String token = prefsManager.preferences.getString("TOKEN_PREF", null);
        if (!TextUtils.isEmpty(token)){
            builder.addHeader("Authorization", "Bearer " + token);
        }

        return chain.proceed(builder.build());
    }
}
