package unnamed

/** The bullet's outline is stroked: width and miter in pixels, cap and join as their codes. */
class StrokePaintStyle(
    val width: Float,
    val miter: Float,
    val cap: Int,
    val join: Int,
) : PaintStyle()
