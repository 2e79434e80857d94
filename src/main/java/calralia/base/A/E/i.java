package calralia.base.A.E;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;

import calralia.Group;

public class i {

    /**
     * The group's hotspot: the point of its shape nearest the top-right corner, along the diagonal
     * to the center.
     */
    public static Point A(Shape shape, Group group) {
        Rectangle r = shape.getBounds();
        // Takes 50 steps from one pixel inside the top-right corner toward the center, covering
        // half of each side. With a width of 30, each step moves x left by 0.3.
        for (int step = 0; step < 50; step++) {
            double x = r.getMaxX() - 1 - (r.width / 2.0) * step / 50;
            double y = r.getMinY() + 1 + (r.height / 2.0) * step / 50;
            if (shape.contains(x, y)) {
                return new Point((int) x, (int) y);
            }
        }
        // No step hit the shape, so the center of the bounds is used.
        return new Point((int) r.getCenterX(), (int) r.getCenterY());
    }
}
