/*
 * Declares an empty marker interface with no methods to implement.
 */
package android.support.v4.media;

public interface z_2 {
}
