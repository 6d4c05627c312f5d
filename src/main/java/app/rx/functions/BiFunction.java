package app.rx.functions;

import kotlin.Function;

/**
 * A functional interface that receives two inputs and returns a value.
 *  @param <P1> the first input type
 *  @param <P2> the second input type
 *  @param <R> the resulting type
 */
public interface BiFunction<P1, P2, R> extends Function<R> {
    /**
     * Applies the function to both inputs and returns the result.
     */
    R apply(P1 p1, P2 p2);
}
