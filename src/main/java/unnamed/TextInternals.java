/*
 * Reaches Compose's internal text pieces through reflection. Four constructors are looked up when
 * the class loads, so a missing class or constructor fails that load with a LinkageError. Each
 * wrapper takes plain arguments and passes null for every trailing DefaultConstructorMarker, then
 * builds through create. Registrars and controllers come in as Object and are cast back, so a
 * value of another type fails with ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.text.modifiers.SelectionController;
import androidx.compose.foundation.text.selection.SelectionRegistrar;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The parts of Compose's BasicText that the compiled-form text (TextComposables.Text) uses and that
 * Compose keeps internal to Kotlin callers: the selection registrar and its local, the selection
 * controller, the text modifier elements and the empty measure policy. The elements and the
 * controller take inline-class values (TextOverflow, Color), so their constructors are the synthetic
 * ones Kotlin callers use, reached by reflection; the measure policy's class is not public.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class TextInternals {
    private TextInternals() {
    }

    // Package prefix shared by the four constructor lookups below.
    private static final String MODIFIERS = "androidx.compose.foundation.text.modifiers.";

    // Nine parameters, with overflow as a raw int. textStringSimpleElement boxes its arguments,
    // and newInstance unboxes them again.
    private static final Constructor<?> stringElement = constructor(MODIFIERS + "TextStringSimpleElement",
            String.class, TextStyle.class, FontFamily.Resolver.class, int.class, boolean.class, int.class, int.class,
            ColorProducer.class, DefaultConstructorMarker.class);
    // Fourteen parameters. textAnnotatedStringElement must pass exactly that many values, in this
    // order, or newInstance throws IllegalArgumentException, which create does not catch.
    private static final Constructor<?> annotatedElement = constructor(MODIFIERS + "TextAnnotatedStringElement",
            AnnotatedString.class, TextStyle.class, FontFamily.Resolver.class, kotlin.jvm.functions.Function1.class,
            int.class, boolean.class, int.class, int.class, java.util.List.class, kotlin.jvm.functions.Function1.class,
            SelectionController.class, ColorProducer.class, kotlin.jvm.functions.Function1.class,
            DefaultConstructorMarker.class);
    // Thirteen parameters: the same as the annotated element, but without the final callback
    // before the marker.
    private static final Constructor<?> selectableElement = constructor(MODIFIERS + "SelectableTextAnnotatedStringElement",
            AnnotatedString.class, TextStyle.class, FontFamily.Resolver.class, kotlin.jvm.functions.Function1.class,
            int.class, boolean.class, int.class, int.class, java.util.List.class, kotlin.jvm.functions.Function1.class,
            SelectionController.class, ColorProducer.class, DefaultConstructorMarker.class);
    /** SelectionController's constructor with default arguments: the mask says which are left out. */
    private static final Constructor<?> controller = constructor(MODIFIERS + "SelectionController",
            long.class, SelectionRegistrar.class, long.class,
            androidx.compose.foundation.text.modifiers.StaticTextSelectionParams.class, int.class,
            DefaultConstructorMarker.class);

    /** SelectionController's fourth argument (params) left to its default. */
    private static final int DEFAULT_PARAMS = 8;

    // Returning the raw local lets callers outside Compose's typed API provide or read the
    // registrar as Object.
    static ProvidableCompositionLocal<Object> selectionRegistrarLocal() {
        return (ProvidableCompositionLocal) SelectionRegistrarKt.getLocalSelectionRegistrar();
    }

    // Asks the registrar for a new selectable id. selectionController takes that id.
    static long nextSelectableId(Object registrar) {
        return ((SelectionRegistrar) registrar).nextSelectableId();
    }

    static boolean hasSelection(Object registrar, long selectableId) {
        return SelectionRegistrarKt.hasSelection((SelectionRegistrar) registrar, selectableId);
    }

    // Mask 8 is 1 shl 3, the fourth parameter, so the null given for params is replaced by its
    // default. The two longs are boxed and unboxed again by newInstance.
    static Object selectionController(long selectableId, Object registrar, long backgroundSelectionColor) {
        return create(controller, selectableId, registrar, backgroundSelectionColor, null, DEFAULT_PARAMS, null);
    }

    // The modifier a selectable text adds for its selection behaviour.
    static Modifier selectionModifier(Object controller) {
        return ((SelectionController) controller).getModifier();
    }

    static Modifier textStringSimpleElement(String text, TextStyle style, FontFamily.Resolver fontFamilyResolver,
            int overflow, boolean softWrap, int maxLines, int minLines, ColorProducer color) {
        // The final null fills the DefaultConstructorMarker slot.
        return (Modifier) create(stringElement, text, style, fontFamilyResolver, overflow, softWrap, maxLines, minLines,
                color, null);
    }

    /** TextAnnotatedStringElement with no layout callback, placeholders, selection or translation callback. */
    static Modifier textAnnotatedStringElement(AnnotatedString text, TextStyle style,
            FontFamily.Resolver fontFamilyResolver, int overflow, boolean softWrap, int maxLines, int minLines,
            ColorProducer color) {
        // The nulls, in order, fill onTextLayout, placeholders, onPlaceholderLayout, selection
        // controller, the last callback and the marker.
        return (Modifier) create(annotatedElement, text, style, fontFamilyResolver, null, overflow, softWrap, maxLines,
                minLines, null, null, null, color, null, null);
    }

    /** SelectableTextAnnotatedStringElement with no layout callback or placeholders. */
    static Modifier selectableTextAnnotatedStringElement(AnnotatedString text, TextStyle style,
            FontFamily.Resolver fontFamilyResolver, int overflow, boolean softWrap, int maxLines, int minLines,
            Object selectionController, ColorProducer color) {
        // The controller from selectionController goes in the eleventh slot. The remaining nulls
        // stand for the absent layout callbacks, the placeholders and the marker.
        return (Modifier) create(selectableElement, text, style, fontFamilyResolver, null, overflow, softWrap, maxLines,
                minLines, null, null, selectionController, color, null);
    }

    /** BasicText's measure policy for a layout with no children (EmptyMeasurePolicy.INSTANCE). */
    static MeasurePolicy emptyMeasurePolicy() {
        // Looked up on each call, not cached, so every call pays the reflective cost.
        try {
            Field instance = Class.forName("androidx.compose.foundation.text.EmptyMeasurePolicy").getField("INSTANCE");
            // The field is public, but its class is not, so access has to be forced before get.
            instance.setAccessible(true);
            // A null receiver reads the static field.
            return (MeasurePolicy) instance.get(null);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing class surfaces as a LinkageError instead of a checked
            // exception.
            throw new LinkageError(e.toString(), e);
        }
    }

    static Constructor<?> constructor(String className, Class<?>... parameterTypes) {
        try {
            // getDeclaredConstructor also finds non-public constructors, which getConstructor
            // would miss.
            Constructor<?> found = Class.forName(className).getDeclaredConstructor(parameterTypes);
            // Without this, newInstance on a non-public constructor throws IllegalAccessException.
            found.setAccessible(true);
            return found;
        } catch (ReflectiveOperationException e) {
            throw new LinkageError(e.toString(), e);
        }
    }

    static Object create(Constructor<?> constructor, Object... args) {
        try {
            // newInstance checks that the argument count and types match. A mismatch throws
            // IllegalArgumentException, which none of the catches below handle.
            return constructor.newInstance(args);
        } catch (InvocationTargetException e) {
            // An exception thrown inside the constructor arrives wrapped, and this unwraps it.
            Throwable cause = e.getCause();
            // Unchecked exceptions and errors are rethrown as they are, so callers see what the
            // constructor threw.
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            // Only a checked cause reaches this line; it is wrapped because create declares no
            // checked exceptions.
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            // Covers lookup and access failures, such as IllegalAccessException and
            // InstantiationException.
            throw new LinkageError(e.toString(), e);
        }
    }
}
