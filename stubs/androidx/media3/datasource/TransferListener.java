// Stand-in for Media3's TransferListener (not served here): told when a data source's transfer
// starts, moves bytes and ends.
package androidx.media3.datasource;

/**
 * Lacks Media3's onTransferInitializing, which Media3 calls before onTransferStart.
 */
public interface TransferListener {
    void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork);

    void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred);

    void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork);
}
