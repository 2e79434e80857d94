/*
 * A link whose ends sit at positions on its agents, moved by offsets, with points it runs through
 * in between. By default both ends sit at the center with no offset.
 */
package calralia;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

/**
 * A link whose ends sit at positions on its agents and that runs through its points.
 */
public class ShapeLink extends Link {

    private List points = new ArrayList();

    public ShapeLink(Node from, Node to) {
        super(from, to);
    }

    /**
     * The live list, so adding to it directly skips the copy made by addPoint.
     */
    public List getPoints() {
        return points;
    }

    public void addPoint(Point point) {
        // Stores a copy, so moving the caller's point afterward does not bend the link.
        points.add(new Point(point));
    }

    public int getLinkFromPosition() {
        return getInt("link.from.position");
    }

    public int getLinkFromXOffset() {
        return getInt("link.from.x.offset");
    }

    public int getLinkFromYOffset() {
        return getInt("link.from.y.offset");
    }

    public int getLinkToPosition() {
        return getInt("link.to.position");
    }

    public int getLinkToXOffset() {
        return getInt("link.to.x.offset");
    }

    public int getLinkToYOffset() {
        return getInt("link.to.y.offset");
    }
}
