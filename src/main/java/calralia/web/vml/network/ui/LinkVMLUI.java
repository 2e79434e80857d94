/*
 * Renders a link as a path built from the network, then optional arrowheads at either end and a
 * bundle marker at the hotspot. The path is registered in the context before the bundle is drawn,
 * because getHotspot reads the path back from the context rather than from a local variable.
 */
package calralia.web.vml.network.ui;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;

import calralia.Link;
import calralia.Node;
import calralia.base.A.A.A;
import calralia.base.A.A.C;
import calralia.base.A.A.D;
import calralia.base.A.A.E;
import calralia.base.A.E.K;
import calralia.base.A.E.R;
import calralia.web.vml.network.TVMLNetwork;
import calralia.web.vml.network.VMLContext;
import calralia.web.vml.network.VMLStruct;

public class LinkVMLUI extends AbstractElementVMLUI {
	private Link link;

	public LinkVMLUI(TVMLNetwork network, Link link) {
		super(network, link);

		this.link = link;
	}

	protected void appendBundle(VMLContext context, StringBuffer sb) {
		Point location = getHotspot(context);
		E.A(context, sb, link, this.network, location);
	}

	@Override
	protected VMLStruct toBodyVML(VMLContext context) {
		StringBuffer sb = new StringBuffer();
		GeneralPath path = createLinkPath(context);

		// This must run before appendBundle, which gets its location through getHotspot and the
		// registered path.
		context.registerLinkPath(link, path);

		Color bodyColor = getPaintBodyColor(this.link.getLinkColor());

		toLinkPathVML(context, sb, bodyColor, path);

		toArrowSVG(context,sb, path);
		appendBundle(context, sb);

		// With null bounds, links skip registerBounds. The tag gets position attributes only if a
		// border supplies bounds.
		return new VMLStruct(sb.toString(), null);
	}

	protected void toArrowSVG(VMLContext context,StringBuffer sb, GeneralPath path) {
		boolean fromArrow = this.link.isLinkFromArrow();
		boolean toArrow = this.link.isLinkToArrow();

		// Both arrows share the outline stroke. Each is shaped against its end node's bounds from
		// the context and is outlined only when its own outline flag is set.
		Stroke stroke = A.A(this.element, "custom.draw.outline.stroke");
		if (fromArrow) {
			Node fromAgent = this.link.getFromAgent();
			Rectangle fromBounds = context.getBounds(fromAgent);
			Shape shape = R.B(this.link, path, fromBounds);
			String fillString = D.A(context, this.link.getLinkFromArrowColor(),getRenderAlpha());
			Color outlineColor = null;
			if (this.link.isLinkFromArrowOutline()) {
				outlineColor = this.link.getLinkFromArrowOutlineColor();
			}
			C.A(context, sb, shape, fillString, stroke, outlineColor);
		}

		if (toArrow) {
			Node toAgent = this.link.getToAgent();
			Rectangle toBounds = context.getBounds(toAgent);
			Shape shape = R.A(this.link, path, toBounds);
			String fillString = D.A(context,this.link.getLinkToArrowColor(),getRenderAlpha());
			Color outlineColor = null;
			if (this.link.isLinkToArrowOutline()) {
				outlineColor = this.link.getLinkToArrowOutlineColor();
			}
			C.A(context, sb, shape, fillString, stroke, outlineColor);
		}

	}

	protected GeneralPath createLinkPath(VMLContext context) {
		return E.A(context, this.network, this.link);
	}

	protected void toLinkPathVML(VMLContext context, StringBuffer sb, Color bodyColor, GeneralPath path) {
		// The state color may be null, and it is passed along with the paint color.
		Color stateColor = getStateOutlineColor();
		E.A(context, sb, this.link, path, bodyColor, stateColor);
	}

	@Override
	public Point getHotspot(VMLContext context) {
		// The hotspot is taken from the path registered in toBodyVML, so it is only available once
		// the body has been rendered.
		return K.B(context.getLinkPath(this.link));
	}
}
