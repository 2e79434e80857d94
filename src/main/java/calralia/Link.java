/*
 * A connection between two nodes. Each end resolves to an agent, which is either the node itself
 * or a collapsed group above it, so the link ends at something on screen. The bounds span the two
 * agents' centers. The style getters read link.* keys with the TUIManager defaults as fallback.
 */
package calralia;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;

public class Link extends AbstractElement {

    private Node from;
    private Node to;

    public Link(Node from, Node to) {
        this.from = from;
        this.to = to;
    }

    /**
     * The from node, or the outermost collapsed group holding it, so the link ends at something
     * drawn.
     */
    public Node getFromAgent() {
        return getAgent(from);
    }

    public Node getToAgent() {
        return getAgent(to);
    }

    /**
     * Walks every ancestor to the root and keeps the last collapsed group it meets. A node inside
     * an expanded group that sits inside a collapsed group therefore resolves to the collapsed
     * group. A node with no collapsed ancestor is its own agent.
     */
    private static Node getAgent(Node node) {
        Node agent = node;
        for (Element parent = node.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof Group && !((Group) parent).isExpand()) {
                agent = (Group) parent;
            }
        }
        return agent;
    }

    /**
     * The rectangle between the centers of the two agents.
     */
    public Rectangle getBounds() {
        Rectangle from = getFromAgent().getBounds();
        Rectangle to = getToAgent().getBounds();
        // A zero-size rectangle at one center, widened to the other. In the example, the centers
        // (55,55) and (315,55) give (55,55,260,0), a height of zero for a level link. The casts
        // truncate half-pixel centers.
        Rectangle bounds = new Rectangle(new Point((int) from.getCenterX(), (int) from.getCenterY()));
        bounds.add(new Point((int) to.getCenterX(), (int) to.getCenterY()));
        return bounds;
    }

    public Color getLinkColor() {
        return getColor("link.color");
    }

    public int getLinkWidth() {
        return getInt("link.width");
    }

    public int getLinkStyle() {
        return getInt("link.style");
    }

    public boolean isLinkFromArrow() {
        return is("link.from.arrow");
    }

    public boolean isLinkToArrow() {
        return is("link.to.arrow");
    }

    public Color getLinkFromArrowColor() {
        return getColor("link.from.arrow.color");
    }

    public Color getLinkToArrowColor() {
        return getColor("link.to.arrow.color");
    }

    public boolean isLinkFromArrowOutline() {
        return is("link.from.arrow.outline");
    }

    public boolean isLinkToArrowOutline() {
        return is("link.to.arrow.outline");
    }

    public Color getLinkFromArrowOutlineColor() {
        return getColor("link.from.arrow.outline.color");
    }

    public Color getLinkToArrowOutlineColor() {
        return getColor("link.to.arrow.outline.color");
    }
}
