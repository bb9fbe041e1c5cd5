/*
 * Puts layout widgets into groups, one grouping per orientation, and can merge two groups when a
 * widget already belongs to another one. After joining a widget to a group, it passes that group
 * on to the widget's anchors for that orientation. It also tests size behaviours for an unresolved
 * dimension.
 */
package unnamed;

import java.util.ArrayList;

public final class WidgetGroupSolver {
    /**
     * Orientation 0 uses the horizontal group id and 1 the vertical one. group may be null, and
     * the method returns the group the widget ends up in.
     */
    public static WidgetGroup resolveWidgetGroup(LayoutWidget widget, int orientation, ArrayList<WidgetGroup> groups, WidgetGroup group) {
        int groupId;
        if (orientation == 0) {
            groupId = widget.horizontalGroupId;
        } else {
            groupId = widget.verticalGroupId;
        }
        // The widget is in a different group: that group is found, the passed group's contents are
        // moved into it and the passed group is removed from the list. If the id is not in the
        // list, the passed group is kept.
        if (groupId != -1 && (group == null || groupId != group.id)) {
            for (int i = 0; i < groups.size(); i++) {
                WidgetGroup existing = groups.get(i);
                if (existing.id == groupId) {
                    if (group != null) {
                        group.moveTo(orientation, existing);
                        groups.remove(group);
                    }
                    group = existing;
                    break;
                }
            }
        } else if (groupId != -1) {
            // The widget is already in the passed group, so it returns at once. This stops the
            // walk through anchors from revisiting the widget.
            return group;
        }
        // With no group yet, a container reuses the group of its first child that is already
        // grouped in this orientation.
        if (group == null) {
            if ((widget instanceof WidgetContainer)) {
                WidgetContainer layout = (WidgetContainer) widget;
                int layoutgroupId = -1;
                int k = 0;
                // Look for a child that already belongs to a group in this orientation
                while (true) {
                    if (k >= layout.childCount) {
                        break;
                    }
                    LayoutWidget w = layout.children[k];
                    if (orientation == 0) {
                        layoutgroupId = w.horizontalGroupId;
                        if (layoutgroupId != -1) {
                            break;
                        }
                    }
                    // For orientation 1 the id is read inside the condition. For any orientation
                    // other than 0 or 1, no child matches and the id stays -1.
                    if (orientation == 1 && (layoutgroupId = w.verticalGroupId) != -1) {
                        break;
                    }
                    k++;
                }
                // If the child's id is not found among the groups, group stays null and a new one
                // is made below.
                if (layoutgroupId != -1) {
                    for (int k2 = 0; k2 < groups.size(); k2++) {
                        WidgetGroup candidate = groups.get(k2);
                        if (candidate.id == layoutgroupId) {
                            group = candidate;
                            break;
                        }
                    }
                }
            }
            if (group == null) {
                group = new WidgetGroup();
                group.widgets = new ArrayList<>();
                group.result = null;
                group.resolvedIndex = -1;
                // Ids come from a counter shared by all groups, e.g. nextId 7 gives id 7 and
                // leaves the counter at 8.
                group.id = WidgetGroup.nextId++;
                group.orientation = orientation;
            }
            groups.add(group);
        }
        ArrayList<LayoutWidget> members = group.widgets;
        // A widget reached again through another anchor returns here without being added twice.
        if (members.contains(widget)) {
            return group;
        }
        members.add(widget);
        if ((widget instanceof BarrierWidget)) {
            BarrierWidget barrier = (BarrierWidget) widget;
            // A barrier's anchor is grouped in the orientation opposite its side: side 0 uses
            // orientation 1, and any other side uses 0.
            barrier.anchor.addToGroup(barrier.side == 0 ? 1 : 0, group, groups);
        }
        // The id is recorded before the anchors are walked, so calls that come back to this widget
        // hit the early return.
        int newGroupId = group.id;
        if (orientation == 0) {
            widget.horizontalGroupId = newGroupId;
            widget.leftAnchor.addToGroup(orientation, group, groups);
            widget.rightAnchor.addToGroup(orientation, group, groups);
        } else {
            widget.verticalGroupId = newGroupId;
            widget.topAnchor.addToGroup(orientation, group, groups);
            widget.baselineAnchor.addToGroup(orientation, group, groups);
            widget.bottomAnchor.addToGroup(orientation, group, groups);
        }
        // The center anchor is joined in both orientations, while the side anchors depend on the
        // orientation.
        widget.centerAnchor.addToGroup(orientation, group, groups);
        return group;
    }
    /**
     * Returns true if either axis has a FIXED or WRAP_CONTENT dimension, or MATCH_PARENT whose
     * behaviour is not WRAP_CONTENT. Example: horizontal FIXED gives true whatever the vertical
     * values are.
     */
    public static boolean isDimensionUndefined(LayoutWidget.SizeBehaviour horizontalBehaviour, LayoutWidget.SizeBehaviour verticalBehaviour, LayoutWidget.SizeBehaviour horizontalDimension, LayoutWidget.SizeBehaviour verticalDimension) {
        LayoutWidget.SizeBehaviour matchParent = LayoutWidget.SizeBehaviour.MATCH_PARENT;
        LayoutWidget.SizeBehaviour wrapContent = LayoutWidget.SizeBehaviour.WRAP_CONTENT;
        LayoutWidget.SizeBehaviour fixed = LayoutWidget.SizeBehaviour.FIXED;
        boolean horizontallyUnresolved = horizontalDimension == fixed || horizontalDimension == wrapContent || (horizontalDimension == matchParent && horizontalBehaviour != wrapContent);
        boolean verticallyUnresolved = verticalDimension == fixed || verticalDimension == wrapContent || (verticalDimension == matchParent && verticalBehaviour != wrapContent);
        return horizontallyUnresolved || verticallyUnresolved;
    }
}
