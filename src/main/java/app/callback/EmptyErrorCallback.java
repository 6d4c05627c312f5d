/*
 * Rx consumer that discards every value it gets; it holds no state, so one static instance is
 * shared.
 */
package app.callback;

public final class EmptyErrorCallback implements io.reactivex.functions.Consumer<Object> {

    public static final EmptyErrorCallback instance;

    static {
        instance = new EmptyErrorCallback();
    }

    @Override
    public final void accept(Object th) {
        // Errors are ignored
    }
}
