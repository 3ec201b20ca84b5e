// Stand-in for Compose UI's Clipboard (not served for Android here): the platform clipboard that
// takes clip entries.
package androidx.compose.ui.platform

import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

class ClipEntry(val clipData: ClipData)

fun AnnotatedString.toClipEntry(): ClipEntry = ClipEntry(ClipData.newPlainText("plain text", text))

interface Clipboard {
    suspend fun setClipEntry(clipEntry: ClipEntry?)
}

class AndroidClipboard(private val manager: ClipboardManager) : Clipboard {
    override suspend fun setClipEntry(clipEntry: ClipEntry?) {
        if (clipEntry == null) manager.clearPrimaryClip() else manager.setPrimaryClip(clipEntry.clipData)
    }
}
