package calralia.base.A.A;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;

import javax.swing.JLabel;

import calralia.base.A.E.L;
import calralia.web.vml.network.VMLContext;

/**
 * The drawing primitives: each writes VML positioned in page pixels. A fill is the text of a
 * v:fill child (null: not filled); a null outline color is not stroked.
 */
public class C {

    /**
     * The background: a rectangle in the color over the context's current background size.
     */
    public static void A(VMLContext ctx, StringBuffer sb, Color color) {
        // Fully opaque, not stroked, and drawn from the page origin.
        Dimension size = ctx.getCurrentBackgroundSize();
        shape(sb, new Rectangle(size), D.A(ctx, color, 1.0f), null, null, 1.0f);
    }

    /**
     * A rectangle filled with a color and outlined with a stroke of the given width.
     */
    public static void A(VMLContext ctx, StringBuffer sb, Rectangle rect, Color fill, Color outline, float strokeWidth, float alpha) {
        // A solid stroke of the width; the alpha applies to both the fill and the outline.
        A(ctx, sb, rect, fill, outline, new BasicStroke(strokeWidth), alpha);
    }

    public static void A(VMLContext ctx, StringBuffer sb, Rectangle rect, Color fill, Color outline, Stroke stroke, float alpha) {
        shape(sb, rect, D.A(ctx, fill, alpha), stroke, outline, alpha);
    }

    /**
     * The outline of a rectangle alone; nothing without a color.
     */
    public static void A(VMLContext ctx, StringBuffer sb, Rectangle rect, Color outline, float alpha) {
        if (outline != null) {
            shape(sb, rect, null, null, outline, alpha);
        }
    }

    /**
     * A 3D rectangle border: the top and left edges lighter and the bottom and right ones darker
     * when raised, the other way round when sunk.
     */
    public static void A(VMLContext ctx, StringBuffer sb, Color color, int x, int y, int width, int height, boolean raised, float alpha) {
        // Each edge pair is an open path from one corner to the opposite one, so only outlines are
        // drawn.
        GeneralPath topLeft = new GeneralPath();
        topLeft.moveTo(x, y + height);
        topLeft.lineTo(x, y);
        topLeft.lineTo(x + width, y);
        GeneralPath bottomRight = new GeneralPath();
        bottomRight.moveTo(x + width, y);
        bottomRight.lineTo(x + width, y + height);
        bottomRight.lineTo(x, y + height);
        shape(sb, topLeft, null, null, raised ? color.brighter() : color.darker(), alpha);
        shape(sb, bottomRight, null, null, raised ? color.darker() : color.brighter(), alpha);
    }

    public static void A(VMLContext ctx, StringBuffer sb, Shape shape, String fill, Stroke stroke, Color outline) {
        shape(sb, shape, fill, stroke, outline, 1.0f);
    }

    /**
     * A shape with a 3D outline: the outline in a lighter tone, and again in a darker one shifted
     * down and right by 1 + depth pixels when raised; the tones change places when sunk.
     */
    public static void A(VMLContext ctx, StringBuffer sb, Shape shape, String fill, Stroke stroke, Color outline, float depth, boolean raised) {
        // The fill is drawn alone first, so both outlines lie over it.
        shape(sb, shape, fill, stroke, null, 1.0f);
        if (outline != null) {
            // A depth of 2 moves the second outline 3 pixels right and 3 down.
            Shape shifted = AffineTransform.getTranslateInstance(1 + depth, 1 + depth).createTransformedShape(shape);
            shape(sb, shape, null, stroke, raised ? outline.brighter() : outline.darker(), 1.0f);
            shape(sb, shifted, null, stroke, raised ? outline.darker() : outline.brighter(), 1.0f);
        }
    }

    /**
     * A shape moved by a transform (null: where it is), filled only when asked.
     */
    public static void A(VMLContext ctx, StringBuffer sb, Shape shape, Stroke stroke, Color outline, String fill, AffineTransform transform, boolean filled) {
        // The transform builds a new shape; the caller's shape is left as it is.
        Shape drawn = transform == null ? shape : transform.createTransformedShape(shape);
        shape(sb, drawn, filled ? fill : null, stroke, outline, 1.0f);
    }

    /**
     * A shape filled only when asked, over a gray shadow shifted by the given pixels (0: none).
     */
    public static void A(VMLContext ctx, StringBuffer sb, boolean filled, Shape shape, String fill, Stroke stroke, Color outline, int shadow) {
        // The shadow is drawn first so the shape covers it. It is gray at half opacity and not
        // stroked, and a zero or negative value draws none.
        if (shadow > 0) {
            Shape shifted = AffineTransform.getTranslateInstance(shadow, shadow).createTransformedShape(shape);
            shape(sb, shifted, D.A(ctx, Color.GRAY, 0.5f), null, null, 1.0f);
        }
        shape(sb, shape, filled ? fill : null, stroke, outline, 1.0f);
    }

    /**
     * A line: the shape stroked, never filled.
     */
    public static void A(VMLContext ctx, StringBuffer sb, Shape shape, Stroke stroke, Color color) {
        shape(sb, shape, null, stroke, color, 1.0f);
    }

    /**
     * A text box with its top-left corner at the location, sized by the context's text label. The
     * background and border colors may be null.
     */
    public static String B(VMLContext ctx, String text, Color color, Color background, Font font, Point location, boolean underline, Color border) {
        Dimension size = measure(ctx, text, font);
        StringBuffer sb = new StringBuffer("<v:rect style='position:absolute;left:").append(location.x).append(";top:").append(location.y)
                .append(";width:").append(size.width).append(";height:").append(size.height).append("'");
        // Colors go in as attributes here, not as v:fill children as in shape().
        sb.append(background == null ? " filled='f'" : new StringBuffer(" fillcolor='").append(L.A(background, false)).append("'").toString());
        sb.append(border == null ? " stroked='f'" : new StringBuffer(" strokecolor='").append(L.A(border, false)).append("'").toString());
        sb.append("><v:textbox inset='0,0,0,0' style='font-family:").append(font.getFamily()).append(";font-size:").append(font.getSize()).append("px");
        if (font.isBold()) {
            sb.append(";font-weight:bold");
        }
        if (font.isItalic()) {
            sb.append(";font-style:italic");
        }
        sb.append(";color:").append(L.A(color, false));
        if (underline) {
            sb.append(";text-decoration:underline");
        }
        // nowrap keeps the text on the single line that measure sized the box for.
        sb.append(";white-space:nowrap'>").append(escape(text)).append("</v:textbox></v:rect>\n");
        return sb.toString();
    }

    /**
     * The size of the text in the font, as the context's text label lays it out.
     */
    static Dimension measure(VMLContext ctx, String text, Font font) {
        // The context's one label is reused and keeps the font and text of the last call.
        JLabel label = ctx.getTextLabel();
        label.setFont(font);
        label.setText(text);
        return label.getPreferredSize();
    }

    private static void shape(StringBuffer sb, Shape shape, String fill, Stroke stroke, Color outline, float alpha) {
        // Integer bounds of the shape; path() also rounds every point to whole pixels.
        Rectangle r = shape.getBounds();
        // A straight horizontal or vertical line still gets a coordinate space of one pixel.
        int width = Math.max(1, r.width);
        int height = Math.max(1, r.height);
        // coordorigin and coordsize equal the position and size, so one path unit is one page
        // pixel and the path can use page coordinates unchanged.
        sb.append("<v:shape style='position:absolute;left:").append(r.x).append(";top:").append(r.y).append(";width:").append(width)
                .append(";height:").append(height).append("' coordorigin='").append(r.x).append(",").append(r.y).append("' coordsize='")
                .append(width).append(",").append(height).append("' path='").append(path(shape)).append("'");
        // The fill and stroke children are gathered here and written only after the start tag is
        // closed.
        StringBuffer children = new StringBuffer();
        if (fill == null) {
            sb.append(" filled='f'");
        } else {
            children.append(fill);
        }
        if (outline == null) {
            sb.append(" stroked='f'");
        } else {
            float lineWidth = 1.0f;
            float[] dashes = null;
            // Any other kind of Stroke is drawn solid and one pixel wide.
            if (stroke instanceof BasicStroke) {
                lineWidth = ((BasicStroke) stroke).getLineWidth();
                dashes = ((BasicStroke) stroke).getDashArray();
            }
            sb.append(" strokecolor='").append(L.A(outline, false)).append("' strokeweight='").append(lineWidth).append("px'");
            if (dashes != null || alpha < 1.0f) {
                children.append("<v:stroke");
                if (dashes != null) {
                    // VML counts dashes in line widths.
                    children.append(" dashstyle='");
                    for (int i = 0; i < dashes.length; i++) {
                        // Dashes of 8 and 4 on a 4-pixel line give "2 1"; a line thinner than 1
                        // pixel divides by 1.
                        children.append(i == 0 ? "" : " ").append(Math.round(dashes[i] / Math.max(1.0f, lineWidth)));
                    }
                    children.append("'");
                }
                // The alpha sets only the stroke opacity here; a fill carries its own opacity in
                // its text.
                if (alpha < 1.0f) {
                    children.append(" opacity='").append(alpha).append("'");
                }
                children.append("/>");
            }
        }
        sb.append(">").append(children).append("</v:shape>\n");
    }

    private static String path(Shape shape) {
        StringBuffer sb = new StringBuffer();
        float[] c = new float[6];
        float x = 0;
        float y = 0;
        // x and y hold the current point, which the quadratic conversion needs.
        for (PathIterator it = shape.getPathIterator(null); !it.isDone(); it.next()) {
            switch (it.currentSegment(c)) {
            case PathIterator.SEG_MOVETO:
                sb.append("m ").append(point(c[0], c[1]));
                x = c[0];
                y = c[1];
                break;
            case PathIterator.SEG_LINETO:
                sb.append("l ").append(point(c[0], c[1]));
                x = c[0];
                y = c[1];
                break;
            // From 0,0 with control point 3,3 to 6,0, this gives control points 2,2 and 4,2.
            case PathIterator.SEG_QUADTO:
                // A quadratic curve is the cubic one with its control points 2/3 of the way to the
                // quadratic control point.
                sb.append("c ").append(point(x + 2 * (c[0] - x) / 3, y + 2 * (c[1] - y) / 3)).append(",")
                        .append(point(c[2] + 2 * (c[0] - c[2]) / 3, c[3] + 2 * (c[1] - c[3]) / 3)).append(",").append(point(c[2], c[3]));
                x = c[2];
                y = c[3];
                break;
            case PathIterator.SEG_CUBICTO:
                sb.append("c ").append(point(c[0], c[1])).append(",").append(point(c[2], c[3])).append(",").append(point(c[4], c[5]));
                x = c[4];
                y = c[5];
                break;
            // Only SEG_CLOSE is left, and it is written as VML's close command x.
            default:
                sb.append("x");
            }
            sb.append(" ");
        }
        // e ends the VML path.
        return sb.append("e").toString();
    }

    private static String point(float x, float y) {
        // Coordinates round to whole pixels: 2.5 gives 3 and -2.5 gives -2.
        return new StringBuffer().append(Math.round(x)).append(",").append(Math.round(y)).toString();
    }

    private static String escape(String text) {
        // & is replaced first, so the ampersands of the entities added after it are not escaped a
        // second time.
        return text.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;").replaceAll("'", "&apos;").replaceAll("\"", "&quot;");
    }
}
