/*
 * Applies a mapping function to the single value a source emits and passes the result downstream,
 * forwarding errors unchanged. subscribeActual wraps each downstream observer in a MapObserver, so
 * the mapper runs once per subscription, and only when the source succeeds.
 */
package app.rx;

import io.reactivex.exceptions.Exceptions;

import java.util.Objects;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Function;

public final class MapSingle<T, R> extends Single<R> {

    public final SingleSource<? extends T> source;
    public final Function<? super T, ? extends R> mapper;

    public MapSingle(SingleSource<? extends T> source, Function<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(SingleObserver<? super R> observer) {
        source.subscribe(new MapObserver<>(observer, mapper));
    }

    public static final class MapObserver<T, R> implements SingleObserver<T> {

        public final SingleObserver<? super R> downstream;
        public final Function<? super T, ? extends R> mapper;

        public MapObserver(SingleObserver<? super R> downstream, Function<? super T, ? extends R> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The upstream Disposable is handed on as is, so disposing downstream disposes the
            // source directly.
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            R result;
            try {
                // A null from the mapper becomes a NullPointerException, which the catch below
                // routes to onError instead of emitting null.
                result = Objects.requireNonNull(mapper.apply(value), "The mapper function returned a null value.");
            } catch (Throwable e) {
                // Fatal errors such as VirtualMachineError are rethrown; any other failure from
                // the mapper ends the stream through onError.
                Exceptions.throwIfFatal(e);
                onError(e);
                return;
            }
            downstream.onSuccess(result);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }
}
