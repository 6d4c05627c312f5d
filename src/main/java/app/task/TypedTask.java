/*
 * Task subtype with a type parameter; declares no members of its own.
 */
package app.task;

public interface TypedTask<T> extends Task {
}
