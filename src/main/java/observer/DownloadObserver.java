package observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import listener.DownloadListener;

import okhttp3.ResponseBody;

/** Watches the download request: the body is written as it arrives, so only a failed request is reported here. */
public final class DownloadObserver implements Observer<ResponseBody> {
    public final DownloadListener listener;
    public final int kind;

    public DownloadObserver(DownloadListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ResponseBody body) {
        body.close();
    }

    @Override
    public void onError(Throwable e) {
        listener.onError(String.valueOf(e.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}
