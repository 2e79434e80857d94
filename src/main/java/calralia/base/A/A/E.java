package calralia.base.A.A;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.util.ListIterator;

import calralia.Link;
import calralia.Node;
import calralia.base.A.E.J;
import calralia.web.vml.network.TVMLNetwork;
import calralia.web.vml.network.VMLContext;

/**
 * Link paths and bundle markers.
 */
public class E {

    /**
     * The straight path from the link's from point to its to point in the context.
     */
    public static GeneralPath A(VMLContext ctx, TVMLNetwork network, Link link) {
        Point from = ctx.getFromPoint(link);
        Point to = ctx.getToPoint(link);
        GeneralPath path = new GeneralPath();
        path.moveTo(from.x, from.y);
        path.lineTo(to.x, to.y);
        return path;
    }

    /**
     * The path in the body color with the link's width and style, over a wider line in the state
     * color when there is one.
     */
    public static void A(VMLContext ctx, StringBuffer sb, Link link, GeneralPath path, Color bodyColor, Color stateColor) {
        int width = link.getLinkWidth();
        if (stateColor != null) {
            // The state line is four pixels wider, two on each side, and is drawn first so the
            // body line lies over its middle.
            C.A(ctx, sb, path, new BasicStroke(width + 4), stateColor);
        }
        C.A(ctx, sb, path, J.A(link.getLinkStyle()).A(width), bodyColor);
    }

    /**
     * A marker with the number of links that join the link's two agents, when that is more than
     * one and the network shows bundle handlers.
     */
    public static void A(VMLContext ctx, StringBuffer sb, Link link, TVMLNetwork network, Point location) {
        if (!network.isShowLinkBundleHandler()) {
            return;
        }
        Node from = link.getFromAgent();
        Node to = link.getToAgent();
        int count = 0;
        // Every link in the data box counts in either direction, including this link when it is
        // there, so a count above one means another link joins the same two agents. Agents are
        // compared by identity.
        for (ListIterator it = network.getDataBox().listIterator(0); it.hasNext();) {
            Object element = it.next();
            if (element instanceof Link) {
                Node otherFrom = ((Link) element).getFromAgent();
                Node otherTo = ((Link) element).getToAgent();
                if ((otherFrom == from && otherTo == to) || (otherFrom == to && otherTo == from)) {
                    count++;
                }
            }
        }
        if (count > 1) {
            Color color = link.getLinkColor();
            // A white circle 16 pixels across, centered on the location and outlined in the link
            // color.
            C.A(ctx, sb, new Ellipse2D.Double(location.x - 8, location.y - 8, 16, 16), D.A(ctx, Color.WHITE, 1.0f), null, color);
            Font font = (Font) link.getClientProperty("label.font");
            // The count's text box starts 4 pixels left of the center, at the top of the circle.
            sb.append(C.B(ctx, String.valueOf(count), color, null, font, new Point(location.x - 4, location.y - 8), false, null));
        }
    }
}
