/*
 * Composable lambda that draws a yes-button label as bold text in a fixed color, sized by
 * PolicyTypography.scaledSize from 20, when composer.o allows it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class YesButtonComposable implements Function3 {
    @Override
    public final Object invoke( Object scopeArg,  Object composerArg,  Object changedArg) {
        ComposeScope WrapContent = (ComposeScope)scopeArg;
        androidx.compose.runtime.a composer = (androidx.compose.runtime.a)composerArg;
        final int n = (int)(Integer)changedArg;
        WrapContent.getClass();
        // maskedFlags keeps bits 0 and 4 of the changed flags; the second argument to composer.o
        // is false only when bit 4 is set and bit 0 is clear, as with n = 16.
        final int maskedFlags = n & 0x11;
        if (composer.o(n & 0x1, maskedFlags != 16)) {
            String str = ResourceStrings.stringResource(
                    org.garvoto.mapmkpe.R.string.aowwycaowwycaowwyc_screen_pp_btn_yes, composer);
            final FontFamilyRef PolicyTypeFontFamily = PolicyTypography.fontFamily;
            final FontWeightValue bold700 = FontWeightValue.BOLD;
            final long yesTextSize = PolicyTypography.scaledSize(20.0f, composer);
            // The color is built from a fixed ARGB literal, and the trailing integers are fixed
            // flag arguments passed through to TextComposables.text.
            TextComposables.text(
                    str, null, ColorValues.fromArgb(4294177779L),
                    yesTextSize, bold700, PolicyTypeFontFamily, 0L, new TextAlignValue(3),
                    0L, 0, false, 0, 0, null, composer, 196992, 0, 130450
            );
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }
}
