/*
 * Bridges a TextView's text-change callbacks into an RxJava Observer, emitting the full current
 * text on every change. The instance is both the TextWatcher registered on the view and the
 * Disposable handed to the subscriber, so disposing it unregisters the watcher.
 * MainThreadDisposable runs onDispose on the main thread.
 */
package app.rx.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class TextChangeDisposable extends MainThreadDisposable implements TextWatcher {
    public final TextView view;
    public final Observer<? super CharSequence> observer;

    public TextChangeDisposable(TextView view, Observer<? super CharSequence> observer) {
        this.view = view;
        this.observer = observer;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Guards against late callbacks that arrive after disposal and before the watcher is
        // removed, so the observer sees no emissions once disposed.
        if (!isDisposed()) {
            observer.onNext(text);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void onDispose() {
        // Removing this watcher is what stops further callbacks; without it the view would keep a
        // reference to the observer.
        view.removeTextChangedListener(this);
    }
}
