/*
 * Packs the leading bytes of an array into one long.
 */
package app.codec;

public final class BytePrefix {
    /**
     * The first eight bytes, big-endian: names that share their start tie, whatever their number.
     */
    public static long toLong(byte[] bytes) {
        long value = 0;
        for (int i = 0; i < 8 && i < bytes.length; i++) {
            // Masking keeps each byte unsigned and nothing is padded: {1, 2} gives 258 and {1}
            // gives 1.
            value = value << 8 | (bytes[i] & 0xFF);
        }
        return value;
    }
}
