package app.rx.functions;

import kotlin.Function;

/**
 * A functional interface that receives four inputs and returns value.
 *  @param <P1> the first input type
 *  @param <P2> the second input type
 *  @param <P3> the third input type
 *  @param <P4> the fourth input type
 *  @param <R> the resulting type
 */
public interface Function4<P1, P2, P3, P4, R> extends Function<R> {
}
