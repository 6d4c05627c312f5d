package app.rx.functions;

import kotlin.Function;

/**
 * A functional interface (callback).
 *
 * @param <R> the returned value type
 *
 */
public interface Supplier<R> extends Function<R> {

    /**
     * Gets a result.
     *
     * @return a result
     */
    R get();
}
