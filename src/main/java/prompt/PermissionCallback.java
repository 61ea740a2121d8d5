/*
 * Reports a permission outcome: accepted, or rejected with a flag for permanent rejection.
 */
package prompt;

public interface PermissionCallback {

    void onAccept();

    void onReject(boolean isPermanantlyRejected);
}
