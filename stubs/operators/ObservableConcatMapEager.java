// Stand-in for the main observer of RxJava's ObservableConcatMapEager, which the served jar keeps
// package-private (a class of the real name would hide the served operator): the parent that
// app.rx.internal.InnerObserver reports errors to and drains.
package operators;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.AtomicThrowable;

public final class ObservableConcatMapEager {
    public abstract static class ConcatMapEagerMainObserver {
        public final AtomicThrowable errors = new AtomicThrowable();
        /**
         * An int here; RxJava's observer holds an ErrorMode enum.
         */
        public int errorMode;
        public Disposable upstream;

        public abstract void drain();
    }
}
