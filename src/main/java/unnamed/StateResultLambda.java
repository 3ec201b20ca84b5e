package unnamed;

import androidx.compose.animation.core.Transition;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class StateResultLambda implements Function0 {
   public final int variant;
   public final Transition state;

   public StateResultLambda(final Transition state, final int variant) {
      this.variant = variant;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      int variant = this.variant;
      Transition state = this.state;
      switch(variant) {
      case 0:
         // True if the target state differs from the current one, a start time is set (not
         // Long.MIN_VALUE), or the children need updating. Checks short-circuit left to right.
         return Boolean.valueOf(!Intrinsics.areEqual(state.getTargetState(), state.getCurrentState()) || state.getStartTimeNanos() != Long.MIN_VALUE || (Boolean)state.getUpdateChildrenNeeded());
      default:
         // Every variant other than 0 gives the total duration.
         return state.calculateTotalDurationNanos();
      }
   }
}
