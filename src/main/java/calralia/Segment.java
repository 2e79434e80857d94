package calralia;

import java.awt.Color;
import java.awt.Point;

/**
 * One piece of a PolyLine. An end may be null while the segment is unfinished.
 */
public class Segment {

    private Point fromLocation;
    private Point toLocation;
    /**
     * New segments start visible.
     */
    private boolean visible = true;
    private Color lineColor;

    public Segment(Point fromLocation, Point toLocation) {
        // The points are kept as given, not copied, so moving the caller's point moves the
        // segment.
        this.fromLocation = fromLocation;
        this.toLocation = toLocation;
    }

    public Point getFromLocation() {
        return fromLocation;
    }

    public Point getToLocation() {
        return toLocation;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Null when the segment has no color of its own.
     */
    public Color getLineColor() {
        return lineColor;
    }

    public void setLineColor(Color lineColor) {
        this.lineColor = lineColor;
    }
}
