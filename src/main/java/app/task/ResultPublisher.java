/*
 * Marker type for a Reactive Streams Publisher of results; adds no methods.
 */
package app.task;

import org.reactivestreams.Publisher;

public interface ResultPublisher<R> extends Publisher<R> {
}
