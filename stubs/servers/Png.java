// Stand-in for the image files that the stand-in servers serve: a small PNG encoder that draws a
// two-tone picture of the requested size, coloured from a name so that each image differs.
package servers;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Draws an RGB image whose top two thirds take a colour from the name's hash and whose bottom
 * third takes half of it, deflates its rows into one IDAT chunk, and adds a zero-filled chunk of
 * padding bytes after IHDR when padding is positive.
 */
public final class Png {
    private Png() {
    }

    /** A valid RGB PNG of {@code width} x {@code height}; {@code padding} bytes of an ancillary chunk make it larger. */
    public static byte[] draw(int width, int height, String name, int padding) {
        int hash = name.hashCode();
        byte[] top = {(byte) (hash >> 16), (byte) (hash >> 8), (byte) hash};
        byte[] bottom = {(byte) ((top[0] & 255) / 2), (byte) ((top[1] & 255) / 2), (byte) ((top[2] & 255) / 2)};
        byte[] raw = new byte[(width * 3 + 1) * height];
        int at = 0;
        for (int y = 0; y < height; y++) {
            raw[at++] = 0;
            byte[] colour = y < height * 2 / 3 ? top : bottom;
            for (int x = 0; x < width; x++) {
                raw[at++] = colour[0];
                raw[at++] = colour[1];
                raw[at++] = colour[2];
            }
        }
        Deflater deflater = new Deflater(Deflater.BEST_SPEED);
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        byte[] buffer = new byte[65536];
        while (!deflater.finished()) {
            packed.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] header = new byte[13];
        putInt(header, 0, width);
        putInt(header, 4, height);
        header[8] = 8;  // bit depth
        header[9] = 2;  // colour type RGB
        chunk(out, "IHDR", header);
        if (padding > 0) {
            chunk(out, "paDd", new byte[padding]);
        }
        chunk(out, "IDAT", packed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] number = new byte[4];
        putInt(number, 0, data.length);
        out.writeBytes(number);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        putInt(number, 0, (int) crc.getValue());
        out.writeBytes(number);
    }

    private static void putInt(byte[] bytes, int at, int value) {
        bytes[at] = (byte) (value >>> 24);
        bytes[at + 1] = (byte) (value >>> 16);
        bytes[at + 2] = (byte) (value >>> 8);
        bytes[at + 3] = (byte) value;
    }
}
