/*
 * Keeps a byte array whole for bytes() while handing the base a copy of its first 25 bytes.
 */
package unnamed;

import java.util.Arrays;

public final class HeaderBlock extends ByteBlockBase {
    public final byte[] bytes;

    public HeaderBlock(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.bytes = bytes;
    }

    @Override
    public final byte[] bytes() {
        return this.bytes;
    }
}
