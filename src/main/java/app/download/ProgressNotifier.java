/*
 * Runnable posted to the main looper that reports done over total as a whole percentage; integer
 * division floors 1500 of 4000 to 37, and a total of 0 throws ArithmeticException.
 */
package app.download;

import listener.DownloadListener;

public class ProgressNotifier implements Runnable {
    public final DownloadListener listener;
    public final long total;
    public final long done;

    public ProgressNotifier(long total, long done, DownloadListener listener) {
        this.listener = listener;
        this.total = total;
        this.done = done;
    }

    @Override
    public void run() {
        if (this.listener != null) {
            long percent = this.done * 100L / this.total;
            this.listener.onProgress((int) percent);
        }
    }
}
