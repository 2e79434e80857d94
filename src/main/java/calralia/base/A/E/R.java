package calralia.base.A.E;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;

import calralia.Link;

/**
 * The arrows at the ends of a link's path, their tips where the path meets the agent's bounds.
 */
public class R {

    public static Shape A(Link link, GeneralPath path, Rectangle toBounds) {
        double[] ends = ends(path);
        return arrow(link, ends[4], ends[5], ends[6], ends[7], toBounds);
    }

    public static Shape B(Link link, GeneralPath path, Rectangle fromBounds) {
        double[] ends = ends(path);
        return arrow(link, ends[2], ends[3], ends[0], ends[1], fromBounds);
    }

    /**
     * The first two and the last two points of the path.
     */
    private static double[] ends(GeneralPath path) {
        double[] ends = new double[8];
        double[] c = new double[6];
        int count = 0;
        for (PathIterator it = path.getPathIterator(null, 1); !it.isDone(); it.next()) {
            if (it.currentSegment(c) == PathIterator.SEG_CLOSE) {
                continue;
            }
            if (count < 2) {
                ends[count * 2] = c[0];
                ends[count * 2 + 1] = c[1];
            }
            ends[4] = ends[6];
            ends[5] = ends[7];
            ends[6] = c[0];
            ends[7] = c[1];
            count++;
        }
        return ends;
    }

    /**
     * An arrow pointing from (fx, fy) to (tx, ty), its tip where that line enters the bounds.
     */
    private static Shape arrow(Link link, double fx, double fy, double tx, double ty, Rectangle bounds) {
        double t = 1;
        if (bounds != null && bounds.contains(tx, ty) && !bounds.contains(fx, fy)) {
            double outside = 0;
            for (int step = 0; step < 20; step++) {
                double middle = (outside + t) / 2;
                if (bounds.contains(fx + (tx - fx) * middle, fy + (ty - fy) * middle)) {
                    t = middle;
                } else {
                    outside = middle;
                }
            }
            t = outside;
        }
        int width = link.getLinkWidth();
        double length = 8 + 2 * width;
        double half = 3 + width;
        GeneralPath arrow = new GeneralPath();
        arrow.moveTo(0, 0);
        arrow.lineTo(-length, -half);
        arrow.lineTo(-length, half);
        arrow.closePath();
        AffineTransform transform = AffineTransform.getTranslateInstance(fx + (tx - fx) * t, fy + (ty - fy) * t);
        transform.rotate(Math.atan2(ty - fy, tx - fx));
        return transform.createTransformedShape(arrow);
    }
}
