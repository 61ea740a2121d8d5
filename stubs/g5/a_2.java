// Stand-in for the push SDK's notification-tracking interface under its shrunk name.
package g5;

public interface a_2 {
    void trackInfluenceOpenEvent();

    void trackOpenedEvent(String notificationId, String campaign);

    void trackReceivedEvent(String notificationId, String campaign);
}
