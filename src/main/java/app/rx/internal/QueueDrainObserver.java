/*
 * Base for observers that serialize emissions to a downstream through a work-in-progress counter
 * and a queue. A caller that moves wip from zero owns emission. Other callers only enqueue and
 * increment wip, and the owner keeps draining via QueueDrainHelper.drainLoop until leave brings
 * the count back to zero. cancelled, done and error are read by that loop.
 */
package app.rx.internal;

import io.reactivex.Observer;

import io.reactivex.internal.util.QueueDrainHelper;
import io.reactivex.internal.util.ObservableQueueDrain;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.fuseable.SimplePlainQueue;

public abstract class QueueDrainObserver<T, U, V> extends WipCounter implements Observer<T>, ObservableQueueDrain<U, V> {
    public final Observer<? super V> downstream;
    public final SimplePlainQueue<U> queue;

    public volatile boolean cancelled;
    public volatile boolean done;
    public Throwable error;

    public QueueDrainObserver(Observer<? super V> actual, SimplePlainQueue<U> queue) {
        this.downstream = actual;
        this.queue = queue;
    }

    public final boolean cancelled() {
        return cancelled;
    }

    public final boolean done() {
        return done;
    }

    public final Throwable error() {
        return error;
    }

    /**
     * The body is empty in this class, so fast-path values produce no output unless a subclass
     * overrides it.
     */
    public void accept(Observer<? super V> a, U v) {
    }

    public final boolean enter() {
        return wip.getAndIncrement() == 0;
    }

    public final boolean tryEnter() {
        return wip.get() == 0 && wip.compareAndSet(0, 1);
    }

    public final int leave(int m) {
        return wip.addAndGet(m);
    }

    public final void fastPathEmit(Object value, Disposable dispose) {
        final Observer<? super V> a = downstream;
        final SimplePlainQueue<U> q = queue;

        if (tryEnter()) {
            accept(a, (U) value);

            // A non-zero result means other callers queued values meanwhile, so this caller stays
            // and drains them.
            if (leave(-1) == 0) {
                return;
            }
        } else {
            q.offer((U) value);
            if (!enter()) {
                return;
            }
        }
        QueueDrainHelper.drainLoop(q, a, false, dispose, this);
    }

    public final void fastPathOrderedEmit(Object value, Disposable dispose) {
        final Observer<? super V> observer = downstream;
        final SimplePlainQueue<U> q = queue;

        if (tryEnter()) {

            // If earlier values are still queued, the new one is queued behind them to keep order.
            if (q.isEmpty()) {
                accept(observer, (U) value);

                if (leave(-1) == 0) {
                    return;
                }
            } else {
                q.offer((U) value);
            }
        } else {
            q.offer((U) value);
            if (!enter()) {
                return;
            }
        }
        QueueDrainHelper.drainLoop(q, observer, false, dispose, this);
    }
}
