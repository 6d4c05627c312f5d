/*
 * Wraps an RxJava interval as a restartable tick source. Start cancels any running interval, then
 * after each elapsed unit it hands a rising count to tickListener on the Android main thread.
 * setTimeUnit changes the period only at the next start.
 */
package timer;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Counts up from 1 once per time unit, handing each count to tickListener on the main thread.
 */
public final class CountdownTimer {

    public interface TimerTickCallback {
        void onTick(long time, TimeUnit unit);
    }

    public TimeUnit timeUnit = TimeUnit.SECONDS;
    public TimerTickCallback tickListener;
    public Disposable disposable;

    public final void setTimeUnit(TimeUnit unit) {
        timeUnit = unit;
    }

    public final void start() {
        // Disposing first means a second start never leaves two intervals feeding the listener.
        stop();
        // interval emits 0 after the first unit, so tick + 1 reports 1 after one second with the
        // default unit and 2 after two. tickListener is read on every tick, so it must be set
        // before the first one.
        disposable = Observable.interval(1, timeUnit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> tickListener.onTick(tick + 1, timeUnit));
    }

    public final void stop() {
        // The disposable is kept after disposing, so stop may run any number of times.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
