/*
 * Builds the outline shape for a custom-draw factory number inside a bounding rectangle, finds a
 * hotspot on it, and finds the point halfway along a path. A builds the shape through B and hands
 * it to i.A only when the top-right corner lies off the shape. B(GeneralPath) walks a flattened
 * copy of the path twice: first to sum the line lengths, then to stop where half of that total is
 * used up.
 */
package calralia.base.A.E;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.RoundRectangle2D;

/**
 * Custom-draw shapes by factory number, and hotspots.
 */
public class K {

    public static final int RECTANGLE = 1;
    public static final int OVAL = 2;
    public static final int ROUND_RECTANGLE = 3;
    public static final int DIAMOND = 4;
    public static final int TRIANGLE = 5;

    /**
     * The shape of a factory in the bounds; a rectangle for an unknown factory.
     */
    public static Shape B(int factory, Rectangle r) {
        // Only the DIAMOND and TRIANGLE cases use this path. Width and height are halved with
        // integer division, so a 31-wide rectangle at x 0 puts the diamond's top vertex at 15.
        GeneralPath path = new GeneralPath();
        switch (factory) {
        case OVAL:
            return new Ellipse2D.Double(r.x, r.y, r.width, r.height);
        case ROUND_RECTANGLE:
            return new RoundRectangle2D.Double(r.x, r.y, r.width, r.height, r.width / 4, r.height / 4);
        case DIAMOND:
            path.moveTo(r.x + r.width / 2, r.y);
            path.lineTo(r.x + r.width, r.y + r.height / 2);
            path.lineTo(r.x + r.width / 2, r.y + r.height);
            path.lineTo(r.x, r.y + r.height / 2);
            path.closePath();
            return path;
        case TRIANGLE:
            path.moveTo(r.x + r.width / 2, r.y);
            path.lineTo(r.x + r.width, r.y + r.height);
            path.lineTo(r.x, r.y + r.height);
            path.closePath();
            return path;
        default:
            return new Rectangle(r);
        }
    }

    /**
     * The hotspot of a factory's shape where the top-right corner is off the shape; null where the
     * shape holds the corner.
     */
    public static Point A(int factory, Rectangle r) {
        Shape shape = B(factory, r);
        // The test point is one pixel inside the top-right corner. A RECTANGLE, or any unknown
        // factory, holds that point, so it gets null.
        if (shape.contains(r.getMaxX() - 1, r.getMinY() + 1)) {
            return null;
        }
        return i.A(shape, null);
    }

    /**
     * The middle of a path, halfway along its length.
     */
    public static Point B(GeneralPath path) {
        double[] c = new double[6];
        double length = 0;
        // Flatness 1 turns curves into straight segments. The array c still holds the previous
        // point when the next segment is read, so each lineTo is measured from the last point
        // written.
        for (PathIterator it = path.getPathIterator(null, 1); !it.isDone(); it.next()) {
            double x = c[0];
            double y = c[1];
            if (it.currentSegment(c) == PathIterator.SEG_LINETO) {
                length += Math.hypot(c[0] - x, c[1] - y);
            }
        }
        double left = length / 2;
        for (PathIterator it = path.getPathIterator(null, 1); !it.isDone(); it.next()) {
            double x = c[0];
            double y = c[1];
            if (it.currentSegment(c) == PathIterator.SEG_LINETO) {
                double segment = Math.hypot(c[0] - x, c[1] - y);
                // The segment > 0 check skips zero-length steps. For 0,0 → 10,0 → 10,10 the total
                // is 20 and left is 10, so the first segment (length 10) returns 10,0.
                if (segment >= left && segment > 0) {
                    return new Point((int) (x + (c[0] - x) * left / segment), (int) (y + (c[1] - y) * left / segment));
                }
                left -= segment;
            }
        }
        // This is reached when the path has no line segment, for example a lone moveTo, and gives
        // the last point read.
        return new Point((int) c[0], (int) c[1]);
    }
}
