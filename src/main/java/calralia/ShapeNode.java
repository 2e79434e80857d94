package calralia;

import java.awt.Rectangle;
import java.awt.Shape;

/**
 * A node drawn as its own shape. The shape is drawn only on the custom-draw path, so a ShapeNode
 * is custom drawn by default.
 */
public class ShapeNode extends Node {

    private Shape shape;

    public ShapeNode(Shape shape) {
        this.shape = shape;
        putClientProperty("custom.draw", Boolean.TRUE);
    }

    public Shape getShape() {
        return shape;
    }

    public boolean isCustomDrawFill() {
        // Defaults to true.
        return is("custom.draw.fill");
    }

    public Rectangle getBounds() {
        // The bounds come from the shape, so the node's location and size do not affect them.
        return shape.getBounds();
    }
}
