/*
 * Subscribes to one inner source for the eager concat-map operator and buffers its values in a
 * queue that the parent drains. onSubscribe picks the queue: the source's own fused queue when it
 * offers synchronous or asynchronous fusion, otherwise a new single-producer queue sized from
 * prefetch. Every signal updates queue, done or the parent's shared error holder and then calls
 * the parent's drain. done is written before drain so the drain pass sees it.
 */
package app.rx.internal;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.internal.fuseable.QueueDisposable;
import io.reactivex.internal.fuseable.SimpleQueue;

import operators.ObservableConcatMapEager;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.internal.queue.SpscArrayQueue;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;

import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.atomic.AtomicReference;

/** Observer that can consume a single source of another observable. */
public final class InnerObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {

    /** The parent that drains this observer. */
    public final InnerParent<T> parent;

    /** The prefetch (consume) amount. */
    public final int prefetch;

    /** The queue holding the values of this source. */
    public SimpleQueue<T> queue;

    public volatile boolean done;

    /** Non-zero if the source is fuseable.  */
    public int fusionMode;

    public InnerObserver(InnerParent<T> parent, int prefetch) {
        this.parent = parent;
        this.prefetch = prefetch;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableHelper.setOnce(this, d)) {
            if (d instanceof QueueDisposable) {
                @SuppressWarnings("unchecked")
                QueueDisposable<T> qd = (QueueDisposable<T>) d;

                // ANY lets the source pick its mode; NONE falls through to a private queue.
                int m = qd.requestFusion(QueueDisposable.ANY);
                if (m == QueueDisposable.SYNC) {
                    fusionMode = m;
                    queue = qd;
                    // In SYNC mode the fused queue already holds every value and ends when poll
                    // returns null. The source therefore counts as done at once, no onNext or
                    // onComplete follows, and draining starts immediately.
                    done = true;
                    ObservableConcatMapEager.ConcatMapEagerMainObserver parent =
                            (ObservableConcatMapEager.ConcatMapEagerMainObserver) this.parent;
                    parent.drain();
                    return;
                }
                if (m == QueueDisposable.ASYNC) {
                    fusionMode = m;
                    queue = qd;
                    // In ASYNC mode onNext only signals that the fused queue has new items, so
                    // nothing is offered here.
                    return;
                }
            }

            // A positive prefetch is the capacity hint of an unbounded queue
            int capacityHint = -prefetch;
            // Example: prefetch 16 gives capacityHint -16, which selects an unbounded linked queue
            // built in chunks of 16. prefetch -8 gives a bounded array queue sized from 8.
            queue = capacityHint < 0 ? new SpscLinkedArrayQueue<>(-capacityHint) : new SpscArrayQueue<>(capacityHint);
        }
    }

    @Override
    public void onComplete() {
        ObservableConcatMapEager.ConcatMapEagerMainObserver parent =
                (ObservableConcatMapEager.ConcatMapEagerMainObserver) this.parent;
        done = true;
        parent.drain();
    }

    @Override
    public void onError(Throwable t) {
        ObservableConcatMapEager.ConcatMapEagerMainObserver parent =
                (ObservableConcatMapEager.ConcatMapEagerMainObserver) this.parent;
        // addThrowable fails once the error holder has already been terminated. In that case the
        // error cannot reach the parent and goes to RxJavaPlugins.
        if (ExceptionHelper.addThrowable(parent.errors, t)) {
            // When errorMode is 1, the main upstream is disposed as well before this inner source
            // is marked done.
            if (parent.errorMode == 1) {
                parent.upstream.dispose();
            }
            done = true;
            parent.drain();
        } else {
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public void onNext(T t) {
        // Only without fusion does the value need queueing here; a fused queue already holds it.
        if (fusionMode == QueueDisposable.NONE) {
            ObservableConcatMapEager.ConcatMapEagerMainObserver parent =
                    (ObservableConcatMapEager.ConcatMapEagerMainObserver) this.parent;
            queue.offer(t);
            parent.drain();
        } else {
            ((ObservableConcatMapEager.ConcatMapEagerMainObserver) parent).drain();
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
