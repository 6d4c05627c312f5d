package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import base.BaseRandomSource;
import check.Preconditions;

public final class ThreadLocalRandomSource extends BaseRandomSource {
    @Override
    public final Random newRandom() {
        // ThreadLocalRandom belongs to the calling thread, so the returned Random must only be
        // used on that thread.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Preconditions.checkValue(current, "current()");
        return current;
    }
}
