/*
 * Marker interface with no methods; implementing it only tags a type.
 */
package app.task;

public interface Task {
}
