/*
 * Two operations that take a Continuation, one also getting a notification and an int.
 */
package app.processing;

import async.Continuation;
import notification.Notification;

public interface Processor {
    Object process(Continuation continuation);

    Object processNotification(Notification notification, int i, Continuation continuation);
}
