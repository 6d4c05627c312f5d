/*
 * Adapts four callbacks into an Observer that keeps its upstream Disposable in itself, so
 * disposing this object cancels the upstream. onSubscribe stores the upstream once and then hands
 * this object to the subscribe callback. onNext forwards values until disposed. onError and
 * onComplete first mark the reference DISPOSED, so at most one terminal callback runs. Later
 * errors go to RxJavaPlugins.
 */
package app.rx.internal;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.exceptions.CompositeException;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An {@link Observer} implementation that takes callbacks
 * and implements resource management for the upstream.
 *
 * @param <T> the value type
 *
 */
public final class CallbackObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {

    public final Consumer<? super T> onNext;

    public final Consumer<? super Throwable> onError;

    public final Action onComplete;

    public final Consumer<? super Disposable> onSubscribe;

    public CallbackObserver(Consumer<? super T> onNext,
            Consumer<? super Throwable> onError,
            Action onComplete,
            Consumer<? super Disposable> onSubscribe) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce refuses a second upstream and disposes it, so the subscribe callback runs at
        // most once.
        if (DisposableHelper.setOnce(this, d)) {
            try {
                onSubscribe.accept(this);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // A failing subscribe callback cancels the upstream and is reported through
                // onError. onError still runs because the reference holds d, not DISPOSED.
                d.dispose();
                onError(ex);
            }
        }
    }

    @Override
    public void onNext(T t) {
        if (!isDisposed()) {
            try {
                onNext.accept(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                get().dispose();
                onError(ex);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (!isDisposed()) {
            // Marking DISPOSED before the callback makes any re-entrant or later terminal signal
            // see a disposed state. A callback failure is combined with the original error because
            // nothing else can receive it.
            lazySet(DisposableHelper.DISPOSED);
            try {
                onError.accept(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(new CompositeException(t, ex));
            }
        } else {
            // After termination an error has no downstream, so it goes to the global handler.
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                onComplete.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
