package unnamed

/** The bullet is filled. */
object FillPaintStyle : PaintStyle()
