/*
 * Builds the VML markup for one network element and caches it in the VMLContext, so a repeat call
 * for the same element returns the stored VMLStruct. toVML is a template: subclasses override
 * toBodyVML, toBorderVML and the attachment hooks. This class wraps body and border in a v:tv tag
 * whose head carries the id, the visibility and movability flags and, when bounds exist, a centre
 * point, size and border color. Label, icon and alarm attachments are appended after the closing
 * tag, outside the element tag.
 */
package calralia.web.vml.network.ui;

import java.awt.Color;
import java.awt.Rectangle;

import calralia.AbstractElement;
import calralia.Generator;
import calralia.TUIManager;
import calralia.base.A.A.F;
import calralia.base.A.E.L;
import calralia.base.A.E.a;
import calralia.web.vml.network.TVMLNetwork;
import calralia.web.vml.network.VMLContext;
import calralia.web.vml.network.VMLStruct;

public abstract class AbstractElementVMLUI implements ElementVMLUI {

	protected TVMLNetwork network;
	protected AbstractElement element;

	public AbstractElementVMLUI(TVMLNetwork network, AbstractElement element) {
		this.network = network;
		this.element = element;
	}

	@Override
	public VMLStruct toVML(VMLContext vmlContext) {
		// The cache check comes first: once the struct below is registered for this element, later
		// calls return it without rebuilding any markup.
		VMLStruct vmlStruct = vmlContext.getVMLStruct(element);
		if (vmlStruct != null) {
			return vmlStruct;
		}

		StringBuffer sbContent = new StringBuffer();
		Rectangle bounds = null;
		VMLStruct struct = toBodyVML(vmlContext);

		sbContent.append(struct.getVML());
		if (struct.getBounds() != null) {
			// Only the body's own bounds are registered for the element; LinkVMLUI asks the
			// context for its end nodes' bounds with getBounds when placing arrows.
			vmlContext.registerBounds(element, struct.getBounds());
			bounds = F.A(bounds, struct);
		}

		boolean underneath = element.isBorderUnderneath();
		// A border flagged as underneath goes before the body, so the body paints over it; any
		// other border goes after the body.
		VMLStruct border = toBorderVML(vmlContext);
		if (underneath) {
			sbContent.insert(0, border.getVML());
		} else {
			sbContent.append(border.getVML());
		}
		bounds = F.A(bounds, border);

		StringBuffer sbHead = new StringBuffer();
		sbHead.append("<v:tv");

		sbHead.append(toAttributesVML(vmlContext));

		if (!network.isVisible(element)) {
			sbHead.append(" elementVisible='false'");
		}

		if (!network.isMovable(element)) {
			sbHead.append(" elementMovable='false'");
		}

		if (bounds != null) {
			// The tag box is the bounds grown by border.insets on every side, and x and y are
			// written as its centre. For example, a 40x20 box at (10,10) with inset 2 becomes
			// 44x24 at (8,8) and is emitted as x='30' y='20' width='44' height='24'.
			int borderInsets = a.J(element, "border.insets");
			Color borderColor = a.P(element, "border.color");

			bounds.grow(borderInsets, borderInsets);
			sbHead.append(new StringBuffer(" x='").append(bounds.x + bounds.width / 2).append("' y='").append(bounds.y + bounds.height / 2).append("' width='").append(bounds.width).append("' height='").append(bounds.height).append("' color='").toString());
			sbHead.append(L.A(borderColor, false));
			sbHead.append("' ");
		}

		sbHead.append(">\n");

		// The tag closes before the attachments are added, so label, icon and alarm markup sits
		// outside v:tv, yet their struct still feeds the bounds stored in the result.
		sbContent.append("</v:tv>\n\n");

		struct = toAttachmentVML(vmlContext);
		sbContent.append(struct.getVML());
		bounds = F.A(bounds, struct);

		vmlStruct = new VMLStruct(sbHead.append(sbContent).toString(), bounds);

		// Registering here is what lets the check at the top of this method return early on the
		// next call.
		vmlContext.registerVMLStruct(element, vmlStruct);

		return vmlStruct;
	}

	/**
	 * Overrides may add attributes, but each must start with a space, because the result is placed
	 * straight after '<v:tv'.
	 */
	protected String toAttributesVML(VMLContext context) {
		StringBuffer sb = new StringBuffer();
		sb.append(" id='").append(element.getID()).append("'");
		return sb.toString();
	}

	/**
	 * Returns EMPTY markup unless a subclass draws a body; BaseElementVMLUI and LinkVMLUI override
	 * it.
	 */
	protected VMLStruct toBodyVML(VMLContext vmlContext) {
		return VMLStruct.EMPTY;
	}

	/**
	 * Returns EMPTY unless overridden; where its markup lands depends on isBorderUnderneath in
	 * toVML.
	 */
	protected VMLStruct toBorderVML(VMLContext vmlContext) {
		return VMLStruct.EMPTY;
	}

	/**
	 * Label, icon and alarm are taken in that order, and their markup is appended in the same
	 * order.
	 */
	protected VMLStruct toAttachmentVML(VMLContext context) {
		StringBuffer sb = new StringBuffer();
		Rectangle bounds = null;
		VMLStruct label = toLabelAttachmentVML(context);
		sb.append(label.getVML());
		bounds = F.A(bounds, label);

		VMLStruct icon = toIconAttachmentVML(context);
		sb.append(icon.getVML());
		bounds = F.A(bounds, icon);

		VMLStruct alarm = toAlarmAttachmentVML(context);
		String alarmStr = alarm.getVML();
		// An alarm with null or empty markup is neither registered nor appended, though its struct
		// is still passed into the bounds below.
		if (alarmStr != null && !"".equals(alarmStr)) {
			// alarms shown on top are rendered later by the context
			if (context.isShowAlarmOnTop()) {
				context.registerAlarmAttachment(this.element, alarmStr);
			} else {
				sb.append(alarmStr);
			}
		}
		bounds = F.A(bounds, alarm);
		return new VMLStruct(sb.toString(), bounds);
	}

	protected VMLStruct toLabelAttachmentVML(VMLContext context) {
		return F.B(network, context, element);
	}

	protected VMLStruct toIconAttachmentVML(VMLContext context) {
		return F.C(network, context, element);
	}

	protected VMLStruct toAlarmAttachmentVML(VMLContext context) {
		return F.A(network, context, element);
	}

	protected Color getPaintBodyColor(Color naturalBodyColor) {
		return F.A(naturalBodyColor, element);
	}

	/**
	 * Returns null when TUIManager has no generator; callers treat null as no state outline and
	 * pick their own color instead.
	 */
	protected Color getStateOutlineColor() {
		Generator generator = TUIManager.getElementStateOutlineColorGenerator();
		return generator == null ? null : (Color) generator.generate(element);
	}

	protected float getRenderAlpha() {
		return F.A(element);
	}

}
