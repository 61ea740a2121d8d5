package cache;

import java.util.Random;

/** Holds one Random per thread: get() gives the calling thread's own. */
public final class ThreadLocalRandoms extends ThreadLocal<Random> {
    public final int mode;

    public ThreadLocalRandoms(int mode) {
        this.mode = mode;
    }

    @Override
    protected Random initialValue() {
        return new Random();
    }
}
