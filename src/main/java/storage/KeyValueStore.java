/*
 * Keeps one static shared instance slot and the mode given at construction.
 */
package storage;

public final class KeyValueStore {
    public static KeyValueStore instance;

    public final int mode;

    public KeyValueStore(int mode) {
        this.mode = mode;
    }
}
