/*
 * Declares a callback that receives an error as a message string.
 */
package android.support.v4.media;

public interface g_2 {
    void onError(String message);
}
