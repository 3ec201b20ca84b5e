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

    public VolumeFader(int strokeCap, float gap, Function0 progressProvider, long trackColor, long indicatorColor, Function1 drawStopIndicator) {
        this.$window$inlined = strokeCap;
        this.$from = gap;
        this.$to = progressProvider;
        this.$when$inlined = trackColor;
        this.$whenAux$inlined = indicatorColor;
        this.$write$inlined = drawStopIndicator;
    }

    @Override
    public final Object invoke(Object $this$checkPtBuffer) {
        DrawScope volumeRange = (DrawScope) $this$checkPtBuffer;
        // The packed size holds two floats: the width in the high 32 bits and the height in the low 32.
        float strokeWidth = Float.intBitsToFloat((int) (volumeRange.getSize() & 4294967295L));
        int strokeCap = this.$window$inlined;
        float gap = this.$from;
        // The height in dp is added to the gap $from only when a stroke cap is set and the height
        // does not exceed the width.
        if (strokeCap != 0 && !(Float.intBitsToFloat((int) (4294967295L & volumeRange.getSize())) > Float.intBitsToFloat((int) (volumeRange.getSize() >> 32)))) {
            gap = gap + volumeRange.toDp(strokeWidth);
        }
        // Dividing by a width of 0 gives infinity or NaN rather than an exception.
        float clampVolume = gap / volumeRange.toDp(Float.intBitsToFloat((int) (volumeRange.getSize() >> 32)));
        float progress = ((Number) this.$to.invoke()).floatValue();
        float trackStart = Math.min(progress, clampVolume) + progress;
        // The track runs only when its start stays at or below 1.
        if (trackStart <= 1.0f) {
            ProgressIndicatorKt.drawLinearIndicator(volumeRange, trackStart, 1.0f, this.$when$inlined, strokeWidth, strokeCap);
        }
        // The indicator always runs, and the stop mark is drawn only after both lines.
        ProgressIndicatorKt.drawLinearIndicator(volumeRange, 0.0f, progress, this.$whenAux$inlined, strokeWidth, strokeCap);
        this.$write$inlined.invoke(volumeRange);
        return Unit.INSTANCE;
    }
}
