package unnamed;

/** Tables shared by the stream readers. */
public final class StreamUtil {
    /**
     * The MSB-first CRC-32 table of polynomial 0x04C11DB7 (MPEG-2 sections): entry i is the CRC of
     * byte i shifted through the top of the register.
     */
    public static final int[] CRC32_TABLE = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int crc = i << 24;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
            }
            CRC32_TABLE[i] = crc;
        }
    }

    private StreamUtil() {}
}
