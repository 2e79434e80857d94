/*
 * Turns a polyline link into VML by drawing its visible segments as one path in the link's body
 * color, then drawing again, over that path, each segment that has its own line color. Segments
 * are read in getOrderSegments order, and a segment is skipped if it is hidden or either endpoint
 * is null. The base path goes out through toLinkPathVML before the per-segment overlays, so the
 * overlays follow it in the markup.
 */
package calralia.web.vml.network.ui;

import java.awt.Color;
import java.awt.Point;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import calralia.PolyLine;
import calralia.Segment;
import calralia.base.A.A.C;
import calralia.base.A.D.H;
import calralia.base.A.E.J;
import calralia.web.vml.network.TVMLNetwork;
import calralia.web.vml.network.VMLContext;
import calralia.web.vml.network.VMLStruct;

public class PolyLineVMLUI extends LinkVMLUI {

    private PolyLine polyLine;

    public PolyLineVMLUI(TVMLNetwork network, PolyLine polyLine) {
        super(network, polyLine);
        this.polyLine = polyLine;
    }

    public VMLStruct toVML(VMLContext context) {
        GeneralPath path = new GeneralPath();
        // Keys are new Line2D.Double objects, which compare by identity, so segments with equal
        // coordinates stay separate entries. Because this is a HashMap, the overlays are not
        // emitted in segment order.
        Map colorSegmentMap = new HashMap();
        List segments = polyLine.getOrderSegments();
        for (int i = 0; i < segments.size(); i++) {
            Segment segment = (Segment) segments.get(i);
            if (segment.isVisible()) {
                Point from = segment.getFromLocation();
                if (from != null) {
                    Point to = segment.getToLocation();
                    if (to != null) {
                        // Each segment starts its own subpath, so a skipped segment leaves a gap
                        // instead of a line bridging its neighbours.
                        path.moveTo(from.x, from.y);
                        path.lineTo(to.x, to.y);
                        if (segment.getLineColor() != null) {
                            Shape line = new Line2D.Double(
                                    from.getX(), from.getY(),
                                    to.getX(), to.getY());
                            colorSegmentMap.put(line, segment.getLineColor());
                        }
                    }
                }
            }
        }
        StringBuffer sb = new StringBuffer();
        sb.append(new StringBuffer("<!-- ").append(element.getClass()).append("-->\n").toString());
        Color bodyColor = getPaintBodyColor(polyLine.getLinkColor());
        toLinkPathVML(context, sb, bodyColor, path);
        int linkWidth = polyLine.getLinkWidth();
        H styleFactory = J.A(polyLine.getLinkStyle());
        // One stroke, built from the link style and width, is shared by every colored overlay.
        Stroke bodyStroke = styleFactory.A(linkWidth);
        if (!colorSegmentMap.isEmpty()) {
            Iterator it = colorSegmentMap.keySet().iterator();
            while (it.hasNext()) {
                Shape shape = (Shape) it.next();
                Color color = (Color) colorSegmentMap.get(shape);
                C.A(context, sb, shape, bodyStroke, getPaintBodyColor(color));
            }
        }
        // No bounds are returned for the polyline.
        return new VMLStruct(sb.toString(), null);
    }

}
