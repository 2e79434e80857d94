package calralia.base.A.D;

import java.awt.Rectangle;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Path2D;

/**
 * A 3D ellipse, a cylinder: A() is the top face in the box, B() the side below it, the depth high.
 * The shape is the outline of both.
 */
public class L extends Path2D.Double {

    private Ellipse2D top;
    private GeneralPath side = new GeneralPath();

    public L(Rectangle box, int depth) {
        // The bottom ellipse of the side is this top face moved down by the depth.
        top = new Ellipse2D.Double(box.x, box.y, box.width, box.height);
        // The lower half of the bottom ellipse from left to right, then up and back along the lower
        // half of the top face.
        side.append(new Arc2D.Double(box.x, box.y + depth, box.width, box.height, 180, 180, Arc2D.OPEN), false);
        // Connected, so a line runs up the right end from the bottom arc to the top face.
        side.append(new Arc2D.Double(box.x, box.y, box.width, box.height, 0, -180, Arc2D.OPEN), true);
        side.closePath();
        // Neither part is connected, so the shape holds the face and the side as two closed
        // outlines.
        append(top, false);
        append(side, false);
    }

    public Ellipse2D A() {
        return top;
    }

    public GeneralPath B() {
        return side;
    }
}
