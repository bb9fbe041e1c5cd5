package unnamed

import android.content.Context

/**
 * A banner's (or a native template's) size in dp: fixed, adaptive (mode 1: follows the screen
 * width) or inline (mode 2: a template of any size, made with `of`).
 */
data class BannerSize(@JvmField val width: Int, @JvmField val height: Int, @JvmField val mode: Int) {
    fun isAdaptive(): Boolean = mode == 1

    fun isInline(): Boolean = mode == 2

    fun isEmpty(): Boolean = width <= 0 || height <= 0

    /** The standard size an adaptive banner may also be served in; null for other sizes. */
    fun getAlternativeSize(): BannerSize? = if (isAdaptive()) baseSize() else null

    /** The standard size an adaptive banner stands for; any other size stands for itself. */
    fun baseSize(): BannerSize = if (!isAdaptive()) this else if (height < 90) BANNER else LEADERBOARD

    override fun toString(): String = "${width}x$height"

    fun heightPixels(context: Context): Int = (height * context.resources.displayMetrics.density + 0.5f).toInt()

    companion object {
        @JvmField val BANNER = BannerSize(320, 50, 0)
        @JvmField val LEADERBOARD = BannerSize(728, 90, 0)
        @JvmField val MEDIUM_RECTANGLE = BannerSize(300, 250, 0)

        /** A template of [width] x [height] dp. */
        fun of(width: Int, height: Int): BannerSize = BannerSize(width, height, 2)
    }
}
