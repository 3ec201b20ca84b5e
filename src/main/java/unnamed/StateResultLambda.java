package unnamed;

public final class StateResultLambda implements ComposableContent {
   public final int variant;
   public final StateHolder state;

   public StateResultLambda(final StateHolder state, final int variant) {
      this.variant = variant;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      int variant = this.variant;
      StateHolder state = this.state;
      switch(variant) {
      case 0:
         // True if the held value differs from currentValue(), lastTime.get() is not
         // Long.MIN_VALUE, or flag holds true. Checks short-circuit left to right, and flag must
         // hold a non-null Boolean when reached.
         return Boolean.valueOf(!ObjectUtils.equal(state.stateValue.getValue(), state.currentValue()) || state.lastTime.get() != Long.MIN_VALUE || (Boolean)state.flag.getValue());
      default:
         // Every variant other than 0 delegates to compute().
         return state.compute();
      }
   }
}
