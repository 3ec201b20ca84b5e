/*
 * Builds one checkpoints row from the arguments plus the ControlApi's watch scope and server time,
 * and inserts it directly through the api's writable history database.
 */
package unnamed;

import android.content.ContentValues;

/** Places a clean, unfinished checkpoint in the app's history, as an earlier play would have left it. */
final class Checkpoints {

    private Checkpoints() {
    }

    static void place(ControlApi api, String contentId, String parentId, long position, long duration) {
        ContentValues row = new ContentValues();
        row.put("scope", api.getWatchScope());
        row.put("content_id", contentId);
        row.put("parent_id", parentId);
        row.put("position", position);
        row.put("duration", duration);
        // completed 0, dirty 0 and revision 1 are fixed, so every row placed here reads as
        // unfinished and clean whatever the caller passes.
        row.put("completed", 0);
        row.put("updated_at", api.serverTime());
        row.put("dirty", 0);
        row.put("revision", 1L);
        api.historyDb.getWritableDatabase().insert("checkpoints", null, row);
    }
}
