package unnamed

/** A packed colour's text form (Color.toString) appended to [builder], followed by [suffix]. */
object ColorText {
    fun append(color: Long, suffix: String, builder: StringBuilder): StringBuilder =
        builder.append(Colors.unpack(color).toString()).append(suffix)
}
