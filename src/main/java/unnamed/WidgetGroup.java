package unnamed;

import java.util.ArrayList;

/**
 * ConstraintLayout's WidgetGroup: widgets laid out together in one orientation. resolvedIndex is
 * the id of the group this one was moved into, or -1.
 */
public final class WidgetGroup {
    /** The next group's id; it only grows. */
    public static int nextId;

    public ArrayList<LayoutWidget> widgets = new ArrayList<>();
    public int id;
    public int orientation;
    /** The measure results; the grouping pass leaves them unset. */
    public ArrayList<?> result;
    public int resolvedIndex = -1;

    /** Moves every widget of this group into target, giving each target's id for the orientation. */
    public void moveTo(int orientation, WidgetGroup target) {
        for (LayoutWidget widget : widgets) {
            if (!target.widgets.contains(widget)) {
                target.widgets.add(widget);
            }
            if (orientation == 0) {
                widget.horizontalGroupId = target.id;
            } else {
                widget.verticalGroupId = target.id;
            }
        }
        resolvedIndex = target.id;
    }
}
