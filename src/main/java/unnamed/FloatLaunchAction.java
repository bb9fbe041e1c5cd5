/*
 * Launches a FloatAnimation.Block coroutine in the stored scope when invoked with two Float
 * values, passing the first value with the stored state and completion listener. It returns Unit
 * right after the launch call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatLaunchAction implements Function2 {
    public final LaunchScope scope;
    public final MutableValue mutableState;
    public final CompletionListener onComplete;

    public FloatLaunchAction(LaunchScope scope, MutableValue mutableState, CompletionListener onComplete) {
        this.scope = scope;
        this.mutableState = mutableState;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        // Both arguments must be non-null Floats, or the unboxing casts throw.
        float value1 = ((Float) obj1).floatValue();
        float value2 = ((Float) obj2).floatValue();
        FloatAnimation.Block coroutine = new FloatAnimation.Block(value1, mutableState, onComplete, null);
        Launcher.launch(scope, null, null, coroutine, 3);
        return Unit.INSTANCE;
    }
}
