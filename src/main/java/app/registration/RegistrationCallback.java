/*
 * A callback that receives an exception or an installation entry and returns a boolean.
 */
package app.registration;

import installation.InstallationEntry;

public interface RegistrationCallback {
    boolean handleException(Exception exception);

    boolean handleStatus(InstallationEntry entry);
}
