package app.callback;

/**
 * Shared no-op error handler; the single instance serves every subscription.
 */
public final class EmptyErrorCallback implements q6.f_2 {

    public static final EmptyErrorCallback instance;

    static {
        instance = new EmptyErrorCallback();
    }

    @Override
    public final void a(Object th) {
        // Errors of the route search request are ignored
    }
}
