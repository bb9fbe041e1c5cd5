/*
 * Renders the screen content for a given ScreenHost and MainActivity when invoked with a composer
 * and a changed-flags value. The flags are only cast and null-checked, so a null or non-Integer
 * second argument throws.
 */
package unnamed;

import org.garvoto.mapmkpe.MainActivity;

public final class ComposableContentLambda implements TwoArgFunction {
    public final ScreenHost screenHost;
    public final MainActivity activity;

    public ComposableContentLambda(int i, ScreenHost aniFrame, MainActivity mainActivity) {
        this.screenHost = aniFrame;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.a composer = (androidx.compose.runtime.a) composerArg;
        ((Integer) changedArg).getClass();
        // A fixed value of 65 goes through ChangedFlags.update in place of the caller's flags.
        ScreenContent.render(this.screenHost, this.activity, composer, ChangedFlags.update(65));
        return UnitValue.INSTANCE;
    }
}
