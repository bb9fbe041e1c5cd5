package unnamed;

/** ConstraintLayout's HelperWidget: a widget over other widgets, the first childCount of children. */
public class WidgetContainer extends LayoutWidget {
    public LayoutWidget[] children = new LayoutWidget[4];
    public int childCount;
}
