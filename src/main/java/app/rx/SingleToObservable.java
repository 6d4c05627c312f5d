/*
 * Adapts a Single source into an Observable that emits its one value and then completes, or emits
 * its error. Each subscriber gets a SourceObserver that subscribes to the source and hands itself
 * to the subscriber as the Disposable. DeferredScalarDisposable then delivers the value and
 * completion.
 */
package app.rx;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.internal.observers.DeferredScalarDisposable;

public final class SingleToObservable<T> extends Observable<T> {

    public final SingleSource<? extends T> source;

    public SingleToObservable(SingleSource<? extends T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new SourceObserver<>(observer));
    }

    public static final class SourceObserver<T> extends DeferredScalarDisposable<T> implements SingleObserver<T> {

        public Disposable upstream;

        public SourceObserver(Observer<? super T> downstream) {
            super(downstream);
        }

        @Override
        public void dispose() {
            // Marks this disposable as disposed so a late value is not emitted, then cancels the
            // upstream Single.
            super.dispose();
            upstream.dispose();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only accept the first upstream subscription
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                // Downstream receives this object rather than the upstream Disposable, so its
                // dispose call goes through the override above.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            // complete emits the value followed by onComplete.
            complete(value);
        }

        @Override
        public void onError(Throwable e) {
            error(e);
        }
    }
}
