/*
 * Draws a BTS antenna as two shapes taken from the antenna model: the antenna outline with the
 * antenna's own fill, then an arrow filled black, both using the same custom outline stroke.
 */
package calralia.web.vml.network.ui;

import java.awt.Color;
import java.awt.Point;
import java.awt.Shape;
import java.awt.Stroke;

import calralia.BTSAntenna;
import calralia.base.A.A.A;
import calralia.base.A.A.C;
import calralia.base.A.A.D;
import calralia.web.vml.network.TVMLNetwork;
import calralia.web.vml.network.VMLContext;
import calralia.web.vml.network.VMLStruct;

public class BTSAntennaVMLUI extends NodeVMLUI {

	private BTSAntenna btsAntenna;

	public BTSAntennaVMLUI(TVMLNetwork network, BTSAntenna btsAntenna) {
		super(network, btsAntenna);
		this.btsAntenna = btsAntenna;
	}

	@Override
	public Point getHotspot(VMLContext context) {
		return btsAntenna.getHotspot();
	}

	@Override
	public VMLStruct toDefaultBodyVML(VMLContext context) {
		StringBuffer sb = new StringBuffer();
		Shape shape = btsAntenna.getAntennaShape();
		String fillString = D.C(context, btsAntenna);
		Color stateColor = getStateOutlineColor();
		// With no state generator, or a generator that yields null, the antenna outline falls back
		// to black.
		if (stateColor == null)
		{
			stateColor = Color.BLACK;
		}
		Stroke stroke = A.A(this.element, "custom.draw.outline.stroke");
		C.A(context,sb, shape, stroke, stateColor, fillString, null, true);
		
		// The arrow ignores the state color: it is always outlined black and filled black at the
		// element's render alpha.
		shape = btsAntenna.getArrowShape();
		fillString = D.A(context,Color.BLACK, getRenderAlpha());
		stateColor = Color.BLACK;
		C.A(context, sb, shape, stroke, stateColor, fillString, null, true);
		// The bounds come from the antenna model, not from the two shapes drawn.
		return new VMLStruct(sb.toString(), btsAntenna.getBounds());
	}
}
