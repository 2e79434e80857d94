/*
 * Renders a plain element body either from a custom-draw shape factory or as a default rectangle,
 * and supplies the element's hotspot point. toBodyVML picks the path from isCustomDraw, and
 * subclasses such as NodeVMLUI replace only toDefaultBodyVML.
 */
package calralia.web.vml.network.ui;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;

import calralia.BaseElement;
import calralia.base.A.A.A;
import calralia.base.A.A.C;
import calralia.base.A.A.D;
import calralia.base.A.E.K;
import calralia.web.vml.network.TVMLNetwork;
import calralia.web.vml.network.VMLContext;
import calralia.web.vml.network.VMLStruct;

public class BaseElementVMLUI extends AbstractElementVMLUI {

	private BaseElement baseElement = null;

	public BaseElementVMLUI(TVMLNetwork network, BaseElement element) {
		super(network, element);

		this.baseElement = element;
	}

	@Override
	public Point getHotspot(VMLContext context) {
		if (baseElement.isCustomDraw()) {
			Point hotspot = K.A(baseElement.getCustomDrawShapeFactory(), element.getBounds());
			if (hotspot != null) {
				return hotspot;
			}
		}
		// The fallback hotspot sits at the top-right corner and moves 3 pixels inward on an axis
		// only when that side is longer than 3. For example, bounds (10,20,30,2) give (37,20).
		Rectangle bounds = baseElement.getBounds();
		Point hotSpot = new Point(bounds.x + bounds.width, bounds.y);
		if (bounds.width > 3) {
			hotSpot.x -= 3;
		}

		if (bounds.height > 3) {
			hotSpot.y += 3;
		}

		return hotSpot;
	}

	@Override
	protected VMLStruct toBodyVML(VMLContext vmlContext) {
		if (baseElement.isCustomDraw()) {
			return toCustomDrawBodyVML(vmlContext);
		} else {
			return toDefaultBodyVML(vmlContext);
		}
	}

	protected VMLStruct toDefaultBodyVML(VMLContext context) {
		StringBuffer sb = new StringBuffer();

		Rectangle bounds = element.getBounds();

		int x = bounds.x;
		int y = bounds.y;
		int width = bounds.width;
		int height = bounds.height;

		float alpha = getRenderAlpha();

		Color bodyColor = baseElement.getBodyColor();
		bodyColor = getPaintBodyColor(bodyColor);

		Color stateColor = getStateOutlineColor();

		// A state color replaces both the fill and the raised-edge drawing with one rectangle
		// outlined at width 2. The rectangle starts 2 pixels up and left but grows by only 2, so
		// its right and bottom edges match the bounds.
		if (stateColor != null) {
			C.A(context, sb, new Rectangle(x - 2, y - 2, width + 2, height + 2), bodyColor, stateColor, 2.0f, alpha);

		}else {
			// Without a state color, the fill is optional, and the raised or flat edge drawing
			// always follows it.
			if (baseElement.isBodyFill()) {
				C.A(context, sb, bounds, bodyColor, null, null, alpha);
			}

			C.A(context, sb, bodyColor, x, y, width, height, baseElement.isBodyRaised(), alpha);
		}

		return new VMLStruct(sb.toString(), bounds);
	}

	protected VMLStruct toCustomDrawBodyVML(VMLContext context) {
		StringBuffer sb = new StringBuffer();
		Rectangle bounds = element.getBounds();

		// Any state color passes through getPaintBodyColor first. If the outline is enabled and no
		// color results, the element's custom outline color is used.
		Color outlineColor = getStateOutlineColor();

		outlineColor = this.getPaintBodyColor(outlineColor);

		Shape shape = K.B(this.baseElement.getCustomDrawShapeFactory(), bounds);

		Stroke stroke = A.A(this.element, "custom.draw.outline.stroke");
		String fillString = D.A(context,baseElement);
		if (this.baseElement.isCustomDrawOutline()) {
			if (outlineColor == null) {
				outlineColor = baseElement.getCustomDrawOutlineColor();
			}
			// A 3D outline uses a separate C.A overload and returns early, so the plain call below
			// is skipped.
			if (this.baseElement.isCustomDrawOutline3D()) {
				C.A(context, sb, shape,  fillString, stroke, outlineColor, 0.0f, false);
				return new VMLStruct(sb.toString(), bounds);
			}
		}
		C.A(context, sb, shape, fillString, stroke, outlineColor);		
		return new VMLStruct(sb.toString(), bounds);
	}

}
