/*
 * Registers the app's preview channel with the TV provider once and then reuses it. The id is kept
 * in private preferences and checked against the provider before a new channel is inserted.
 */
package unnamed

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.tv.TvContract
import android.os.Build

private const val CHANNEL_PREFS = "home-channel-v1"
private const val CHANNEL_ID = "channel_id"

// What ChannelSetup.ensureChannel registers: the app's channel on the TV's home screen, a preview
// channel named after the app whose link opens it. It is made once (its id is kept while the TV
// still lists it) and asked to be shown at once. Returns the channel's id, or -1 when the TV takes
// no channel.
fun registerChannel(context: Context): Long {
    val prefs = context.getSharedPreferences(CHANNEL_PREFS, Context.MODE_PRIVATE)
    // -1 means no channel was stored yet; a stored id is reused only while the provider still
    // lists it.
    val known = prefs.getLong(CHANNEL_ID, -1L)
    if (known >= 0L) {
        val listed = context.contentResolver.query(TvContract.buildChannelUri(known), null, null, null, null)
        // Without an answer the TV cannot be asked, so the kept channel stands.
        if (listed == null || listed.use { it.count > 0 }) return known
    }
    // The leanback launch intent is preferred and the ordinary launcher intent is the fallback;
    // with neither, the link column is written as null.
    val packageManager = context.packageManager
    val launch = packageManager.getLeanbackLaunchIntentForPackage(context.packageName)
        ?: packageManager.getLaunchIntentForPackage(context.packageName)
    val values = ContentValues().apply {
        put(TvContract.Channels.COLUMN_TYPE, TvContract.Channels.TYPE_PREVIEW)
        put(TvContract.Channels.COLUMN_DISPLAY_NAME, context.applicationInfo.loadLabel(packageManager).toString())
        put(TvContract.Channels.COLUMN_APP_LINK_INTENT_URI, launch?.toUri(Intent.URI_INTENT_SCHEME))
    }
    // A refused insert returns -1 without storing anything, so the next call tries again.
    val uri = context.contentResolver.insert(TvContract.Channels.CONTENT_URI, values) ?: return -1L
    val id = ContentUris.parseId(uri)
    prefs.edit().putLong(CHANNEL_ID, id).apply()
    // requestChannelBrowsable exists only from API 26, so older systems keep the channel without
    // being asked to show it.
    if (Build.VERSION.SDK_INT >= 26) {
        TvContract.requestChannelBrowsable(context, id)
    }
    return id
}
