/*
 * Receives the user's answer to a consent prompt: accept or decline.
 */
package prompt;

public interface ConsentCallback {

    void onAccept();

    void onDecline();
}
