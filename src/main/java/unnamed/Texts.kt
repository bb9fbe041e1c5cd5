/*
 * Turns one compiled-form Text call into a MaterialTextArgs and shows it. Each argument whose bit
 * is set in the default mask is replaced with Material's default.
 */
package unnamed

/** Material's Text in compiled form, as the guide and mod3 screens call it. */
object Texts {
    /**
     * [default] marks, by Material's parameter positions, the arguments left at their defaults.
     * Colors and sizes come packed as Compose keeps them.
     */
    @JvmStatic
    public fun text(
        text: String,
        modifier: androidx.compose.ui.Modifier?,
        color: Long,
        fontSize: Long,
        fontWeight: FontWeightValue?,
        fontFamily: FontFamilyRef?,
        letterSpacing: Long,
        textAlign: TextAlignValue?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: ((androidx.compose.ui.text.TextLayoutResult) -> Unit)?,
        composer: androidx.compose.runtime.a,
        changed: Int,
        changed1: Int,
        default: Int,
    ) {
        // A clear bit means the caller gave the argument. For example, default = 4 sets bit 2, so
        // color becomes Color.Unspecified. Bits 0, 4 and 8 are never tested.
        fun given(position: Int) = default and (1 shl position) == 0
        // A null modifier also falls back to Modifier, even when bit 1 says it was given.
        val args = MaterialTextArgs(
            text,
            if (given(1) && modifier != null) modifier else androidx.compose.ui.Modifier,
            if (given(2)) Colors.unpack(color) else androidx.compose.ui.graphics.Color.Unspecified,
            if (given(3)) TextUnits.unpack(fontSize) else androidx.compose.ui.unit.TextUnit.Unspecified,
            if (given(5)) fontWeight?.weight else null,
            if (given(6)) fontFamily?.family else null,
            if (given(7)) TextUnits.unpack(letterSpacing) else androidx.compose.ui.unit.TextUnit.Unspecified,
            if (given(9)) textAlign?.align else null,
            if (given(10)) TextUnits.unpack(lineHeight) else androidx.compose.ui.unit.TextUnit.Unspecified,
            if (given(11)) TextUnits.overflow(overflow) else androidx.compose.ui.text.style.TextOverflow.Clip,
            if (given(12)) softWrap else true,
            if (given(13)) maxLines else Int.MAX_VALUE,
            if (given(14)) minLines else 1,
            if (given(15)) onTextLayout else null,
        )
        // Rendering happens only here, after every default has been settled.
        MaterialTextArgs.show(args, composer)
    }
}
