/*
 * Declares an empty interface with no methods to implement.
 */
package preferences;

public interface Preferences {
}
