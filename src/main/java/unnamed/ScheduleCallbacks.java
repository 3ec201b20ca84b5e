package unnamed;

public interface ScheduleCallbacks {

    /**
     * Interface constant: every implementer and caller shares this one DEFAULT instance.
     */
    CallbackStub DEFAULT = new CallbackStub(26);

    void onShow();

    void onHide();

    void onRefresh();

    void onEvent(ScheduleEvent event);

    /** An event that the schedule reports; no caller reads anything from it. */
    final class ScheduleEvent {
    }

    /** Callbacks that do nothing (kind 26 is the shared default). */
    final class CallbackStub implements ScheduleCallbacks {
        public final int kind;

        public CallbackStub(int kind) {
            this.kind = kind;
        }

        @Override
        public void onShow() {
        }

        @Override
        public void onHide() {
        }

        @Override
        public void onRefresh() {
        }

        @Override
        public void onEvent(ScheduleEvent event) {
        }
    }
}
