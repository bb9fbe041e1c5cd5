package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * ConstraintLayout's ConstraintAnchor as the grouping pass reads it: the widget it belongs to and
 * the anchors of other widgets connected to it.
 */
public final class WidgetAnchor {
    public final LayoutWidget owner;
    public final HashSet<WidgetAnchor> dependents = new HashSet<>();

    public WidgetAnchor(LayoutWidget owner) {
        this.owner = owner;
    }

    /** Puts the owner of every connected anchor into the group for the orientation. */
    public void addToGroup(int orientation, WidgetGroup group, ArrayList<WidgetGroup> groups) {
        for (WidgetAnchor dependent : dependents) {
            WidgetGroupSolver.resolveWidgetGroup(dependent.owner, orientation, groups, group);
        }
    }
}
