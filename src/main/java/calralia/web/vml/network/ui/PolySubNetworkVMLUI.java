/*
 * Renders a poly sub-network node as its own shape in VML. The shape is filled with the paint body
 * color at the render alpha only when polyFill is on, and outlined with the stroke stored under
 * the custom-draw outline key in the custom outline color.
 */
package calralia.web.vml.network.ui;

import java.awt.Color;
import java.awt.Shape;
import java.awt.Stroke;

import calralia.PolySubNetwork;
import calralia.base.A.A.A;
import calralia.base.A.A.C;
import calralia.base.A.A.D;
import calralia.web.vml.network.TVMLNetwork;
import calralia.web.vml.network.VMLContext;
import calralia.web.vml.network.VMLStruct;

public class PolySubNetworkVMLUI extends NodeVMLUI {

    private PolySubNetwork polySubNetwork;

    public PolySubNetworkVMLUI(TVMLNetwork network, PolySubNetwork polySubNetwork) {
        super(network, polySubNetwork);
        this.polySubNetwork = polySubNetwork;
    }

    public VMLStruct toDefaultBodyVML(VMLContext context) {
        StringBuffer sb = new StringBuffer();
        Shape shape = polySubNetwork.getShape();
        Color bodyColor = polySubNetwork.getBodyColor();
        bodyColor = getPaintBodyColor(bodyColor);
        // Stays null when polyFill is off, and that null goes to C.A as the fill string.
        String fillString = null;
        if (polySubNetwork.isPolyFill()) {
            fillString = D.A(context, bodyColor, getRenderAlpha());
        }
        Color outlineColor = polySubNetwork.getCustomDrawOutlineColor();
        Stroke stroke = A.A(element, "custom.draw.outline.stroke");
        C.A(context, sb, shape, fillString, stroke, outlineColor);
        // The bounds are the shape's integer bounding box.
        return new VMLStruct(sb.toString(), shape.getBounds());
    }
}
