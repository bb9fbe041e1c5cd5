package unnamed;

/** A block of bytes; subclasses say which bytes they stand for (the block given is not kept). */
public abstract class ByteBlockBase {
    protected ByteBlockBase(byte[] block) {
    }

    public abstract byte[] bytes();
}
