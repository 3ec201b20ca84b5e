/*
 * Wraps an upstream media DataSource so that each open first acquires a ConnectionGate slot and
 * each close releases it. busy and connected, guarded by lock, coordinate the two calls: close
 * waits while an open is in progress, then closes the upstream and releases the gate only if
 * connected. Failures in open or read are logged and passed to ErrorLog.fail. Response headers are
 * always empty, and the URI comes from the upstream.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.TransferListener;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class PlaybackDataSource implements DataSource
{
    public final DataSource upstream;
    public final ConnectionGate gate;
    /**
     * Monitor for busy and connected. open calls notifyAll on it whenever busy drops to false.
     */
    public final Object lock;
    /**
     * True while an open is between acquiring the gate and finishing upstream.open. close waits as
     * long as it is set.
     */
    public boolean busy;
    /**
     * Marks that a gate slot may be held. close acts only when it is true and clears it first, so
     * a second close does nothing.
     */
    public boolean connected;

    public PlaybackDataSource(DataSource source, ConnectionGate connectionGate)
    {
        connectionGate.getClass();
        upstream = source;
        gate = connectionGate;
        lock = new Object();
    }

    @Override
    public final void close()
    {
        try
        {
            Object obj = this.lock;
            synchronized(obj)
            {
                // waits until a pending open has finished
                while(this.busy)
                {
                    // wait releases the monitor, which lets open clear busy and notify. An
                    // InterruptedException from here is rethrown through sneakyThrow.
                    obj.wait();
                }
                if(connected)
                {
                    this.connected = false;
                    try
                    {
                        this.upstream.close();
                    }
                    catch(Exception e)
                    {
                        // errors while closing the upstream are ignored
                    }
                    finally
                    {
                        // Runs in finally, so the gate slot is released even when the upstream
                        // close throws.
                        this.gate.release(this);
                    }
                }
            }
        }
        catch(Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Map<String, List<String>> getResponseHeaders()
    {
        Map map = Collections.EMPTY_MAP;
        return map;
    }

    @Override
    public final Uri getUri()
    {
        Uri uri = this.upstream.getUri();
        return uri;
    }

    @Override
    public final long open(DataSpec spec)
            throws IOException {
        spec.getClass();
        synchronized (this.lock) {
            this.busy = true;
            // Both flags are set before the gate call, so a concurrent close blocks until this
            // open settles instead of releasing a slot mid-acquire.
            this.connected = true;
        }
        Throwable exception = null;
        try {
            this.gate.acquire(this, new DataSourceCloser(12, this));
        } catch (IOException exception2) {
            // A failed acquire clears both flags and wakes waiters, so a later close does not
            // release a slot that was never taken.
            synchronized (this.lock) {
                this.busy = false;
                this.connected = false;
                this.lock.notifyAll();
            }
            throw exception2;
        }
        long opened = 0L;
        try {
            opened = this.upstream.open(spec);
        } catch (Exception caught) {
            exception = caught;
        } finally {
            // busy drops whether or not upstream.open threw, but connected stays true, so the
            // close calls below still release the gate.
            synchronized (this.lock) {
                this.busy = false;
                this.lock.notifyAll();
            }
        }
        if (exception != null) {
            HttpDataSource.InvalidResponseCodeException error = exception instanceof HttpDataSource.InvalidResponseCodeException ? (HttpDataSource.InvalidResponseCodeException) exception : null;
            // The status is 0 for any failure other than InvalidResponseCodeException.
            int status = error != null ? error.responseCode : 0;
            Log.w(
                    "SamplePlayback",
                    "video_open_failed type=" +
                            exception.getClass().getSimpleName() +
                            " cause=" +
                            (exception.getCause() != null ? exception.getCause().getClass().getSimpleName() : null) +
                            " status=" +
                            status
            );
            // The connection is torn down before ErrorLog.fail is called, and 0L is returned only
            // if fail returns.
            this.close();
            ErrorLog.fail("Video connection unavailable");
            return 0L;
        }
        // If the gate was closed during the open, the new connection is closed at once even though
        // upstream.open succeeded.
        if (!this.gate.isClosed()) {
            return opened;
        }
        this.close();
        ErrorLog.fail("Video connection closed");
        return 0L;
    }

    @Override
    public final void addTransferListener(TransferListener observer)
    {
        observer.getClass();
        this.upstream.addTransferListener(observer);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException
    {
        buffer.getClass();
        try
        {
            int j = this.upstream.read(buffer, offset, length);
            return j;
        }
        catch(Exception e)
        {
            // Any upstream read exception goes to ErrorLog.fail, and 0 is returned only if that
            // call returns.
            ErrorLog.fail("Video read interrupted");
            return 0;
        }
    }

    // Rethrows checked exceptions such as InterruptedException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
