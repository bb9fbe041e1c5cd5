package unnamed;

/**
 * ConstraintLayout's ConstraintWidget as its grouping pass reads it: the group it belongs to in each
 * orientation (-1 for none) and its anchors.
 */
public class LayoutWidget {

    /** How a widget's size on one axis is decided. */
    public enum SizeBehaviour {
        FIXED,
        WRAP_CONTENT,
        MATCH_CONSTRAINT,
        MATCH_PARENT
    }

    public int horizontalGroupId = -1;
    public int verticalGroupId = -1;

    public final WidgetAnchor leftAnchor = new WidgetAnchor(this);
    public final WidgetAnchor topAnchor = new WidgetAnchor(this);
    public final WidgetAnchor rightAnchor = new WidgetAnchor(this);
    public final WidgetAnchor bottomAnchor = new WidgetAnchor(this);
    public final WidgetAnchor baselineAnchor = new WidgetAnchor(this);
    public final WidgetAnchor centerAnchor = new WidgetAnchor(this);
}
