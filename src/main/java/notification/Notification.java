/*
 * Declares an empty final class with no fields or methods.
 */
package notification;

public final class Notification {
}
