package app.codec;

import java.util.zip.CRC32;

public final class StyleableAttrs {
    public static long toLong(byte[] bytes) {
        CRC32 crc = new CRC32();
        crc.update(bytes);
        return crc.getValue();
    }
}
