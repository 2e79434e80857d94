/*
 * Draws a node as a pill around its label: the text is measured in the label font, a rounded
 * rectangle is sized from it, filled and outlined, and the text is written inside. The label
 * attachment stays empty because the label is part of the body.
 */
package calralia.web.vml.network.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.font.LineMetrics;
import java.awt.geom.RoundRectangle2D;

import calralia.RoundRect;
import calralia.base.A.A.A;
import calralia.base.A.A.C;
import calralia.base.A.A.D;
import calralia.base.A.E.l;
import calralia.web.vml.network.TVMLNetwork;
import calralia.web.vml.network.VMLContext;
import calralia.web.vml.network.VMLStruct;

public class RoundRectVMLUI extends NodeVMLUI {

    private RoundRect roundRect;

    public RoundRectVMLUI(TVMLNetwork network, RoundRect roundRect) {
        super(network, roundRect);
        this.roundRect = roundRect;
    }

    protected VMLStruct toLabelAttachmentVML(VMLContext context) {
        return VMLStruct.EMPTY;
    }

    public VMLStruct toDefaultBodyVML(VMLContext context) {
        StringBuffer sb = new StringBuffer();
        Font font = roundRect.getLabelFont();
        String text = l.A(network, element);
        // A null label becomes one space, so the glyph vector still has a line height to size the
        // pill.
        if (text == null) {
            text = " ";
        }
        FontRenderContext frc = new FontRenderContext(null, true, true);
        GlyphVector glyphVector = font.createGlyphVector(frc, text);
        Rectangle bounds = glyphVector.getLogicalBounds().getBounds();
        LineMetrics lm = font.getLineMetrics(text, frc);
        int descent = (int) lm.getDescent();
        Point location = element.getLocation();
        // Pads by the text height on each side and uses that height for both arcs, so the ends are
        // half circles. For text 40 wide and 12 high at (100, 50), the shape spans x 88 to 152 and
        // y 50 to 62.
        RoundRectangle2D round = new RoundRectangle2D.Float(location.x - bounds.height, location.y, bounds.width + bounds.height * 2,
                bounds.height, bounds.height, bounds.height);
        // Moves the text anchor down by half the height less the descent and two pixels, and right
        // by two: a height of 12 and a descent of 3 give y = 50 + 6 - 3 - 2 = 51.
        location.y = location.y + bounds.height / 2 - descent - 2;
        location.x = location.x + 2;
        Color color = roundRect.getBodyColor();
        String fillString = D.A(context, getPaintBodyColor(color), getRenderAlpha());
        Color outlineColor = getStateOutlineColor();
        // Without a state outline color, the outline is the body color darkened twice.
        if (outlineColor == null) {
            outlineColor = color.darker().darker();
        }
        Stroke stroke = A.A(element, "custom.draw.outline.stroke");
        C.A(context, sb, round, fillString, stroke, outlineColor);
        sb.append(C.B(context, text, roundRect.getLabelColor(), null, font, location, roundRect.isLabelUnderline(), null));
        return new VMLStruct(sb.toString(), round.getBounds());
    }

}
