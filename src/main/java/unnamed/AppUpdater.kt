/*
 * Downloads newer builds of this app and hands them to the system installer. fetchLatest reads
 * release metadata and checks it against the device's ABIs and SDK. download copies the chosen APK
 * to a .part file, renames it to prepared.apk and verifies its size, SHA-256, package, version and
 * signers before writing prepared_version to shared preferences. prepareUpdate trusts that record
 * under stateLock to build the install intent, and markInstallerOpened stores the accepted version
 * and hash.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.regex.Pattern
import org.json.JSONObject

class AppUpdater(context: Context) {

    /**
     * Only the application context is held, so no activity is kept alive by this object.
     */
    private val context = context.applicationContext
    val prefs = this.context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)
    val updateDir = File(this.context.filesDir, "app-update").apply { mkdirs() }
    val apkFile = File(updateDir, "prepared.apk")
    /**
     * Shared by download and prepareUpdate, so no install intent is built while the prepared file
     * is being replaced.
     */
    val stateLock = UpdateLock()

    init {
        // A missing record reads as 0, so with no record the file is deleted too; a record equal
        // to 100,001 is also stale.
        if (prefs.getInt("prepared_version", 0) <= INSTALLED_VERSION_CODE) {
            apkFile.delete()
            prefs.edit().remove("prepared_version").apply()
        }
        // Removes .part files older than 86,400,000 ms, one day, left by a download that never
        // reached its cleanup.
        updateDir.listFiles()?.filter {
            it.name.endsWith(".part") && System.currentTimeMillis() - it.lastModified() > 86_400_000L
        }?.forEach(File::delete)
    }

    /**
     * Returns null only when the version is not newer; any other failed check throws from require
     * or a JSON getter.
     */
    fun fetchLatest(): PreparedUpdate? {
        val connection = openConnection(UPDATE_API_URL.trimEnd('/') + "/v3/app-release")
        // These 3 s timeouts replace the 12 s and 25 s set by openConnection.
        connection.connectTimeout = 3_000
        connection.readTimeout = 3_000
        val json = try {
            require(connection.responseCode == HttpURLConnection.HTTP_OK)
            val payload = connection.inputStream.use { input ->
                ByteArrayOutputStream().also { output ->
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        // Throws before writing once the body would pass 20,000 bytes, so an
                        // oversized reply is never buffered whole.
                        require(output.size() + read <= MAX_METADATA_BYTES)
                        output.write(buffer, 0, read)
                    }
                }.toByteArray()
            }
            JSONObject(String(payload, Charsets.UTF_8))
        } finally {
            connection.disconnect()
        }
        // A missing version_code reads as 0 and returns null.
        val version = json.optInt("version_code")
        if (version <= INSTALLED_VERSION_CODE) return null
        require(json.getString("package_name") == context.packageName)
        require(json.getInt("min_sdk") <= Build.VERSION.SDK_INT)
        val artifacts = json.getJSONObject("artifacts")
        // Example: ABIs [arm64-v8a, armeabi-v7a] with only armeabi-v7a listed picks armeabi-v7a;
        // with neither listed, universal must exist or getJSONObject throws.
        val key = Build.SUPPORTED_ABIS.firstOrNull(artifacts::has) ?: "universal"
        val artifact = artifacts.getJSONObject(key)
        val downloadUrl = artifact.getString("url")
        val uri = Uri.parse(downloadUrl)
        // The URL must be HTTPS to the update host on the default port, with no credentials, query
        // or fragment, and its path must name a release APK.
        require(uri.scheme == "https" && uri.host == BACKEND_UPDATE_HOST)
        require(uri.port == -1 || uri.port == 443)
        require(uri.userInfo == null && uri.query == null && uri.fragment == null)
        require(Pattern.compile("""/ExampleApp-[0-9.]+(?:-(?:ARM64|ARM32|x86|x86_64))?\.apk""").matcher(uri.path.orEmpty()).matches())
        val size = artifact.getLong("bytes")
        // until excludes the bound, so sizes from 100,001 to 200,000,000 bytes pass.
        require(size in 100_001L until MAX_APK_BYTES)
        val hash = artifact.getString("sha256")
        // Lowercase only, the form verifyPreparedApk produces.
        require(Pattern.compile("[a-f0-9]{64}").matcher(hash).matches())
        return PreparedUpdate(json.getString("version_name").take(50), hash, downloadUrl, version, size)
    }

    /**
     * Returning early, when the build is already prepared or installed, still runs the outer
     * finally.
     */
    suspend fun download(update: PreparedUpdate, dispatcher: DeviceFlowCoroutine): Unit = withContext(Dispatchers.IO) {
        // Under the lock that UpdateRunnable holds, so the cleanup below never deletes its file.
        stateLock.withLock { try {
            dispatcher.checkCancelled()
            if (isPrepared(update)) return@withContext
            val part = File(updateDir, "${update.version}.part")
            val connection = openConnection(update.url)
            try {
                require(connection.responseCode == HttpURLConnection.HTTP_OK)
                // Content-Length must equal the announced size; an unknown length reads as -1 and
                // fails.
                require(connection.contentLengthLong == update.size)
                connection.inputStream.use { input ->
                    part.outputStream().use { output ->
                        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                        var copied = 0L
                        var reported = -1
                        while (true) {
                            dispatcher.checkCancelled()
                            val read = input.read(buffer)
                            if (read < 0) break
                            copied += read
                            // Fails as soon as the server sends more than announced, before the
                            // extra bytes are written.
                            require(copied <= update.size)
                            output.write(buffer, 0, read)
                            // Example: 52,000,000 of 200,000,000 bytes gives 26; progress is sent
                            // only when this integer changes, so at most 101 times.
                            val percent = (copied * 100 / update.size).toInt()
                            if (percent != reported) {
                                reported = percent
                                dispatcher.update(percent.toFloat())
                            }
                        }
                        // A body that ends early leaves copied short and fails here.
                        require(copied == update.size)
                    }
                }
                dispatcher.checkCancelled()
                // Runs only after a final cancellation check and a full, exact-length copy. The
                // build becomes the prepared one, as isPrepared knows it, once it verifies.
                check(part.renameTo(apkFile))
                // A file that fails verification is deleted and the error rethrown, so
                // prepared_version is written only for a verified build.
                runCatching { verifyPreparedApk(update) }.onFailure { apkFile.delete() }.getOrThrow()
                prefs.edit().putInt("prepared_version", update.version).apply()
            } finally {
                connection.disconnect()
            }
        } finally {
            // Runs on success, failure and cancellation, then sends null to the dispatcher after
            // the percent values.
            updateDir.listFiles()?.filter { it.name.endsWith(".part") }?.forEach(File::delete)
            dispatcher.update(null)
        } }
    }

    /**
     * Uses the package manager's installed version code, longVersionCode from API 28.
     */
    fun isInstalledAtLeast(update: PreparedUpdate): Boolean {
        val current = context.packageManager.getPackageInfo(context.packageName, 0).let {
            if (Build.VERSION.SDK_INT >= 28) it.longVersionCode else @Suppress("DEPRECATION") it.versionCode.toLong()
        }
        return current >= update.version
    }

    /**
     * Besides an installed build, only a recorded file that still verifies counts; one that fails
     * is deleted with its record, so the next download starts over.
     */
    suspend fun isPrepared(update: PreparedUpdate): Boolean = withContext(Dispatchers.IO) {
        if (isInstalledAtLeast(update)) return@withContext true
        if (prefs.getInt("prepared_version", 0) != update.version || !apkFile.isFile) return@withContext false
        try {
            verifyPreparedApk(update)
            true
        } catch (error: Throwable) {
            apkFile.delete()
            prefs.edit().remove("prepared_version").apply()
            false
        }
    }

    /**
     * Both must match, so a rebuilt file under the same version code with another hash is not
     * accepted.
     */
    fun isAccepted(update: PreparedUpdate): Boolean =
        prefs.getInt("accepted_version", 0) == update.version &&
            prefs.getString("accepted_hash", null) == update.hash

    fun canInstallPackages(): Boolean {
        // Below API 26 there is no per-app install permission to query.
        if (Build.VERSION.SDK_INT < 26) return true
        return context.packageManager.canRequestPackageInstalls()
    }

    /**
     * Clears every key markInstallerOpened writes.
     */
    fun clearPendingInstall() {
        prefs.edit()
            .remove("accepted_version")
            .remove("accepted_hash")
            .remove("awaiting_installer")
            .apply()
    }

    fun markInstallerOpened(update: PreparedUpdate) {
        val editor = prefs.edit().putBoolean("awaiting_installer", true)
        val version = update.version
        // commit writes synchronously, so the flag and the accepted build are stored before the
        // event is logged.
        editor.putInt("accepted_version", version).putString("accepted_hash", update.hash).commit()
        AppLog.saveAndroid(version, "installer_opened")
    }

    /**
     * The system installer's intent for the prepared build of [update], read through
     * UpdateApkProvider. Only a build that verified is recorded as prepared, so the record is
     * checked under the lock instead of hashing the file again.
     */
    suspend fun prepareUpdate(update: PreparedUpdate): Intent = stateLock.withLock {
        // Without the record or the file this throws IllegalStateException with
        // update_not_prepared.
        check(prefs.getInt("prepared_version", 0) == update.version && apkFile.isFile) { "update_not_prepared" }
        Intent(Intent.ACTION_VIEW)
            .setDataAndType(UpdateApkProvider.uri(context), UpdateApkProvider.APK_TYPE)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    /**
     * Throws IOException on a size or hash mismatch, IllegalStateException when the archive cannot
     * be parsed, and IllegalArgumentException when package, version or signers differ.
     */
    fun verifyPreparedApk(update: PreparedUpdate) {
        val apk = apkFile
        // The size is checked first, so a wrong-length file is rejected without hashing.
        if (!(apk.isFile && apk.length() == update.size)) throw IOException("update_size_mismatch")
        val digest = try {
            val sha256 = MessageDigest.getInstance("SHA-256")
            apk.inputStream().use { input ->
                val buffer = ByteArray(65536)
                while (true) {
                    val read = input.read(buffer)
                    if (read == -1) break
                    sha256.update(buffer, 0, read)
                }
            }
            // Each byte is masked to 0..255 and printed as two hex digits.
            sha256.digest().joinToString(separator = "") { "%02x".format(Locale.ROOT, it.toInt() and 255) }
        } catch (error: NoSuchAlgorithmException) {
            throw IOException("update_digest_unavailable", error)
        }
        if (digest != update.hash) throw IOException("update_hash_mismatch")

        @Suppress("DEPRECATION")
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) PackageManager.GET_SIGNING_CERTIFICATES else PackageManager.GET_SIGNATURES
        @Suppress("DEPRECATION")
        val archive = context.packageManager.getPackageArchiveInfo(apk.absolutePath, flags)
            ?: error("invalid_archive")
        val current = context.packageManager.getPackageInfo(context.packageName, flags)
        val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) archive.longVersionCode else @Suppress("DEPRECATION") archive.versionCode.toLong()
        // Exactly the announced version, still above the built-in version code.
        require(archive.packageName == context.packageName && versionCode == update.version.toLong() && versionCode > INSTALLED_VERSION_CODE)
        val currentSigners = current.signingHashes()
        // An empty installed signer set fails instead of matching an empty archive set; the sets
        // must be equal, not merely overlap.
        require(currentSigners.isNotEmpty() && archive.signingHashes() == currentSigners)
    }

    /**
     * Hashes each signer certificate with SHA-256 into a set of hex strings; no signers give an
     * empty set.
     */
    private fun PackageInfo.signingHashes() = (
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            signingInfo?.apkContentsSigners
        } else {
            @Suppress("DEPRECATION")
            signatures
        } ?: emptyArray()
    ).map { signer ->
        MessageDigest.getInstance("SHA-256").digest(signer.toByteArray()).joinToString("") { "%02x".format(it) }
    }.toSet()

    companion object {
        private const val PREFS_KEY = "boxtv-app-updates-v1"
        private const val UPDATE_API_URL = "https://updates.example/app-api"
        private const val BACKEND_UPDATE_HOST = "updates.example"
        private const val USER_AGENT = "example-app/agent1.1"
        private const val INSTALLED_VERSION_CODE = 100_001
        private const val MAX_METADATA_BYTES = 20_000
        private const val MAX_APK_BYTES = 200_000_001L

        @JvmStatic
        fun openConnection(url: String): HttpURLConnection {
            // Redirects are off, so a 3xx reply fails the HTTP_OK checks; identity encoding keeps
            // the byte count equal to Content-Length.
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.setRequestProperty("User-Agent", USER_AGENT)
            connection.connectTimeout = 12_000
            connection.readTimeout = 25_000
            connection.instanceFollowRedirects = false
            connection.setRequestProperty("Accept-Encoding", "identity")
            connection.setRequestProperty("Cache-Control", "no-cache")
            return connection
        }
    }
}
