/*
 * Keeps playback checkpoints in a SQLite table whose primary key is (scope, content_id), so each
 * scope has at most one row per content id. onCreate builds the table, getCheckpoint reads one row
 * and maps it through fromCursor, and markClean clears the dirty flag. Both accessors are
 * synchronized on the helper instance, so a read and a clean never interleave through this object.
 */
package unnamed;

import kotlin.io.CloseableKt;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Objects;

public final class CheckpointDatabase extends SQLiteOpenHelper {
    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        // No migrations between schema versions.
    }

    public static Checkpoint fromCursor(Cursor cursor) {
        // Columns are looked up by name, so the column order of SELECT * does not matter, and a
        // missing column throws IllegalArgumentException. Integer flags become true only when they
        // equal 1. The scope and parent_id columns are not read into the Checkpoint.
        return new Checkpoint(Objects.requireNonNull(cursor.getString(cursor.getColumnIndexOrThrow("content_id"))), cursor.getLong(cursor.getColumnIndexOrThrow("position")), cursor.getLong(cursor.getColumnIndexOrThrow("duration")), cursor.getInt(cursor.getColumnIndexOrThrow("completed")) == 1, cursor.getLong(cursor.getColumnIndexOrThrow("updated_at")), cursor.getInt(cursor.getColumnIndexOrThrow("dirty")) == 1, cursor.getLong(cursor.getColumnIndexOrThrow("revision")));
    }

    public final synchronized Checkpoint getCheckpoint(String scope, String contentId) {
        Cursor cursorRawQuery = getReadableDatabase().rawQuery("SELECT * FROM checkpoints WHERE scope=? AND content_id=?", new String[]{scope, contentId});
        Checkpoint checkpointFromCursor;
        try {
            // An empty result gives null rather than an exception.
            checkpointFromCursor = cursorRawQuery.moveToFirst() ? fromCursor(cursorRawQuery) : null;
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                // On failure the cursor is closed with the exception attached and the exception is
                // rethrown; on success it is closed just below.
                CloseableKt.closeFinally(cursorRawQuery, e);
            }
        }
        cursorRawQuery.close();
        return checkpointFromCursor;
    }

    public final synchronized void markClean(String scope, Checkpoint checkpoint) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("dirty", (Integer) 0);
        // Matching on revision as well means that a row rewritten with a different revision since
        // the checkpoint was read stays dirty.
        writableDatabase.update("checkpoints", contentValues, "scope=? AND content_id=? AND revision=?", new String[]{scope, checkpoint.contentId, String.valueOf(checkpoint.revision)});
    }

    public CheckpointDatabase(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, name, cursorFactory, version);
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        sQLiteDatabase.execSQL("CREATE TABLE checkpoints(scope TEXT NOT NULL,content_id TEXT NOT NULL,parent_id TEXT NOT NULL,position INTEGER NOT NULL,duration INTEGER NOT NULL,completed INTEGER NOT NULL,updated_at INTEGER NOT NULL,dirty INTEGER NOT NULL,revision INTEGER NOT NULL,PRIMARY KEY(scope,content_id))");
    }
}
