package unnamed;

public final class VolumeFader implements Lambda1 {
    public final float $from;
    public final ComposableContent $to;
    public final long $when$inlined;
    public final long $whenAux$inlined;
    public final int $window$inlined;
    public final Lambda1 $write$inlined;

    public VolumeFader(int i, float f, ComposableContent composableContent, long j, long j2, Lambda1 function1) {
        this.$window$inlined = i;
        this.$from = f;
        this.$to = composableContent;
        this.$when$inlined = j;
        this.$whenAux$inlined = j2;
        this.$write$inlined = function1;
    }

    @Override
    public final Object invoke(Object $this$checkPtBuffer) {
        VolumeRange volumeRange = (VolumeRange) $this$checkPtBuffer;
        // packedRange holds two floats: the low 32 bits and the high 32 bits.
        float fBitsToFloat = Float.intBitsToFloat((int) (volumeRange.packedRange() & 4294967295L));
        int i = this.$window$inlined;
        float f = this.$from;
        // The clamped low value is added to $from only when a window is set and the low value does
        // not exceed the high value.
        if (i != 0 && !(Float.intBitsToFloat((int) (4294967295L & volumeRange.packedRange())) > Float.intBitsToFloat((int) (volumeRange.packedRange() >> 32)))) {
            f = f + volumeRange.clampVolume(fBitsToFloat);
        }
        // Dividing by a clamped high of 0 gives infinity or NaN rather than an exception.
        float clampVolume = f / volumeRange.clampVolume(Float.intBitsToFloat((int) (volumeRange.packedRange() >> 32)));
        float floatValue = ((Number) this.$to.getValue()).floatValue();
        float fMin = Math.min(floatValue, clampVolume) + floatValue;
        // The first ramp runs only when the combined start stays at or below 1.
        if (fMin <= 1.0f) {
            VolumeRamps.ramp(volumeRange, fMin, 1.0f, this.$when$inlined, fBitsToFloat, i);
        }
        // The second ramp always runs, and the result is written only after both ramps.
        VolumeRamps.ramp(volumeRange, 0.0f, floatValue, this.$whenAux$inlined, fBitsToFloat, i);
        this.$write$inlined.invoke(volumeRange);
        return UnitValue.INSTANCE;
    }
}
