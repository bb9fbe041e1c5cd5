package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The parts of Compose that the compiled-form screens use and that Compose keeps internal to Kotlin
 * callers: layout nodes' constructor and setters, the column's measure policy, a child's weight.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class ComposeInternals {
    private ComposeInternals() {
    }

    static final Function0<Object> constructor = (Function0) ComposeUiNode.Companion.getConstructor();
    static final Function2<Object, Object, Unit> setMeasurePolicy = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    static final Function2<Object, Object, Unit> setLocals = (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    static final Function2<Object, Object, Unit> setKeyHash = (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
    static final Function2<Object, Object, Unit> setModifier = (Function2) ComposeUiNode.Companion.getSetModifier();

    /**
     * Runs a one-argument @Composable lambda with [composer]. A Compose lambda object is also a
     * Function2, so a Kotlin cast to a three-argument function type refuses it: Java casts plainly.
     */
    static Object invoke(Object content, Object arg, androidx.compose.runtime.Composer composer) {
        return ((Function3<Object, Object, Object, Object>) content).invoke(arg, composer, 0);
    }

    static Modifier weight(float weight, boolean fill) {
        return new LayoutWeightElement(weight, fill);
    }

    static MeasurePolicy column(Arrangement.Vertical arrangement, Alignment.Horizontal alignment,
            androidx.compose.runtime.a composer) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer.composer, 0);
    }

    /** The error a node's emitter raises when the composition's applier is not the one it expects. */
    static void invalidApplier() {
        androidx.compose.runtime.ComposablesKt.invalidApplier();
    }

    /** The modifier a layout node is given (materializeModifier, as Layout calls it): composed modifiers resolved. */
    static Modifier materializeModifier(Modifier modifier, androidx.compose.runtime.a composer) {
        return androidx.compose.ui.ComposedModifierKt.materializeModifier(composer.composer, modifier);
    }

    /** Compose's shared throw of an IllegalArgumentException with the given message. */
    static void throwIllegalArgumentException(String message) {
        androidx.compose.ui.internal.InlineClassHelperKt.throwIllegalArgumentException(message);
    }
}
