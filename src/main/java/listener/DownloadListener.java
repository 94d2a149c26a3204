package listener;

import java.io.File;

/** Hears how a file download goes; called on the main thread. */
public interface DownloadListener {
    void onProgress(int percent);

    void onFinish(File file);

    void onError(String msg);
}
