/*
 * Downloads an update package into a temporary file, bounds and checks its size, moves it onto the
 * updater's package file and verifies it, then records the prepared version in preferences.
 * startUpdate runs this on the IO dispatcher, and the updater's stateLock lets only one run touch
 * the files at a time. Any exception, cancellation included, deletes the package, clears the
 * recorded version, logs a failure and is rethrown.
 */
package unnamed

import java.io.File
import java.net.HttpURLConnection
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** Where a download reports its progress: a whole percent, on the main thread. */
typealias UpdateCallback = (Int) -> Unit

/**
 * Prepares [update] for the installer: downloads and verifies it, or reuses a prepared build that
 * still verifies. The download runs on the IO dispatcher; [progressSink] hears each new percent.
 */
suspend fun AppUpdater.startUpdate(update: PreparedUpdate, progressSink: UpdateCallback) =
    withContext(Dispatchers.IO) { UpdateRunnable(this@startUpdate, update, progressSink).run() }

private class UpdateRunnable(
    private val updater: AppUpdater,
    private val moduleInfo: PreparedUpdate,
    private val progressSink: UpdateCallback,
) {
    suspend fun run() {
        val prefs = updater.prefs
        updater.stateLock.withLock {
            try {
                // An already prepared package is reused as long as it still verifies.
                if (prefs.getInt("prepared_version", 0) == moduleInfo.version && updater.apkFile.exists()) {
                    // A verification that throws counts as failed: the stored file is deleted and
                    // downloaded again.
                    if (runCatching { updater.verifyPreparedApk(moduleInfo) }.isSuccess) return
                    updater.apkFile.delete()
                }
                val tempFile = File(updater.updateDir, "download.part")
                // Clears a partial file left by an earlier run.
                tempFile.delete()
                val connection = AppUpdater.openConnection(moduleInfo.url)
                try {
                    // Any status other than 200 throws, and the outer catch then cleans up.
                    require(connection.responseCode == HttpURLConnection.HTTP_OK)
                    connection.inputStream.buffered().use { input ->
                        tempFile.outputStream().buffered().use { output ->
                            val buffer = ByteArray(65_536)
                            var total = 0L
                            var lastPercent = -1
                            while (true) {
                                // Checked before each read, so cancelling the coroutine stops the
                                // download between chunks.
                                coroutineContext.ensureActive()
                                val bytesRead = input.read(buffer)
                                if (bytesRead < 0) break
                                total += bytesRead
                                // Never accept more than the announced size, and at most 200 MB.
                                require(total <= moduleInfo.size && total <= 200_000_000L)
                                output.write(buffer, 0, bytesRead)
                                // Truncated share of the announced size: 50,000 of 200,000 bytes
                                // gives 25, and only a changed percent is posted to the main
                                // thread.
                                val percent = (total * 100 / moduleInfo.size).toInt()
                                if (percent != lastPercent) {
                                    lastPercent = percent
                                    withContext(Dispatchers.Main) { progressSink(percent) }
                                }
                            }
                            // A stream that ends before the announced size fails here.
                            require(total == moduleInfo.size)
                        }
                    }
                    require(tempFile.renameTo(updater.apkFile))
                    updater.verifyPreparedApk(moduleInfo)
                    // Recorded only after verification passes, which lets the reuse check skip
                    // downloading next time.
                    prefs.edit().putInt("prepared_version", moduleInfo.version).apply()
                    AppLog.saveAndroid(moduleInfo.version, "download_verified")
                } finally {
                    connection.disconnect()
                    // After a successful rename the temporary path is already gone, so this only
                    // removes a failed download.
                    tempFile.delete()
                }
            } catch (error: Exception) {
                updater.apkFile.delete()
                prefs.edit().remove("prepared_version").apply()
                AppLog.saveAndroid(0, "verification_or_download_failed")
                throw error
            }
        }
    }
}
