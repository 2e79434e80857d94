/*
 * Builds the path of a shape link from two anchor points, each found by F.A from an end node plus
 * that end's position code and x and y offsets. Both points are recorded on the context against
 * the link before Z.A turns them into the returned path.
 */
package calralia.web.vml.network.ui;

import java.awt.Point;
import java.awt.geom.GeneralPath;

import calralia.Node;
import calralia.ShapeLink;
import calralia.CalraLiaConst;
import calralia.base.A.A.F;
import calralia.base.A.E.Z;
import calralia.web.vml.network.TVMLNetwork;
import calralia.web.vml.network.VMLContext;

public class ShapeLinkVMLUI extends LinkVMLUI {

    private ShapeLink shapeLink;

    public ShapeLinkVMLUI(TVMLNetwork network, ShapeLink shapeLink) {
        super(network, shapeLink);
        this.shapeLink = shapeLink;
    }

    protected GeneralPath createLinkPath(VMLContext context) {
        int fromPosition = shapeLink.getLinkFromPosition();
        int fromXOffset = shapeLink.getLinkFromXOffset();
        int fromYOffset = shapeLink.getLinkFromYOffset();

        int toPosition = shapeLink.getLinkToPosition();
        int toXOffset = shapeLink.getLinkToXOffset();
        int toYOffset = shapeLink.getLinkToYOffset();

        Node fromAgent = shapeLink.getFromAgent();
        Node toAgent = shapeLink.getToAgent();

        // The from and to ends are resolved separately, with the same arguments apart from the
        // node, position and offsets.
        Point fromPoint = F.A(network, context, fromAgent, CalraLiaConst.EMPTY_DIMENSION, fromPosition, fromXOffset, fromYOffset);
        Point toPoint = F.A(network, context, toAgent, CalraLiaConst.EMPTY_DIMENSION, toPosition, toXOffset, toYOffset);

        context.registerFromPoint(shapeLink, fromPoint);
        context.registerToPoint(shapeLink, toPoint);
        return Z.A(shapeLink, fromPoint, toPoint);
    }

}
