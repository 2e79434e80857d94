/*
 * Renders a group as a shape chosen by group type and the 3D flag, then draws it with one fill,
 * plus darker extra parts when the shape is an ellipse or parallelogram type. The shape is
 * registered in the context, and getHotspot reads it back from there. When the handler is visible,
 * an icon for the empty, expanded or closed state is appended to the attachments.
 */
package calralia.web.vml.network.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;

import javax.swing.ImageIcon;

import calralia.Group;
import calralia.CalraLiaUtil;
import calralia.base.A.A.A;
import calralia.base.A.A.B;
import calralia.base.A.A.C;
import calralia.base.A.A.D;
import calralia.base.A.A.F;
import calralia.base.A.D.G;
import calralia.base.A.D.L;
import calralia.base.A.E.V;
import calralia.base.A.E.i;
import calralia.web.vml.network.TVMLNetwork;
import calralia.web.vml.network.VMLContext;
import calralia.web.vml.network.VMLStruct;

public class GroupVMLUI extends NodeVMLUI {

	private Group group;

	public GroupVMLUI(TVMLNetwork network, Group group) {
		super(network, group);

		this.group = group;
	}

	@Override
	public Point getHotspot(VMLContext context) {
		// A collapsed, custom-drawn group uses the node hotspot. Every other case needs the shape
		// that toBodyVML registered.
		if (!this.group.isExpand() && this.group.isCustomDraw()) {
			return super.getHotspot(context);
		} else {
			Shape shape = context.getGroupShape(this.group);
			return i.A(shape, this.group);
		}
	}

	protected Shape createShape(VMLContext context) {
		// Types 3 and 6 use the same builders. Any other type returns null, and toBodyVML then
		// renders EMPTY without registering a shape.
		int groupType = this.group.getGroupType();

		if (groupType == 1) {
			return B.B(this.group, network, context);
		}

		if (groupType == 4) {
			return B.H(this.group, this.network, context);
		}

		if (groupType == 5) {
			return B.D(this.group, network, context);
		}

		if (groupType == 2) {
			if (this.group.isGroup3D()) {
				return B.E(this.group, network, context);
			}
			return B.G(this.group, network, context);
		}

		if (groupType == 3) {
			if (this.group.isGroup3D()) {
				return B.C(this.group, network, context);
			}
			return B.F(this.group, network, context);
		}

		System.out.println(new StringBuffer("group.isGroup3D():").append(this.group.isGroup3D()).toString());

		if (groupType == 6) {
			if (this.group.isGroup3D()) {
				return B.C(this.group, network, context);
			}
			return B.F(this.group, network, context);
		}

		return null;
	}

	@Override
	protected VMLStruct toBodyVML(VMLContext context) {
		// When V.C is false for the element, the superclass body is drawn instead and no group
		// shape is registered.
		if (!V.C(this.element)) {
			return super.toBodyVML(context);
		}

		Shape shape = createShape(context);
		if (shape == null) {
			return VMLStruct.EMPTY;
		}

		context.registerGroupShape(this.group, shape);

		Color outlineColor = super.getStateOutlineColor();

		// Outline order: the state color first, then the group outline color only when group
		// outline is enabled, otherwise null.
		if ((outlineColor == null) && (this.group.isGroupOutline())) {
			outlineColor = this.group.getGroupOutlineColor();
		}

		float alpha = getRenderAlpha();
		// A non-opaque group at full alpha is forced to half alpha. An alpha already below 1 is
		// kept, so 0.8 stays 0.8.
		if ((alpha == 1.0F) && (!this.group.isGroupOpaque())) {
			alpha = 0.5F;
		}

		Stroke stroke = A.A(this.element, "group.outline.stroke");

		StringBuffer sb = new StringBuffer();

		Color fillColor = this.group.getGroupFillColor();
		fillColor = getPaintBodyColor(fillColor);

		String fillString = D.A(context,this.group, alpha);
		// The darker parts use a darker shade of the paint color, while the main fill string is
		// built from the group itself.
		Color darkerColor = fillColor.darker();
		String darkerString = D.A(context,darkerColor, alpha);

		// For an ellipse, ellipse.A() gets the main fill and ellipse.B() the darker one. A
		// parallelogram gets three parts: itself with the main fill, E() darker, and F() in the
		// plain paint color.
		if (shape instanceof L) {
			L ellipse = (L) shape;
			C.A(context, sb, ellipse.A(), fillString, stroke, outlineColor);
			sb.append("\n");
			C.A(context, sb, ellipse.B(), darkerString, stroke, outlineColor);
		} else if (shape instanceof G) {
			G parallelogram = (G) shape;
			C.A(context, sb, parallelogram, fillString, stroke,outlineColor);
			sb.append("\n");
			C.A(context, sb, parallelogram.E(), darkerString, stroke,outlineColor);
			sb.append("\n");
			String bottomShadowString = D.A(context,fillColor, alpha);
			C.A(context, sb, parallelogram.F(), bottomShadowString, stroke, outlineColor);
		} else {
			C.A(context, sb, shape, fillString, stroke, outlineColor);
		}

		// The bounds are the shape's, not the element's.
		return new VMLStruct(sb.toString(), shape.getBounds());
	}

	protected VMLStruct toAttachmentVML(VMLContext context) {
		VMLStruct struct = super.toAttachmentVML(context);
		if (this.group.isGroupHandlerVisible()) {
			// Icon choice: the empty icon wins over the expanded one, and the closed icon is used
			// otherwise. The icon's loaded pixel size fixes the rectangle placed at the computed
			// handler position and offsets. The struct's bounds are left unchanged.
			StringBuffer sb = new StringBuffer(struct.getVML() == null ? "" : struct.getVML());
			String imageURL = null;
			if (this.group.isEmpty()) {
				imageURL = this.group.getGroupHandlerEmptyIcon();
			} else if (this.group.isExpand()) {
				imageURL = this.group.getGroupHandlerExpandIcon();
			} else {
				imageURL = this.group.getGroupHandlerCloseIcon();
			}

			ImageIcon icon = CalraLiaUtil.getImageIcon(imageURL);

			Dimension size = new Dimension(icon.getIconWidth(), icon.getIconHeight());
			Point location = F.A(this.network, context, this.group, size, this.group.getGroupHandlerPosition(), this.group.getGroupHandlerXOffset(), this.group.getGroupHandlerYOffset());

			Rectangle rec = new Rectangle(location.x, location.y, size.width, size.height);
			F.A(context, sb, this.group.getID(), imageURL, rec, null, F.A(element));
			struct.setVML(sb.toString());
		}
		return struct;
	}

}
