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
}
