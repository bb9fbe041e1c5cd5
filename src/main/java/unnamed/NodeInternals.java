/*
 * Each helper casts its Object argument to the Compose type it needs and calls the member, so a
 * wrong argument type fails with ClassCastException. Reflective calls go through one error path:
 * rethrow unwraps what the target threw, and any other reflective failure becomes a LinkageError.
 * The padding node's constructor and setter are looked up on the first paddingNode call and cached
 * in static fields. The position getters are looked up by name on every call, with no cache.
 */
package unnamed;

import androidx.collection.ObjectList;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.HorizontalAlignNode;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.LookaheadDelegate;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.unit.ConstraintsKt;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The parts of Compose's layout nodes, modifier nodes and lazy layouts that the node-level fragments
 * call and that Compose keeps internal to Kotlin callers: Java hands them on (internal members under
 * their mangled names), and reflection where the class itself is not public.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class NodeInternals {
    private NodeInternals() {
    }

    // Column

    static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment) {
        return new ColumnMeasurePolicy(arrangement, alignment);
    }

    // Modifier nodes

    static Modifier.Node horizontalAlignNode(Alignment.Horizontal alignment) {
        return new HorizontalAlignNode(alignment);
    }

    // node must be one made by horizontalAlignNode; any other Modifier.Node fails the cast.
    static void setHorizontal(Modifier.Node node, Alignment.Horizontal alignment) {
        ((HorizontalAlignNode) node).setHorizontal(alignment);
    }

    /** PaddingValuesModifier (not public): the node of Modifier.padding(PaddingValues). */
    private static final String PADDING_NODE = "androidx.compose.foundation.layout.PaddingValuesModifier";
    // Filled together with setPaddingValues by the first paddingNode call; both stay null until
    // then.
    private static Constructor<?> paddingNode;
    private static Method setPaddingValues;

    // Synchronized so that the lookup and caching of the constructor and setter happen as one step
    // when several callers arrive first.
    static synchronized Modifier.Node paddingNode(PaddingValues padding) {
        try {
            if (paddingNode == null) {
                Class<?> type = Class.forName(PADDING_NODE);
                paddingNode = type.getDeclaredConstructor(PaddingValues.class);
                paddingNode.setAccessible(true);
                setPaddingValues = type.getDeclaredMethod("setPaddingValues", PaddingValues.class);
                setPaddingValues.setAccessible(true);
            }
            // Each call builds a new node; only the reflective handles are shared.
            return (Modifier.Node) paddingNode.newInstance(padding);
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        } catch (ReflectiveOperationException e) {
            // A missing class or member, or refused access, is reported as a LinkageError, an
            // Error, so callers need not declare checked exceptions.
            throw new LinkageError(e.toString(), e);
        }
    }

    // Relies on the cache that paddingNode fills: before any paddingNode call, setPaddingValues is
    // null and this throws NullPointerException.
    static void setPaddingValues(Modifier.Node node, PaddingValues padding) {
        try {
            setPaddingValues.invoke(node, padding);
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new LinkageError(e.toString(), e);
        }
    }

    // Returns the exception for the caller to throw, so call sites read "throw rethrow(e)". An
    // unchecked cause comes back as it is, an Error is thrown directly, and a checked cause is
    // wrapped. For example, an IOException cause yields IllegalStateException(IOException).
    private static RuntimeException rethrow(InvocationTargetException e) {
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException) {
            return (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        return new IllegalStateException(cause);
    }

    // Layout nodes (held by Kotlin callers as their public supertypes or as Object)

    static boolean isAttached(Object layoutNode) {
        return ((LayoutNode) layoutNode).isAttached();
    }

    static boolean isDeactivated(Object layoutNode) {
        return ((LayoutNode) layoutNode).isDeactivated();
    }

    /** LayoutNode.requestRemeasure(forceRequest, scheduleMeasureAndLayout, invalidateIntrinsics). */
    static void requestRemeasure(Object layoutNode, boolean forceRequest, boolean scheduleMeasureAndLayout,
            boolean invalidateIntrinsics) {
        ((LayoutNode) layoutNode).requestRemeasure$ui_release(forceRequest, scheduleMeasureAndLayout,
                invalidateIntrinsics);
    }

    // Returned as Object so it can go straight into the coordinator helpers below.
    static Object outerCoordinator(Object layoutNode) {
        return ((LayoutNode) layoutNode).getOuterCoordinator$ui_release();
    }

    // Node coordinators and lookahead delegates

    static Object layoutNode(Object coordinator) {
        return ((NodeCoordinator) coordinator).getLayoutNode();
    }

    static Object wrappedBy(Object coordinator) {
        return ((NodeCoordinator) coordinator).getWrappedBy$ui_release();
    }

    static Object lookaheadDelegate(Object coordinator) {
        return ((NodeCoordinator) coordinator).getLookaheadDelegate();
    }

    static Modifier.Node tail(Object coordinator) {
        return ((NodeCoordinator) coordinator).getTail();
    }

    static void onCoordinatesUsed(Object coordinator) {
        ((NodeCoordinator) coordinator).onCoordinatesUsed$ui_release();
    }

    // other must also be a NodeCoordinator, or the cast fails.
    static Object findCommonAncestor(Object coordinator, Object other) {
        return ((NodeCoordinator) coordinator).findCommonAncestor$ui_release((NodeCoordinator) other);
    }

    static Rect localBoundingBoxOf(Object coordinator, LayoutCoordinates source, boolean clipBounds) {
        return ((NodeCoordinator) coordinator).localBoundingBoxOf(source, clipBounds);
    }

    static int width(Object lookaheadDelegate) {
        return ((LookaheadDelegate) lookaheadDelegate).getWidth();
    }

    static int height(Object lookaheadDelegate) {
        return ((LookaheadDelegate) lookaheadDelegate).getHeight();
    }

    static Object coordinator(Object lookaheadDelegate) {
        return ((LookaheadDelegate) lookaheadDelegate).getCoordinator();
    }

    static Object rootLookaheadDelegate(Object lookaheadDelegate) {
        return androidx.compose.ui.layout.LookaheadLayoutCoordinatesKt.getRootLookaheadDelegate(
                (LookaheadDelegate) lookaheadDelegate);
    }

    /** LookaheadDelegate's position, an IntOffset packed in a long (its getter's name is mangled). */
    static long position(Object lookaheadDelegate) {
        // getMethod finds public methods only, and the lookup is repeated on every call; the boxed
        // Long result is unboxed here.
        return (Long) call(lookaheadDelegate, LOOKAHEAD_DELEGATE, "getPosition-nOcc-ac", new Class<?>[0]);
    }

    /** LookaheadDelegate.positionIn(ancestor, excludingAgnosticOffset): an IntOffset packed in a long. */
    static long positionIn(Object lookaheadDelegate, Object ancestor, boolean excludingAgnosticOffset) {
        // The arguments follow the order of the parameter types, and excludingAgnosticOffset is
        // autoboxed into the varargs array.
        return (Long) call(lookaheadDelegate, LOOKAHEAD_DELEGATE, "positionIn-iSbpLlY$ui_release",
                new Class<?>[] {LookaheadDelegate.class, boolean.class}, ancestor, excludingAgnosticOffset);
    }

    // Being static final, it is set when the class initializes, before any method that uses it can
    // run, even though it is declared after them.
    private static final Class<?> LOOKAHEAD_DELEGATE = LookaheadDelegate.class;

    /** The lookahead delegate's LookaheadLayoutCoordinates. */
    static LayoutCoordinates lookaheadLayoutCoordinates(Object lookaheadDelegate) {
        return ((LookaheadDelegate) lookaheadDelegate).getLookaheadLayoutCoordinates();
    }

    static boolean isNodeCoordinator(LayoutCoordinates coordinates) {
        return coordinates instanceof NodeCoordinator;
    }

    /** The lookahead delegate of a LookaheadLayoutCoordinates, or null for other coordinates. */
    static Object lookaheadDelegateOf(LayoutCoordinates coordinates) {
        // instanceof is false for null, so null coordinates also give null.
        return coordinates instanceof androidx.compose.ui.layout.LookaheadLayoutCoordinates
                ? ((androidx.compose.ui.layout.LookaheadLayoutCoordinates) coordinates).getLookaheadDelegate()
                : null;
    }

    private static Object call(Object target, Class<?> type, String name, Class<?>[] parameterTypes, Object... args) {
        try {
            Method method = type.getMethod(name, parameterTypes);
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new LinkageError(e.toString(), e);
        }
    }

    // Lazy layouts

    static Object lazyLayoutMeasureScope(Object itemContentFactory, SubcomposeMeasureScope scope) {
        // itemContentFactory must be a LazyLayoutItemContentFactory, since the caller holds it
        // only as Object.
        return new LazyLayoutMeasureScopeImpl((LazyLayoutItemContentFactory) itemContentFactory, scope);
    }

    /** Constraints(minWidth, maxWidth, minHeight, maxHeight) with the arguments the mask names left to default. */
    static long constraints(int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        int infinity = androidx.compose.ui.unit.Constraints.Infinity;
        // Each mask bit swaps one argument for its default: 1 sets minWidth to 0, 2 sets maxWidth
        // to Infinity, 4 sets minHeight to 0, and 8 sets maxHeight to Infinity. Example: mask 10
        // (2 + 8) with 5, 100, 7 and 200 builds Constraints(5, Infinity, 7, Infinity).
        return ConstraintsKt.Constraints((mask & 1) != 0 ? 0 : minWidth, (mask & 2) != 0 ? infinity : maxWidth,
                (mask & 4) != 0 ? 0 : minHeight, (mask & 8) != 0 ? infinity : maxHeight);
    }

    // Collections

    /** ObjectList's backing array (kept internal to Kotlin callers). */
    static Object[] content(ObjectList<?> list) {
        // Returns the backing array itself, which can be longer than the list; only its first size
        // slots hold the list's elements.
        return list.content;
    }
}
