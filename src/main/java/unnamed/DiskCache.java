/*
 * read and write both map a key to its file through fileFor. Both are synchronized on the
 * instance, so a read never overlaps a write to the same cache. AtomicFile makes a write replace
 * the old file whole, so a write that fails leaves the previous bytes in place.
 */
package unnamed;

import android.util.AtomicFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Bytes kept on disk under a key, one file per key in dir, named by the key's SHA-256. A read
 * or write that fails is treated as a miss.
 */
public final class DiskCache {

    public final int kind;
    public final File dir;

    public DiskCache(int kind, File dir) {
        this.kind = kind;
        this.dir = dir;
    }

    public final synchronized byte[] read(String key) {
        File file = fileFor(key);
        // A missing file is a miss that returns null without opening anything.
        if (!file.isFile()) {
            return null;
        }
        try {
            return new AtomicFile(file).readFully();
        } catch (IOException e) {
            return null;
        }
    }

    public final synchronized void write(String key, byte[] bytes) {
        // The directory is created on the first write. The result of mkdirs is ignored; if the
        // directory is still missing, startWrite throws and the write is dropped.
        dir.mkdirs();
        AtomicFile file = new AtomicFile(fileFor(key));
        FileOutputStream out = null;
        try {
            out = file.startWrite();
            out.write(bytes);
            file.finishWrite(out);
        } catch (IOException e) {
            // A null out means startWrite itself failed, so there is no partial file to abort.
            if (out != null) {
                file.failWrite(out);
            }
        }
    }

    private File fileFor(String key) {
        try {
            // The 32-byte digest becomes a 64-character hex name. Any key, including one with
            // slashes or spaces, therefore maps to one plain file name inside dir.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b));
            }
            return new File(dir, name.toString());
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide SHA-256, so this is not reached in normal use.
            throw new IllegalStateException(e);
        }
    }
}
