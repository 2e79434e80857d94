package calralia.base.A.A;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.RoundRectangle2D;
import java.util.Iterator;

import calralia.Element;
import calralia.Group;
import calralia.base.A.D.G;
import calralia.base.A.D.L;
import calralia.web.vml.network.TVMLNetwork;
import calralia.web.vml.network.VMLContext;

/**
 * The shapes of expanded groups, around their visible children as the context holds their bounds.
 */
public class B {

    /**
     * Pixels added on every side of the visible children's union, so the shape is 10 wider and 10
     * higher.
     */
    private static final int MARGIN = 5;
    /**
     * Pixels of the 3D side and front drawn below a face.
     */
    private static final int DEPTH = 10;

    /**
     * Type 1: a rectangle.
     */
    public static Shape B(Group group, TVMLNetwork network, VMLContext ctx) {
        return area(group, network, ctx);
    }

    /**
     * Type 4: a round rectangle.
     */
    public static Shape H(Group group, TVMLNetwork network, VMLContext ctx) {
        Rectangle r = area(group, network, ctx);
        return new RoundRectangle2D.Double(r.x, r.y, r.width, r.height, 20, 20);
    }

    /**
     * Type 5: a circle.
     */
    public static Shape D(Group group, TVMLNetwork network, VMLContext ctx) {
        Rectangle r = area(group, network, ctx);
        // Half the diagonal, so the circle passes through all four corners; a 30 by 40 area gives
        // radius 25.
        double radius = Math.hypot(r.width, r.height) / 2;
        return new Ellipse2D.Double(r.getCenterX() - radius, r.getCenterY() - radius, radius * 2, radius * 2);
    }

    /**
     * Type 2: a flat ellipse.
     */
    public static Shape G(Group group, TVMLNetwork network, VMLContext ctx) {
        Rectangle box = ellipseBox(group, network, ctx);
        return new Ellipse2D.Double(box.x, box.y, box.width, box.height);
    }

    /**
     * Type 2 in 3D.
     */
    public static L E(Group group, TVMLNetwork network, VMLContext ctx) {
        return new L(ellipseBox(group, network, ctx), DEPTH);
    }

    /**
     * Types 3 and 6: a flat parallelogram.
     */
    public static Shape F(Group group, TVMLNetwork network, VMLContext ctx) {
        // Copies only the top face; the side and front paths of G are left out.
        return new GeneralPath(C(group, network, ctx));
    }

    /**
     * Types 3 and 6 in 3D.
     */
    public static G C(Group group, TVMLNetwork network, VMLContext ctx) {
        Rectangle r = area(group, network, ctx);
        // The box widens by the skew on both sides, so the leaning face still covers the whole
        // area at every row. Height 20 gives skew 10 and a box 20 wider.
        int skew = r.height / 2;
        return new G(new Rectangle(r.x - skew, r.y, r.width + skew * 2, r.height), skew, DEPTH);
    }

    /**
     * The box of the ellipse through the corners of the area.
     */
    private static Rectangle ellipseBox(Group group, TVMLNetwork network, VMLContext ctx) {
        Rectangle r = area(group, network, ctx);
        // Growing each half-axis by the square root of 2 puts the corners on the ellipse. Width
        // 100 grows by 20 per side, truncated from 20.7, so the corners fall just outside it.
        int dx = (int) (r.width * (Math.sqrt(2) - 1) / 2);
        int dy = (int) (r.height * (Math.sqrt(2) - 1) / 2);
        r.grow(dx, dy);
        return r;
    }

    /**
     * The visible children's bounds with a margin, or the group's own bounds without them.
     */
    private static Rectangle area(Group group, TVMLNetwork network, VMLContext ctx) {
        Rectangle area = null;
        for (Iterator it = group.getChildren().iterator(); it.hasNext();) {
            Element child = (Element) it.next();
            if (network.isVisible(child)) {
                area = area == null ? ctx.getBounds(child) : area.union(ctx.getBounds(child));
            }
        }
        // With no visible child, the group's own bounds are used, without the margin.
        if (area == null) {
            return group.getBounds();
        }
        area.grow(MARGIN, MARGIN);
        return area;
    }
}
