/*
 * Declares an empty final class with no fields or methods.
 */
package influencemodel;

public final class ChannelType {
}
