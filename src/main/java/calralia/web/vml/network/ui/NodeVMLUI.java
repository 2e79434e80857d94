/*
 * Renders a node that has an image as that image plus a state outline rectangle. A node without an
 * image falls back to the base element body.
 */
package calralia.web.vml.network.ui;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.ImageIcon;

import calralia.Node;
import calralia.CalraLiaUtil;
import calralia.base.A.A.C;
import calralia.base.A.A.F;
import calralia.web.vml.network.TVMLNetwork;
import calralia.web.vml.network.VMLContext;
import calralia.web.vml.network.VMLStruct;

public class NodeVMLUI extends BaseElementVMLUI {

	private Node node;

	public NodeVMLUI(TVMLNetwork network, Node node) {

		super(network, node);
		this.node = node;

	}

	@Override
	public VMLStruct toDefaultBodyVML(VMLContext context) {

		if (this.node.getImage() == null) {
			return super.toDefaultBodyVML(context);
		}

		StringBuffer sb = new StringBuffer();
		Color color = getPaintBodyColor(null);
		String url = this.element.getImageURL();
		Object id = this.element.getID();
		Point location = element.getLocation();
		
		ImageIcon image = CalraLiaUtil.getImageIcon(url);
		
		// The returned bounds use the icon's loaded pixel size at the element's location. The
		// image itself is placed at element.getBounds(), and the outline rectangle below uses
		// these icon-sized bounds.
		Rectangle bounds = new Rectangle(location.x, location.y, image.getIconWidth(), image.getIconHeight());
		Color stateColor = getStateOutlineColor();
		
		F.A(context, sb, id, url, element.getBounds(), color, F.A(element));
		
		C.A(context,sb, bounds, stateColor, getRenderAlpha());
		
		sb.append("\n");
		
		return new VMLStruct(sb.toString(), bounds);
	}
}
