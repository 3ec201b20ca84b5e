// Stand-in for Media3's ParsableBitArray (not served here): a byte array read bit by bit, most
// significant bit first.
package androidx.media3.common.util;

public final class ParsableBitArray {
    private final byte[] data;
    private int byteOffset;
    private int bitOffset;

    public ParsableBitArray(byte[] data) {
        this.data = data;
    }

    public int bitsLeft() {
        return (data.length - byteOffset) * 8 - bitOffset;
    }

    /** Reads up to 32 bits as an int; reading past the end throws. */
    public int readBits(int numBits) {
        if (numBits > bitsLeft()) {
            throw new IllegalStateException();
        }
        int value = 0;
        for (int i = 0; i < numBits; i++) {
            int bit = (data[byteOffset] >> (7 - bitOffset)) & 1;
            value = (value << 1) | bit;
            if (++bitOffset == 8) {
                bitOffset = 0;
                byteOffset++;
            }
        }
        return value;
    }

    /** Moves to the start of the next byte unless already at a byte boundary. */
    public void byteAlign() {
        if (bitOffset == 0) {
            return;
        }
        bitOffset = 0;
        byteOffset++;
    }
}
