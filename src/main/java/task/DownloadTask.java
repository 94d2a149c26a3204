package task;

import listener.DownloadListener;

/** One file download: where it comes from, where it goes and who hears of it. */
public final class DownloadTask {
    public final String baseUrl;
    public final String url;
    public final String filePath;
    public final DownloadListener listener;
    public final int kind;

    public DownloadTask(String baseUrl, String url, String filePath, DownloadListener listener, int kind) {
        this.baseUrl = baseUrl;
        this.url = url;
        this.filePath = filePath;
        this.listener = listener;
        this.kind = kind;
    }
}
