/*
 * Declares an empty interface with no methods to implement.
 */
package async;

public interface Continuation {
}
