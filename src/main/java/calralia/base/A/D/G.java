package calralia.base.A.D;

import java.awt.Rectangle;
import java.awt.geom.GeneralPath;
import java.awt.geom.Path2D;

/**
 * A 3D parallelogram: the shape is its top face, leaning right by the skew inside the box; E() is
 * its right side and F() its front, both the depth high.
 */
public class G extends Path2D.Double {

    private GeneralPath side = new GeneralPath();
    private GeneralPath bottom = new GeneralPath();

    public G(Rectangle box, int skew, int depth) {
        int left = box.x;
        int right = box.x + box.width;
        int top = box.y;
        int base = box.y + box.height;
        // A box at 0,0, 100 by 20, with skew 10 gives a top edge from 10 to 100 and a bottom edge
        // from 0 to 90.
        moveTo(left + skew, top);
        lineTo(right, top);
        lineTo(right - skew, base);
        lineTo(left, base);
        closePath();
        // The side runs down by the depth from the right ends of both edges; the front hangs the
        // depth below the bottom edge.
        side.moveTo(right, top);
        side.lineTo(right, top + depth);
        side.lineTo(right - skew, base + depth);
        side.lineTo(right - skew, base);
        side.closePath();
        bottom.moveTo(left, base);
        bottom.lineTo(right - skew, base);
        bottom.lineTo(right - skew, base + depth);
        bottom.lineTo(left, base + depth);
        bottom.closePath();
    }

    public GeneralPath E() {
        return side;
    }

    public GeneralPath F() {
        return bottom;
    }
}
