/*
 * ResponseBody whose constructor does the download: with a non-null task it writes the upstream
 * body into the FileDownloader.tempFile file, renames that to task.filePath and posts the outcome
 * to the main thread, so construction blocks until writing ends. The remaining methods pass type
 * and length through and wrap the upstream source.
 */
package app.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import task.DownloadTask;

import listener.DownloadListener;

public final class ProgressResponseBody extends ResponseBody {

    public final ResponseBody upstream;
    public BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody upstream, DownloadTask task) {
        this.upstream = upstream;
        if (task != null) {
            String url = task.baseUrl + task.url;
            final String filePath = task.filePath;
            final DownloadListener downloadListener = task.listener;
            final File file = FileDownloader.tempFile(url, filePath);
            try {
                FileDownloader.writeBody(upstream, file.getAbsolutePath(), downloadListener);
            } catch (Exception e) {
                e.printStackTrace();
                // String.valueOf turns a null message into the text "null" before it reaches
                // onError.
                new Handler(Looper.getMainLooper()).post(() -> downloadListener.onError(String.valueOf(e.getMessage())));
                // Returning before the rename keeps the partial temp file, whose length download
                // sends as the start of the next Range request.
                return;
            }
            // PopupPositionTask calls onFinish when this is true, onError otherwise.
            final boolean renameSuccess = file.renameTo(new File(filePath));
            new Handler(Looper.getMainLooper()).post(new PopupPositionTask(downloadListener, renameSuccess, filePath));
        }
    }

    @Override
    public MediaType contentType() {
        return upstream.contentType();
    }

    @Override
    public long contentLength() {
        return upstream.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built on first call and cached, so later calls share one buffer.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ProgressSource(upstream.source()));
        }
        return bufferedSource;
    }
}
