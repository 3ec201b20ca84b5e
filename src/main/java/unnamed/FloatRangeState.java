package unnamed;

/**
 * getValue reads only valueState, which starts at startValue.
 */
public final class FloatRangeState implements dl2 {
    public boolean isDragging;
    public boolean isPressed;
    public long lastUpdate;
    public final yz0 owner;
    public Float startValue;
    public Float endValue;
    public final ut1 valueState;
    public gp2 animatable;

    public FloatRangeState(yz0 owner, Float startValue, Float endValue, vz0 converter) {
        ax2 spec = g21.u0;
        this.owner = owner;
        this.startValue = startValue;
        this.endValue = endValue;
        this.valueState = nc0.L(startValue);
        // animatable is built once from the start and end values given here, with spec g21.u0.
        // Later changes to the fields do not rebuild it.
        this.animatable = new gp2(converter, spec, this.startValue, this.endValue, null);
    }

    @Override
    public final Object getValue() {
        return this.valueState.getValue();
    }
}
