/*
 * Typed getters for the body and custom-draw style keys shared by nodes. Each getter reads a
 * client property and falls back to the TUIManager default, such as a filled, raised body colored
 * (0,153,204).
 */
package calralia;

import java.awt.Color;

public abstract class BaseElement extends AbstractElement {

    public boolean isCustomDraw() {
        return is("custom.draw");
    }

    public int getCustomDrawShapeFactory() {
        return getInt("custom.draw.shape.factory");
    }

    public Color getBodyColor() {
        return getColor("body.color");
    }

    public boolean isBodyFill() {
        return is("body.fill");
    }

    public boolean isBodyRaised() {
        return is("body.raised");
    }

    public boolean isCustomDrawOutline() {
        return is("custom.draw.outline");
    }

    public Color getCustomDrawOutlineColor() {
        return getColor("custom.draw.outline.color");
    }

    public boolean isCustomDrawOutline3D() {
        return is("custom.draw.outline.3d");
    }
}
