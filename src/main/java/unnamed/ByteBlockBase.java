package unnamed;

/** A block of bytes; subclasses say which bytes they stand for. */
public abstract class ByteBlockBase {
    /** The block as given to the constructor. */
    public final byte[] block;

    protected ByteBlockBase(byte[] block) {
        this.block = block;
    }

    public abstract byte[] bytes();
}
