/*
 * Serves one file, filesDir/app-update/prepared.apk, through the content URI that uri() builds.
 * openFile and query both resolve it through preparedFile, which rejects every other path, and all
 * writes throw.
 */
package unnamed

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import java.io.File
import java.io.FileNotFoundException

/**
 * Hands AppUpdater's prepared build to the system installer: one read-only file under a content
 * URI, readable by whoever the installer intent grants it to.
 */
class UpdateApkProvider : ContentProvider() {

    private fun preparedFile(uri: Uri): File {
        // Only the exact path "/prepared.apk" passes, so no other file can be opened through this
        // provider.
        if (uri.path != "/$NAME") throw FileNotFoundException(uri.toString())
        return File(File(context!!.filesDir, "app-update"), NAME)
    }

    override fun onCreate() = true

    override fun getType(uri: Uri) = APK_TYPE

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // Any mode but exactly "r", such as "rw" or "w", is refused.
        if (mode != "r") throw FileNotFoundException("read only")
        return ParcelFileDescriptor.open(preparedFile(uri), ParcelFileDescriptor.MODE_READ_ONLY)
    }

    /**
     * Projection, selection and sort order are ignored. The single row's size comes from
     * File.length, which is 0 if the file is missing.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>(NAME, preparedFile(uri).length())) }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = throw UnsupportedOperationException()

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = throw UnsupportedOperationException()

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = throw UnsupportedOperationException()

    companion object {
        const val APK_TYPE = "application/vnd.android.package-archive"
        private const val NAME = "prepared.apk"

        // The authority is the package name plus ".updates", so the URI resolves here only if this
        // provider is registered under that authority.
        fun uri(context: Context): Uri = Uri.parse("content://${context.packageName}.updates/$NAME")
    }
}
