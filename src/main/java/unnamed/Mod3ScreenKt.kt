/*
 * Draws a detail screen for one catalog mod. The catalog and the selected index come from
 * in-memory caches, which are filled from shared preferences on first use. The screen shows a
 * background image and a tinted overlay, then a centered column with the mod's image, texts, guide
 * and back buttons, and link and activity sections, followed by a lifecycle effect. Change flags
 * packed into dirty decide whether the body runs and which callbacks are rebuilt.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import org.garvoto.mapmkpe.MainActivity
import org.garvoto.mapmkpe.R
import org.garvoto.mapmkpe.catalog_model.Catalog_Data
import org.garvoto.mapmkpe.catalog_model.Catalog_Mod

fun Mod3Screen(
    screenHost: ScreenHost,
    mainActivity: MainActivity?,
    modifier: androidx.compose.runtime.a,
    recompose: Int
) {
    val ctx: Context = screenHost.holder
    val composer = modifier.h(-1538604733)
    // Bit flags recording which parameters changed since the last composition.
    val dirty = (if (composer.v(screenHost)) 4 else 2) or recompose or (if (composer.v(mainActivity)) 32 else 16)
    // Example: with recompose 0 and neither parameter changed, dirty is 2 or 16 = 18, the mask
    // with 0x13 gives 18, and the second argument is false. A changed screenHost puts 4 in place
    // of 2, the mask gives 16, and the argument becomes true.
    if (composer.o(dirty and 1, (dirty and 0x13) != 18)) {
        Log.d("ivo", "Mod3Screen")
        var data: Catalog_Data? = DataCache.data
        // Catalog data is loaded once: the DATA JSON is read from preferences, deserialized and
        // kept in DataCache, so later compositions skip the read.
        if (data == null) {
            val pref: SharedPreferences = ctx.getSharedPreferences("", Context.MODE_PRIVATE)
            val dataJson = pref.getString("DATA", "")
            data = JsonDeserializer().deserialize(dataJson) as Catalog_Data
            DataCache.data = data
        }

        val mods: List<Catalog_Mod> = data.getMods()

        var mod_index = ModSelection.modIndex
        // -1 marks an index not yet loaded; the stored THIS_MOD_INDEX, or 0 if none is stored, is
        // then cached in ModSelection.
        if (mod_index == -1) {
            val pref: SharedPreferences = ctx.getSharedPreferences("", Context.MODE_PRIVATE)
            mod_index = pref.getInt("THIS_MOD_INDEX", 0)
            ModSelection.modIndex = mod_index
        }

        // The index must lie within mods, or the list lookup throws.
        val mod = mods[mod_index]

        val fill = SizeModifiers.fillMaxSize
        // Full-size background image, then a spacer with the same fill that paints a tinted
        // rectangle over it.
        ImageBox.draw(PainterResources.painter(R.drawable.dr_load, composer), fill, null, ContentScales.defaults.fit, 0.0f, composer, 25016, 104)
        SpacerBox.draw(BackgroundModifiers.background(fill, ColorValues.fromArgb(2163405554L), Shapes.rectangle), composer)
        val alignment = Alignments.defaults.centerHorizontally
        val measurePolicy = ColumnLayouts.measurePolicy(Arrangements.top, alignment, composer, 48)
        val keyHash = composer.E()
        val locals = composer.N()
        val materialized = ModifierMaterializer.materialize(fill, composer)
        val create = UiNodes.Setters.create
        if (composer.a_4 == null) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        composer.z()
        if (composer.S) {
            composer.w(create)
        } else {
            composer.n()
        }
        Updaters.set(UiNodes.Setters.setMeasurePolicy, composer, measurePolicy)
        Updaters.set(UiNodes.Setters.setLocals, composer, locals)
        val setKeyHash = UiNodes.Setters.setKeyHash
        if (composer.S || !Equality.areEqual(composer.u(), keyHash)) {
            KeyHashUpdates.update(keyHash, composer, keyHash, setKeyHash)
        }
        Updaters.set(UiNodes.Setters.setModifier, composer, materialized)
        val root = UiModifier.Root.INSTANCE
        SpacerBox.draw(SizeModifiers.height(root, 25.0f), composer)
        // Shows the mod's first image, so getImgs() must hold at least one entry.
        RemoteImage.show(mod.getImgs().get(0) as String, SizeModifiers.height(SizeModifiers.width(140.0f), 93.0f), composer, 1573296)
        TitleText.show(mod.getName(), ColorValues.fromArgb(4278979596L), composer, 48, 0)
        val short_description = mod.getShort_description()
        val fontFamily = TextStyles.fontFamily
        val descriptionWeight = FontWeightValue.descriptionWeight
        // The description takes weight 1 with fill, so it gets the space the column has left over.
        val descriptionModifier = WrapModifiers.wrapContent(SizeModifiers.fillMaxWidth).then(WeightModifier(1.0f, true))
        val descriptionSize = TextStyles.sp(14.0f, composer)
        Texts.text(short_description, descriptionModifier, ColorValues.fromArgb(4278979596L), descriptionSize, descriptionWeight, fontFamily, 0L, TextAlignment(5), 0L, 2, false, 0, 0, null, composer,
            196992, 48, 128400)
        val caption = StringJoin.join(mod.getName(), " ", StringResources.load(R.string.aowwycaowwycaowwyc_screen_mod3_text, composer))
        val captionModifier = WrapModifiers.wrapContent(root)
        val captionWeight = FontWeightValue.captionWeight
        val captionSize = TextStyles.sp(14.0f, composer)
        Texts.text(caption, captionModifier, ColorValues.fromArgb(4278979596L), captionSize, captionWeight, fontFamily, 0L, TextAlignment(5), 0L, 0, false, 0, 0, null, composer, 197040, 0, 130448)
        SpacerBox.draw(SizeModifiers.size(10.0f), composer)
        val guideText = StringResources.load(R.string.aowwycaowwycaowwyc_screen_mod3_btn_guide, composer)
        val hostChanged = composer.v(screenHost)
        val activityBits = dirty and 0x70
        // The guide callback is rebuilt only when screenHost or mainActivity changed or the slot
        // is empty. activityBits == 32 means the caller already flagged mainActivity as changed,
        // so composer.v is not consulted for it.
        val guideChanged = hostChanged or (activityBits == 32 || composer.v(mainActivity))
        var guideAction = composer.u()
        val emptySlot = androidx.compose.runtime.a.a_2.a
        if (guideChanged || guideAction === emptySlot) {
            guideAction = GuideButtonAction(screenHost, mainActivity)
            composer.p(guideAction)
        }
        ScreenButtons.action(guideText, guideAction as NoArgFunction, composer, 0)
        SpacerBox.draw(SizeModifiers.size(10.0f), composer)
        val backText = StringResources.load(R.string.aowwycaowwycaowwyc_screen_mod1_btn_back, composer)
        // Shifting left by 3 moves screenHost's flags from 0x6 into 0x70, the second-parameter
        // slot that ScreenButtons.back receives; a changed host, 4, becomes 32.
        val shifted = dirty shl 3
        val hostBits = shifted and 0x70
        ScreenButtons.back(backText, screenHost, composer, hostBits)
        SpacerBox.draw(SizeModifiers.size(15.0f), composer)
        // shifted and 0x380 moves mainActivity's 16 or 32 up to 128 or 256, the slot of
        // LinkSection's third parameter.
        LinkSection.show(0, screenHost, mainActivity, composer, hostBits or 0x200 or (shifted and 0x380), 1)
        // Shifting right by 3 moves mainActivity's 16 or 32 down to 2 or 4, the slot of
        // ActivitySection's first parameter.
        ActivitySection.show(mainActivity, composer, ((dirty shr 3) and 0xe) or 8)
        composer.S(true)
        val lifecycleHost = composer.K(CompositionLocals.lifecycleOwner) as LifecycleHost
        // The lifecycle effect is rebuilt when the lifecycle owner or mainActivity changed, using
        // the same activity-flag test as the guide callback.
        val activityChanged = activityBits == 32 || composer.v(mainActivity)
        val effectChanged = composer.v(lifecycleHost) or activityChanged
        var effect = composer.u()
        if (effectChanged || effect === emptySlot) {
            effect = LifecycleObserverEffect(lifecycleHost, mainActivity)
            composer.p(effect)
        }
        DisposableEffects.run(lifecycleHost, effect as OneArgFunction, composer)
    } else {
        composer.B()
    }
    val scopeUpdate = composer.U()
    if (scopeUpdate != null) {
        // RecomposeAction captures the caller's recompose value, not dirty, together with both
        // parameters.
        scopeUpdate.d = RecomposeAction(recompose, screenHost, mainActivity)
    }
}
