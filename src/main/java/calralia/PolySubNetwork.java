package calralia;

import java.awt.Rectangle;
import java.awt.Shape;

import calralia.network.background.Background;

/**
 * A sub-network drawn as a polygon. Its children are drawn when a network drills into it, over its
 * own background.
 */
public class PolySubNetwork extends Node implements TSubNetwork {

    private Shape shape;
    /**
     * Null until set.
     */
    private Background background;

    public PolySubNetwork(Shape shape) {
        this.shape = shape;
    }

    public Shape getShape() {
        return shape;
    }

    public boolean isPolyFill() {
        return is("poly.fill");
    }

    public Rectangle getBounds() {
        // The bounds come from the shape alone, so setLocation and setSize neither move nor resize
        // it.
        return shape.getBounds();
    }

    public Background getBackground() {
        return background;
    }

    public void setBackground(Background background) {
        this.background = background;
    }
}
