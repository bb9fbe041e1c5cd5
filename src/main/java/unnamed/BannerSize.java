package unnamed;

/** A banner's size in dp; adaptive sizes follow the screen width, inline ones the content. */
public final class BannerSize {
    public final int width;
    public final int height;
    public final int mode;

    public BannerSize(int width, int height, int mode) {
        this.width = width;
        this.height = height;
        this.mode = mode;
    }

    public boolean isAdaptive() {
        return mode == 1;
    }

    public boolean isInline() {
        return mode == 2;
    }
}
