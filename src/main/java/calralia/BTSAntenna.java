/*
 * Draws a base station antenna as a 60 degree pie inside the node's bounds and an arrow from the
 * bounds' center, both turned by antenna.angle. The arrow shape and the hotspot share one
 * transform, so the hotspot always lands on the arrow's tip. With the default of 90, the lobe and
 * the arrow point up.
 */
package calralia;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/**
 * A base station antenna pointing at "antenna.angle" degrees, counterclockwise from east: a
 * 60 degree lobe inside the bounds and an arrow from the center along that angle.
 */
public class BTSAntenna extends Node {

    public Shape getAntennaShape() {
        Rectangle r = getBounds();
        int angle = getInt("antenna.angle");
        // The lobe spans angle-30 to angle+30; for 90 that is 60 to 120 degrees.
        return new Arc2D.Double(r.x, r.y, r.width, r.height, angle - 30, 60, Arc2D.PIE);
    }

    public Shape getArrowShape() {
        float length = getArrowLength();
        GeneralPath arrow = new GeneralPath();
        // A two pixel shaft along +x, with a head 6 long and 8 wide at x = length.
        arrow.moveTo(0, -1);
        arrow.lineTo(length - 6, -1);
        arrow.lineTo(length - 6, -4);
        arrow.lineTo(length, 0);
        arrow.lineTo(length - 6, 4);
        arrow.lineTo(length - 6, 1);
        arrow.lineTo(0, 1);
        arrow.closePath();
        return getArrowTransform().createTransformedShape(arrow);
    }

    /**
     * The tip of the arrow.
     */
    public Point getHotspot() {
        Point2D tip = getArrowTransform().transform(new Point2D.Float(getArrowLength(), 0), null);
        return new Point((int) Math.round(tip.getX()), (int) Math.round(tip.getY()));
    }

    private float getArrowLength() {
        Rectangle r = getBounds();
        // Integer division before the float: a 30 by 30 node gives 30/2 + 10 = 25.
        return Math.max(r.width, r.height) / 2 + 10;
    }

    private AffineTransform getArrowTransform() {
        Rectangle r = getBounds();
        AffineTransform transform = AffineTransform.getTranslateInstance(r.getCenterX(), r.getCenterY());
        // Negated because screen y grows downward, so a positive angle turns counterclockwise on
        // screen, as Arc2D does. A 30 by 30 node at (0,0) with angle 90 has its tip at (15,-10).
        transform.rotate(-Math.toRadians(getInt("antenna.angle")));
        return transform;
    }
}
