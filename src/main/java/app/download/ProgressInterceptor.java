package app.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import task.DownloadTask;

/** Hands the response body of the download to ProgressResponseBody, which writes it to the task's file. */
public final class ProgressInterceptor implements Interceptor {
    public DownloadTask task;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder().body(new ProgressResponseBody(response.body(), task)).build();
    }
}
