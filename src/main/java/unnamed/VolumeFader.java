package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VolumeFader implements Function1 {
    public final float $from;
    public final Function0 $to;
    public final long $when$inlined;
    public final long $whenAux$inlined;
    public final int $window$inlined;
    public final Function1 $write$inlined;

    public VolumeFader(int i, float f, Function0 composableContent, long j, long j2, Function1 function1) {
        this.$window$inlined = i;
        this.$from = f;
        this.$to = composableContent;
        this.$when$inlined = j;
        this.$whenAux$inlined = j2;
        this.$write$inlined = function1;
    }

    @Override
    public final Object invoke(Object $this$checkPtBuffer) {
        DrawScope volumeRange = (DrawScope) $this$checkPtBuffer;
        // The packed size holds two floats: the width in the high 32 bits and the height in the low 32.
        float fBitsToFloat = Float.intBitsToFloat((int) (volumeRange.getSize() & 4294967295L));
        int i = this.$window$inlined;
        float f = this.$from;
        // The height in dp is added to the gap $from only when a stroke cap is set and the height
        // does not exceed the width.
        if (i != 0 && !(Float.intBitsToFloat((int) (4294967295L & volumeRange.getSize())) > Float.intBitsToFloat((int) (volumeRange.getSize() >> 32)))) {
            f = f + volumeRange.toDp(fBitsToFloat);
        }
        // Dividing by a width of 0 gives infinity or NaN rather than an exception.
        float clampVolume = f / volumeRange.toDp(Float.intBitsToFloat((int) (volumeRange.getSize() >> 32)));
        float floatValue = ((Number) this.$to.invoke()).floatValue();
        float fMin = Math.min(floatValue, clampVolume) + floatValue;
        // The track runs only when its start stays at or below 1.
        if (fMin <= 1.0f) {
            ProgressIndicatorKt.drawLinearIndicator(volumeRange, fMin, 1.0f, this.$when$inlined, fBitsToFloat, i);
        }
        // The indicator always runs, and the stop mark is drawn only after both lines.
        ProgressIndicatorKt.drawLinearIndicator(volumeRange, 0.0f, floatValue, this.$whenAux$inlined, fBitsToFloat, i);
        this.$write$inlined.invoke(volumeRange);
        return Unit.INSTANCE;
    }
}
