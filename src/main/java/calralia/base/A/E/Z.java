package calralia.base.A.E;

import java.awt.Point;
import java.awt.geom.GeneralPath;
import java.util.Iterator;

import calralia.ShapeLink;

public class Z {

    /**
     * The path from the from point through the link's points to the to point.
     */
    public static GeneralPath A(ShapeLink link, Point from, Point to) {
        GeneralPath path = new GeneralPath();
        path.moveTo(from.x, from.y);
        // Points join in list order. With no points, the path is one straight segment from from to
        // to.
        for (Iterator it = link.getPoints().iterator(); it.hasNext();) {
            Point point = (Point) it.next();
            path.lineTo(point.x, point.y);
        }
        path.lineTo(to.x, to.y);
        return path;
    }
}
