/*
 * Produces the custom-draw body of a shape node by choosing one of three C.A calls from the node's
 * outline flags, each writing the node's shape with a fill string from D.A. Every branch returns
 * the element's bounds, not the shape's.
 */
package calralia.web.vml.network.ui;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;

import calralia.ShapeNode;
import calralia.CalraLiaConst;
import calralia.base.A.A.A;
import calralia.base.A.A.C;
import calralia.base.A.A.D;
import calralia.web.vml.network.TVMLNetwork;
import calralia.web.vml.network.VMLContext;
import calralia.web.vml.network.VMLStruct;

public class ShapeNodeVMLUI extends NodeVMLUI {

    private ShapeNode shapeNode;

    public ShapeNodeVMLUI(TVMLNetwork network, ShapeNode shapeNode) {
        super(network, shapeNode);
        this.shapeNode = shapeNode;
    }

    protected VMLStruct toCustomDrawBodyVML(VMLContext context) {
        StringBuffer sb = new StringBuffer();
        Rectangle bounds = element.getBounds();
        boolean outLine = shapeNode.isCustomDrawOutline();
        Color stateColor = getStateOutlineColor();
        String fillString = D.A(context, shapeNode);
        Shape shape = shapeNode.getShape();
        Stroke stroke = A.A(element, "custom.draw.outline.stroke");
        Color outlineColor = shapeNode.getCustomDrawOutlineColor();
        // With outline off, the configured stroke and outline color are replaced by
        // DOUBLE_WIDTH_STROKE and the state outline color.
        if (!outLine) {
            C.A(context, sb, shape, fillString, CalraLiaConst.DOUBLE_WIDTH_STROKE, stateColor);
            return new VMLStruct(sb.toString(), bounds);
        } else {
            boolean outline3D = shapeNode.isCustomDrawOutline3D();
            // The 3D form passes 0.0F and false; the flat form passes the custom-draw fill flag
            // and 0.
            if (outline3D) {
                C.A(context, sb, shape, fillString, stroke, outlineColor, 0.0F, false);
                return new VMLStruct(sb.toString(), bounds);
            } else {
                C.A(context, sb, shapeNode.isCustomDrawFill(), shape, fillString, stroke, outlineColor, 0);
                return new VMLStruct(sb.toString(), bounds);
            }
        }
    }

}
