/*
 * Completes a TaskCompletionSource with the entry id once the entry reaches UNREGISTERED,
 * REGISTERED or REGISTER_ERROR.
 */
package app.registration;

import installation.InstallationEntry;
import installation.RegistrationStatus;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class RegistrationTaskListener implements RegistrationCallback {

    public final TaskCompletionSource taskSource;

    public RegistrationTaskListener(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public boolean handleException(Exception e) {
        // Exceptions are never consumed here, so false is always returned.
        return false;
    }

    @Override
    public boolean handleStatus(InstallationEntry entry) {
        boolean notified =
                entry.status == RegistrationStatus.UNREGISTERED ||
                        entry.status == RegistrationStatus.REGISTERED ||
                        entry.status == RegistrationStatus.REGISTER_ERROR;
        if (notified) {
            // trySetResult ignores a second completion instead of throwing, so repeated statuses
            // are harmless.
            taskSource.trySetResult(entry.id);
        }
        return notified;
    }
}
