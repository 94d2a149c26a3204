package app.download;

import com.library.net.http.ApiFactory;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Sends the session token with each download request, as the app's other calls do. */
public final class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("token", ApiFactory.apiHeaderToken).build());
    }
}
