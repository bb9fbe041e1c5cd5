/*
 * Text renders a plain string as a layout node, where changed carries per-argument flags from the
 * caller. It folds per-argument checks into a dirty mask and passes that mask to composer.o; only
 * when o returns true does it validate the line limits, build a modifier chain (with a selection
 * controller when a registrar is found) and emit the node, and otherwise it calls composer.B.
 * Finally the restart scope, if present, receives a wz built from every argument.
 */
package unnamed

public object TextComposables {

    @JvmStatic
    public fun Text(
        text: String,
        modifier: vy3,
        style: w36,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: zg0?,
        parentComposer: androidx.compose.runtime.a,
        changed: Int
    ) {
        val composer = parentComposer.h(-1040751001)
        // Bit flags telling which arguments changed since the last composition.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.I(text)) 4 else 2) or changed
        } else {
            changed
        }
        // Each argument owns a three-bit group (text 6, modifier 0x30, style 0x180 and so on), and
        // its check runs only when the caller left that group at zero.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.I(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.I(style)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            // This group belongs to a slot that receives no argument here, so the check is made on
            // null.
            dirty = dirty or (if (composer.v(null)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.d(overflow)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.a(softWrap)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.d(maxLines)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (composer.d(minLines)) 8388608 else 4194304)
        }
        // The last group is forced to 3 by 0x30000000, so its low bit is always set for the test
        // below.
        val allDirty = (if ((0x6000000 and changed) == 0) {
            dirty or (if (composer.v(onTextLayout)) 67108864 else 33554432)
        } else {
            dirty
        }) or 0x30000000
        // 0x12492493 keeps bit 0 plus each group's low bit. When changed is 0 and every check
        // picks the lower value, the mask is 0x32492492, which masks to 0x12492492, so the second
        // argument is false; if text's check picks 4 instead, the result is 0x12492490, and the
        // second argument is true.
        if (composer.o(allDirty and 1, (0x12492493 and allDirty) != 306783378)) {
            // Both limits must be positive and minLines may not exceed maxLines; minLines 2 with
            // maxLines 1 passes the first check and reaches the second message.
            if (minLines <= 0 || maxLines <= 0) {
                s33.a("both minLines $minLines and maxLines $maxLines must be greater than zero")
            }
            if (minLines > maxLines) {
                s33.a("minLines $minLines must be less than or equal to maxLines $maxLines")
            }
            val registrar = composer.K(xf5.a_4) as wf5?
            val selectionController: mf5?
            if (registrar != null) {
                composer.J(-1588802442)
                val backgroundColor = (composer.K(s36.a_4) as r36).b
                val keys = arrayOf<Any?>(registrar)
                val saver = q85(yz(registrar), zz.i)
                val invalid = composer.v(registrar)
                var init = composer.u()
                val empty = androidx.compose.runtime.a.a_2.a
                // The initial value is recomputed through xz when the registrar check reports true
                // or the slot still holds the empty marker.
                if (invalid || init === empty) {
                    init = xz(registrar)
                    composer.p(init)
                }
                val selectableId = (sn2.e(keys, saver, init as bq2, composer, 0, 4) as Number).toLong()
                // Using or instead of || evaluates all three checks every time.
                val keysChanged = composer.e(selectableId) or composer.I(registrar) or composer.e(backgroundColor)
                var controller = composer.u()
                // The controller is rebuilt only when a key changed or no controller is stored
                // yet; otherwise the stored one is reused.
                if (keysChanged || controller === empty) {
                    controller = mf5(selectableId, registrar, backgroundColor)
                    composer.p(controller)
                }
                selectionController = controller as mf5
                composer.S(false)
            } else {
                composer.J(-1588311278)
                composer.S(false)
                selectionController = null
            }
            val finalModifier: vy3
            // Without a controller the plain string goes to t36; with one, the string is wrapped
            // by qi and the controller's e is chained ahead of the text modifier.
            if (selectionController == null) {
                composer.J(-1587511974)
                finalModifier = modifier.o(
                    t36(text, style, composer.K(sn0.k_2) as cm2.a, overflow, softWrap, maxLines, minLines, onTextLayout)
                )
                composer.S(false)
            } else {
                composer.J(-1588155131)
                val annotatedText = qi(text)
                val fontFamilyResolver = composer.K(sn0.k_2) as cm2.a
                if (selectionController == null) {
                    val textModifier = i26(annotatedText, style, fontFamilyResolver, overflow, softWrap, maxLines, minLines, onTextLayout)
                    finalModifier = modifier.o(vy3.a.b).o(textModifier)
                } else {
                    val textModifier = hf5(
                        annotatedText, style, fontFamilyResolver, overflow, softWrap, maxLines, minLines,
                        selectionController, onTextLayout
                    )
                    finalModifier = modifier.o(selectionController.e).o(textModifier)
                }
                composer.S(false)
            }
            // Emits the layout node that draws the text.
            val measurePolicy = v82.a_4
            val compositeKeyHash = composer.E()
            val materializedModifier = em0.b(finalModifier, composer)
            val localMap = composer.N()
            val nodeConstructor = tl0.a.b_3
            // When composer.a_4 is null, wk0.f() runs and a NullPointerException follows, so no
            // node is emitted.
            if (composer.a_4 == null) {
                wk0.f()
                throw NullPointerException()
            }
            composer.z()
            if (composer.S) {
                composer.w(nodeConstructor)
            } else {
                composer.n()
            }
            be4.d(tl0.a.e_3, composer, measurePolicy)
            be4.d(tl0.a.d_3, composer, localMap)
            be4.d(tl0.a.c_3, composer, materializedModifier)
            val setCompositeKeyHash = tl0.a.f
            // The hash is written only when composer.S is true or the stored value differs, so an
            // unchanged hash is not rewritten.
            if (composer.S || !n63.c(composer.u(), compositeKeyHash)) {
                r6.d(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            composer.S(true)
        } else {
            composer.B()
        }
        val scope = composer.U()
        if (scope != null) {
            // The captured value takes the original changed rather than dirty.
            scope.d = wz(text, modifier, style, overflow, softWrap, maxLines, minLines, onTextLayout, changed)
        }
    }

    /** Material's Text in compiled form (Texts.text) under the name the privacy screen's button gives it. */
    @JvmStatic
    public fun text(
        text: String, modifier: androidx.compose.ui.Modifier?, color: Long, fontSize: Long,
        fontWeight: FontWeightValue?, fontFamily: FontFamilyRef?, letterSpacing: Long,
        textAlign: TextAlignValue?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((androidx.compose.ui.text.TextLayoutResult) -> Unit)?, composer: androidx.compose.runtime.a,
        changed: Int, changed1: Int, default: Int,
    ) = Texts.text(
        text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow,
        softWrap, maxLines, minLines, onTextLayout, composer, changed, changed1, default,
    )
}
