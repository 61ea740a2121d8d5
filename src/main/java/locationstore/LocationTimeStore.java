/*
 * Declares a store that reads and writes one long value, the last location time.
 */
package locationstore;

public interface LocationTimeStore {
    long getLastLocationTime();

    void setLastLocationTime(long value);
}
