package unnamed

import android.content.Intent
import android.net.Uri

// The steps of an install as DeviceFlowCoroutine.installUpdate takes them: the download, with its
// progress as whole percentages, and the installer's intent for the prepared package.
suspend fun AppUpdater.startUpdate(update: PreparedUpdate, onProgress: (Int) -> Unit) =
    download(update, DeviceFlowCoroutine { progress -> if (progress != null) onProgress(progress.toInt()) })

fun AppUpdater.prepareUpdate(update: PreparedUpdate): Intent =
    Intent(Intent.ACTION_VIEW)
        .setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive")
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
