/*
 * Decodes a run-length encoded subtitle bitmap into an int pixel array, using the four-entry
 * colour table held in colors. Two static helpers sit alongside it: one looks up a palette entry
 * with a fallback, and one applies a 4-bit alpha to a colour. One call to parseRleData writes only
 * every second row, so covering every row takes one call with each value of inverted. colors must
 * be filled before either call.
 */
package unnamed;

import android.graphics.Rect;

import androidx.media3.common.util.ParsableBitArray;

import java.util.Arrays;

public final class VobsubCueBuilder {
    public boolean d;
    public boolean e;
    public int[] f;
    public int g;
    public int h;
    public Rect i;
    /**
     * Both start at Long.MIN_VALUE + 1.
     */
    public long b = -9223372036854775807L;
    public long c = -9223372036854775807L;
    /**
     * Indexed by the low two bits of each run code. parseRleData reads it for every run.
     */
    public final int[] colors = new int[4];
    public int j = -1;
    public int k = -1;

    /**
     * An out-of-range index falls back to entry 0. An empty palette still throws.
     */
    public static int getColor(int index, int[] palette) {
        if (index >= 0 && index < palette.length) {
            return palette[index];
        }
        return palette[0];
    }

    /**
     * Scales a 4-bit alpha (0–15) to 8 bits by multiplying by 17 and replaces the top byte. For
     * example, setAlpha(0x123456, 15) gives 0xFF123456.
     */
    public static int setAlpha(int color, int alpha) {
        return (alpha * 17 << 24) | (color & 0x00FFFFFF);
    }

    /**
     * Decodes run-length codes into pixels, which must hold height *
     * width entries. Only every second row is written.
     */
    public final void parseRleData(ParsableBitArray reader, boolean inverted, Rect bounds, int[] pixels) {
        int width = bounds.width();
        int height = bounds.height();
        // Interlaced rows: start on row 0 or 1 and advance by two
        int row = inverted ? 0 : 1;
        // pixels is row-major: pixel (x, row) sits at row * width + x.
        int offset = row * width;

        while (true) {
            int x = 0;

            while (true) {
                // multiplier is the value a code must reach to be complete: 4 after one nibble, 16
                // after two, 64 after three and 256 after four. For example, nibbles 1 then 4 give
                // marker 0x14 = 20, which reaches 16, so colour index 0 runs for 5 pixels.
                int multiplier = 1;
                int marker = 0;

                while (true) {
                    // Each nibble multiplies the threshold by 4. A code ends once its value
                    // reaches the threshold or four nibbles are read. For example, nibble 9 gives
                    // colour colors[1] for a run of 2, while four zero nibbles give 0.
                    if (marker >= multiplier || multiplier > 64) {
                        int index = marker & 3;
                        // A marker below 4 can only come out of four nibbles. It means fill to the
                        // end of the row, and the clamp then trims that to width - x.
                        int count = marker < 4
                            ? width
                            : (marker >> 2);
                        // Clamp so a run never spills into the next row.
                        count = Math.min(count, width - x);
                        // count is 0 only when width is 0. The row check below still moves on in
                        // that case.
                        if (count > 0) {
                            Arrays.fill(pixels, offset, offset + count, colors[index]);
                            x += count;
                            offset += count;
                        }
                        break;
                    }

                    int available = reader.bitsLeft();
                    // With fewer than 4 bits left the data is truncated: decoding ends, and the
                    // pixels not yet written keep their values.
                    if (available < 4) {
                        return;
                    }

                    int chunk = reader.readBits(4);
                    marker = (marker << 4) | chunk;
                    multiplier <<= 2;
                }

                // Because runs are clamped, x reaches width exactly at a row's end. Until then the
                // next code is read into the same row.
                if (x >= width) {
                    // A row at or past height ends decoding, so no byte alignment follows the last
                    // row.
                    row += 2;
                    if (row < height) {
                        offset = row * width;
                        // Called before each new row starts.
                        reader.byteAlign();
                        break;
                    } else {
                        return;
                    }
                }
            }
        }
    }
}
