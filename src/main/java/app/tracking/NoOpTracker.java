package app.tracking;

public final class NoOpTracker implements g5.a_2 {
    @Override
    public void trackInfluenceOpenEvent() {
    }

    @Override
    public void trackOpenedEvent(String notificationId, String campaign) {
        a3.a_2.k(notificationId, "notificationId");
        a3.a_2.k(campaign, "campaign");
    }

    @Override
    public void trackReceivedEvent(String notificationId, String campaign) {
        a3.a_2.k(notificationId, "notificationId");
        a3.a_2.k(campaign, "campaign");
    }
}
