package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Sample writes go to the primary buffer until a discard is triggered, then go to a sink that
 * drops them. The format always goes to the pass-through buffer.
 */
public final class SwitchingSampleWriter implements SourceHolder
{
    public final SampleBuffer primaryOutput;
    public final SampleBuffer passThroughOutput;
    public final DiscardSink discardSink;
    public final AtomicReference discardState;

    public SwitchingSampleWriter(SampleBuffer queue)
    {
        passThroughOutput=queue;
        primaryOutput= queue;
        discardSink = new DiscardSink();
        // Starts in PASS_THROUGH.
        discardState = new AtomicReference<>(DiscardMode.PASS_THROUGH);
    }

    @Override
    public final void sendSampleMetadata(long j,int i,int i2, int i3,CryptoData cryptoData)
    {
        // The metadata is written before the state check. The sample that completes a
        // DISCARD_AFTER_NEXT_SAMPLE_METADATA request still reaches the primary buffer, and only
        // later samples go to the discard sink.
        currentOutput().sendSampleMetadata(j,i,i2,i3,cryptoData);
        AtomicReference r = discardState;
        if(r.get() == DiscardMode.DISCARD_AFTER_NEXT_SAMPLE_METADATA)
        {
            primaryOutput.reset(false);
            r.set(DiscardMode.DISCARDING);
        }
    }

    @Override
    public final void appendSampleData(ParsableBytes data,int i,int j)
    {
        currentOutput().appendSampleData(data,i,j);
    }

    @Override
    public final int readSampleData(InputReader input,int length,boolean allowEndOfInput)
    {
        int i = currentOutput().readSampleData(input,length,allowEndOfInput);
        return i;
    }

    /**
     * The duration is ignored.
     */
    @Override
    public final void setDurationUs(long j)
    {
    }

    @Override
    public final void setFormat(TrackFormat format)
    {
        // The format reaches the pass-through buffer even while discarding.
        passThroughOutput.setFormat(format);
    }

    @Override
    public final void appendSampleStream(int i,ParsableBytes data)
    {
        currentOutput().appendSampleStream(i,data);
    }

    @Override
    public final int readSampleStream(InputReader input,int length,boolean allowEndOfInput)
    {
        int i = currentOutput().readSampleStream(input,length,allowEndOfInput);
        return i;
    }

    /**
     * The target is chosen again on each call, so a state change takes effect on the next write.
     */
    public final SourceHolder currentOutput()
    {
        Object obj;
        AtomicReference r = discardState;
        if(r.get() == DiscardMode.DISCARDING)
            obj = discardSink;
        else
            obj = primaryOutput;
        return (SourceHolder)obj;
    }
}
