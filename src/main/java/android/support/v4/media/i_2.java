/*
 * A Runnable that passes a stored message to a g_2 listener's onError when run.
 */
package android.support.v4.media;

public final class i_2 implements Runnable {
    public final int a;
    public final String c;
    public final g_2 b;

    public i_2(g_2 listener, String errorMessage, int type) {
        this.a = type;
        this.b = listener;
        this.c = errorMessage;
    }

    @Override
    public final void run() {
        int n = this.a;
        String string = this.c;
        g_2 callback = this.b;
        // All three branches make the same onError call, so the type value does not change what
        // happens.
        switch (n) {
            case 0:
                callback.onError(string);
                return;
            case 1:
                callback.onError(string);
                return;
            default:
                callback.onError(string);
        }
    }
}
