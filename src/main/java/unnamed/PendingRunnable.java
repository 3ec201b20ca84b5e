package unnamed;

public final class PendingRunnable implements Runnable {
    public final long $handler;
    public final Host host;
    public final Object token;

    public PendingRunnable(Host host, Object obj, long j) {
        this.host = host;
        this.token = obj;
        this.$handler = j;
    }

    @Override
    public final void run() {
        PlayerCallbacks callbacks = this.host.callbacks;
        String device = PlatformInfo.DEVICE;
        PlayerCore player = callbacks.player;
        AnalyticsHub analytics = player.analytics;
        EventStamp stamp = analytics.currentEventTime();
        Object token = this.token;
        // The rendered-frame event always goes to analytics, while listeners hear of it only when
        // this token is still the player's current video output.
        analytics.dispatch(stamp, 26, new RenderedFrameEvent(stamp, token, this.$handler));
        if (player.videoOutput == token) {
            player.listeners.send(26, new ListenerCall(25));
        }
    }
}
