/*
 * Implements the OneSignal notification analytics tracker with method bodies that record nothing.
 * The two event methods only check that notificationId and campaign are non-null and throw
 * otherwise. Callers therefore still fail fast on null input, while no event is sent anywhere.
 */
package app.tracking;

import com.onesignal.notifications.internal.analytics.IAnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpTracker implements IAnalyticsTracker {
    @Override
    public void trackInfluenceOpenEvent() {
    }

    @Override
    public void trackOpenedEvent(String notificationId, String campaign) {
        Intrinsics.checkNotNullParameter(notificationId, "notificationId");
        Intrinsics.checkNotNullParameter(campaign, "campaign");
    }

    @Override
    public void trackReceivedEvent(String notificationId, String campaign) {
        Intrinsics.checkNotNullParameter(notificationId, "notificationId");
        Intrinsics.checkNotNullParameter(campaign, "campaign");
    }
}
