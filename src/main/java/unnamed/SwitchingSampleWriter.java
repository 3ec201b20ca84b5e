/*
 * TrackOutput that writes samples into a SampleQueue until discardState reaches DISCARDING, after
 * which sample data and metadata go to a DiscardingTrackOutput. The switch takes two steps: in
 * DISCARD_AFTER_NEXT_SAMPLE_METADATA, the next sampleMetadata still reaches the queue, then resets
 * it and enters DISCARDING. Formats always go to the queue.
 */
package unnamed;

import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.exoplayer.source.SampleQueue;
import androidx.media3.extractor.DiscardingTrackOutput;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.TrackOutput.CryptoData;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchingSampleWriter implements TrackOutput
{
    public final SampleQueue primaryOutput;
    public final SampleQueue passThroughOutput;
    public final DiscardingTrackOutput discardSink;
    public final AtomicReference discardState;

    public SwitchingSampleWriter(SampleQueue queue)
    {
        // Both outputs are the same queue. format always uses passThroughOutput, while samples go
        // through currentOutput.
        passThroughOutput=queue;
        primaryOutput= queue;
        discardSink = new DiscardingTrackOutput();
        discardState = new AtomicReference<>(DiscardMode.PASS_THROUGH);
    }

    @Override
    public final void sampleMetadata(long timeUs,int flags,int size, int offset,CryptoData cryptoData)
    {
        // In the pending mode this metadata still goes to the queue. reset(false) then clears the
        // queue while keeping its upstream format, and later writes go to discardSink.
        currentOutput().sampleMetadata(timeUs,flags,size,offset,cryptoData);
        AtomicReference modeRef = discardState;
        if(modeRef.get() == DiscardMode.DISCARD_AFTER_NEXT_SAMPLE_METADATA)
        {
            primaryOutput.reset(false);
            modeRef.set(DiscardMode.DISCARDING);
        }
    }

    @Override
    public final void sampleData(ParsableByteArray data,int length,int sampleDataPart)
    {
        currentOutput().sampleData(data,length,sampleDataPart);
    }

    @Override
    public final int sampleData(DataReader input,int length,boolean allowEndOfInput,int sampleDataPart) throws IOException
    {
        int bytesRead = currentOutput().sampleData(input,length,allowEndOfInput,sampleDataPart);
        return bytesRead;
    }

    @Override
    public final void durationUs(long durationUs)
    {
    }

    @Override
    public final void format(Format format)
    {
        passThroughOutput.format(format);
    }

    @Override
    public final void sampleData(ParsableByteArray data,int length)
    {
        currentOutput().sampleData(data,length);
    }

    @Override
    public final int sampleData(DataReader input,int length,boolean allowEndOfInput) throws IOException
    {
        int bytesRead = currentOutput().sampleData(input,length,allowEndOfInput);
        return bytesRead;
    }

    public final TrackOutput currentOutput()
    {
        Object target;
        AtomicReference modeRef = discardState;
        // Read on every call, so a mode change applies from the next write. Every mode except
        // DISCARDING, including the pending one, routes to primaryOutput.
        if(modeRef.get() == DiscardMode.DISCARDING)
            target = discardSink;
        else
            target = primaryOutput;
        return (TrackOutput)target;
    }
}
