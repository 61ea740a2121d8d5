// Stand-in for the push SDK's notification-tracking interface (OneSignal's notifications module).
package com.onesignal.notifications.internal.analytics;

public interface IAnalyticsTracker {
    void trackInfluenceOpenEvent();

    void trackOpenedEvent(String notificationId, String campaign);

    void trackReceivedEvent(String notificationId, String campaign);
}
