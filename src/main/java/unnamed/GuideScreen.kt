/*
 * Builds the guide screen: a full-size background image with a solid-colored full-size spacer
 * after it, then an outer column whose first child is a weighted, vertically scrolling column of
 * three title-and-text sections, followed by a navigation bar and an activity panel. It also
 * installs a back handler and a disposable effect keyed on the lifecycle owner read through K. It
 * stores a GuideScreenRestart built from its own arguments on the scope returned by U().
 */
package unnamed

import android.util.Log
import org.garvoto.mapmkpe.MainActivity
import org.garvoto.mapmkpe.R

fun guideScreen(screen: ScreenHost, activity: MainActivity, composer: androidx.compose.runtime.a, changed: Int) {
    val restartComposer = composer.h(-1355637889)
    val applier = restartComposer.a_4
    // Bit 4 or 2 records the v result for screen, and bit 32 or 16 the v result for activity,
    // merged with changed; with changed 0 and both results false, flags is 2 or 16, which is 18.
    val flags = (if (restartComposer.v(screen)) 4 else 2) or changed or
        (if (restartComposer.v(activity)) 32 else 16)
    // The body runs only when o allows it, and B() is called otherwise; for flags 18 the second
    // argument is false because 18 and 0x13 is 18, while for flags 36 (both v results true) the
    // masked value is 0 and the argument is true.
    if (restartComposer.o(flags and 1, (flags and 0x13) != 18)) {
        var onBack = restartComposer.u()
        val empty = androidx.compose.runtime.a.a_2.a
        // The value from u() is compared by identity with the sentinel empty; only then is a new
        // GuideBackAction made and passed to p, otherwise the value u() returned is used as is.
        if (onBack === empty) {
            onBack = GuideBackAction(0)
            restartComposer.p(onBack)
        }
        BackHandlers.backHandler(false, onBack as () -> Unit, restartComposer, 48)
        Log.d("jdoe", "GuideScreen")
        val scrollState = ScrollModifiers.rememberScrollState(restartComposer)
        val fillSize = SizeModifiers.fillSize
        // The load drawable is drawn over fillSize, and a spacer with the same size and a solid
        // background comes right after it.
        ImageViews.image(
            PainterResources.painter(R.drawable.dr_load, restartComposer),
            fillSize,
            null,
            ContentScaling.companion.imageScale,
            0.0f,
            restartComposer,
            25016,
            104
        )
        Spacers.spacer(Backgrounds.background(fillSize, Colors.color(2163405554L), Shapes.rectangle), restartComposer)
        val arrangement = Arrangements.top
        val alignment = Alignments.companion.start

        // Outer column filling the screen
        val measurePolicy = ColumnLayout.measurePolicy(arrangement, alignment, restartComposer, 0)
        val keyHash = restartComposer.E()
        val locals = restartComposer.N()
        val modifier = ModifierMaterializer.materialize(fillSize, restartComposer)
        val constructor = UiNodes.Blocks.constructor
        // The applier read at the start must be non-null before any node is emitted; a null
        // applier is reported through ComposerErrors and then throws.
        if (applier == null) {
            ComposerErrors.invalidApplier()
            throw NullPointerException()
        }
        restartComposer.z()
        // S chooses between w(constructor) and n() for this node, and the same choice repeats for
        // the inner column.
        if (restartComposer.S) {
            restartComposer.w(constructor)
        } else {
            restartComposer.n()
        }
        val setMeasurePolicyBlock = UiNodes.Blocks.setMeasurePolicyBlock
        NodeUpdates.update(setMeasurePolicyBlock, restartComposer, measurePolicy)
        val setDensityBlock = UiNodes.Blocks.setDensityBlock
        NodeUpdates.update(setDensityBlock, restartComposer, locals)
        val setCompositeKeyHashBlock = UiNodes.Blocks.setCompositeKeyHashBlock
        // The composite key hash block runs only when S is set or u() is not the same as keyHash,
        // so an unchanged hash skips the update.
        if (restartComposer.S || !Equality.same(restartComposer.u(), keyHash)) {
            NodeKeys.update(keyHash, restartComposer, keyHash, setCompositeKeyHashBlock)
        }
        val setModifierBlock = UiNodes.Blocks.setModifierBlock
        NodeUpdates.update(setModifierBlock, restartComposer, modifier)

        // Inner scrolling column with the guide texts
        val fillWidth = SizeModifiers.fillWidth
        // The scroll column takes full width plus a weight of 1 with fill true, and scrolls with
        // the scrollState obtained above.
        val scrollModifier = ScrollModifiers.verticalScroll(fillWidth.then(WeightModifier(1.0f, true)), scrollState)
        val innerMeasurePolicy = ColumnLayout.measurePolicy(arrangement, alignment, restartComposer, 0)
        val innerKeyHash = restartComposer.E()
        val innerLocals = restartComposer.N()
        val innerModifier = ModifierMaterializer.materialize(scrollModifier, restartComposer)
        if (applier == null) {
            ComposerErrors.invalidApplier()
            throw NullPointerException()
        }
        restartComposer.z()
        if (restartComposer.S) {
            restartComposer.w(constructor)
        } else {
            restartComposer.n()
        }
        NodeUpdates.update(setMeasurePolicyBlock, restartComposer, innerMeasurePolicy)
        NodeUpdates.update(setDensityBlock, restartComposer, innerLocals)
        if (restartComposer.S || !Equality.same(restartComposer.u(), innerKeyHash)) {
            NodeKeys.update(innerKeyHash, restartComposer, innerKeyHash, setCompositeKeyHashBlock)
        }
        NodeUpdates.update(setModifierBlock, restartComposer, innerModifier)

        // All three sections share one title color and one body style (font family, weight, size
        // 14, color and TextAlignValue(3)); only the string resources differ.
        SectionTitles.sectionTitle(
            StringResources.string(R.string.aowwycaowwycaowwyc_screen_guide_title, restartComposer),
            Colors.color(4278650374L),
            restartComposer,
            48,
            0
        )
        val guideText = StringResources.string(R.string.aowwycaowwycaowwyc_screen_guide_text, restartComposer)
        val fontFamily = AppFonts.family
        val fontWeight = FontWeights.bodyWeight
        val guideTextModifier = GuideModifiers.textModifier(fillWidth)
        val guideTextSize = AppFonts.size(14.0f, restartComposer)
        Texts.text(
            guideText, guideTextModifier, Colors.color(4278979596L), guideTextSize, fontWeight, fontFamily, 0L,
            TextAlignValue(3), 0L, 0, false, 0, 0, null, restartComposer, 197040, 0, 130448
        )
        SectionTitles.sectionTitle(
            StringResources.string(R.string.aowwycaowwycaowwyc_screen_guide_mods_title, restartComposer),
            Colors.color(4278650374L),
            restartComposer,
            48,
            0
        )
        val modsText = StringResources.string(R.string.aowwycaowwycaowwyc_screen_guide_mods_text, restartComposer)
        val modsTextModifier = GuideModifiers.textModifier(fillWidth)
        val modsTextSize = AppFonts.size(14.0f, restartComposer)
        Texts.text(
            modsText, modsTextModifier, Colors.color(4278979596L), modsTextSize, fontWeight, fontFamily, 0L,
            TextAlignValue(3), 0L, 0, false, 0, 0, null, restartComposer, 197040, 0, 130448
        )
        SectionTitles.sectionTitle(
            StringResources.string(R.string.aowwycaowwycaowwyc_screen_guide_maps_title, restartComposer),
            Colors.color(4278650374L),
            restartComposer,
            48,
            0
        )
        val mapsText = StringResources.string(R.string.aowwycaowwycaowwyc_screen_guide_maps_text, restartComposer)
        val mapsTextModifier = GuideModifiers.textModifier(fillWidth)
        val mapsTextSize = AppFonts.size(14.0f, restartComposer)
        Texts.text(
            mapsText, mapsTextModifier, Colors.color(4278979596L), mapsTextSize, fontWeight, fontFamily, 0L,
            TextAlignValue(3), 0L, 0, false, 0, 0, null, restartComposer, 197040, 0, 130448
        )
        // A fixed 15-unit spacer ends the scrolling content.
        Spacers.spacer(SizeModifiers.height(UiModifier.Root.instance, 15.0f), restartComposer)
        // S(true) is called once after the guide texts and again after the panel, one call for
        // each of the two z() calls made for the outer and inner columns.
        restartComposer.S(true)

        // Shifting by 3 moves screen's bits to 32 or 16 and activity's to 256 or 128; for flags
        // 36, shifted is 288, 288 and 0x380 is 256, 288 and 0x70 is 32, 32 or 0x206 is 550, giving
        // 806.
        val shifted = flags shl 3
        val active = MainActivity.active
        NavigationBars.navigationBar(
            2, screen, activity, restartComposer, shifted and 0x380 or (shifted and 0x70 or 0x206), 0
        )
        // flags shr 3 brings activity's 32 or 16 down to 4 or 2, which is masked by 0xe and
        // combined with 8; for flags 36 this gives 12.
        ActivityPanels.panel(activity, restartComposer, flags shr 3 and 0xe or 8)
        restartComposer.S(true)

        val lifecycleOwner = restartComposer.K(Locals.lifecycleOwner) as LifecycleHost
        // The effect is rebuilt when activity's bits in flags equal 32, when v reports activity or
        // the lifecycle owner, or when u() still holds the sentinel.
        val activityChanged = (flags and 0x70) == 32 || restartComposer.v(activity)
        val invalid = restartComposer.v(lifecycleOwner) or activityChanged
        var effect = restartComposer.u()
        if (invalid || effect === empty) {
            effect = GuideLifecycleEffect(lifecycleOwner, activity)
            restartComposer.p(effect)
        }
        Effects.disposableEffect(lifecycleOwner, effect as (Any?) -> Any?, restartComposer)
    } else {
        restartComposer.B()
    }

    // This runs after either branch, and the restart keeps the caller's changed, not the computed
    // flags.
    val scopeUpdateScope = restartComposer.U()
    if (scopeUpdateScope != null) {
        scopeUpdateScope.d = GuideScreenRestart(changed, screen, activity)
    }
}
