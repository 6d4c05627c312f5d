package lambda;

/**
 * Marker for function types of any arity; R is the result type.
 */
public interface Function<R> {
}
