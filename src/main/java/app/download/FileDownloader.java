/*
 * Starts a resumable HTTP download and writes response bytes to disk. download returns early on
 * empty arguments or an existing target. Otherwise it measures the temp file from tempFile to form
 * a Range request, then builds an OkHttp client whose progress interceptor carries the
 * DownloadTask, and runs the request through Retrofit and RxJava. writeBody appends a body to a
 * file and posts a ProgressNotifier to the main looper after each chunk. tempFile must give the
 * same name when the range is measured and when bytes are written, so that a restart continues the
 * same file.
 */
package app.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.library.net.http.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import task.DownloadTask;

import listener.DownloadListener;

import observer.DownloadObserver;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class FileDownloader {

    /**
     * Returns at once, because subscribeOn moves the request to the io scheduler, so the listener
     * callbacks are the only result; downloadListener must be non-null, since the early exits call
     * it directly.
     */
    public static void download(String baseUrl, String url, String filePath, final DownloadListener downloadListener) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(filePath)) {
            downloadListener.onError("url or path empty");
            return;
        }

        File file = new File(filePath);
        // An existing file at filePath counts as finished, with no check of its size or content,
        // and no request is made.
        if (file.exists()) {
            downloadListener.onFinish(file);
            return;
        }

        // downloadTask reaches the HTTP client only through progressInterceptor.task, set below.
        DownloadTask downloadTask = new DownloadTask(baseUrl, url, filePath, downloadListener, 8);
        // A partial earlier download resumes from the length of its temp file.
        long range = tempFile(baseUrl + url, filePath).length();

        DownloadObserver observer = new DownloadObserver(downloadListener, 1);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new LogSink());
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder baseBuilder = new OkHttpClient.Builder().connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(15L,TimeUnit.SECONDS)
                .writeTimeout(15,TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(logging);
        ProgressInterceptor progressInterceptor = new ProgressInterceptor();
        progressInterceptor.task = downloadTask;
        // Added last, so it runs after the header and logging interceptors in the application
        // chain.
        baseBuilder.addInterceptor(progressInterceptor);
        // The builder is stored in ClientHolder.sharedBuilder before the client is built from it,
        // so the field holds the builder of the latest call to download.
        ClientHolder.sharedBuilder = baseBuilder;
        Retrofit.Builder retrofit = new Retrofit.Builder();
        retrofit.baseUrl(baseUrl);
        retrofit.addConverterFactory(GsonConverterFactory.create(new Gson()));
        retrofit.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        OkHttpClient client = ClientHolder.sharedBuilder.build();
        Objects.requireNonNull(client, "client == null");
        retrofit.client(client);
        ApiService apiService = retrofit.build().create(ApiService.class);
        // bytes=N- asks for the body from byte N on; the request runs on io and the observer is
        // called on the main thread.
        apiService.downloadFile("bytes=" + range + "-", url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** Temporary file next to the target, named by the hex form of the url bytes. */
    public static File tempFile(String url, String filePath) {
        // filePath needs a parent directory: getParentFile() is dereferenced at the return, so a
        // bare file name throws NullPointerException.
        File parentFile = new File(filePath).getParentFile();
        // getBytes() uses the platform default charset, so for non-ASCII urls the name depends on
        // it.
        byte[] bytes = url.getBytes();
        String hex = "";
        if (bytes != null) {
            int len = bytes.length;
            if (len > 0) {
                // Each byte becomes two upper-case hex digits, high nibble first; masking with 15
                // after the shift also covers negative bytes, so byte 0x61 gives "61" and byte -1
                // gives "FF".
                char[] chars = new char[len << 1];

                int i = 0;

                for (int index = 0; index < len; ++index) {
                    int bt = bytes[index];
                    chars[i++] = HEX_DIGITS[bt >> 4 & 15];
                    chars[i++] = HEX_DIGITS[bt & 15];
                }

                hex = new String(chars);
            }
        }
        return new File(parentFile.getAbsolutePath(), hex.concat(".temp"));
    }

    /**
     * Creates missing parent directories, then appends the body to filePath; the body is read here
     * but not closed.
     */
    public static void writeBody(ResponseBody body, String filePath, final DownloadListener downloadListener) throws IOException {
        final long contentLength = body.contentLength();

        File file = new File(filePath);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        int len = 0;
        byte[] buf = new byte[4096];
        // "rwd" writes each content update synchronously to storage, and opening creates the file
        // if absent; seeking to its current length turns every write into an append, so a partial
        // temp file keeps growing across attempts.
        RandomAccessFile accessFile = new RandomAccessFile(file, "rwd");
        long oldRange = file.length();
        accessFile.seek(oldRange);
        long range = 0L;

        try {
            while ((len = body.byteStream().read(buf)) != -1) {
                accessFile.write(buf, 0, len);

                range += len;
                // Progress counts bytes already on disk: with 1000 bytes in the file,
                // contentLength 3000 and 2000 read, total is 4000 and done 3000, shown as 75. Each
                // chunk queues its own notifier on the main thread.
                new Handler(Looper.getMainLooper()).post(new ProgressNotifier(oldRange + contentLength, oldRange + range, downloadListener));
            }
        } finally {
            // Closed when a read or write fails too.
            accessFile.close();
        }
    }

    /**
     * Index 0 to 15 maps to its upper-case hex digit for tempFile.
     */
    public static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
}
