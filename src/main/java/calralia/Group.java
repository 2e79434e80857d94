/*
 * A node that gathers children and can be expanded or collapsed. When collapsed or empty it keeps
 * the node's own bounds. When expanded it spans all its children, and Link uses the expand flag to
 * decide whether a link ends on a child or on the group. The other getters read group style and
 * handler keys, falling back to the TUIManager defaults.
 */
package calralia;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.Iterator;

public class Group extends Node {

    public boolean isExpand() {
        return is("expand");
    }

    public int getGroupType() {
        return getInt("group.type");
    }

    public boolean isGroup3D() {
        return is("group.3d");
    }

    public boolean isGroupOutline() {
        return is("group.outline");
    }

    public Color getGroupOutlineColor() {
        return getColor("group.outline.color");
    }

    public boolean isGroupOpaque() {
        return is("group.opaque");
    }

    public Color getGroupFillColor() {
        return getColor("group.fill.color");
    }

    public boolean isGroupHandlerVisible() {
        return is("group.handler.visible");
    }

    public String getGroupHandlerEmptyIcon() {
        return (String) getClientProperty("group.handler.empty.icon");
    }

    public String getGroupHandlerExpandIcon() {
        return (String) getClientProperty("group.handler.expand.icon");
    }

    public String getGroupHandlerCloseIcon() {
        return (String) getClientProperty("group.handler.close.icon");
    }

    public int getGroupHandlerPosition() {
        return getInt("group.handler.position");
    }

    public int getGroupHandlerXOffset() {
        return getInt("group.handler.x.offset");
    }

    public int getGroupHandlerYOffset() {
        return getInt("group.handler.y.offset");
    }

    public boolean isEmpty() {
        return getChildren().isEmpty();
    }

    /**
     * Expanded with children, the bounds are the union of the children's bounds.
     */
    public Rectangle getBounds() {
        // A collapsed group is drawn as itself, and an empty one has nothing to unite, so both use
        // the node's location and size.
        if (!isExpand() || isEmpty()) {
            return super.getBounds();
        }
        Rectangle bounds = null;
        for (Iterator it = getChildren().iterator(); it.hasNext();) {
            // Calls each child's own getBounds, so a nested expanded group adds its children's
            // union in turn.
            Rectangle child = ((Element) it.next()).getBounds();
            // Each child widens the running rectangle: (60,200,30,30) with (140,220,30,30) gives
            // (60,200,110,50).
            bounds = bounds == null ? child : bounds.union(child);
        }
        return bounds;
    }
}
