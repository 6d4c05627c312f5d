/*
 * Marker type for the owner that drains an inner observer's queue.
 */
package app.rx.internal;

public interface InnerParent<T> { }
