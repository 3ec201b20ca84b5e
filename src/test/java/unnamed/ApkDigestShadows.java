/*
 * Robolectric shadows that let the platform's APK signature check run on the JVM.
 * NoIncrementalFiles answers false for every descriptor. ParsedSigningInfo installs a shadow with
 * no overrides, so SigningInfo keeps its own code. ChannelDataSource replaces the memory-mapped
 * source's digest feed with positional channel reads. The holder class is never instantiated, and
 * the shadows take effect only where the test configuration lists them.
 */
package unnamed;

import android.content.pm.SigningInfo;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * The platform's APK signature check on the JVM: it maps the file through Android's own direct
 * buffers and asks the incremental file system about the descriptor, neither of which the JVM
 * allows; these read the same bytes through a file channel instead.
 */
public final class ApkDigestShadows {

    private ApkDigestShadows() {
    }

    /** The platform's own signing info, whose signers are the ones the package was parsed with. */
    @Implements(SigningInfo.class)
    public static class ParsedSigningInfo {
    }

    @Implements(className = "android.os.incremental.IncrementalManager", isInAndroidSdk = false)
    public static class NoIncrementalFiles {
        @Implementation
        protected static boolean isIncrementalFileFd(FileDescriptor fd) {
            return false;
        }
    }

    @Implements(className = "android.util.apk.MemoryMappedFileDataSource", isInAndroidSdk = false)
    public static class ChannelDataSource {
        @RealObject
        private Object real;

        @Implementation
        protected void feedIntoDataDigester(@ClassName("android.util.apk.DataDigester") Object digester, long offset, int size) throws Exception {
            // The real source's private fields supply the descriptor and the start of its window
            // in the file.
            FileChannel channel = new FileInputStream((FileDescriptor) field("mFd")).getChannel();
            ByteBuffer buffer = ByteBuffer.allocate(size);
            // offset is relative to mFilePosition, so the absolute position is their sum.
            long position = (Long) field("mFilePosition") + offset;
            // A positional read may return fewer bytes than asked, so this loops until size bytes
            // are in. A read at end of file throws instead of looping forever.
            while (buffer.hasRemaining()) {
                if (channel.read(buffer, position + buffer.position()) < 0) {
                    throw new IOException("end of file");
                }
            }
            // flip makes the filled bytes readable from position 0 for the digester.
            buffer.flip();
            // DataDigester is not in the public SDK, so consume is looked up by name through the
            // real object's class loader and made accessible.
            Method consume = Class.forName("android.util.apk.DataDigester", false, real.getClass().getClassLoader()).getDeclaredMethod("consume", ByteBuffer.class);
            consume.setAccessible(true);
            consume.invoke(digester, buffer);
        }

        /**
         * Reads a private field of the shadowed object by reflection, and throws if no field has
         * that name.
         */
        private Object field(String name) throws ReflectiveOperationException {
            Field field = real.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(real);
        }
    }
}
