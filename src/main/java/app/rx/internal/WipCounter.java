/*
 * Work-in-progress counter; zero means no caller is currently draining.
 */
package app.rx.internal;

import java.util.concurrent.atomic.AtomicInteger;

public class WipCounter {
    public final AtomicInteger wip = new AtomicInteger();
}
