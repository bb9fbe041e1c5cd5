package unnamed;

/**
 * ConstraintLayout's Guideline: a line along one side (0 horizontal, 1 vertical) that widgets
 * connect to through its anchor, the top for a horizontal line.
 */
public class BarrierWidget extends LayoutWidget {
    public int side;
    public WidgetAnchor anchor = topAnchor;
}
